// Replacement of the B4A runtime's ViewWrapper, written from its callers: base of the wrappers over real Android views (events, position, size, visibility, background).
package anywheresoftware.b4a.objects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import java.util.Map;
import java.util.WeakHashMap;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	private static final Map<View, ValueAnimator> layoutAnims = new WeakHashMap<View, ValueAnimator>();

	/** Makes the view of this wrapper; each concrete wrapper overrides it. */
	protected T create(Context context) {
		throw new RuntimeException("This view cannot be initialized here.");
	}

	/** Creates the view and raises eventname_click on ba, with the view as Sender. */
	public void Initialize(final BA ba, String eventName) {
		setObject(create(ba.context));
		final String ev = eventName.toLowerCase(BA.cul);
		if (ev.length() == 0)
			return;
		if (ba.subExists(ev + "_click"))
			getObject().setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					ba.raiseEventFromUI(v, ev + "_click");
				}
			});
	}

	private BALayout.LayoutParams baParams() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp instanceof BALayout.LayoutParams ? (BALayout.LayoutParams) lp : null;
	}

	/** Marks a layout value that a change leaves as it is. */
	private static final int KEEP = Integer.MIN_VALUE;

	private void set(int left, int top, int width, int height) {
		View v = getObject();
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (lp == null)
			lp = new BALayout.LayoutParams(0, 0, 0, 0);
		if (lp instanceof BALayout.LayoutParams) {
			if (left != KEEP)
				((BALayout.LayoutParams) lp).left = left;
			if (top != KEEP)
				((BALayout.LayoutParams) lp).top = top;
		}
		if (width != KEEP)
			lp.width = width;
		if (height != KEEP)
			lp.height = height;
		v.setLayoutParams(lp);
	}

	/** Sets the values now, or once the view's running layout animations have ended. */
	private void setNow(final int left, final int top, final int width, final int height) {
		ValueAnimator last = layoutAnims.get(getObject());
		if (last == null)
			set(left, top, width, height);
		else
			last.addListener(new AnimatorListenerAdapter() {
				public void onAnimationEnd(Animator an) {
					set(left, top, width, height);
				}
			});
	}

	public int getLeft() {
		BALayout.LayoutParams lp = baParams();
		return lp != null ? lp.left : getObject().getLeft();
	}

	public int getTop() {
		BALayout.LayoutParams lp = baParams();
		return lp != null ? lp.top : getObject().getTop();
	}

	/** The width given to AddView / Width (so it is known before layout), else the laid-out width. */
	public int getWidth() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp != null && lp.width >= 0 ? lp.width : getObject().getWidth();
	}

	public int getHeight() {
		ViewGroup.LayoutParams lp = getObject().getLayoutParams();
		return lp != null && lp.height >= 0 ? lp.height : getObject().getHeight();
	}

	public void setLeft(int left) {
		setNow(left, KEEP, KEEP, KEEP);
	}

	public void setTop(int top) {
		setNow(KEEP, top, KEEP, KEEP);
	}

	public void setWidth(int width) {
		setNow(KEEP, KEEP, width, KEEP);
	}

	public void setHeight(int height) {
		setNow(KEEP, KEEP, KEEP, height);
	}

	/** Moves and resizes the view over duration ms, after the view's running layout animations. */
	public void SetLayoutAnimated(int duration, final int left, final int top, final int width, final int height) {
		if (duration <= 0) {
			setNow(left, top, width, height);
			return;
		}
		final View v = getObject();
		final ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
		a.setDuration(duration);
		a.addListener(new AnimatorListenerAdapter() {
			int l0, t0, w0, h0;

			public void onAnimationStart(Animator an) {
				l0 = getLeft();
				t0 = getTop();
				w0 = getWidth();
				h0 = getHeight();
				a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
					public void onAnimationUpdate(ValueAnimator an) {
						float f = (Float) an.getAnimatedValue();
						set(Math.round(l0 + (left - l0) * f), Math.round(t0 + (top - t0) * f), Math.round(w0 + (width - w0) * f),
								Math.round(h0 + (height - h0) * f));
					}
				});
			}

			public void onAnimationEnd(Animator an) {
				layoutAnims.remove(v, a);
			}
		});
		ValueAnimator last = layoutAnims.put(v, a);
		if (last == null)
			a.start();
		else
			last.addListener(new AnimatorListenerAdapter() {
				public void onAnimationEnd(Animator an) {
					a.start();
				}
			});
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** Fades the view in or out over duration ms; a hidden view ends GONE. */
	public void SetVisibleAnimated(int duration, boolean visible) {
		final View v = getObject();
		v.animate().cancel();
		if (visible) {
			v.setAlpha(0f);
			v.setVisibility(View.VISIBLE);
			v.animate().alpha(1f).setDuration(duration);
		} else {
			v.animate().alpha(0f).setDuration(duration).withEndAction(new Runnable() {
				public void run() {
					v.setVisibility(View.GONE);
					v.setAlpha(1f);
				}
			});
		}
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}

	public void setElevation(float elevation) {
		getObject().setElevation(elevation);
	}

	public Drawable getBackground() {
		return getObject().getBackground();
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	/** Sets the bitmap as the background, stretched to the view. */
	public void SetBackgroundImageNew(Bitmap bitmap) {
		getObject().setBackground(new BitmapDrawable(getObject().getContext().getResources(), bitmap));
	}

	public void setPadding(int[] padding) {
		getObject().setPadding(padding[0], padding[1], padding[2], padding[3]);
	}

	public Object getParent() {
		return getObject().getParent();
	}

	public void BringToFront() {
		getObject().bringToFront();
	}

	public void RemoveView() {
		if (getObject().getParent() instanceof ViewGroup)
			((ViewGroup) getObject().getParent()).removeView(getObject());
	}
}
