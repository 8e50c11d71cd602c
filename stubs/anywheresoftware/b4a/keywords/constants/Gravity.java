// Replacement of the B4A runtime's Gravity constants (android.view.Gravity values), written from their callers.
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
	public static final int CENTER = android.view.Gravity.CENTER, CENTER_VERTICAL = android.view.Gravity.CENTER_VERTICAL,
			CENTER_HORIZONTAL = android.view.Gravity.CENTER_HORIZONTAL, RIGHT = android.view.Gravity.RIGHT;
}
