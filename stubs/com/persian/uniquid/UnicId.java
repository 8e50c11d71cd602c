// Replacement of the UnicId B4A library, written from its callers: a stable id of this device, made from
// Settings.Secure ANDROID_ID and the device's build fields.
package com.persian.uniquid;

import android.os.Build;
import android.provider.Settings;
import anywheresoftware.b4a.BA;
import java.util.UUID;

public class UnicId {
    public static String GetUniqueID() {
        String androidId = Settings.Secure.getString(BA.applicationContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        String s = androidId + "|" + Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MANUFACTURER + Build.MODEL + Build.PRODUCT;
        return UUID.nameUUIDFromBytes(s.getBytes()).toString();
    }
}
