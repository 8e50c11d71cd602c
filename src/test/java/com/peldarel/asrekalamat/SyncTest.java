/*
 * Checks that the request class posts player data to the GameServer, which is started once for the
 * class, and how it resends after failed replies. start clears the static processBA fields,
 * creates starter and firebasemessaging, empties GameServer.received and stores the PUID and Coin
 * values the posts carry. Each test queues replies with GameServer.nextReply, triggers request
 * methods, then waits with await, which polls received from the test thread. req builds a request
 * on firebasemessaging.processBA, so it relies on start having created that service.
 */
package com.peldarel.asrekalamat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import gameserver.GameServer;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** request posts the player's data to the game-server stand-in and resends on failure. */
@RunWith(RobolectricTestRunner.class)
public class SyncTest {
	@BeforeClass
	public static void server() throws Exception {
		GameServer.start();
	}

	@Before
	public void start() throws Exception {
		starter.processBA = firebasemessaging.processBA = null;
		Robolectric.buildService(starter.class).create();
		Robolectric.buildService(firebasemessaging.class).create();
		GameServer.received.clear();
		PushTest.set("PUID", "p-77");
		PushTest.set("Coin", 120);
	}

	/** The requests received for path once count of them arrived (or 10 s passed). */
	static List<GameServer.Received> await(String path, int count) throws InterruptedException {
		List<GameServer.Received> l = new ArrayList<>();
		// Up to 200 rounds with 50 ms sleeps, about 10 s; each round idles the main looper so
		// reply handlers posted there run, then recounts from scratch. On timeout fewer than count
		// come back, so callers assert the size; count 0 returns a snapshot after one round.
		for (int i = 0; i < 200; i++) {
			ShadowLooper.idleMainLooper();
			l.clear();
			// Iterates a copy, so posts added while scanning do not disturb the loop.
			for (GameServer.Received r : new ArrayList<>(GameServer.received))
				if (r.path().equals(path))
					l.add(r);
			if (l.size() >= count)
				break;
			Thread.sleep(50);
		}
		return l;
	}

	static request req() throws Exception {
		request r = new request();
		r._initialize(firebasemessaging.processBA);
		return r;
	}

	@Test
	public void syncMessageCreatesTheRequestThatPostsThePlayersData() throws Exception {
		PushTest.set("Segment", "gold");
		PushTest.set("MyRecord", 900);
		Intent i = new Intent(PushTest.FCM).putExtra("google.message_id", "m1").putExtra("type", "sync");
		firebasemessaging.mostCurrent.onStartCommand(i, 0, 1);
		// The sync message is expected to produce exactly one SyncMyData.php post.
		List<GameServer.Received> got = await("SyncMyData.php", 1);
		assertEquals(1, got.size());
		Map<String, String> f = got.get(0).fields();
		assertEquals("p-77", f.get("PUID"));
		assertEquals("gold", f.get("Segment"));
		// Score comes from MyRecord 900 and Coin from the 120 stored in start, both sent as text.
		assertEquals("900", f.get("Score"));
		assertEquals("120", f.get("Coin"));
		assertEquals("1", f.get("VersionCode"));
		assertTrue(f.get("FCMToken").length() > 0 && f.get("PoleToken").length() > 0);
		// The request's token must equal the header token gamedata holds.
		assertEquals(gamedata._getheadertoken(null), got.get(0).token());
	}

	@Test
	public void failedReplyAndErrorsResendTheSameRequestAccessDeniedDoesNot() throws Exception {
		// One queued failed reply: the first SetCoin post gets it and the resend gets the default
		// reply, so exactly 2 posts, the second with the same Coin 120.
		GameServer.nextReply("SetCoin.php", "failed");
		req()._setcoin();
		List<GameServer.Received> got = await("SetCoin.php", 2);
		assertEquals(2, got.size());
		assertEquals("120", got.get(1).fields().get("Coin"));

		// A 500 status with a body is handled like failed and also resent once.
		GameServer.nextReply("SetScore.php", 500, "server error");
		req()._setscore();
		assertEquals(2, await("SetScore.php", 2).size());

		// AccessDenided, spelled as the server sends it, ends the request: after 300 ms more only
		// the first post is there, and SetCoin stays at 2 because the reply to its resend
		// succeeded.
		GameServer.nextReply("SetTickets.php", "AccessDenided");
		req()._settickets();
		await("SetTickets.php", 1);
		Thread.sleep(300);
		assertEquals(1, await("SetTickets.php", 0).size());
		assertEquals("no resend after success", 2, await("SetCoin.php", 0).size());
	}

	@Test
	public void eachReplyResendsItsOwnRequestThreeTimesInARowAtMost() throws Exception {
		// Both methods run on one request object, yet only the SetCoin post that failed is resent;
		// SetScore is posted once.
		GameServer.nextReply("SetCoin.php", "failed");
		request r = req();
		r._setcoin();
		r._setscore();
		assertEquals(2, await("SetCoin.php", 2).size());
		assertEquals(1, await("SetScore.php", 1).size());

		// Four failing replies queued per path: each request posts once and resends 3 times, 4 in
		// all, and stops although its fourth reply failed too.
		for (int i = 0; i < 4; i++) {
			GameServer.nextReply("SetUnlocked.php", "failed");
			GameServer.nextReply("SetRemoveAds.php", 500, "down");
		}
		r._setunlocked();
		r._setremoveads();
		await("SetUnlocked.php", 4);
		await("SetRemoveAds.php", 4);
		Thread.sleep(300);
		assertEquals(4, await("SetUnlocked.php", 0).size());
		assertEquals(4, await("SetRemoveAds.php", 0).size());
	}

	@Test
	public void offlineNothingIsPosted() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// No active network: after 300 ms and an idle of the main looper, neither call has posted
		// anything.
		shadowOf(cm).setActiveNetworkInfo(null);
		request r = req();
		r._setunlocked();
		r._setremoveads();
		Thread.sleep(300);
		ShadowLooper.idleMainLooper();
		assertEquals(0, GameServer.received.size());
	}
}
