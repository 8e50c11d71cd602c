// Replacement of the B4A runtime's Colors constants, written from their callers.
package anywheresoftware.b4a.keywords.constants;

public class Colors {
	public static final int Black = 0xFF000000, White = 0xFFFFFFFF, Transparent = 0;

	public static int RGB(int r, int g, int b) {
		return 0xFF000000 | (r << 16) | (g << 8) | b;
	}
}
