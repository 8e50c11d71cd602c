// Replacement of the B4A runtime's StringUtils, written from its callers: text height measured with Android's StaticLayout.
package anywheresoftware.b4a.objects;

import android.text.Layout;
import android.text.StaticLayout;
import android.view.ViewGroup;
import android.widget.TextView;

public class StringUtils {
	/** Height in pixels of text wrapped to the TextView's width (inside its padding) in its font and size. */
	public int MeasureMultilineTextHeight(TextView textView, CharSequence text) {
		ViewGroup.LayoutParams lp = textView.getLayoutParams();
		int width = (lp != null && lp.width >= 0 ? lp.width : textView.getWidth()) - textView.getPaddingLeft() - textView.getPaddingRight();
		StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), textView.getPaint(), Math.max(1, width))
				.setAlignment(Layout.Alignment.ALIGN_NORMAL).setIncludePad(textView.getIncludeFontPadding())
				.setLineSpacing(textView.getLineSpacingExtra(), textView.getLineSpacingMultiplier()).build();
		return layout.getLineTop(layout.getLineCount());
	}
}
