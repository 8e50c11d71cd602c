// Replacement of the B4A runtime's LayoutValues (the device's screen size), written from its callers.
package anywheresoftware.b4a.keywords;

public class LayoutValues {
	public int Width, Height;
	public float Scale;

	/** The screen's diagonal in inches. */
	public double getApproximateScreenSize() {
		return Math.sqrt((double) Width * Width + (double) Height * Height) / (android.util.DisplayMetrics.DENSITY_DEFAULT * Scale);
	}
}
