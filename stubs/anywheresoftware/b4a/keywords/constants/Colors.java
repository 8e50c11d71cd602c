// Replacement of the B4A runtime's Colors constants, written from their callers.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	public static final int Black = android.graphics.Color.BLACK, White = android.graphics.Color.WHITE,
			Transparent = android.graphics.Color.TRANSPARENT;

	public static int RGB(int r, int g, int b) {
		return 0xFF000000 | (r << 16) | (g << 8) | b;
	}
}
