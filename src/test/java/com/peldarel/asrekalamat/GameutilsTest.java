/*
 * Each test builds the menu activity under Robolectric, puts a 600x800 panel on it, and then calls
 * the static gameutils helpers with the activity's BA. The checks are made on real Android state:
 * intents started from the application, view bounds, drawables, tint lists, animations stepped by
 * idling the main looper, toasts found among the panel's children, and analytics events. The toast
 * gate gameutils._allow is shared static state, so it is reopened before every test. Views made by
 * label() live on the panel, and cv() re-wraps them as the view wrapper type that the helpers
 * take.
 */
package com.peldarel.asrekalamat;

import static org.junit.Assert.assertArrayEquals;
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
import android.content.pm.PackageInfo;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.inappbilling3.BillingManager3;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/** The gameutils helpers on real views, intents and values, called as the game's screens call them. */
@RunWith(RobolectricTestRunner.class)
public class GameutilsTest {
	/**
	 * Rebuilt before every test by openScreen; panel is the parent of every label made by label().
	 */
	private menu screen;
	private BA ba;
	private Application app;
	private PanelWrapper panel;

	@Before
	public void openScreen() {
		// Reset before each build, so process state left by an earlier test's activity is not
		// carried into this one.
		menu.processBA = null;
		// _allow is the toast gate: a showing toast closes it until the toast hides (see
		// toastsShowOneAtATime), so a test that ends during a toast would otherwise block the next
		// test's toasts.
		gameutils._allow = true;
		// setup() runs create, start and resume, so activityBA and _activity are ready to use.
		screen = Robolectric.buildActivity(menu.class).setup().get();
		ba = screen.activityBA;
		app = RuntimeEnvironment.getApplication();
		panel = new PanelWrapper();
		panel.Initialize(ba, "");
		// The panel takes 600x800 pixels at the activity's origin, so label positions are given
		// relative to it.
		screen._activity.AddView(panel.getObject(), 0, 0, 600, 800);
	}

	/**
	 * Adds a label to the panel in the given pixel box; the measure helpers read this box back,
	 * e.g. left 10 and width 100 give a right edge of 110.
	 */
	private LabelWrapper label(int left, int top, int width, int height) {
		LabelWrapper l = new LabelWrapper();
		l.Initialize(ba, "");
		panel.AddView(l.getObject(), left, top, width, height);
		return l;
	}

	/**
	 * Re-wraps any B4A view wrapper as a ConcreteViewWrapper around the same view, the type that
	 * the view helpers expect.
	 */
	private static ConcreteViewWrapper cv(Object wrapper) {
		return (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), ((AbsObjectWrapper<?>) wrapper).getObject());
	}

	/**
	 * Pops the next activity intent recorded by the application, or null when none is left, so
	 * each call checks exactly one start.
	 */
	private Intent started() {
		return shadowOf(app).getNextStartedActivity();
	}

	/**
	 * Advances the main looper's simulated clock, so runnables, timers and animations due within
	 * ms run now.
	 */
	private static void idle(long ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	/**
	 * Joins the texts of the group's direct TextView children, each followed by '|'; a toast adds
	 * such a child, so contains() tells whether it is on screen. Nested views are not searched.
	 */
	private String texts(ViewGroup g) {
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < g.getChildCount(); i++)
			if (g.getChildAt(i) instanceof TextView)
				b.append(((TextView) g.getChildAt(i)).getText()).append('|');
		return b.toString();
	}

	@Test
	public void storeSocialAndPopupLinksStartTheirIntents() throws Exception {
		// Each link helper starts one activity, and started() consumes it, so the following
		// assertion sees the next intent.
		gameutils._myket_comment(ba, "com.example.game");
		Intent i = started();
		assertEquals("myket://comment?id=com.example.game", i.getDataString());
		assertEquals("ir.mservices.market", i.getPackage());
		gameutils._googleplay_otherapps(ba, "Peldarel");
		assertEquals("market://search?q=pub:Peldarel", started().getDataString());
		gameutils._popupaction(ba, "ussd", "*123#");
		// The # of the code appears escaped as %23 in the tel: uri's data string.
		assertEquals("tel:*123%23", started().getDataString());
		gameutils._popupaction(ba, "join", "abc");
		assertEquals("tg://join?invite=abc", started().getDataString());
		gameutils._popupaction(ba, "browser", "http://127.0.0.1/page");
		i = started();
		assertEquals(Intent.ACTION_VIEW, i.getAction());
		assertEquals("http://127.0.0.1/page", i.getDataString());
		// Action names are compared with case, so "Browser" matches no branch and nothing is
		// started.
		gameutils._popupaction(ba, "Browser", "http://127.0.0.1/page");
		assertNull("names match case included", started());
		// no app takes the Instagram link: the "not found" toast shows on the panel
		shadowOf(app).checkActivities(true);
		gameutils._openinstagramaccount(ba, "someone", panel);
		// A short idle lets the toast's view be added before the panel's texts are read.
		idle(10);
		assertTrue(texts(panel.getObject()).contains("نرم افزار مورد نظر یافت نشد"));
	}

	@Test
	public void textRules() throws Exception {
		// Digits are mapped one by one between Latin and Persian forms while other characters
		// stay, so each helper undoes the other.
		assertEquals("سطح ۳۰۵", gameutils._getpersiandigit(ba, "سطح 305"));
		assertEquals("سطح 305", gameutils._getenglishdigit(ba, "سطح ۳۰۵"));
		assertTrue(gameutils._checksexyword(ba, "تو احمق هستی"));
		assertFalse(gameutils._checksexyword(ba, "سلام دوست"));
		assertTrue(gameutils._isseymboled(ba, "a÷b"));
		assertFalse(gameutils._isseymboled(ba, "کلمه"));
		// Below 1024 the size stays in bytes; 1536 / 1024 = 1.5 kilobytes; 5368709120 / 1048576 =
		// 5120, shown in megabytes rather than a larger unit.
		assertEquals("500 بایت", gameutils._sizeformating(ba, 500));
		assertEquals("1.5 کیلوبایت", gameutils._sizeformating(ba, 1536));
		assertEquals("5120 مگابایت", gameutils._sizeformating(ba, 5368709120d));
		int[] a = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
		// The shuffle works in place; sorting afterwards proves the same ten values are still
		// there, none lost or repeated.
		gameutils._shufflearray(ba, a);
		Arrays.sort(a);
		assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10}, a);
	}

	@Test
	public void viewMeasuresAndStatusChecks() throws Exception {
		// Label at left 10, top 20, size 100x50: bottom 20 + 50 = 70, right 10 + 100 = 110,
		// horizontal centre 10 + 100 / 2 = 60, vertical centre 20 + 50 / 2 = 45.
		LabelWrapper l = label(10, 20, 100, 50);
		assertEquals(70, gameutils._getbotoom(ba, cv(l)));
		assertEquals(110, gameutils._getright(ba, cv(l)));
		assertEquals(60, gameutils._getwidthcenter(ba, cv(l)));
		assertEquals(45, gameutils._getheightcenter(ba, cv(l)));
		// With 96 passed for the launcher icon asset, the result is 96.
		assertEquals(96, gameutils._originalimageheight(ba, Common.LoadBitmap(Common.File.getDirAssets(), "ic_launcher.png"), 96));
		l.setText("کلمه");
		// PerXToCurrent(2, ba) is 2% of the activity's width, and the measured width of the word
		// has to exceed it.
		assertTrue(gameutils._getlabelwidth(ba, l) > Common.PerXToCurrent(2, ba));
		assertTrue(gameutils._getlabelheight(ba, l) > 0);
		// Installing just this one package makes one store check true and the other false.
		shadowOf(app.getPackageManager()).installPackage(info("com.farsitel.bazaar"));
		assertTrue(gameutils._is_bazzar_installed(ba));
		assertFalse(gameutils._is_myket_installed(ba));
		assertFalse(gameutils._istablet(ba));
		RuntimeEnvironment.setQualifiers("w412dp-h915dp");
		assertFalse("a 6.3 inch phone", gameutils._istablet(ba));
		// At font scale 1.5, getsize gives 15 / 1.5 = 10, so text keeps the same size whatever
		// font scale the device uses.
		RuntimeEnvironment.setFontScale(1.5f);
		assertEquals(10f, gameutils._getsize(ba, 15), 0.001);
		// the tablet size is used only on a tablet
		LabelWrapper phone = label(0, 0, 10, 10);
		// On this phone-sized screen, setlabeltextsize has to pick the first size (10, scaled by
		// getsize) and not the tablet size 30.
		phone.setTextSize(gameutils._getsize(ba, 10));
		gameutils._setlabeltextsize(ba, l, 10, 30);
		assertEquals(phone.getTextSize(), l.getTextSize(), 0.001);
	}

	/**
	 * A bare PackageInfo with only a package name, which is enough for the shadow package manager
	 * to report the package as installed.
	 */
	private static PackageInfo info(String name) {
		PackageInfo p = new PackageInfo();
		p.packageName = name;
		return p;
	}

	@Test
	public void viewStyling() throws Exception {
		LabelWrapper l = label(0, 0, 100, 40);
		TextView tv = l.getObject();
		// setlabel applies gravity, font, two sizes and the text color in one call; the color is
		// checked exactly, the font only for being set.
		gameutils._setlabel(ba, l, Common.Gravity.CENTER, gameutils._iranfont(ba), 15, 20, 0xff123456);
		assertEquals(0xff123456, tv.getCurrentTextColor());
		assertNotNull(tv.getTypeface());
		gameutils._settextshadow(ba, cv(l), 2, 1, 1, 0xff000000);
		assertEquals(2f, tv.getShadowRadius(), 0);
		gameutils._linespacing(ba, l, "1.2");
		assertEquals(1.2f, tv.getLineSpacingMultiplier(), 0.001);
		l.setBackground(gameutils._colordrawable1(ba, 0xff00ff00, 8).getObject());
		// Radii go in as x,y pairs for each corner in GradientDrawable's order, so the array reads
		// back unchanged; the cast needs colordrawable1 to have set a GradientDrawable background
		// first.
		gameutils._setcornerradii(ba, cv(l), 1, 1, 2, 2, 3, 3, 4, 4);
		assertArrayEquals(new float[] {1, 1, 2, 2, 3, 3, 4, 4}, ((GradientDrawable) tv.getBackground()).getCornerRadii(), 0);
		GradientDrawable g = gameutils._gradiant(ba).getObject();
		// gradiant returns a fixed two-color gradient running from top to bottom.
		assertArrayEquals(new int[] {-1054461, -10903296}, g.getColors());
		assertEquals(GradientDrawable.Orientation.TOP_BOTTOM, g.getOrientation());
		CompoundButtonWrapper.CheckBoxWrapper cb = new CompoundButtonWrapper.CheckBoxWrapper();
		cb.Initialize(ba, "");
		gameutils._setcheck(ba, cb, 0xffff0000, 0xff00ff00, 0xff0000ff);
		CheckBox box = cb.getObject();
		// The checked and enabled state takes the first color and the enabled state alone the
		// second; the third color is not checked.
		assertEquals(0xffff0000, box.getButtonTintList().getColorForState(new int[] {android.R.attr.state_checked, android.R.attr.state_enabled}, 0));
		assertEquals(0xff00ff00, box.getButtonTintList().getColorForState(new int[] {android.R.attr.state_enabled}, 0));
		gameutils._setstatusbarcolor(ba, 0xff808080);
		// The status bar gets the shade that shiftcolordown returns, which differs from the color
		// passed in.
		assertEquals(gameutils._shiftcolordown(ba, 0xff808080), screen.getWindow().getStatusBarColor());
		assertNotEquals(0xff808080, gameutils._shiftcolordown(ba, 0xff808080));
		// SDK_INT is forced to 21 to reach the oldest branch and is put back in finally, so a
		// failure cannot leave the forced level set for other tests.
		ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.LOLLIPOP);
		try {
			gameutils._setstatusbarcolor(ba, 0xff204080);
		} finally {
			ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
		}
		assertEquals("API 21 too", gameutils._shiftcolordown(ba, 0xff204080), screen.getWindow().getStatusBarColor());
		ScrollViewWrapper sv = new ScrollViewWrapper();
		sv.Initialize(ba, 500);
		gameutils._disablescroolbar(ba, sv);
		assertFalse(sv.getObject().isVerticalScrollBarEnabled());
		// The named asset image becomes the label's background.
		gameutils._setbackgroundimage(ba, cv(l), "red_btn.png");
		assertNotNull(tv.getBackground());
	}

	@Test
	public void animationsRunOnTheView() throws Exception {
		LabelWrapper l = label(100, 100, 100, 40);
		View v = l.getObject();
		gameutils._scalecenter(ba, cv(l));
		assertNotNull(v.getAnimation());
		gameutils._translate(ba, cv(l), 30, 40, 100);
		android.view.animation.Transformation t = new android.view.animation.Transformation();
		// initialize gives the animation the view's 100x40 size and the 600x800 parent; with start
		// time 0, reading at 100 ms gives its state at the end of the run, a translation of
		// exactly 30 and 40.
		v.getAnimation().initialize(100, 40, 600, 800);
		v.getAnimation().setStartTime(0);
		v.getAnimation().getTransformation(100, t);
		float[] mv = new float[9];
		t.getMatrix().getValues(mv);
		assertArrayEquals(new float[] {30, 40}, new float[] {mv[android.graphics.Matrix.MTRANS_X], mv[android.graphics.Matrix.MTRANS_Y]}, 0.001f);
		// fingeranim moves the view's translation properties, so after 1.5 s the view stays at the
		// end point 50, 80.
		gameutils._fingeranim(ba, cv(l), 0, 0, 50, 80);
		idle(1500);
		assertEquals(50f, v.getTranslationX(), 0.001);
		assertEquals(80f, v.getTranslationY(), 0.001);
		// Sliding out left ends fully transparent and shifted by minus the view's right edge (200
		// here), which puts the whole view past the parent's left side.
		gameutils._slideoutleft(ba, cv(l));
		idle(800);
		assertEquals(0f, v.getAlpha(), 0.001);
		assertEquals(-v.getRight(), v.getTranslationX(), 0.001);
		// A marquee needs the view selected as well as the MARQUEE ellipsize mode; both are
		// checked after 1.6 s of looper time.
		gameutils._marqueetextview(ba, l);
		idle(1600);
		assertEquals(TextUtils.TruncateAt.MARQUEE, ((TextView) v).getEllipsize());
		assertTrue(v.isSelected());
		// shake view: the three moves show on screen, and the view ends where it was
		LabelWrapper shaken = label(100, 100, 100, 40);
		View sv = shaken.getObject();
		java.util.TreeSet<Integer> lefts = new java.util.TreeSet<>();
		// Records every left position the view is laid out at; the TreeSet keeps them sorted, so
		// first() and last() are the two extremes of the shake.
		sv.addOnLayoutChangeListener((v2, left, top, right, bottom, l0, t0, r0, b0) -> lefts.add(left));
		gameutils._shakeview(ba, cv(shaken));
		idle(500);
		// Starting from left 100, one position below and one above it prove the view moved both
		// ways.
		assertTrue("moves both ways: " + lefts, lefts.first() < 100 && lefts.last() > 100);
		assertEquals(100, sv.getLeft());
		assertEquals(100, sv.getTop());
		// The holder sits inside the hidden panel: dialoganimation makes the panel visible within
		// 10 ms and the holder by 210 ms.
		PanelWrapper holder = new PanelWrapper();
		holder.Initialize(ba, "");
		panel.AddView(holder.getObject(), 0, 0, 100, 100);
		panel.setVisible(false);
		holder.setVisible(false);
		gameutils._dialoganimation(ba, holder);
		idle(10);
		assertTrue(panel.getVisible());
		idle(200);
		assertTrue(holder.getVisible());
		// setanimation takes resource names and resolves them to the R.anim ids used for the
		// pending transition.
		gameutils._setanimation(ba, "fade_in", "fade_out");
		assertEquals(R.anim.fade_in, shadowOf(screen).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.fade_out, shadowOf(screen).getPendingTransitionExitAnimationResourceId());
	}

	@Test
	public void toastsShowOneAtATime() throws Exception {
		// The first toast closes the gate, so the second, sent while it shows, is dropped rather
		// than queued; after 3 s the first is gone, the gate is open again, and a third toast
		// shows.
		gameutils._toastmessage(ba, "first message", screen._activity);
		gameutils._toastonpanel(ba, "second", panel, 100);
		idle(10);
		assertTrue(texts(screen.layout).contains("first message"));
		assertFalse("gate closed: dropped", texts(panel.getObject()).contains("second"));
		idle(3000);
		assertFalse(texts(screen.layout).contains("first message"));
		assertTrue(gameutils._allow);
		gameutils._toastonpanel(ba, "third", panel, 100);
		idle(10);
		assertTrue(texts(panel.getObject()).contains("third"));
	}

	@Test
	public void purchaseDetailAndAnalyticsEvents() throws Exception {
		// The purchase JSON has four fields, and the map keeps three of them, orderId not among
		// them.
		Map m = gameutils._getpurchacedetail(ba, new BillingManager3.Prchase(
				"{\"orderId\":\"o1\",\"packageName\":\"com.peldarel.asrekalamat\",\"productId\":\"coins500\",\"purchaseToken\":\"tok\"}"));
		assertEquals(3, m.getSize());
		assertEquals("coins500", m.Get("productId"));
		assertEquals("tok", m.Get("purchaseToken"));
		assertEquals("com.peldarel.asrekalamat", m.Get("packageName"));
		// SentEvents is a static list, cleared so that events from earlier tests do not shift
		// index 0.
		FirebaseAnalyticsWrapper.SentEvents.clear();
		Map p = new Map();
		p.Initialize();
		p.Put("level", "3");
		gameutils._sendevent(ba, "LevelDone", p);
		assertEquals("LevelDone", FirebaseAnalyticsWrapper.SentEvents.get(0)[0]);
		// With no active network the second event is not sent, so the list still holds one event.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		gameutils._sendevent(ba, "Offline", p);
		assertEquals("offline events are dropped", 1, FirebaseAnalyticsWrapper.SentEvents.size());
	}
}
