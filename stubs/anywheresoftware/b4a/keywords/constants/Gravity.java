// Replacement of the B4A runtime's Gravity constants (android.view.Gravity values), written from their callers.
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
	public static final int NO_GRAVITY = android.view.Gravity.NO_GRAVITY, CENTER = android.view.Gravity.CENTER,
			CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL, CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL,
			LEFT = android.view.Gravity.LEFT, RIGHT = android.view.Gravity.RIGHT, TOP = android.view.Gravity.TOP,
			BOTTOM = android.view.Gravity.BOTTOM, FILL = android.view.Gravity.FILL;
}
