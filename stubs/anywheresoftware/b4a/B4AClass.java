// Replacement of the B4A runtime's B4AClass (base of class modules such as request), written from its callers.
package anywheresoftware.b4a;

public interface B4AClass {
	BA getBA();

	boolean IsInitialized();

	BA getActivityBA();

	public abstract static class ImplB4AClass implements B4AClass {
		protected BA ba;

		public BA getBA() {
			return ba;
		}

		public boolean IsInitialized() {
			return ba != null;
		}

		/** The BA of the activity shown by the module that created this instance, else the instance's BA. */
		public BA getActivityBA() {
			BA a = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
			return a != null ? a : ba;
		}
	}
}
