// Replacement of the B4A runtime's IntentWrapper (wraps android.content.Intent), written from its callers.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public static final String ACTION_VIEW = Intent.ACTION_VIEW;

	/** An intent with the action and the data uri (none when empty). */
	public void Initialize(String action, String uri) {
		Intent i = new Intent(action);
		if (uri != null && uri.length() > 0)
			i.setData(Uri.parse(uri));
		setObject(i);
	}

	/** The action, "" when there is none (or no intent). */
	public String getAction() {
		Intent i = getObjectOrNull();
		return i == null || i.getAction() == null ? "" : i.getAction();
	}

	public void SetPackage(String packageName) {
		getObject().setPackage(packageName);
	}
}
