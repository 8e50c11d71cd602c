// Replacement of the B4A runtime's ActivityWrapper, written from its callers: wraps the activity's root BALayout.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.view.View;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ActivityWrapper extends ViewWrapper<BALayout> {
	public ActivityWrapper() {
	}

	/** Wraps the root layout of the activity that ba belongs to. */
	public ActivityWrapper(BA ba, String eventName) {
		setObject(ba.vg);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void Finish() {
		((Activity) getObject().getContext()).finish();
	}
}
