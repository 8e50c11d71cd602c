// Replacement of the B4A runtime's PackageManagerWrapper, written from its callers: the installed packages from Android's PackageManager.
package anywheresoftware.b4a.phone;

import android.content.pm.PackageInfo;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class PackageManagerWrapper {
	/** The names of all installed packages. */
	public List GetInstalledPackages() {
		List l = new List();
		l.Initialize();
		for (PackageInfo p : BA.applicationContext.getPackageManager().getInstalledPackages(0))
			l.Add(p.packageName);
		return l;
	}
}
