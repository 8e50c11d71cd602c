// Replacement of the B4A runtime's TextViewWrapper, written from its callers: text, colour, size (sp), typeface, gravity of a real TextView.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
	public String getText() {
		return getObject().getText().toString();
	}

	public void setText(CharSequence text) {
		getObject().setText(text);
	}

	public void setTextColor(int color) {
		getObject().setTextColor(color);
	}

	/** Size in the units setTextSize takes (sp), read back from the pixel size. */
	public float getTextSize() {
		return getObject().getTextSize() / getObject().getResources().getDisplayMetrics().density;
	}

	public void setTextSize(float size) {
		getObject().setTextSize(size);
	}

	public Typeface getTypeface() {
		return getObject().getTypeface();
	}

	public void setTypeface(Typeface typeface) {
		getObject().setTypeface(typeface);
	}

	public void setGravity(int gravity) {
		getObject().setGravity(gravity);
	}

	public void setSingleLine(boolean singleLine) {
		getObject().setSingleLine(singleLine);
	}

	/** One of TextUtils.TruncateAt's names (START, MIDDLE, END, MARQUEE). */
	public void setEllipsize(String mode) {
		getObject().setEllipsize(TextUtils.TruncateAt.valueOf(mode));
	}
}
