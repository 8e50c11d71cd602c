// Replacement of the B4A runtime's DateTime keyword (ticks = milliseconds since 1970), written from its callers.
package anywheresoftware.b4a.keywords;

public class DateTime {
	public static long getNow() {
		return System.currentTimeMillis();
	}
}
