// Replacement of the ARIAlib B4A library's internet check (ConnectivityManager), written from its callers.
package anywheresoftware.b4a.ariagplib;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import anywheresoftware.b4a.BA;

public class ARIAlib {
	/** True when the active network is connected. */
	public boolean isConnectedToInternet() {
		ConnectivityManager cm = (ConnectivityManager) BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		return ni != null && ni.isConnected();
	}
}
