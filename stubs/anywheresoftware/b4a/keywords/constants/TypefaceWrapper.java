// Replacement of the B4A runtime's Typeface keyword (wraps android.graphics.Typeface), written from its callers.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
	public static final Typeface DEFAULT = Typeface.DEFAULT, DEFAULT_BOLD = Typeface.DEFAULT_BOLD, SANS_SERIF = Typeface.SANS_SERIF,
			SERIF = Typeface.SERIF, MONOSPACE = Typeface.MONOSPACE;
	public static final int STYLE_NORMAL = Typeface.NORMAL, STYLE_BOLD = Typeface.BOLD, STYLE_ITALIC = Typeface.ITALIC,
			STYLE_BOLD_ITALIC = Typeface.BOLD_ITALIC;

	/** A font file from the assets. */
	public static Typeface LoadFromAssets(String fileName) {
		return Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
	}
}
