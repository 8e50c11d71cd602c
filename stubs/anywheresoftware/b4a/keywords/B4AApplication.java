// Replacement of the B4A runtime's Application keyword (the app's package info), written from its callers.
package anywheresoftware.b4a.keywords;

import android.content.pm.PackageInfo;

import anywheresoftware.b4a.BA;

public class B4AApplication {
	private static PackageInfo info() {
		try {
			return BA.applicationContext.getPackageManager().getPackageInfo(BA.applicationContext.getPackageName(), 0);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public static int getVersionCode() {
		return info().versionCode;
	}

	public static String getPackageName() {
		return BA.applicationContext.getPackageName();
	}

	public static String getLabelName() {
		return String.valueOf(BA.applicationContext.getApplicationInfo().loadLabel(BA.applicationContext.getPackageManager()));
	}
}
