/*
 * Runs main, the splash activity, as Android would create it in a new process, against a local
 * game server whose received requests and queued replies each test inspects. freshProcess resets
 * main's statics, the application context, the device id and the request log; start() builds main,
 * and until() steps the looper while replies arrive on other threads. The tests then check the
 * splash screen, the files written to internal storage, the posts to ChangeUID.php, GetConfig.php
 * and SendLog.php, and which activity is started next. MainDialogTest reuses resetMain and
 * findText from here.
 */
package com.peldarel.asrekalamat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import gameserver.GameServer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** main's start as Android creates it, against the game-server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainStartTest {
	/**
	 * The server's usual config, read once when the class loads; startWithAd edits a copy of it by
	 * text replacement.
	 */
	static final String CONFIG;
	static {
		try {
			CONFIG = new String(Files.readAllBytes(Paths.get("stubs/gameserver/config.json")), StandardCharsets.UTF_8);
		} catch (Exception e) {
			// A static initializer cannot throw a checked exception, so it is rethrown unchecked
			// and the class fails to load.
			throw new RuntimeException(e);
		}
	}
	Application app;
	ActivityController<main> screen;
	main m;
	final List<String> started = new ArrayList<>();

	@BeforeClass
	public static void server() throws Exception {
		// Started once for the class; tests queue replies on it and read what it received.
		GameServer.start();
	}

	/** Each test is a new process: main's static state as a fresh process has it. */
	@Before
	public void freshProcess() throws Exception {
		resetMain();
		app = RuntimeEnvironment.getApplication();
		BA.applicationContext = app;
		// A fixed ANDROID_ID, so the UID posted to ChangeUID.php can be compared with a known
		// value.
		android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "9774d56d682e549c");
		// The request log is shared between tests, so it is cleared to count only this test's
		// requests.
		GameServer.received.clear();
	}

	/**
	 * The timers are stopped first so they cannot tick into the next test's activity; the null
	 * check covers the first call, before any main existed, and assumes _text_animator is set
	 * whenever _sptimer is. Then processBA is cleared, and by reflection processGlobalsRun is set
	 * false and isFirst true, as a fresh process has them.
	 */
	static void resetMain() throws Exception {
		if (main._sptimer != null) {
			main._sptimer.setEnabled(false);
			main._text_animator.setEnabled(false);
		}
		main.processBA = null;
		for (String f : new String[] {"processGlobalsRun", "isFirst"}) {
			java.lang.reflect.Field fl = main.class.getDeclaredField(f);
			fl.setAccessible(true);
			// A null target sets the static field; the comparison gives true only for isFirst.
			fl.setBoolean(null, f.equals("isFirst"));
		}
	}

	void start() {
		screen = Robolectric.buildActivity(main.class).setup();
		m = screen.get();
		// 50 ms of looper time lets the first steps posted by the start run.
		ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
	}

	/** Lets simulated time run in small steps (server replies arrive on their own threads) until c holds. */
	void until(BooleanSupplier c) throws Exception {
		// Unlike the loop in MainDialogTest, the condition is checked once more after the loop, so
		// a timeout fails with an assertion rather than passing silently.
		for (int i = 0; i < 500 && !c.getAsBoolean(); i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
		}
		assertTrue(c.getAsBoolean());
	}

	/**
	 * Writes a B4A map file to internal storage from keys and values given in turns; an odd count
	 * throws on kv[i + 1].
	 */
	static void store(String file, Object... kv) throws Exception {
		Map map = new Map();
		map.Initialize();
		for (int i = 0; i < kv.length; i += 2)
			map.Put(kv[i], kv[i + 1]);
		File.WriteMap(File.getDirInternal(), file, map);
	}

	static String stored(String file, String key) throws Exception {
		// The value comes back as text, so a stored true reads "true" and a missing key "null";
		// Java null only when the file does not exist.
		return File.Exists(File.getDirInternal(), file) ? String.valueOf(File.ReadMap(File.getDirInternal(), file).Get(key)) : null;
	}

	static List<GameServer.Received> requests(String path) {
		List<GameServer.Received> l = new ArrayList<>();
		// Copied under the list's lock because the server may be adding to it while it is read.
		synchronized (GameServer.received) {
			for (GameServer.Received r : GameServer.received)
				if (r.path().equals(path))
					l.add(r);
		}
		return l;
	}

	/** Activities started so far (class names), collected from the application. */
	boolean startedActivity(String name) {
		// Drains every pending intent into started, so a start seen once stays recorded for later
		// calls; intents without a component are kept as action, data and package.
		for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; )
			started.add(i.getComponent() != null ? i.getComponent().getClassName() : i.getAction() + " " + i.getDataString() + " " + i.getPackage());
		return started.contains(name);
	}

	boolean menuStarted() {
		return startedActivity(menu.class.getName());
	}

	/**
	 * Depth-first search for a TextView whose text equals the given text exactly; returns the
	 * first match, or null.
	 */
	static TextView findText(View v, String text) {
		if (v instanceof TextView && ((TextView) v).getText().toString().equals(text))
			return (TextView) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				TextView t = findText(((ViewGroup) v).getChildAt(i), text);
				if (t != null)
					return t;
			}
		return null;
	}

	boolean shows(String text) {
		// Searches the whole window, so dialogs and toasts added anywhere in main's views count.
		return findText(m.getWindow().getDecorView(), text) != null;
	}

	@Test
	public void splashShowsLoadingLoadsSoundsAndCallsServerWithToken() throws Exception {
		start();
		ViewGroup root = m._activity.getObject();
		assertTrue(root.getBackground() instanceof BitmapDrawable);
		View holder = root.getChildAt(0);
		assertTrue(holder.getBackground() instanceof BitmapDrawable);
		TextView label = (TextView) ((ViewGroup) holder).getChildAt(0);
		assertEquals("درحال بارگذاری ...", label.getText().toString());
		assertNotEquals(View.VISIBLE, m._paneldialog.getObject().getVisibility());
		// The loading label gains one dot every 500 ms: none, then one, then two.
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		assertEquals("درحال بارگذاری .", label.getText().toString());
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		assertEquals("درحال بارگذاری ..", label.getText().toString());
		HashSet<Integer> ids = new HashSet<>();
		// The seven load ids have to be distinct and nonzero, so every sound got its own id.
		for (int id : new int[] {main._clickloadid, main._coinloadid, main._corectloadid, main._incorectloadid, main._winloadid, main._helploadid, main._dialogloadid})
			ids.add(id);
		assertEquals(7, ids.size());
		assertFalse(ids.contains(0));
		until(() -> !requests("GetConfig.php").isEmpty());
		// The config request must carry this token and the Segment field default.
		assertEquals("ak-local-5f8e2c41d7", requests("GetConfig.php").get(0).token());
		assertEquals("default", requests("GetConfig.php").get(0).fields().get("Segment"));
		// the end of the start schedules firebasemessaging through its receiver
		android.app.AlarmManager am = (android.app.AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
		// The alarm is set only at the end of the start, so it is waited for as well.
		until(() -> shadowOf(am).peekNextScheduledAlarm() != null);
		assertEquals(firebasemessaging.firebasemessaging_BR.class.getName(),
				shadowOf(shadowOf(am).peekNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void firstStartAnalysesDataAndClearsOldFoldersOnceSecondStartSkipsBoth() throws Exception {
		// Old folders 0 and 1 each get a file, to see whether the first start clears them.
		String in = File.getDirInternal();
		for (String d : new String[] {"0", "1"}) {
			new java.io.File(in, d).mkdirs();
			Files.write(Paths.get(in, d, "old.dat"), new byte[] {1});
		}
		start();
		until(() -> !requests("GetConfig.php").isEmpty());
		// Each level line holds four numbers separated by #; e.g. 1#1#3#3 is followed by 2#4#6#3,
		// the middle two stepping by 3.
		assertEquals(List.of("1#1#3#3", "2#4#6#3", "3#7#9#3", "4#10#12#3"), File.ReadList(in, "GameLevelData").getObject());
		assertEquals(List.of("1#3", "2#6", "3#9", "4#12"), File.ReadList(in, "EndFaslLevelGame").getObject());
		assertEquals(List.of("آب", "باد", "دل", "گل", "سر"), File.ReadList(in, "ExtraWordsList").getObject());
		assertTrue(gamedata._getgamedata(null, 1));
		assertFalse(new java.io.File(in, "0/old.dat").exists() || new java.io.File(in, "1/old.dat").exists());
		assertTrue(gamedata._getcleardata(null));

		// For the second start folder 0 gets a new file and GameLevelData is deleted; both staying
		// as they are shows that the analysis and the clearing ran only on the first start.
		Files.write(Paths.get(in, "0", "new.dat"), new byte[] {1});
		File.Delete(in, "GameLevelData");
		GameServer.received.clear();
		// freshProcess resets the statics but keeps the files, as a restart of the app would.
		freshProcess();
		start();
		until(() -> !requests("GetConfig.php").isEmpty());
		assertTrue(new java.io.File(in, "0/new.dat").exists());
		assertFalse(File.Exists(in, "GameLevelData"));
	}

	@Test
	public void unreadableDatabaseShowsErrorAndFinishes() throws Exception {
		// A directory named data.db cannot be opened as a database, which leads main into its load
		// error path.
		new java.io.File(File.getDirInternal(), "data.db").mkdirs();
		start();
		until(() -> shows("خطا در بارگذاری ، بعدا تلاش کنید"));
		// The error shows first, and main finishes only some time later.
		assertFalse(m.isFinishing());
		until(() -> m.isFinishing());
		assertFalse(gamedata._getgamedata(null, 1));
	}

	@Test
	public void changeUidIsPostedAgainOnErrorAndFailedAtMostThreeTimesThenFetchesConfig() throws Exception {
		store("gamedata", "IsLogin", true);
		// Queued replies: an HTTP 500 with body down, then the body failed; the third post gets
		// the server's normal reply.
		GameServer.nextReply("ChangeUID.php", 500, "down");
		GameServer.nextReply("ChangeUID.php", "failed");
		start();
		until(() -> !requests("GetConfig.php").isEmpty());
		List<GameServer.Received> posts = requests("ChangeUID.php");
		// Three posts: each bad reply was followed by another post, and the third succeeded.
		assertEquals(3, posts.size());
		String androidId = "9774d56d682e549c";
		assertEquals(androidId, posts.get(2).fields().get("UID"));
		assertEquals(android.os.Build.MODEL, posts.get(2).fields().get("Model"));
		assertNotNull(posts.get(2).fields().get("PUID"));
		assertEquals(androidId, gamedata._getpuid(null));
		assertTrue(gamedata._getuidchanged(null));
		assertTrue(gamedata._getislogin(null));

		freshProcess();
		store("gamedata", "IsLogin", true);
		// Four bad replies in turn, 500 then failed: posting stops after the fourth, UIDChanged
		// stays false, and GetConfig.php is still requested.
		for (int i = 0; i < 4; i++)
			GameServer.nextReply("ChangeUID.php", i % 2 == 0 ? 500 : 200, i % 2 == 0 ? "down" : "failed");
		start();
		until(() -> !requests("GetConfig.php").isEmpty());
		assertEquals(4, requests("ChangeUID.php").size());
		assertFalse(gamedata._getuidchanged(null));
	}

	@Test
	public void changeUidFakeDeletesLoginAndFetchesConfig() throws Exception {
		store("gamedata", "IsLogin", true);
		// A fake reply logs the player out instead of marking the UID changed.
		GameServer.nextReply("ChangeUID.php", "fake");
		start();
		until(() -> !requests("GetConfig.php").isEmpty());
		assertFalse(gamedata._getislogin(null));
		assertFalse(gamedata._getuidchanged(null));
	}

	@Test
	public void accessDeniedToChangeUidOrConfigShowsToastAndFinishes() throws Exception {
		// In the GetConfig.php round UIDChanged is stored true, as for a player whose UID has
		// already changed.
		for (String path : new String[] {"ChangeUID.php", "GetConfig.php"}) {
			freshProcess();
			store("gamedata", "IsLogin", true, "UIDChanged", path.equals("GetConfig.php"));
			GameServer.nextReply(path, "AccessDenided");
			start();
			until(() -> m.isFinishing());
			assertTrue(shows("دسترسی غیر مجاز"));
			assertEquals(1, requests(path).size());
			// On a denial nothing from the config is saved.
			assertNull(stored("Confige", "Gift"));
		}
	}

	@Test
	public void configIsSavedThenSplashTimerStartsMenuWithFadeAndFinishes() throws Exception {
		start();
		until(() -> menuStarted());
		// The config's values are saved into the Confige, Coins and Time files and into gamedata.
		assertEquals("50", stored("Confige", "Gift"));
		assertEquals("500", stored("Coins", "Coin1"));
		assertEquals("zone-splash-full", gamedata._gettapsellsplashfullid(null));
		assertEquals("24", stored("Time", "Gardoone"));
		assertEquals("off", gamedata._getsplashfull(null));
		assertTrue(m.isFinishing());
		assertEquals(R.anim.fade_in, shadowOf(m).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.fade_out, shadowOf(m).getPendingTransitionExitAnimationResourceId());
		assertTrue(requests("SendLog.php").isEmpty());
		TextView label = (TextView) ((ViewGroup) m._activity.getObject().getChildAt(0)).getChildAt(0);
		String text = label.getText().toString();
		// Once the menu has started, the loading label no longer changes over 3 s.
		ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
		assertEquals(text, label.getText().toString());
		// Removing the recorded menu start and draining again shows that no second menu start
		// follows.
		started.remove(menu.class.getName());
		assertFalse(menuStarted());
	}

	@Test
	public void configFailedOrNotJsonGoesOnWithoutSaving() throws Exception {
		// Both a failed reply and a body that is not JSON are passed over: the menu still starts
		// and nothing is saved.
		for (String reply : new String[] {"failed", "<html>busy</html>"}) {
			freshProcess();
			started.clear();
			GameServer.nextReply("GetConfig.php", reply);
			start();
			until(() -> menuStarted());
			assertNull(stored("Confige", "Gift"));
		}
	}

	@Test
	public void pendingLogIsSentDeletedThenSplashTimerRuns() throws Exception {
		// A pending log in LogText2 is posted along with the stored PUID, and afterwards the file
		// is deleted.
		store("gamedata", "PUID", "p-1");
		store("LogText2", "Error", "boom", "StackTrace", "at x");
		start();
		until(() -> menuStarted());
		GameServer.Received log = requests("SendLog.php").get(0);
		assertEquals("p-1", log.fields().get("PUID"));
		assertEquals("boom", log.fields().get("Error"));
		assertEquals("at x", log.fields().get("StackTrace"));
		assertFalse(File.Exists(File.getDirInternal(), "LogText2"));
	}

	@Test
	public void noInternetDialogRetriesConfigWhenClicked() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		android.net.NetworkInfo network = cm.getActiveNetworkInfo();
		// With no active network main shows the retry dialog and sends no config request, even
		// after 1 s.
		shadowOf(cm).setActiveNetworkInfo(null);
		start();
		until(() -> shows("تلاش دوباره"));
		assertEquals(View.VISIBLE, m._panelotherdialog.getObject().getVisibility());
		ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
		assertTrue(requests("GetConfig.php").isEmpty());
		assertFalse(menuStarted());
		// The network is back before the click, so the retry reaches the server, and the dialog is
		// hidden and emptied.
		shadowOf(cm).setActiveNetworkInfo(network);
		findText(m._panelotherdialog.getObject(), "تلاش دوباره").performClick();
		until(() -> !requests("GetConfig.php").isEmpty());
		assertNotEquals(View.VISIBLE, m._panelotherdialog.getObject().getVisibility());
		assertEquals(0, m._panelotherdialog.getObject().getChildCount());
	}

	/** A logged-in player whose config asks for the given splash ad. */
	void startWithAd(String splashFull) throws Exception {
		// The player is logged in with UIDChanged already true, and the config's SplashFull is
		// replaced with the ad name given.
		freshProcess();
		started.clear();
		store("gamedata", "IsLogin", true, "UIDChanged", true);
		GameServer.nextReply("GetConfig.php", CONFIG.replace("\"SplashFull\": \"off\"", "\"SplashFull\": \"" + splashFull + "\""));
		start();
	}

	@Test
	public void splashAdIsShownAndItsClosingMovesOnToTheMenu() throws Exception {
		for (String ad : new String[] {"admob", "tapsell"}) {
			startWithAd(ad);
			until(() -> startedActivity(anywheresoftware.b4a.admobwrapper.AdScreen.class.getName()));
			// Robolectric records the ad screen's intent without creating the activity, so _opened
			// stays false until the test builds that activity itself.
			assertFalse(main._opened);
			// main is paused, as Android does when another activity covers it, and resumed once
			// the ad screen is closed.
			screen.pause();
			ActivityController<anywheresoftware.b4a.admobwrapper.AdScreen> adScreen =
					Robolectric.buildActivity(anywheresoftware.b4a.admobwrapper.AdScreen.class).setup();
			ShadowLooper.idleMainLooper();
			assertTrue(main._opened);
			adScreen.get().finish();
			adScreen.pause().stop().destroy();
			screen.resume();
			ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
			// The menu does not start within 1 s of returning, but it does start later.
			assertFalse(menuStarted());
			until(() -> menuStarted());
			assertTrue(m.isFinishing());
		}
	}

	@Test
	public void splashAdOffOrFailingStartsTheSplashTimer() throws Exception {
		// Both off and an unknown ad name skip the ad, and the splash timer starts the menu.
		for (String ad : new String[] {"off", "unknown"}) {
			startWithAd(ad);
			until(() -> menuStarted());
			assertFalse(startedActivity(anywheresoftware.b4a.admobwrapper.AdScreen.class.getName()));
		}
		// LoadError makes the ad load fail; it is static, so finally clears it for other tests.
		anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper.LoadError = "no fill";
		try {
			startWithAd("admob");
			until(() -> menuStarted());
			assertFalse(startedActivity(anywheresoftware.b4a.admobwrapper.AdScreen.class.getName()));
		} finally {
			anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper.LoadError = null;
		}
	}
}
