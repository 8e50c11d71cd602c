// Replacement of the B4A runtime's Typeface keyword (wraps android.graphics.Typeface), written from its callers.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TypefaceWrapper extends AbsObjectWrapper<Typeface> {
	/** A font file from the assets. */
	public static Typeface LoadFromAssets(String fileName) {
		return Typeface.createFromAsset(BA.applicationContext.getAssets(), fileName);
	}
}
