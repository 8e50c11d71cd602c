/*
 * Drives main's update dialog from end to end. Before each test main's static flags are reset;
 * then a local game server is told to answer GetConfig.php with the config file edited so its
 * version code is 99 and its store and force fields are set for that test. main is built under
 * Robolectric and the looper is stepped until the dialog holder is visible, after which the tests
 * click the holder's children by index and check the started intents, toasts, and whether main
 * moves on to the menu. FailingStart lets a test make activity starts fail, so the browser
 * fallback can be reached.
 */
package com.peldarel.asrekalamat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import gameserver.GameServer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.shadows.ShadowLooper;

/** The update dialog main opens for a newer version in the config, and its buttons. */
@RunWith(RobolectricTestRunner.class)
public class MainDialogTest {
	/**
	 * Set for each test by freshProcess and startWithUpdate; panel is main's dialog panel and
	 * holder the dialog view inside it.
	 */
	Application app;
	main m;
	ViewGroup panel, holder;

	/** Android's activity start, failing the next `failures` starts as a device without a viewer does. */
	@Implements(Instrumentation.class)
	public static class FailingStart extends ShadowInstrumentation {
		/**
		 * Static so that a test can set it before a click; every failing start counts it down, so
		 * a value of 1 fails only the first start and lets the fallback through.
		 */
		static int failures;

		@Implementation
		@Override
		protected Instrumentation.ActivityResult execStartActivity(Context who, IBinder thread, IBinder token, Activity target, Intent intent, int code, Bundle options) {
			if (failures > 0) {
				failures--;
				throw new ActivityNotFoundException("no viewer");
			}
			// Once the count is 0, starts behave as in the usual shadow and the intent is
			// recorded.
			return super.execStartActivity(who, thread, token, target, intent, code, options);
		}
	}

	@BeforeClass
	public static void server() throws Exception {
		// Started once for the class; each test queues its own replies on it.
		GameServer.start();
	}

	/** A fresh process: main's statics as Android leaves them, the toast gate open. */
	@Before
	public void freshProcess() throws Exception {
		// Clears main's static process flags so that main takes its first-start path again.
		MainStartTest.resetMain();
		gameutils._allow = true;
		app = RuntimeEnvironment.getApplication();
		// Robolectric makes a new Application for every test, while the static field would still
		// hold the previous one.
		BA.applicationContext = app;
	}

	void idle(long ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	/**
	 * Each round sleeps 10 ms of real time for replies coming in on other threads and idles 20 ms
	 * of looper time; the assertion fails after 500 rounds, that is 10 s of looper time.
	 */
	void until(BooleanSupplier c) throws Exception {
		for (int i = 0; !c.getAsBoolean(); i++) {
			assertTrue(i < 500);
			Thread.sleep(10);
			idle(20);
		}
	}

	Intent nextStarted() {
		return shadowOf(app).getNextStartedActivity();
	}

	/** The view ran an Android animation of that kind (Robolectric steps view animations on its frames). */
	static boolean animated(View v, Class<?> kind) {
		// Only animations that ran to their end count, not ones that were merely set on the view.
		for (Animation a : shadowOf(v).getAnimations())
			if (kind.isInstance(a) && a.hasEnded())
				return true;
		return false;
	}

	/** Starts main with a config whose Update section is above the app's version code; waits for the dialog. */
	void startWithUpdate(String transfer, boolean force) throws Exception {
		// The config is edited by plain text replacement, so both fragments must match the file's
		// spacing exactly, or the version is not raised and no dialog appears.
		String config = new String(Files.readAllBytes(Paths.get("stubs/gameserver/config.json")), StandardCharsets.UTF_8);
		GameServer.nextReply("GetConfig.php", config.replace("\"VersionCode\": 1", "\"VersionCode\": 99").replace(
				"\"transfer\": \"Bazaar\", \"IsForce\": false", "\"transfer\": \"" + transfer + "\", \"IsForce\": " + force));
		m = Robolectric.buildActivity(main.class).setup().get();
		panel = m._paneldialog.getObject();
		// The dialog is ready once the panel has a child and that child is visible.
		until(() -> panel.getChildCount() > 0 && panel.getChildAt(0).getVisibility() == View.VISIBLE);
		// Holder children by index: 0 the image background, 1 the close button, 2 the title, 3 the
		// box holding the change list, 4 the store button; the tests depend on this order.
		holder = (ViewGroup) panel.getChildAt(0);
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertTrue(animated(holder, ScaleAnimation.class));
		assertTrue(holder.getChildAt(0).getBackground() instanceof BitmapDrawable);
		assertEquals("نسخه جدید", ((TextView) holder.getChildAt(2)).getText().toString());
		ScrollView changes = (ScrollView) ((ViewGroup) holder.getChildAt(3)).getChildAt(0);
		TextView list = MainStartTest.findText(changes, "تغییرات اخیر : \n\n- مرحله های تازه\n- رفع اشکال");
		// getGlobalVisibleRect is false when the text is clipped away entirely, so this checks
		// that the list really shows inside the dialog.
		assertTrue("the change list shows inside the dialog", list.getGlobalVisibleRect(new android.graphics.Rect()));
	}

	@Test
	public void forcedUpdateHasNoCloseAndItsInstalledStoreOpensTheAppPage() throws Exception {
		PackageInfo play = new PackageInfo();
		play.packageName = "com.android.vending";
		shadowOf(app.getPackageManager()).installPackage(play);
		startWithUpdate("GooglePlay", true);
		// A forced update sets _dialogplayid, while the optional update below leaves it at 0.
		assertNotEquals(0, main._dialogplayid);
		assertNotEquals(View.VISIBLE, holder.getChildAt(1).getVisibility());
		// The forced dialog has 5 children and the optional one 6.
		assertEquals(5, holder.getChildCount());
		View store = holder.getChildAt(4);
		store.performClick();
		idle(300);
		assertTrue(animated(store, ScaleAnimation.class));
		assertNotEquals(0, main._clickplayid);
		Intent page = nextStarted();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals("market://details?id=" + app.getPackageName(), page.getDataString());
		assertEquals("com.android.vending", page.getPackage());
		// After 5 s no further activity has started: the forced dialog stays and main does not go
		// on to the menu.
		idle(5000);
		assertNull("a forced update does not move on", nextStarted());
	}

	@Test
	public void optionalUpdateMissingStoreToastsOnThePanelAndCloseGoesToTheMenu() throws Exception {
		Map data = new Map();
		data.Initialize();
		// Sound is stored as off, and _clickplayid stays 0 after the click.
		data.Put("Sound", "off");
		File.WriteMap(File.getDirInternal(), "gamedata", data);
		startWithUpdate("off", false);
		assertEquals(0, main._dialogplayid);
		assertEquals(View.VISIBLE, holder.getChildAt(1).getVisibility());
		assertEquals(6, holder.getChildCount());
		// The store named off is not installed, so the click starts nothing, and a toast slides in
		// on the panel instead; 4 s later the toast is removed and the gate is open again.
		holder.getChildAt(4).performClick();
		idle(600);
		assertEquals(0, main._clickplayid);
		assertNull(nextStarted());
		TextView toast = MainStartTest.findText(panel, "نرم افزار بازار روی گوشی شما نصب نمی باشد");
		assertTrue(animated(toast, TranslateAnimation.class));
		idle(4000);
		assertNull(toast.getParent());
		assertTrue(gameutils._allow);
		holder.getChildAt(1).performClick();
		// The menu starts after a delay, so intents are polled until one names the menu class.
		until(() -> {
			Intent i = nextStarted();
			return i != null && i.getComponent().getClassName().equals(menu.class.getName());
		});
		assertTrue(m.isFinishing());
	}

	@Test
	@Config(shadows = FailingStart.class)
	public void directLinkFallsBackToTheBrowserWhenViewingFails() throws Exception {
		startWithUpdate("Link", false);
		// Set after startWithUpdate, so only the store click's first start fails and not any start
		// made while setting up the dialog.
		FailingStart.failures = 1;
		holder.getChildAt(4).performClick();
		idle(300);
		assertEquals(0, FailingStart.failures);
		Intent browser = nextStarted();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		// The fallback opens the same link in a browser, and nothing else is started after it.
		assertEquals("http://127.0.0.1:8765/app.apk", browser.getDataString());
		assertNull(nextStarted());
	}
}
