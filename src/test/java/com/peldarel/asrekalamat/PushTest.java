/*
 * Drives the firebasemessaging and pushpolemessaging services under Robolectric by calling
 * onStartCommand with the intents each receives. It then checks the stored game data, the static
 * message fields, the notifications posted and the activities started. startServices clears the
 * shared static state and creates starter before the two services. The helpers fcm and pole each
 * deliver one message and then idle the main looper, so work the service posts there has run
 * before any assertion. set writes the gamedata values the messages read, nm, title and target
 * read back what was posted, and SyncTest reuses these static helpers.
 */
package com.peldarel.asrekalamat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The two push services as Android starts them, their message types and the notifications. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
	static final String FCM = "com.google.firebase.MESSAGING_EVENT";
	private firebasemessaging fm;
	private pushpolemessaging pp;

	@Before
	public void startServices() {
		// Clears the static processBA fields a previous test left set, so each create below runs
		// with them null; starter is created before the two messaging services.
		starter.processBA = firebasemessaging.processBA = pushpolemessaging.processBA = null;
		// Topics is static and would otherwise keep earlier tests' subscriptions; the first test
		// compares it to an exact set.
		FirebaseNotificationsService.Topics.clear();
		Robolectric.buildService(starter.class).create();
		fm = Robolectric.buildService(firebasemessaging.class).create().get();
		pp = Robolectric.buildService(pushpolemessaging.class).create().get();
	}

	/** A Firebase message as its intent reaches the service: "type" and the other data as extras. */
	private void fcm(String action, String... data) {
		Intent i = new Intent(action).putExtra("google.message_id", "m1");
		// data holds key, value pairs; an odd count throws ArrayIndexOutOfBoundsException on
		// data[k + 1].
		for (int k = 0; k < data.length; k += 2)
			i.putExtra(data[k], data[k + 1]);
		// Calls onStartCommand directly with flags 0 and start id 1, the way a start by Android
		// reaches the service.
		fm.onStartCommand(i, 0, 1);
		idle();
	}

	private void pole(String json) {
		pp.onStartCommand(new Intent("com.pushpole.sdk.RECEIVE").putExtra("json", json), 0, 1);
		idle();
	}

	static void idle() {
		// Runs the main-looper tasks due within the next 300 ms of simulated time, so work a
		// service posts instead of running at once is done before the caller asserts.
		ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
	}

	static void set(String key, Object value) throws Exception {
		gamedata._put(null, key, value);
	}

	static NotificationManager nm() {
		return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	static String title(Notification n) {
		// String.valueOf turns a missing title into the text "null", so an assertion on it fails
		// instead of throwing.
		return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
	}

	static String target(Notification n) {
		// Throws NullPointerException when the content intent names no component.
		return shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName();
	}

	@Test
	public void firebaseStartSubscribesRunsTheMessageAndTheDeleteActionClearsGardoone() throws Exception {
		set("Segment", "gold");
		set("Coin", 50);
		firebasemessaging._jsongardoone = pushpolemessaging._jsongardoone = true;
		// A start with action delete still runs the service's start path: Topics gets general plus
		// the Segment value, PlusCoin adds 20 to the 50 coins for 70, and both gardoone flags are
		// cleared.
		fcm("delete", "type", "PlusCoin", "coin", "20");
		assertEquals(new HashSet<>(Arrays.asList("general", "gold")), FirebaseNotificationsService.Topics);
		assertEquals(70, gamedata._getcoin(null));
		assertFalse(firebasemessaging._jsongardoone || pushpolemessaging._jsongardoone);

		fcm(FCM, "type", "dialog", "titr", "Hello");
		assertEquals("dialog", firebasemessaging._jsonmode);
		assertTrue(firebasemessaging._jsonstatus);
		// The dialog type starts the ad activity; its intent is then used to build that activity
		// so the text it shows can be read.
		Intent adIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ad.class.getName(), adIntent.getComponent().getClassName());
		// Reset like the services' fields, so the activity is set up from null.
		ad.processBA = null;
		assertTrue(shown(Robolectric.buildActivity(ad.class, adIntent).setup().get()).contains("Hello"));
	}

	/** The text of the first label on the activity's screen. */
	static String shown(android.app.Activity a) {
		// Only direct children of the layout's root view are scanned, and any TextView subclass
		// counts; the cast throws ClassCastException if the root is not a ViewGroup, and "" comes
		// back when no child is a TextView.
		android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
		for (int i = 0; i < root.getChildCount(); i++)
			if (root.getChildAt(i) instanceof android.widget.TextView)
				return String.valueOf(((android.widget.TextView) root.getChildAt(i)).getText());
		return "";
	}

	@Test
	public void coinRulesScoreAndDeleteUser() throws Exception {
		set("Coin", 20);
		set("IsLogin", true);
		// minascoin asking for 30 of 20 coins leaves the count unchanged, while 5 takes it to 15.
		fcm(FCM, "type", "minascoin", "coin", "30");
		assertEquals("too few coins: unchanged", 20, gamedata._getcoin(null));
		fcm(FCM, "type", "minascoin", "coin", "5");
		assertEquals(15, gamedata._getcoin(null));
		fcm(FCM, "type", "setcoin", "coin", "99");
		assertEquals(99, gamedata._getcoin(null));
		fcm(FCM, "type", "setscore", "score", "1234");
		assertEquals(1234, gamedata._getmyrecord(null));
		fcm(FCM, "type", "deleteuser");
		assertFalse(gamedata._getislogin(null));
		// addpackage is expected to store its id under AddPackage, read back here with an empty
		// default.
		fcm(FCM, "type", "addpackage", "id", "pack3");
		assertEquals("pack3", gamedata._get(null, "gamedata", "AddPackage", ""));
	}

	@Test
	public void remindersCountTheDaysSinceTheStoredDate() throws Exception {
		set("LastGardoone", "1403/01/01");
		// With LastGardoone on day 01, a gardoone message dated day 03 is 2 days on and posts
		// nothing under id 11; day 04, 3 days on, posts it and sets _jsongardoone.
		fcm(FCM, "type", "gardoone", "titr", "Spin", "matn", "m", "Year", "1403", "Month", "01", "Day", "03");
		assertNull("2 days: too early", shadowOf(nm()).getNotification(11));
		fcm(FCM, "type", "gardoone", "titr", "Spin", "matn", "m", "Year", "1403", "Month", "01", "Day", "04");
		assertEquals("Spin", title(shadowOf(nm()).getNotification(11)));
		assertTrue(firebasemessaging._jsongardoone);

		set("LastPlayedTime", "1403/01/01");
		// startgame uses id 10 and needs 5 days since LastPlayedTime: day 05 is 4 days on and too
		// early, day 06 is 5.
		fcm(FCM, "type", "startgame", "titr", "Play", "matn", "m", "Year", "1403", "Month", "01", "Day", "05");
		assertNull("4 days: too early", shadowOf(nm()).getNotification(10));
		fcm(FCM, "type", "startgame", "titr", "Play", "matn", "m", "Year", "1403", "Month", "01", "Day", "06");
		assertEquals("Play", title(shadowOf(nm()).getNotification(10)));

		// no date stored: only a logged-in player is reminded
		set("LastPlayedTime", "no");
		// Removes the id-10 notification posted above, so the next assertNull can only pass if
		// this message posts none.
		nm().cancelAll();
		fcm(FCM, "type", "startgame", "titr", "Play", "matn", "m", "Year", "1403", "Month", "01", "Day", "06");
		assertNull(shadowOf(nm()).getNotification(10));
		set("IsLogin", true);
		fcm(FCM, "type", "startgame", "titr", "Play", "matn", "m", "Year", "1403", "Month", "01", "Day", "06");
		assertEquals("Play", title(shadowOf(nm()).getNotification(10)));
	}

	@Test
	public void pushpoleReceiveDispatchesItsJsonByType() throws Exception {
		set("Coin", 10);
		// The JSON payload gives coin as a number and type in lower case; 10 plus 5 gives 15.
		pole("{\"type\":\"pluscoin\",\"coin\":5}");
		assertEquals(15, gamedata._getcoin(null));
		// A pop message for the store detail popup is expected to start a view intent whose URI
		// carries link as the id and whose package is set.
		pole("{\"type\":\"pop\",\"popup\":\"BazaarAppDetail\",\"link\":\"com.example.game\"}");
		Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals("bazaar://details?id=com.example.game", store.getDataString());
		assertEquals("com.farsitel.bazaar", store.getPackage());
		pole("{\"type\":\"native\"}");
		assertEquals("native", pushpolemessaging._jsonmode);
		assertEquals(ad.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
		// PushPole's gardoone reminder needs two days
		set("LastGardoone", "1403/01/01");
		// Here day 03 after day 01, 2 days on, is enough, where the Firebase gardoone message
		// needed 3; the notification is taken as the first posted, not by id.
		pole("{\"type\":\"gardoone\",\"titr\":\"Spin\",\"matn\":\"m\",\"Year\":\"1403\",\"Month\":\"01\",\"Day\":\"03\"}");
		assertEquals("Spin", title(shadowOf(nm()).getAllNotifications().get(0)));
		assertTrue(pushpolemessaging._jsongardoone);
		// a start that is not a RECEIVE intent does nothing
		pp.onStartCommand(new Intent("other").putExtra("json", "{\"type\":\"setcoin\",\"coin\":1}"), 0, 1);
		idle();
		assertEquals(15, gamedata._getcoin(null));
	}

	@Test
	public void notificationsGoThroughNb6OnApi23AndUp() throws Exception {
		// holiday joins titr and coin as Gift##50 and posts id 12 on the high-importance Developer
		// channel. Tapping it opens main, and dismissing it sends action delete, the action the
		// first test delivers.
		fcm(FCM, "type", "holiday", "titr", "Gift", "matn", "Happy day", "coin", "50");
		assertEquals("Gift##50", firebasemessaging._jsonholidaysgift);
		Notification n = shadowOf(nm()).getNotification(12);
		assertEquals("Gift", title(n));
		assertEquals("Developer", n.getChannelId());
		assertEquals(NotificationManager.IMPORTANCE_HIGH, nm().getNotificationChannel("Developer").getImportance());
		assertEquals(main.class.getName(), target(n));
		assertEquals("delete", shadowOf(n.deleteIntent).getSavedIntent().getAction());

		fcm(FCM, "type", "update", "titr", "New", "matn", "m", "action", "Bazaar", "coin", "100", "versioncode", "1");
		// A versioncode of 1 posts nothing under id 25; 5 stores versioncode, action and coin
		// joined by ## and posts a notice opening clickupdateactivity, which shows the three
		// values joined by " - ".
		assertNull("same version code: no notice", shadowOf(nm()).getNotification(25));
		fcm(FCM, "type", "update", "titr", "New", "matn", "m", "action", "Bazaar", "coin", "100", "versioncode", "5");
		assertEquals("5##Bazaar##100", firebasemessaging._update_data);
		Intent click = shadowOf(shadowOf(nm()).getNotification(25).contentIntent).getSavedIntent();
		assertEquals(clickupdateactivity.class.getName(), click.getComponent().getClassName());
		clickupdateactivity.processBA = null;
		assertEquals("5 - Bazaar - 100", shown(Robolectric.buildActivity(clickupdateactivity.class, click).setup().get()));
	}

	@Test
	public void notificationsBelowApi23UseThePlainNotification() throws Exception {
		int sdk = Build.VERSION.SDK_INT;
		// SDK_INT is lowered to API 22 only around the one message and restored in finally, since
		// later tests would otherwise see the static field changed; the notification is built
		// during the call, so reading it afterwards still reflects API 22.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP_MR1);
		try {
			fcm(FCM, "type", "update", "titr", "New", "matn", "m", "action", "Bazaar", "coin", "100", "versioncode", "5");
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
		}
		Notification n = shadowOf(nm()).getNotification(25);
		assertEquals("New", title(n));
		// On this path the notification must not use the Developer channel and carries
		// R.drawable.icon as its small icon.
		assertFalse("Developer".equals(n.getChannelId()));
		assertEquals(R.drawable.icon, n.getSmallIcon().getResId());
		assertEquals(clickupdateactivity.class.getName(), target(n));
	}
}
