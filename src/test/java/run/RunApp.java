/*
 * Runs the app's main activity under Robolectric for a span of simulated time and prints a log of
 * what happens. main makes sure it runs in a JVM with java.io opened, starts GameServer, then runs
 * the nested Launch test through JUnitCore and exits with 0 or 1. Launch steps the main looper 250
 * ms at a time. In each step it hands started activities and services to Robolectric controllers,
 * fires a due alarm, and prints new toasts and the screen whenever its layout changes, using tree
 * to render the view hierarchy.
 */
package run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.peldarel.asrekalamat.main;
import dalvik.system.CloseGuard;
import gameserver.GameServer;
import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app: the game-server stand-in, then the real {@code main} activity as Android launches it
 * (under Robolectric), printing what the screen shows and each activity or service it starts.
 * Simulated seconds: system property run.seconds (default 8).
 */
public class RunApp {
	public static void main(String[] args) throws Exception {
		// When java.io is not open the child JVM below gets the option, and System.exit makes the
		// parent return its exit code, so the rest of main only runs in the child.
		if (!Object.class.getModule().isOpen("java.io", RunApp.class.getModule())) {
			// exec:java runs this in Maven's JVM: start a JVM of its own with the test classpath and the
			// options the tests get from the pom's argLine.
			StringBuilder cp = new StringBuilder(System.getProperty("java.class.path"));
			// Classes loaded through a URLClassLoader need not be on java.class.path, so that
			// loader's URLs are appended to the child's classpath.
			if (RunApp.class.getClassLoader() instanceof URLClassLoader u)
				for (URL x : u.getURLs())
					cp.append(File.pathSeparator).append(new File(x.toURI()));
			List<String> cmd = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java",
					"--add-opens", "java.base/java.io=ALL-UNNAMED", "-Drobolectric.usePreinstrumentedJars=false"));
			// run.* and gameserver.* properties are forwarded so settings such as run.seconds
			// reach the child.
			for (String k : System.getProperties().stringPropertyNames())
				if (k.startsWith("run.") || k.startsWith("gameserver."))
					cmd.add("-D" + k + "=" + System.getProperty(k));
			cmd.addAll(List.of("-cp", cp.toString(), RunApp.class.getName()));
			System.exit(new ProcessBuilder(cmd).inheritIO().start().waitFor());
		}
		GameServer.start();
		Result r = new JUnitCore().run(Launch.class);
		for (Failure f : r.getFailures())
			System.out.println(f.getTrace());
		System.exit(r.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Launch {
		@Test
		public void run() throws Exception {
			CloseGuard.setReporter((m, e) -> {}); // leak warnings are off on a device unless StrictMode turns them on
			Application app = RuntimeEnvironment.getApplication();
			Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
			AlarmManager am = app.getSystemService(AlarmManager.class);
			Map<String, ServiceController<?>> services = new HashMap<>();
			ActivityController<? extends Activity> cur = Robolectric.buildActivity(main.class).setup();
			// Each step idles 250 ms, so seconds are multiplied by 4; with the default 8 that is
			// 32, and the loop runs 33 steps, times 0.00 to 8.00 s.
			int steps = Integer.getInteger("run.seconds", 8) * 4, toasts = 0, starts = 0;
			String shape = null;
			for (int i = 0; i <= steps; i++) {
				Thread.sleep(100); // lets the server's replies arrive on their threads
				ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
				String t = String.format("[app %5.2fs]", i * 0.25);
				// Drains every activity started during this step, in order; the last one built
				// becomes the screen printed below.
				for (Intent in; (in = shadowOf(app).getNextStartedActivity()) != null; ) {
					String c = in.getComponent().getClassName();
					System.out.println(t + " started activity " + c);
					// as Android does: pause the current one, create the new one, stop (destroy if finishing) the old
					ActivityController<? extends Activity> next = Robolectric.buildActivity(Class.forName(c).asSubclass(Activity.class), in);
					cur.pause();
					next.setup();
					cur.stop();
					if (cur.get().isFinishing())
						cur.destroy();
					cur = next;
				}
				ShadowAlarmManager.ScheduledAlarm al = shadowOf(am).peekNextScheduledAlarm();
				// Only the next scheduled alarm is checked, at most one per step; RTC and
				// RTC_WAKEUP alarms compare with wall-clock time, the elapsed-realtime types with
				// SystemClock.elapsedRealtime.
				if (al != null && al.getTriggerAtMs() <= (al.getType() <= AlarmManager.RTC ? System.currentTimeMillis() : SystemClock.elapsedRealtime())) {
					System.out.println(t + " alarm fired: " + shadowOf(al.operation).getSavedIntent().getComponent().getShortClassName());
					shadowOf(am).fireAlarm(al);
				}
				for (Intent in; (in = shadowOf(app).getNextStartedService()) != null; ) {
					String c = in.getComponent().getClassName();
					System.out.println(t + " started service " + c);
					ServiceController<?> sc = services.get(c); // Android creates a service once, then passes each start
					if (sc == null)
						services.put(c, sc = Robolectric.buildService(Class.forName(c).asSubclass(Service.class), in).create());
					// startId keeps rising across all services, starting from 1.
					sc.withIntent(in).startCommand(0, ++starts);
				}
				// Only the latest toast's text is printed, so two toasts in one step print once.
				if (ShadowToast.shownToastCount() != toasts) {
					toasts = ShadowToast.shownToastCount();
					System.out.println(t + " toast: " + ShadowToast.getTextOfLatestToast());
				}
				Activity a = cur.get();
				View root = a.findViewById(android.R.id.content);
				// shape holds the activity class and layout without texts: a change of text alone
				// prints nothing until the last step or finishing.
				String sh = a.getClass().getName() + tree(root, "", false);
				if (!sh.equals(shape) || i == steps || a.isFinishing())
					System.out.print(t + " screen of " + a.getClass().getSimpleName() + (a.isFinishing() ? " (finishing)" : "") + ":\n" + tree(root, "  ", true));
				shape = sh;
				// A finishing activity ends the run early, after its screen is printed.
				if (a.isFinishing())
					break;
			}
		}

		private static String tree(View v, String indent, boolean texts) {
			Class<?> c = v.getClass();
			// Anonymous view classes have an empty simple name, so their superclass name is
			// printed instead; the position is relative to the parent, followed by width x height.
			StringBuilder b = new StringBuilder(indent).append((c.isAnonymousClass() ? c.getSuperclass() : c).getSimpleName())
					.append(v.getVisibility() == View.VISIBLE ? "" : v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE")
					.append(" @").append(v.getLeft()).append(',').append(v.getTop())
					.append(' ').append(v.getWidth()).append('x').append(v.getHeight());
			if (v.getBackground() != null)
				b.append(" bg=").append(v.getBackground().getClass().getSimpleName());
			// Newlines are escaped so each view stays on one line of output.
			if (texts && v instanceof TextView)
				b.append(" \"").append(((TextView) v).getText().toString().replace("\n", "\\n")).append('"');
			b.append('\n');
			if (v instanceof ViewGroup)
				for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
					b.append(tree(((ViewGroup) v).getChildAt(i), indent + "  ", texts));
			return b.toString();
		}
	}
}
