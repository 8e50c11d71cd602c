// Replacement of the B4A runtime's Phone library, written from its callers: device settings and model from Android, PhoneIntents building real intents.
package anywheresoftware.b4a.phone;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import anywheresoftware.b4a.BA;

public class Phone {
	/** A value of Settings.Secure, e.g. "android_id". */
	public static String GetSettings(String setting) {
		return Settings.Secure.getString(BA.applicationContext.getContentResolver(), setting);
	}

	public static String getModel() {
		return Build.MODEL;
	}

	public int getSdkVersion() {
		return Build.VERSION.SDK_INT;
	}

	public static class PhoneIntents {
		/** An intent that opens uri in the browser. */
		public Intent OpenBrowser(String uri) {
			return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
		}
	}
}
