// Replacement of the B4A runtime's BALayout (absolute layout of an activity's views), written from its callers.
package anywheresoftware.b4a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class BALayout extends ViewGroup {
	public BALayout(Context context) {
		super(context);
	}

	/** Position and size of a child, in pixels. */
	public static class LayoutParams extends ViewGroup.LayoutParams {
		public int left, top;

		public LayoutParams(int left, int top, int width, int height) {
			super(width, height);
			this.left = left;
			this.top = top;
		}

		public LayoutParams() {
			this(0, 0, 0, 0);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			ViewGroup.LayoutParams lp = c.getLayoutParams();
			c.measure(spec(lp.width, w), spec(lp.height, h));
		}
		setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
	}

	private static int spec(int size, int parent) {
		if (size == ViewGroup.LayoutParams.MATCH_PARENT)
			return MeasureSpec.makeMeasureSpec(parent, MeasureSpec.EXACTLY);
		if (size == ViewGroup.LayoutParams.WRAP_CONTENT)
			return MeasureSpec.makeMeasureSpec(parent, MeasureSpec.AT_MOST);
		return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			ViewGroup.LayoutParams lp = c.getLayoutParams();
			int x = lp instanceof LayoutParams ? ((LayoutParams) lp).left : 0;
			int y = lp instanceof LayoutParams ? ((LayoutParams) lp).top : 0;
			c.layout(x, y, x + c.getMeasuredWidth(), y + c.getMeasuredHeight());
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams();
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new LayoutParams(0, 0, p.width, p.height);
	}
}
