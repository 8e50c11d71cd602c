// Replacement of the B4A runtime's B4AActivity interface (marks a B4A activity), written from its callers.
package anywheresoftware.b4a;

public interface B4AActivity {
	default BA getActivityBA() {
		return null;
	}

	default BALayout getLayout() {
		return null;
	}
}
