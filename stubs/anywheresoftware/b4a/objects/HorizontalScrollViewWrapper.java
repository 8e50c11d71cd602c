// Replacement of the B4A runtime's HorizontalScrollViewWrapper, written from its callers: a real HorizontalScrollView.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.widget.HorizontalScrollView;

public class HorizontalScrollViewWrapper extends ViewWrapper<HorizontalScrollView> {
	@Override
	protected HorizontalScrollView create(Context context) {
		return new HorizontalScrollView(context);
	}
}
