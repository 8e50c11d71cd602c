package anywheresoftware.b4a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

import com.peldarel.asrekalamat.main;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sleep and Wait For through main's ClearOldData, as the splash start waits for it. */
@RunWith(RobolectricTestRunner.class)
public class ResumableSubTest {
	/** Waits for main._clearolddata's "complete" as Activity_Create does, keeping the result. */
	static class Waiter extends BA.ResumableSub {
		Object got = "nothing";

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			if (state == 0) {
				state = 1;
				Common.WaitFor("complete", main.processBA, this, main._clearolddata());
			} else
				got = result[0];
		}
	}

	@Before
	public void setUp() throws Exception {
		main m = Robolectric.buildActivity(main.class).get();
		main.mostCurrent = m;
		main.processBA = new BA(RuntimeEnvironment.getApplication(), null, null, "com.peldarel.asrekalamat", "com.peldarel.asrekalamat.main");
		main.processBA.loadHtSubs(main.class);
		java.lang.reflect.Field f = main.class.getDeclaredField("activityBA");
		f.setAccessible(true);
		f.set(m, new BA(m, new BALayout(m), main.processBA, "com.peldarel.asrekalamat", "com.peldarel.asrekalamat.main"));
		for (String d : new String[] { "0", "1" }) {
			File.MakeDir(File.getDirInternal(), d);
			File.WriteString(File.Combine(File.getDirInternal(), d), "old.txt", "x");
		}
	}

	@After
	public void tearDown() {
		main.mostCurrent = null;
		main.processBA = null;
	}

	@Test
	public void waiterResumesWithTheResultOfTheSubItWaitsFor() throws Exception {
		main.processBA.setActivityPaused(false);
		Waiter w = new Waiter();
		w.resume(main.processBA, null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertFalse(File.Exists(File.Combine(File.getDirInternal(), "0"), "old.txt"));
		assertFalse(File.Exists(File.Combine(File.getDirInternal(), "1"), "old.txt"));
		assertEquals(true, w.got);
	}

	@Test
	public void sleepEndingWhileThePausedActivityWaitsForItsResume() throws Exception {
		main.processBA.setActivityPaused(true);
		Waiter w = new Waiter();
		w.resume(main.processBA, null);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertTrue(File.Exists(File.Combine(File.getDirInternal(), "0"), "old.txt"));
		main.processBA.setActivityPaused(false);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertFalse(File.Exists(File.Combine(File.getDirInternal(), "0"), "old.txt"));
		assertEquals(true, w.got);
	}
}
