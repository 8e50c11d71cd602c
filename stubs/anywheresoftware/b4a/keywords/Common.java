// Replacement of the B4A runtime's Common (the language keywords), written from its callers in this project.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;

import java.util.Random;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static final String CRLF = "\n";
	/** Display density (1 = 160 dpi); set from the display metrics when a BA is created. */
	public static float Density = 1f;

	public static final File File = new File();
	public static final DateTime DateTime = new DateTime();
	public static final B4AApplication Application = new B4AApplication();
	public static final Colors Colors = null;
	public static final Gravity Gravity = null;
	public static final Bit Bit = null;

	private static final Random random = new Random();

	public static void LogImpl(String id, String msg, int color) {
		BA.Log(msg);
	}

	// ---- resumable subs ----
	public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
	}

	/** Resumes rs after ms milliseconds on the main looper (after the module's activity resumes, if it is paused then). */
	public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
		final BA target = ba.processBA != null ? ba.processBA : ba;
		target.postToModule(new Runnable() {
			public void run() {
				BA.resumeNow(target, rs, null);
			}
		}, Math.max(0, ms));
	}

	/** rs takes the next event of that name raised on ba's module by sender (any sender when sender is null). */
	public static void WaitFor(String eventName, BA ba, BA.ResumableSub rs, Object sender) {
		BA.registerWaitFor(eventName, ba, rs, sender);
	}

	/** Ends rs: whoever waits for its "complete" event resumes with value (posted, so a waiter registered after the call still gets it). */
	public static void ReturnFromResumableSub(final BA.ResumableSub rs, final Object value) {
		BA.handler.post(new Runnable() {
			public void run() {
				Object[] w = BA.takeWaiting("complete", null, rs);
				if (w != null)
					BA.resumeNow((BA) w[1], (BA.ResumableSub) w[3], new Object[] { value });
			}
		});
	}

	public static Object Sender(BA ba) {
		return ba.getSender();
	}

	public static class ExceptionWrapper extends AbsObjectWrapper<Exception> {
	}

	public static ExceptionWrapper LastException(BA ba) {
		ExceptionWrapper e = new ExceptionWrapper();
		e.setObject(ba.getLastException());
		return e;
	}

	// ---- activities and services ----
	private static Class<?> componentClass(Object o) throws ClassNotFoundException {
		if (o instanceof ObjectWrapper)
			o = ((ObjectWrapper<?>) o).getObject();
		if (o instanceof Class)
			return (Class<?>) o;
		if (o instanceof String) {
			String s = (String) o;
			return Class.forName(s.contains(".") ? s : BA.packageName + "." + s.toLowerCase(BA.cul));
		}
		return o.getClass();
	}

	private static Context starter(BA ba) {
		if (ba.activity != null)
			return ba.activity;
		BA a = ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
		if (a != null && a.activity != null)
			return a.activity;
		return ba.context;
	}

	/** Starts an activity given as Intent, class, class name or module (its getObject()). */
	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		if (activity instanceof ObjectWrapper && ((ObjectWrapper<?>) activity).getObjectOrNull() instanceof Intent)
			activity = ((ObjectWrapper<?>) activity).getObject();
		Context c = starter(ba);
		Intent i = activity instanceof Intent ? (Intent) activity : new Intent(c, componentClass(activity));
		if (!(c instanceof Activity))
			i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(i);
	}

	/** Schedules the service start at time (ticks) with the AlarmManager, through the service's receiver (servicename_BR). */
	public static void StartServiceAt(BA ba, Object service, long time, boolean duringSleep) throws ClassNotFoundException {
		Class<?> cls = componentClass(service);
		Context c = ba.context;
		Class<?> br = Class.forName(cls.getName() + "$" + cls.getSimpleName() + "_BR");
		PendingIntent pi = PendingIntent.getBroadcast(c, 1, new Intent(c, br), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		AlarmManager am = (AlarmManager) c.getSystemService(Context.ALARM_SERVICE);
		am.set(duringSleep ? AlarmManager.RTC_WAKEUP : AlarmManager.RTC, time, pi);
	}

	// ---- screen ----
	private static DisplayMetrics metrics() {
		return BA.applicationContext.getResources().getDisplayMetrics();
	}

	/** x percent of the activity's width (of the screen when the BA has no laid-out activity). */
	public static int PerXToCurrent(float x, BA ba) {
		int w = ba.vg != null && ba.vg.getWidth() > 0 ? ba.vg.getWidth() : metrics().widthPixels;
		return (int) (x / 100f * w);
	}

	public static int PerYToCurrent(float y, BA ba) {
		int h = ba.vg != null && ba.vg.getHeight() > 0 ? ba.vg.getHeight() : metrics().heightPixels;
		return (int) (y / 100f * h);
	}

	public static int DipToCurrent(int length) {
		return (int) (Density * length);
	}

	public static LayoutValues GetDeviceLayoutValues(BA ba) {
		DisplayMetrics dm = metrics();
		LayoutValues lv = new LayoutValues();
		lv.Width = dm.widthPixels;
		lv.Height = dm.heightPixels;
		lv.Scale = dm.density;
		return lv;
	}

	// ---- bitmaps ----
	public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
		return LoadBitmapSample(dir, fileName, 0, 0);
	}

	public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String fileName, int maxWidth, int maxHeight) throws java.io.IOException {
		CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
		bw.InitializeSample(dir, fileName, maxWidth, maxHeight);
		return bw;
	}

	// ---- collections ----
	public static Map createMap(Object[] keysValues) {
		Map m = new Map();
		m.Initialize();
		for (int i = 0; i + 1 < keysValues.length; i += 2)
			m.Put(keysValues[i], keysValues[i + 1]);
		return m;
	}

	// ---- numbers and strings ----
	/** A random integer from min (inclusive) to max (exclusive). */
	public static int Rnd(int min, int max) {
		return min + random.nextInt(max - min);
	}

	public static double Round2(double d, int digits) {
		double p = Math.pow(10, digits);
		return Math.round(d * p) / p;
	}

	public static char Chr(int code) {
		return (char) code;
	}

	/** The value of a smart string's ${...} part; the format is not used by this project's calls (empty). */
	public static String SmartStringFormatter(String format, Object value) {
		return BA.ObjectToString(value);
	}
}
