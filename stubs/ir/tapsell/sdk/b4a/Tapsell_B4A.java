// Plain stand-in (not rebuilt) of the Tapsell ad SDK's B4A entry: Initialize only records the app key.
package ir.tapsell.sdk.b4a;

import anywheresoftware.b4a.BA;

public class Tapsell_B4A {
    static String appKey;

    public static void Initialize(BA ba, String key) {
        appKey = key;
    }
}
