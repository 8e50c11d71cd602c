// Replacement of the B4A runtime's Accessibility library, written from its callers: Accessibility2 reads the user's font scale from the configuration.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Accessibility {
	public static class Accessibility2 {
		/** The user's font size setting (1 = normal). */
		public static float GetUserFontScale() {
			return BA.applicationContext.getResources().getConfiguration().fontScale;
		}
	}
}
