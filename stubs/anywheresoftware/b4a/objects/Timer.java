// Replacement of the B4A runtime's Timer (raises "name_tick" on the main looper every Interval ms while Enabled), written from its callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
	private BA ba;
	private String eventName;
	private long interval;
	private boolean enabled;
	private Runnable tick;

	public void Initialize(BA ba, String eventName, long interval) {
		setEnabled(false);
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul) + "_tick";
		this.interval = interval;
	}

	public void setEnabled(boolean value) {
		if (value == enabled)
			return;
		enabled = value;
		if (tick != null)
			BA.handler.removeCallbacks(tick);
		tick = null;
		if (value) {
			final Runnable r = new Runnable() {
				public void run() {
					if (tick != this)
						return;
					BA.handler.postDelayed(this, interval);
					ba.raiseEvent(Timer.this, eventName);
				}
			};
			tick = r;
			BA.handler.postDelayed(r, interval);
		}
	}
}
