// Replacement of the B4A runtime's BA (a module's event hub: sub table, events, ResumableSub), written from its callers in this project.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class BA {
	public static final Locale cul = Locale.US;
	public static final Handler handler = new Handler(Looper.getMainLooper());
	public static Context applicationContext;
	public static String packageName;
	/** The sender of the event being raised (Common.Sender). */
	public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();
	/** Resumable subs waiting for an event: {event, owner BA, sender filter, ResumableSub}. */
	private static final ArrayList<Object[]> waiting = new ArrayList<Object[]>();

	public final Context context;
	public final Activity activity;
	public Service service;
	public final BALayout vg;
	/** The module's process BA; null when this BA is a process BA or a class instance's BA. */
	public final BA processBA;
	public final SharedProcessBA sharedProcessBA;
	public final Object eventsTarget;
	public final String className;
	public HashMap<String, Method> htSubs;

	public static class SharedProcessBA {
		public WeakReference<BA> activityBA;
		public boolean isActivityPaused = true;
		public Exception lastException;
		final ArrayList<Runnable> duringPause = new ArrayList<Runnable>();
	}

	/** A process BA (processBA == null, static subs of the module) or an activity BA sharing its process BA's subs. */
	public BA(Context context, BALayout vg, BA processBA, String packageName, String className) {
		this.context = context;
		this.activity = context instanceof Activity ? (Activity) context : null;
		this.vg = vg;
		this.processBA = processBA;
		this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
		if (processBA != null && activity != null)
			sharedProcessBA.activityBA = new WeakReference<BA>(this);
		this.eventsTarget = null;
		this.className = className;
		if (context != null) {
			applicationContext = context.getApplicationContext();
			anywheresoftware.b4a.keywords.Common.Density = context.getResources().getDisplayMetrics().density;
		}
		BA.packageName = packageName;
	}

	/** The BA of a class instance: its subs are the instance's methods. */
	public BA(BA otherBA, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
		this.context = otherBA.context;
		this.activity = otherBA.activity;
		this.vg = otherBA.vg;
		this.processBA = null;
		this.sharedProcessBA = otherBA.sharedProcessBA;
		this.eventsTarget = eventsTarget;
		this.htSubs = htSubs;
		this.className = className;
	}

	private BA target() {
		return processBA != null ? processBA : this;
	}

	public void loadHtSubs(Class<?> cls) {
		htSubs = new HashMap<String, Method>();
		for (Method m : cls.getDeclaredMethods()) {
			if (m.getName().startsWith("_")) {
				m.setAccessible(true);
				htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
			}
		}
	}

	public boolean subExists(String sub) {
		BA t = target();
		return t.htSubs != null && t.htSubs.containsKey(sub.toLowerCase(cul));
	}

	public Object raiseEvent(Object sender, String event, Object... params) {
		return raiseEvent2(sender, false, event, false, params);
	}

	/** Calls the sub named event (lower case) with params; a resumable sub waiting for the event takes it instead. A missing sub gives null. */
	public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
		BA t = target();
		if (t != this)
			return t.raiseEvent2(sender, allowDuringPause, event, throwErrorIfMissingSub, params);
		event = event.toLowerCase(cul);
		if (sharedProcessBA.isActivityPaused && !allowDuringPause) {
			LogInfo("ignoring event: " + event);
			return null;
		}
		Object[] w = takeWaiting(event, this, sender);
		if (w != null) {
			resumeNow(this, (ResumableSub) w[3], params);
			return null;
		}
		Object prev = senderHolder.get();
		senderHolder.set(sender);
		try {
			if (eventsTarget instanceof SubDelegator) {
				Object r = ((SubDelegator) eventsTarget).callSub(event, sender, params);
				senderHolder.set(sender);
				if (r != SubDelegator.SubNotFound)
					return r;
			}
			Method m = htSubs == null ? null : htSubs.get(event);
			if (m == null) {
				if (throwErrorIfMissingSub)
					throw new RuntimeException("Sub " + event + " was not found.");
				return null;
			}
			return m.invoke(eventsTarget, params);
		} catch (InvocationTargetException e) {
			throw asRuntime(e.getCause());
		} catch (Exception e) {
			throw asRuntime(e);
		} finally {
			senderHolder.set(prev);
		}
	}

	static RuntimeException asRuntime(Throwable e) {
		return e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
	}

	/** Posts the event to the main thread; while the activity is paused it waits for the resume. */
	public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
			final boolean throwErrorIfMissingSub, final Object[] params) {
		postToModule(new Runnable() {
			public void run() {
				raiseEvent2(sender, false, event, throwErrorIfMissingSub, params);
			}
		}, 0);
	}

	public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
		handler.post(new Runnable() {
			public void run() {
				raiseEvent(sender, event, params);
			}
		});
	}

	/** Runs r on the main looper after delay ms, or when the module's activity resumes if it is paused then. */
	public void postToModule(final Runnable r, long delay) {
		final BA t = target();
		handler.postDelayed(new Runnable() {
			public void run() {
				if (t.sharedProcessBA.isActivityPaused)
					t.sharedProcessBA.duringPause.add(r);
				else
					r.run();
			}
		}, delay);
	}

	public void setActivityPaused(boolean value) {
		sharedProcessBA.isActivityPaused = value;
		if (!value && !sharedProcessBA.duringPause.isEmpty()) {
			ArrayList<Runnable> l = new ArrayList<Runnable>(sharedProcessBA.duringPause);
			sharedProcessBA.duringPause.clear();
			for (Runnable r : l)
				handler.post(r);
		}
	}

	public void setLastException(Exception e) {
		target().sharedProcessBA.lastException = e;
	}

	public Exception getLastException() {
		return target().sharedProcessBA.lastException;
	}

	public Object getSender() {
		return senderHolder.get();
	}

	public boolean runHook(String hook, Object target, Object[] args) {
		return false;
	}

	/**
	 * This always gives false here, while the B4A runtime answers true when the module runs in its
	 * debug shell, so code that depends on shell mode takes the release path under these tests.
	 */
	public static boolean isShellModeRuntimeCheck(BA ba) {
		return false;
	}

	// ---- resumable subs ----
	public abstract static class ResumableSub {
		public int state;
		public int catchState;

		public abstract void resume(BA ba, Object[] result) throws Exception;
	}

	/** Registers rs to take the next "event" raised on ba's module (from senderFilter, or any sender when null). */
	public static void registerWaitFor(String event, BA ba, ResumableSub rs, Object senderFilter) {
		synchronized (waiting) {
			for (Iterator<Object[]> it = waiting.iterator(); it.hasNext();)
				if (it.next()[3] == rs)
					it.remove();
			waiting.add(new Object[] { event.toLowerCase(cul), ba.target(), unwrap(senderFilter), rs });
		}
	}

	/** Removes and returns the first waiter for event from sender; owner null matches any module. */
	public static Object[] takeWaiting(String event, BA owner, Object sender) {
		sender = unwrap(sender);
		synchronized (waiting) {
			for (Iterator<Object[]> it = waiting.iterator(); it.hasNext();) {
				Object[] w = it.next();
				if (w[0].equals(event) && (owner == null || w[1] == owner) && (w[2] == null || w[2] == sender || w[2].equals(sender))) {
					it.remove();
					return w;
				}
			}
		}
		return null;
	}

	private static Object unwrap(Object o) {
		return o instanceof ObjectWrapper ? ((ObjectWrapper<?>) o).getObjectOrNull() : o;
	}

	public static void resumeNow(BA ba, ResumableSub rs, Object[] result) {
		try {
			rs.resume(ba, result);
		} catch (Exception e) {
			throw asRuntime(e);
		}
	}

	public interface SubDelegator {
		public static final Object SubNotFound = new Object();

		Object callSub(String sub, Object sender, Object[] args) throws Exception;
	}

	public interface IterableList {
		Object Get(int index);

		int getSize();
	}

	// ---- conversions ----
	public static String ObjectToString(Object o) {
		if (o instanceof Double)
			return NumberToString(((Double) o).doubleValue());
		if (o instanceof Float)
			return NumberToString(((Float) o).floatValue());
		return String.valueOf(o);
	}

	public static String NumberToString(double d) {
		if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15)
			return Long.toString((long) d);
		return Double.toString(d);
	}

	public static String NumberToString(float f) {
		if (f == Math.rint(f) && !Float.isInfinite(f) && Math.abs(f) < 1e7)
			return Long.toString((long) f);
		return Float.toString(f);
	}

	public static String NumberToString(int i) {
		return Integer.toString(i);
	}

	public static String NumberToString(long l) {
		return Long.toString(l);
	}

	public static double ObjectToNumber(Object o) {
		if (o instanceof Number)
			return ((Number) o).doubleValue();
		if (o instanceof Character)
			return (Character) o;
		return Double.parseDouble(String.valueOf(o).trim());
	}

	public static CharSequence ObjectToCharSequence(Object o) {
		return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
	}

	public static boolean ObjectToBoolean(Object o) {
		if (o instanceof Boolean)
			return (Boolean) o;
		return Boolean.parseBoolean(String.valueOf(o).trim());
	}

	public static int switchObjectToInt(Object test, Object... values) {
		for (int i = 0; i < values.length; i++) {
			if (test instanceof Number && values[i] instanceof Number) {
				if (((Number) test).doubleValue() == ((Number) values[i]).doubleValue())
					return i;
			} else if (test != null && test.equals(values[i]))
				return i;
		}
		return -1;
	}

	public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String s) {
		return Enum.valueOf(cls, s);
	}

	// ---- logs ----
	public static void Log(String msg) {
		Log.i("B4A", String.valueOf(msg));
	}

	public static void LogInfo(String msg) {
		Log.i("B4A", String.valueOf(msg));
	}

	public static void LogError(String msg) {
		Log.e("B4A", String.valueOf(msg));
	}

	// ---- annotations of library classes ----
	public @interface Hide {
	}

	public @interface ShortName {
		String value();
	}

	public @interface Version {
		float value();
	}

	public @interface Author {
		String value();
	}
}
