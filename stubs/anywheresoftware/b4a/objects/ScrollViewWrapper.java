// Replacement of the B4A runtime's ScrollViewWrapper, written from its callers: a real ScrollView with an inner panel of the given height.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
	public void Initialize(BA ba, int innerHeight) {
		ScrollView sv = new ScrollView(ba.context) {
			@Override
			protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec, int heightUsed) {
				// the inner panel keeps the height set on it (Panel.Height), which is what scrolls
				child.measure(getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), child.getLayoutParams().width),
						MeasureSpec.makeMeasureSpec(child.getLayoutParams().height, MeasureSpec.EXACTLY));
			}
		};
		sv.addView(new BALayout(ba.context), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, innerHeight));
		setObject(sv);
	}

	/** The inner panel that holds the scrolled views. */
	public PanelWrapper getPanel() {
		return (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), getObject().getChildAt(0));
	}
}
