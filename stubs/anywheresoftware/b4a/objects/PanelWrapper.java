// Replacement of the B4A runtime's PanelWrapper, written from its callers: a BALayout holding child views at left/top/width/height.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
	@Override
	protected ViewGroup create(Context context) {
		return new BALayout(context);
	}

	public void AddView(View view, int left, int top, int width, int height) {
		getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
	}

	public void RemoveAllViews() {
		getObject().removeAllViews();
	}
}
