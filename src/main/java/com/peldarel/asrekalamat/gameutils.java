/*
 * Static helper module for the game's Android screens. Its methods open store, social-network,
 * browser and dialer pages through view intents, and style labels, edit texts, check boxes, scroll
 * views and the system bars, either through wrapper calls or through reflection. It also runs
 * scale, rotate, slide and shake animations on views, and converts digits, file sizes and colours.
 * Most methods stand alone and return an empty string, but some call others: _setlabel uses
 * _istablet and _getsize, _popupaction dispatches to the store methods, and the open-account
 * methods fall back to _toastonpanel. The one piece of shared state is the static _allow flag,
 * which the two toast state machines close while a toast is on screen and reopen when it is
 * removed.
 */
package com.peldarel.asrekalamat;

import anywheresoftware.b4a.BA;

public class gameutils {
	private static gameutils mostCurrent = new gameutils();
/**
 * Always throws, because a code module wraps no object; callers must use the static methods
 * directly instead of passing the module around as a value.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Gate shared by both toast resumable subs. It starts false and is opened by _process_globals; a
 * toast request that finds it false is dropped without showing anything.
 */
public static boolean _allow = false;
public com.peldarel.asrekalamat.main _main = null;
public com.peldarel.asrekalamat.ad _ad = null;
public com.peldarel.asrekalamat.chalesh _chalesh = null;
public com.peldarel.asrekalamat.clickupdateactivity _clickupdateactivity = null;
public com.peldarel.asrekalamat.customanim _customanim = null;
public com.peldarel.asrekalamat.firebasemessaging _firebasemessaging = null;
public com.peldarel.asrekalamat.game1 _game1 = null;
public com.peldarel.asrekalamat.game2 _game2 = null;
public com.peldarel.asrekalamat.game3 _game3 = null;
public com.peldarel.asrekalamat.gamedata _gamedata = null;
public com.peldarel.asrekalamat.menu _menu = null;
public com.peldarel.asrekalamat.music _music = null;
public com.peldarel.asrekalamat.pushpolemessaging _pushpolemessaging = null;
public com.peldarel.asrekalamat.starter _starter = null;
/**
 * Builds a VIEW intent for the details URI of the given package id and pins it with SetPackage, so
 * only the store app named there can handle it and no chooser appears. Like every launcher here,
 * it starts the activity on the process-level BA when one exists, otherwise on the BA it was
 * given.
 */
public static String  _bazaar_appdetail(anywheresoftware.b4a.BA _ba,String _appname) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _hintent = null;
_hintent = new anywheresoftware.b4a.objects.IntentWrapper();
_hintent.Initialize("android.intent.action.VIEW","bazaar://details?id="+_appname);
_hintent.SetPackage("com.farsitel.bazaar");
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_hintent.getObject()));
return "";
}
/**
 * Uses the same URI as _bazaar_appdetail but the EDIT action, and the action is the only
 * difference between the two requests.
 */
public static String  _bazaar_comment(anywheresoftware.b4a.BA _ba,String _appname) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _hintent = null;
_hintent = new anywheresoftware.b4a.objects.IntentWrapper();
_hintent.Initialize("android.intent.action.EDIT","bazaar://details?id="+_appname);
_hintent.SetPackage("com.farsitel.bazaar");
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_hintent.getObject()));
return "";
}
/**
 * _devcode is appended to the collection URI unchanged, so it must already be in the form the
 * store expects in a query string.
 */
public static String  _bazaar_otherapps(anywheresoftware.b4a.BA _ba,String _devcode) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _hintent = null;
_hintent = new anywheresoftware.b4a.objects.IntentWrapper();
_hintent.Initialize("android.intent.action.VIEW","bazaar://collection?slug=by_author&aid="+_devcode);
_hintent.SetPackage("com.farsitel.bazaar");
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_hintent.getObject()));
return "";
}
/**
 * Delegates to the library's connectivity check. The if (true) return form used across this module
 * means the trailing return is never reached.
 */
public static boolean  _chacknet(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.ariagplib.ARIAlib _arialib = null;
_arialib = new anywheresoftware.b4a.ariagplib.ARIAlib();
if (true) return _arialib.isConnectedToInternet();
return false;
}
/**
 * Reads curse.txt from the assets folder on every call, one entry per line, and returns True at
 * the first entry found anywhere inside _str as a substring. Example: _str "abcd" with an entry
 * "bc" returns True on that entry. The match is case-sensitive, and a blank line in the file
 * matches every string, because contains("") is always true.
 */
public static boolean  _checksexyword(anywheresoftware.b4a.BA _ba,String _str) throws Exception{
anywheresoftware.b4a.objects.collections.List _kalemat = null;
int _i = 0;
_kalemat = new anywheresoftware.b4a.objects.collections.List();
_kalemat = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"curse.txt");
{
final int step4 = 1;
// With an empty list the limit becomes -1, so the loop body never runs and the method falls
// through to False.
final int limit4 = (int) (_kalemat.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
if (_str.contains(BA.ObjectToString(_kalemat.Get(_i)))==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
 }
};
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Shrinks the view about its centre from full size to 90% in 100 ms, then plays once more in
 * reverse, so the view dips and springs back in about 200 ms in total.
 */
public static String  _clickaninmation(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
flm.b4a.animationplus.AnimationPlusWrapper _clickanim = null;
_clickanim = new flm.b4a.animationplus.AnimationPlusWrapper();
_clickanim.InitializeScaleCenter(_ba,"",(float) (1),(float) (1),(float) (0.9),(float) (0.9),(android.view.View)(_view.getObject()));
_clickanim.setRepeatMode(android.view.animation.Animation.REVERSE);
_clickanim.setRepeatCount((int) (1));
_clickanim.setDuration((long) (100));
_clickanim.Start((android.view.View)(_view.getObject()));
return "";
}
/**
 * Starts the resumable sub and returns after the sub's first Sleep, so the background alpha is
 * restored about 100 ms after this call has already returned.
 */
public static void  _clickeffect(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
new com.peldarel.asrekalamat.gameutils.ResumableSub_ClickEffect(null,_ba,_view).resume(_ba.processBA == null ? _ba : _ba.processBA, null);
}
/**
 * Returns a solid drawable in _color whose corners are rounded by _round pixels.
 */
public static anywheresoftware.b4a.objects.drawable.ColorDrawable  _colordrawable1(anywheresoftware.b4a.BA _ba,int _color,int _round) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_d.Initialize(_color,_round);
if (true) return _d;
return null;
}
/**
 * Like _colordrawable1, but also draws a border _strokewidth pixels wide in _strokecolor.
 */
public static anywheresoftware.b4a.objects.drawable.ColorDrawable  _colordrawable2(anywheresoftware.b4a.BA _ba,int _color,int _round,int _strokewidth,int _strokecolor) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_d.Initialize2(_color,_round,_strokewidth,_strokecolor);
if (true) return _d;
return null;
}
/**
 * Starts the dialog-entrance state machine. The holder must sit directly inside a panel, because
 * its parent is cast to a ViewGroup and made visible first.
 */
public static void  _dialoganimation(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _holder) throws Exception{
new com.peldarel.asrekalamat.gameutils.ResumableSub_DialogAnimation(null,_ba,_holder).resume(_ba.processBA == null ? _ba : _ba.processBA, null);
}
/**
 * Scales the view about its centre from _fromscale to _toscale once, over _duration ms. The scales
 * are ints, so only whole factors are possible; for example, 0 to 1 grows the view from nothing to
 * full size.
 */
public static String  _dialogscalecenter(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _fromscale,int _toscale,long _duration) throws Exception{
flm.b4a.animationplus.AnimationPlusWrapper _anim = null;
_anim = new flm.b4a.animationplus.AnimationPlusWrapper();
_anim.InitializeScaleCenter(_ba,"anim",(float) (_fromscale),(float) (_fromscale),(float) (_toscale),(float) (_toscale),(android.view.View)(_view.getObject()));
_anim.setRepeatCount((int) (0));
_anim.setDuration(_duration);
_anim.Start((android.view.View)(_view.getObject()));
return "";
}
/**
 * RunMethod2 takes its argument as text plus a type name. False becomes the text "false", which
 * the reflection library converts for the primitive boolean parameter.
 */
public static String  _disablescroolbar(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ScrollViewWrapper _sv) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = _sv.getObject();
_ref.RunMethod2("setVerticalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
return "";
}
public static String  _disablescroolbarh(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _sv) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = _sv.getObject();
_ref.RunMethod2("setHorizontalScrollBarEnabled",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.False),"java.lang.boolean");
return "";
}
/**
 * Two property animators move translationX and translationY from the start point to the end point
 * together, each cycle lasting 3000 ms with accelerate-decelerate easing. The repeat count is
 * infinite and the mode is RESTART, so the view glides to the end point and jumps back to the
 * start on every cycle. The animator set is not returned.
 */
public static String  _fingeranim(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,float _startx,float _starty,float _endx,float _endy) throws Exception{
com.nineoldandroids_b4a.animation.AnimatorSet _set = null;
com.nineoldandroids_b4a.animation.ObjectAnimator _anim2 = null;
com.nineoldandroids_b4a.animation.ObjectAnimator _anim1 = null;
_anim2 = new com.nineoldandroids_b4a.animation.ObjectAnimator();
_anim1 = new com.nineoldandroids_b4a.animation.ObjectAnimator();
_anim1.InitializeFloat(_ba,(Object)(_view.getObject()),"translationX",_startx,_endx,"");
_anim2.InitializeFloat(_ba,(Object)(_view.getObject()),"translationY",_starty,_endy,"");
_anim1.setRepeatCount(android.animation.ValueAnimator.INFINITE);
_anim2.setRepeatCount(android.animation.ValueAnimator.INFINITE);
_anim1.setRepeatMode(android.animation.ValueAnimator.RESTART);
_anim2.setRepeatMode(android.animation.ValueAnimator.RESTART);
_set = new com.nineoldandroids_b4a.animation.AnimatorSet();
_set.PlayTogether(_anim2,_anim1);
_set.setDuration((long) (3000));
_set.setInterpolator(com.nineoldandroids_b4a.animation.ObjectAnimator.INTERPOLATOR_ACCELERATE_DECELERATE());
_set.Start();
return "";
}
/**
 * Example: a view at top 100 with height 50 returns 150.
 */
public static int  _getbotoom(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
if (true) return (int) (_v.getTop()+_v.getHeight());
return 0;
}
/**
 * Replaces each of the ten Persian digit characters listed with the matching ASCII digit and
 * leaves every other character unchanged; for example "۱۲۳" becomes "123". Only these ten
 * characters are mapped.
 */
public static String  _getenglishdigit(anywheresoftware.b4a.BA _ba,String _persiancode) throws Exception{
String _s = "";
_s = "";
_s = _persiancode.replace("۰",BA.NumberToString(0));
_s = _s.replace("۱",BA.NumberToString(1));
_s = _s.replace("۲",BA.NumberToString(2));
_s = _s.replace("۳",BA.NumberToString(3));
_s = _s.replace("۴",BA.NumberToString(4));
_s = _s.replace("۵",BA.NumberToString(5));
_s = _s.replace("۶",BA.NumberToString(6));
_s = _s.replace("۷",BA.NumberToString(7));
_s = _s.replace("۸",BA.NumberToString(8));
_s = _s.replace("۹",BA.NumberToString(9));
if (true) return _s;
return "";
}
/**
 * Halves the height in double precision and truncates the result; for example, top 10 and height
 * 25 give 22.5, returned as 22.
 */
public static int  _getheightcenter(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
if (true) return (int) (_v.getTop()+_v.getHeight()/(double)2);
return 0;
}
/**
 * Measures the height of the label's text when wrapped to the label's current width, so the width
 * must be set before this is called.
 */
public static float  _getlabelheight(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lb) throws Exception{
anywheresoftware.b4a.objects.StringUtils _st = null;
_st = new anywheresoftware.b4a.objects.StringUtils();
if (true) return (float) (_st.MeasureMultilineTextHeight((android.widget.TextView)(_lb.getObject()),BA.ObjectToCharSequence(_lb.getText())));
return 0f;
}
/**
 * Measures the text on a canvas built over the label's parent, using the label's own typeface and
 * size, then adds 2% of the screen width as padding. Example: text measuring 200 px on a screen
 * 1080 px wide returns 221.6.
 */
public static float  _getlabelwidth(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lb) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _bw = null;
_bw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_bw.Initialize((android.view.View)(_lb.getParent()));
if (true) return (float) (_bw.MeasureStringWidth(_lb.getText(),_lb.getTypeface(),_lb.getTextSize())+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),_ba));
return 0f;
}
/**
 * Inverse of _getenglishdigit; for example "2024" becomes "۲۰۲۴". Because the replacements are not
 * ASCII digits, no later step can rewrite an earlier one.
 */
public static String  _getpersiandigit(anywheresoftware.b4a.BA _ba,String _englishcode) throws Exception{
String _s = "";
_s = "";
_s = _englishcode.replace(BA.NumberToString(0),"۰");
_s = _s.replace(BA.NumberToString(1),"۱");
_s = _s.replace(BA.NumberToString(2),"۲");
_s = _s.replace(BA.NumberToString(3),"۳");
_s = _s.replace(BA.NumberToString(4),"۴");
_s = _s.replace(BA.NumberToString(5),"۵");
_s = _s.replace(BA.NumberToString(6),"۶");
_s = _s.replace(BA.NumberToString(7),"۷");
_s = _s.replace(BA.NumberToString(8),"۸");
_s = _s.replace(BA.NumberToString(9),"۹");
if (true) return _s;
return "";
}
/**
 * Wraps the purchase in a JavaObject, calls getOriginalJson, and parses the text as a JSON object.
 * It then copies only packageName, productId and purchaseToken into a new map. Text that is not a
 * JSON object makes NextObject fail, and that exception reaches the caller.
 */
public static anywheresoftware.b4a.objects.collections.Map  _getpurchacedetail(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.inappbilling3.BillingManager3.Prchase _purchase) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
String _js = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
String _pckagename = "";
String _tok = "";
String _product = "";
anywheresoftware.b4a.objects.collections.Map _myifo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_purchase));
_js = BA.ObjectToString(_jo.RunMethod("getOriginalJson",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_js);
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_map1 = _parser.NextObject();
_pckagename = BA.ObjectToString(_map1.Get((Object)("packageName")));
_tok = BA.ObjectToString(_map1.Get((Object)("purchaseToken")));
_product = BA.ObjectToString(_map1.Get((Object)("productId")));
_myifo = new anywheresoftware.b4a.objects.collections.Map();
_myifo.Initialize();
_myifo.Put((Object)("packageName"),(Object)(_pckagename));
_myifo.Put((Object)("productId"),(Object)(_product));
_myifo.Put((Object)("purchaseToken"),(Object)(_tok));
if (true) return _myifo;
return null;
}
/**
 * Example: a view at left 30 with width 70 returns 100.
 */
public static int  _getright(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
if (true) return (int) (_v.getLeft()+_v.getWidth());
return 0;
}
/**
 * Reads the platform API level through the Phone object; _setcheck relies on it to skip versions
 * below Lollipop.
 */
public static int  _getsdkversion(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.Phone _p = null;
_p = new anywheresoftware.b4a.phone.Phone();
if (true) return _p.getSdkVersion();
return 0;
}
/**
 * Example: _s 15 at a user font scale of 1.5 returns 10. Label text sizes are scaled up by the
 * system setting again, so the size shown on screen stays 15 whatever the accessibility setting
 * is.
 */
public static float  _getsize(anywheresoftware.b4a.BA _ba,float _s) throws Exception{
anywheresoftware.b4a.objects.Accessibility.Accessibility2 _a = null;
_a = new anywheresoftware.b4a.objects.Accessibility.Accessibility2();
// divides out the user's font scale
if (true) return (float) (_s/(double)anywheresoftware.b4a.objects.Accessibility.Accessibility2.GetUserFontScale());
return 0f;
}
/**
 * Same truncating midpoint as _getheightcenter, taken on the horizontal axis.
 */
public static int  _getwidthcenter(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
if (true) return (int) (_v.getLeft()+_v.getWidth()/(double)2);
return 0;
}
/**
 * Market-scheme details link pinned to the store package named in SetPackage.
 */
public static String  _googleplay_appdetail(anywheresoftware.b4a.BA _ba,String _appname) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _hintent = null;
_hintent = new anywheresoftware.b4a.objects.IntentWrapper();
_hintent.Initialize("android.intent.action.VIEW","market://details?id="+_appname);
_hintent.SetPackage("com.android.vending");
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_hintent.getObject()));
return "";
}
/**
 * Sends exactly the same action, URI and package as _googleplay_appdetail.
 */
public static String  _googleplay_comment(anywheresoftware.b4a.BA _ba,String _appname) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _hintent = null;
_hintent = new anywheresoftware.b4a.objects.IntentWrapper();
_hintent.Initialize("android.intent.action.VIEW","market://details?id="+_appname);
_hintent.SetPackage("com.android.vending");
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_hintent.getObject()));
return "";
}
/**
 * Opens a store search for the publisher name given after the pub: prefix.
 */
public static String  _googleplay_otherapps(anywheresoftware.b4a.BA _ba,String _publishername) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _hintent = null;
_hintent = new anywheresoftware.b4a.objects.IntentWrapper();
_hintent.Initialize("android.intent.action.VIEW","market://search?q=pub:"+_publishername);
_hintent.SetPackage("com.android.vending");
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_hintent.getObject()));
return "";
}
/**
 * Vertical gradient from the first packed ARGB colour at the top to the second at the bottom, with
 * 20 dip corners converted to pixels for the current screen.
 */
public static anywheresoftware.b4a.objects.drawable.GradientDrawable  _gradiant(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _grd = null;
int[] _cbGradient = null;
_grd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_cbGradient = new int[]{-1054461,-10903296};
_grd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_cbGradient);
_grd.setCornerRadius((int)(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))));
if (true) return _grd;
return null;
}
/**
 * Adds the comment query to the app's page URI; everything else matches _iranapps_detail.
 */
public static String  _iranapps_comment(anywheresoftware.b4a.BA _ba,String _appname) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _hintent = null;
_hintent = new anywheresoftware.b4a.objects.IntentWrapper();
_hintent.Initialize("android.intent.action.VIEW","iranapps://app/"+_appname+"?a=comment&r=5");
_hintent.SetPackage("ir.tgbs.android.iranapp");
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_hintent.getObject()));
return "";
}
public static String  _iranapps_detail(anywheresoftware.b4a.BA _ba,String _appname) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _hintent = null;
_hintent = new anywheresoftware.b4a.objects.IntentWrapper();
_hintent.Initialize("android.intent.action.VIEW","iranapps://app/"+_appname);
_hintent.SetPackage("ir.tgbs.android.iranapp");
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_hintent.getObject()));
return "";
}
/**
 * _devcode is joined to the URI with an ampersand and no escaping.
 */
public static String  _iranapps_otherapps(anywheresoftware.b4a.BA _ba,String _devcode) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _hintent = null;
_hintent = new anywheresoftware.b4a.objects.IntentWrapper();
_hintent.Initialize("android.intent.action.VIEW","iranapps://user/name&"+_devcode);
_hintent.SetPackage("ir.tgbs.android.iranapp");
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_hintent.getObject()));
return "";
}
/**
 * Loads the typeface from the assets file named by the literal, calling LoadFromAssets again each
 * time the method runs; the toasts call it three times per message.
 */
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper  _iranfont(anywheresoftware.b4a.BA _ba) throws Exception{
if (true) return (anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("8ud6ydnf8kfnf9dnge4df0gkgsvh"));
return null;
}
/**
 * Scans the full list of installed package names for an exact match. It keeps looping after a hit,
 * and an empty list returns False.
 */
public static boolean  _is_bazzar_installed(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _p = null;
anywheresoftware.b4a.objects.collections.List _l = null;
int _i = 0;
boolean _bool = false;
_p = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_l = new anywheresoftware.b4a.objects.collections.List();
_i = 0;
_bool = false;
_l = _p.GetInstalledPackages();
{
final int step3 = 1;
final int limit3 = (int) (_l.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if ((_l.Get(_i)).equals((Object)("com.farsitel.bazaar"))) { 
_bool = anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
if (true) return _bool;
return false;
}
/**
 * Same scan as _is_bazzar_installed, for a different package name.
 */
public static boolean  _is_googleplay_installed(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _p = null;
anywheresoftware.b4a.objects.collections.List _l = null;
int _i = 0;
boolean _bool = false;
_p = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_l = new anywheresoftware.b4a.objects.collections.List();
_i = 0;
_bool = false;
_l = _p.GetInstalledPackages();
{
final int step3 = 1;
final int limit3 = (int) (_l.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if ((_l.Get(_i)).equals((Object)("com.android.vending"))) { 
_bool = anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
if (true) return _bool;
return false;
}
/**
 * Same scan as _is_bazzar_installed, for a different package name.
 */
public static boolean  _is_iranapps_installed(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _p = null;
anywheresoftware.b4a.objects.collections.List _l = null;
boolean _bool = false;
int _i = 0;
_p = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_l = new anywheresoftware.b4a.objects.collections.List();
_bool = false;
_i = 0;
_l = _p.GetInstalledPackages();
{
final int step3 = 1;
final int limit3 = (int) (_l.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if ((_l.Get(_i)).equals((Object)("ir.tgbs.android.iranapp"))) { 
_bool = anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
if (true) return _bool;
return false;
}
/**
 * Same scan as _is_bazzar_installed, for a different package name.
 */
public static boolean  _is_myket_installed(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _p = null;
anywheresoftware.b4a.objects.collections.List _l = null;
boolean _bool = false;
int _i = 0;
_p = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_l = new anywheresoftware.b4a.objects.collections.List();
_bool = false;
_i = 0;
_l = _p.GetInstalledPackages();
{
final int step3 = 1;
final int limit3 = (int) (_l.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if ((_l.Get(_i)).equals((Object)("ir.mservices.market"))) { 
_bool = anywheresoftware.b4a.keywords.Common.True;
 };
 }
};
if (true) return _bool;
return false;
}
/**
 * Returns False unconditionally and reads no device setting.
 */
public static boolean  _isdevelopermode(anywheresoftware.b4a.BA _ba) throws Exception{
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * Returns True as soon as _str contains any one of the sixteen listed characters; for example
 * "a-b" matches on "-". An empty string contains none of them and returns False.
 */
public static boolean  _isseymboled(anywheresoftware.b4a.BA _ba,String _str) throws Exception{
String[] _arr = null;
int _i = 0;
_arr = new String[]{"!","@","#","$","%","^","&","*","<",">","+","-","/","÷","'","\""};
{
final int step3 = 1;
final int limit3 = (int) (_arr.length-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
if (_str.contains(_arr[_i])==anywheresoftware.b4a.keywords.Common.True) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
 }
};
if (true) return anywheresoftware.b4a.keywords.Common.False;
return false;
}
/**
 * The approximate size is cast to int before the comparison, so a 6.9 inch screen counts as 6 and
 * is not treated as a tablet.
 */
public static boolean  _istablet(anywheresoftware.b4a.BA _ba) throws Exception{
// A screen of 7 inches or more (approximate size) counts as a tablet.
if (true) return (int) (anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(_ba).getApproximateScreenSize())>=7;
return false;
}
/**
 * No package is set, so any installed app that registers this URI scheme may handle it. The app
 * name is passed as a search query.
 */
public static String  _jhoobin_appdetail(anywheresoftware.b4a.BA _ba,String _appname) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _hintent = null;
_hintent = new anywheresoftware.b4a.objects.IntentWrapper();
_hintent.Initialize("android.intent.action.VIEW","jhoobin://search?q="+_appname);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_hintent.getObject()));
return "";
}
public static String  _jhoobin_comment(anywheresoftware.b4a.BA _ba,String _appname) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _hintent = null;
_hintent = new anywheresoftware.b4a.objects.IntentWrapper();
_hintent.Initialize("android.intent.action.VIEW","jhoobin://comment?q="+_appname);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_hintent.getObject()));
return "";
}
/**
 * Opens a collection whose id is fixed in the URI; no argument changes it.
 */
public static String  _jhoobin_otherapps(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _hintent = null;
_hintent = new anywheresoftware.b4a.objects.IntentWrapper();
_hintent.Initialize("android.intent.action.VIEW","jhoobin://collection?type=APP&id=15520");
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_hintent.getObject()));
return "";
}
/**
 * Calls setLineSpacing by reflection with the same text value for both of its float parameters,
 * extra spacing in pixels and then the multiplier. For example, "1.2" adds 1.2 px and multiplies
 * by 1.2. Any failure is stored as the last exception and logged, and the caller gets no signal.
 */
public static String  _linespacing(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lb,String _int) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
try {
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = _lb.getObject();
_r.RunMethod3("setLineSpacing",_int,"java.lang.float",_int,"java.lang.float");
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("858589193",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
return "";
}
/**
 * Starts the marquee sub. The label becomes single-line at once and starts scrolling about 1.5 s
 * later.
 */
public static void  _marqueetextview(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _label) throws Exception{
new com.peldarel.asrekalamat.gameutils.ResumableSub_MarqueeTextView(null,_ba,_label).resume(_ba.processBA == null ? _ba : _ba.processBA, null);
}
/**
 * An https link pinned to the store package, so the page opens inside that app rather than a
 * browser.
 */
public static String  _myket_appdetail(anywheresoftware.b4a.BA _ba,String _appname) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _hintent = null;
_hintent = new anywheresoftware.b4a.objects.IntentWrapper();
_hintent.Initialize("android.intent.action.VIEW","https://myket.ir/app/"+_appname);
_hintent.SetPackage("ir.mservices.market");
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_hintent.getObject()));
return "";
}
public static String  _myket_comment(anywheresoftware.b4a.BA _ba,String _appname) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _h = null;
_h = new anywheresoftware.b4a.objects.IntentWrapper();
_h.Initialize("android.intent.action.VIEW","myket://comment?id="+_appname);
_h.SetPackage("ir.mservices.market");
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_h.getObject()));
return "";
}
/**
 * Same package as the other methods for this store, using the details scheme instead of the web
 * link.
 */
public static String  _myket_directaccesstoapp(anywheresoftware.b4a.BA _ba,String _appname) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _hintent = null;
_hintent = new anywheresoftware.b4a.objects.IntentWrapper();
_hintent.Initialize("android.intent.action.VIEW","myket://details?id="+_appname);
_hintent.SetPackage("ir.mservices.market");
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_hintent.getObject()));
return "";
}
/**
 * The app name becomes the path segment after download/.
 */
public static String  _myket_downloadapp(anywheresoftware.b4a.BA _ba,String _appname) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _hintent = null;
_hintent = new anywheresoftware.b4a.objects.IntentWrapper();
_hintent.Initialize("android.intent.action.VIEW","myket://download/"+_appname);
_hintent.SetPackage("ir.mservices.market");
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_hintent.getObject()));
return "";
}
/**
 * The developer code becomes the path segment after developer/.
 */
public static String  _myket_otherapps(anywheresoftware.b4a.BA _ba,String _developercode) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _hintent = null;
_hintent = new anywheresoftware.b4a.objects.IntentWrapper();
_hintent.Initialize("android.intent.action.VIEW","myket://developer/"+_developercode);
_hintent.SetPackage("ir.mservices.market");
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_hintent.getObject()));
return "";
}
/**
 * The app name is passed as the id query of the video URI.
 */
public static String  _myket_showappvideo(anywheresoftware.b4a.BA _ba,String _appname) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _hintent = null;
_hintent = new anywheresoftware.b4a.objects.IntentWrapper();
_hintent.Initialize("android.intent.action.VIEW","myket://video?id="+_appname);
_hintent.SetPackage("ir.mservices.market");
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_hintent.getObject()));
return "";
}
/**
 * Opens a profile through the instagram: scheme. If StartActivity throws, for example because no
 * installed app handles the scheme, the exception is recorded and logged. A fixed message is then
 * toasted on _viewpopup at 85% of the screen height, and that toast is subject to the _allow gate.
 */
public static String  _openinstagramaccount(anywheresoftware.b4a.BA _ba,String _account,anywheresoftware.b4a.objects.PanelWrapper _viewpopup) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
try {
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,"instagram://user?username="+_account);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("862390277",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
_toastonpanel(_ba,"نرم افزار مورد نظر یافت نشد",_viewpopup,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (85),_ba));
 };
return "";
}
/**
 * Same fallback as _openinstagramaccount, using the tg: resolve URI for a username.
 */
public static String  _opentelegramaccount(anywheresoftware.b4a.BA _ba,String _account,anywheresoftware.b4a.objects.PanelWrapper _viewpopup) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
try {
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,"tg://resolve/?domain="+_account);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("862324741",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
_toastonpanel(_ba,"نرم افزار مورد نظر یافت نشد",_viewpopup,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (85),_ba));
 };
return "";
}
/**
 * Same fallback as _openinstagramaccount, using the tg: join URI with an invite code.
 */
public static String  _opentelegramchannel(anywheresoftware.b4a.BA _ba,String _channel,anywheresoftware.b4a.objects.PanelWrapper _viewpopup) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
try {
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,"tg://join?invite="+_channel);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_i.getObject()));
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("862455813",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
_toastonpanel(_ba,"نرم افزار مورد نظر یافت نشد",_viewpopup,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (85),_ba));
 };
return "";
}
/**
 * Height that keeps the bitmap's aspect ratio at _scaledwidth; for example, a 400×300 bitmap at
 * width 200 gives 200/400×300 = 150.
 */
public static int  _originalimageheight(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,int _scaledwidth) throws Exception{
if (true) return (int) (_scaledwidth/(double)_bmp.getWidth()*_bmp.getHeight());
return 0;
}
/**
 * Maps _action to the index of its exact, case-sensitive match in the list and runs that branch;
 * an unknown action matches no case and does nothing. Unlike the open-account methods, this method
 * catches no exception from StartActivity, so a failure reaches the caller.
 */
public static String  _popupaction(anywheresoftware.b4a.BA _ba,String _action,String _data) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _okbrowser = null;
anywheresoftware.b4a.objects.IntentWrapper _i = null;
switch (BA.switchObjectToInt(_action,"view","join","browser","BazaarAppDetail","BazaarComment","BazaarOtherApps","MyketAppDetail","MyketOtherApps","MyketDirectAccess","MyketComment","MyketDownload","MyketShowAppVideo","instagram","ussd")) {
case 0: {
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// Builds the same resolve intent as _opentelegramaccount.
_i.Initialize(_i.ACTION_VIEW,"tg://resolve/?domain="+_data);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_i.getObject()));
 break; }
case 1: {
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// Builds the same join intent as _opentelegramchannel.
_i.Initialize(_i.ACTION_VIEW,"tg://join?invite="+_data);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_i.getObject()));
 break; }
case 2: {
_okbrowser = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
// OpenBrowser builds a view intent for the URL in _data, which StartActivity then launches.
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_okbrowser.OpenBrowser(_data)));
 break; }
case 3: {
_bazaar_appdetail(_ba,_data);
 break; }
case 4: {
_bazaar_comment(_ba,_data);
 break; }
case 5: {
_bazaar_otherapps(_ba,_data);
 break; }
case 6: {
_myket_appdetail(_ba,_data);
 break; }
case 7: {
_myket_otherapps(_ba,_data);
 break; }
case 8: {
_myket_directaccesstoapp(_ba,_data);
 break; }
case 9: {
_myket_comment(_ba,_data);
 break; }
case 10: {
_myket_downloadapp(_ba,_data);
 break; }
case 11: {
_myket_showappvideo(_ba,_data);
 break; }
case 12: {
_i = new anywheresoftware.b4a.objects.IntentWrapper();
_i.Initialize(_i.ACTION_VIEW,"instagram://user?username="+_data);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_i.getObject()));
 break; }
case 13: {
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// A raw # would start the URI fragment and be lost, so it is encoded as %23; for example "*123#"
// becomes tel:*123%23.
_i.Initialize(_i.ACTION_VIEW,"tel:"+_data.replace("#","%23"));
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_i.getObject()));
 break; }
}
;
return "";
}
/**
 * Opens the toast gate. Until this runs _allow is false, and both toast subs skip straight to
 * their exit state.
 */
public static String  _process_globals() throws Exception{
_allow = anywheresoftware.b4a.keywords.Common.True;
return "";
}
/**
 * One full clockwise turn about the centre in 200 ms, played once.
 */
public static String  _rotatecenter(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
flm.b4a.animationplus.AnimationPlusWrapper _clickanim = null;
_clickanim = new flm.b4a.animationplus.AnimationPlusWrapper();
_clickanim.InitializeRotateCenter(_ba,"anim",(float) (0),(float) (360),(android.view.View)(_view.getObject()));
_clickanim.setRepeatCount((int) (0));
_clickanim.setDuration((long) (200));
_clickanim.Start((android.view.View)(_view.getObject()));
return "";
}
/**
 * Plays the library's rubber-band effect once over one second.
 */
public static String  _rubberband(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
ir.sylavio.animation.animation _anim = null;
_anim = new ir.sylavio.animation.animation();
_anim.initialize(_anim.getAnimations().RubberBand());
_anim.duration((long) (1000));
_anim.repeat((int) (0));
_anim.play((Object)(_view.getObject()));
return "";
}
/**
 * Grows the view about its centre from zero to 110% in 200 ms, played once.
 */
public static String  _scalecenter(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
flm.b4a.animationplus.AnimationPlusWrapper _anim = null;
_anim = new flm.b4a.animationplus.AnimationPlusWrapper();
_anim.InitializeScaleCenter(_ba,"anim",(float) (0),(float) (0),(float) (1.1),(float) (1.1),(android.view.View)(_view.getObject()));
_anim.setRepeatCount((int) (0));
_anim.setDuration((long) (200));
_anim.Start((android.view.View)(_view.getObject()));
return "";
}
/**
 * Sends the analytics event through the starter's object only when the connectivity check passes.
 * Any exception from the check or the send is caught and logged, so analytics failures never reach
 * the caller.
 */
public static String  _sendevent(anywheresoftware.b4a.BA _ba,String _eventname,anywheresoftware.b4a.objects.collections.Map _paramaeters) throws Exception{
try {
if (_chacknet(_ba)) { 
com.peldarel.asrekalamat.starter._analytics.SendEvent(_eventname,_paramaeters);};
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("863963147",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
return "";
}
/**
 * Looks up the two animation resource ids by name, then calls overridePendingTransition on the
 * current activity. Android applies the transition only when this runs right after an activity is
 * started or finished, so callers must keep that order.
 */
public static String  _setanimation(anywheresoftware.b4a.BA _ba,String _in,String _out) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflect = null;
String _packagename = "";
int _resin = 0;
int _resout = 0;
_reflect = new anywheresoftware.b4a.agraham.reflection.Reflection();
_resin = 0;
_resout = 0;
// resolves R.anim ids of the app package by name
_packagename = BA.ObjectToString(_reflect.GetStaticField("anywheresoftware.b4a.BA","packageName"));
_resin = (int) (BA.ObjectToNumber(_reflect.GetStaticField(_packagename+".R$anim",_in)));
_resout = (int) (BA.ObjectToNumber(_reflect.GetStaticField(_packagename+".R$anim",_out)));
_reflect.Target = _reflect.GetActivity(_ba.processBA == null ? _ba : _ba.processBA);
_reflect.RunMethod4("overridePendingTransition",new Object[]{(Object)(_resin),(Object)(_resout)},new String[]{"java.lang.int","java.lang.int"});
return "";
}
public static String  _setbackgroundimage(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,String _image) throws Exception{
// Decodes the asset bitmap sampled down toward the view's current width and height, so the view
// should already have its final size when this is called.
_v.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_image,_v.getWidth(),_v.getHeight()).getObject()));
return "";
}
/**
 * Adds _backpane to _pn at the origin, covering the full screen width and height. The colour is
 * black with alpha 0x96 (150 of 255), and a 10 dip elevation draws it above siblings with lower
 * elevation. It starts hidden, and the caller shows it when a dialog opens.
 */
public static String  _setbackpanel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _pn,anywheresoftware.b4a.objects.PanelWrapper _backpane) throws Exception{
_pn.AddView((android.view.View)(_backpane.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),_ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),_ba));
_backpane.setColor((int) (0x96000000));
_backpane.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_backpane.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Tints the check box only on API 21 and above; earlier versions are left unchanged. Android uses
 * the first state set that matches. A checked box therefore gets _checkedcolor even when disabled,
 * an unchecked enabled box gets _enabledcolor, and an unchecked disabled box gets _disabledcolor.
 */
public static String  _setcheck(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _cb,int _checkedcolor,int _enabledcolor,int _disabledcolor) throws Exception{
int _version = 0;
int[][] _arr = null;
int[] _checicolor = null;
anywheresoftware.b4j.object.JavaObject _js = null;
anywheresoftware.b4j.object.JavaObject _js2 = null;
_version = _getsdkversion(_ba);
if (_version>=android.os.Build.VERSION_CODES.LOLLIPOP) { 
// Allocates three state sets of one entry each, in the order the colour array below follows.
_arr = new int[(int) (3)][];
{
int d0 = _arr.length;
int d1 = (int) (1);
for (int i0 = 0;i0 < d0;i0++) {
_arr[i0] = new int[d1];
}
}
;
// states: checked, enabled, disabled
_arr[(int) (0)][(int) (0)] = android.R.attr.state_checked;
_arr[(int) (1)][(int) (0)] = android.R.attr.state_enabled;
_arr[(int) (2)][(int) (0)] = -android.R.attr.state_enabled;
_checicolor = new int[]{_checkedcolor,_enabledcolor,_disabledcolor};
_js = new anywheresoftware.b4j.object.JavaObject();
_js.InitializeNewInstance("android.content.res.ColorStateList",new Object[]{(Object)(_arr),(Object)(_checicolor)});
_js2 = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_cb.getObject()));
_js2.RunMethod("setButtonTintList",new Object[]{_js.getObject()});
 };
return "";
}
/**
 * The eight floats are x and y radius pairs for the corners in the order top-left, top-right,
 * bottom-right, bottom-left, as setCornerRadii expects. A null background fails both instanceof
 * tests and nothing changes. The call goes by reflection, so the background object must provide
 * setCornerRadii.
 */
public static String  _setcornerradii(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,float _topleft,float _topleft2,float _topright,float _topright2,float _bottomright,float _bottomright2,float _bottomleft,float _bottomleft2) throws Exception{
anywheresoftware.b4j.object.JavaObject _cr = null;
_cr = new anywheresoftware.b4j.object.JavaObject();
_cr = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_v.getBackground()));
if (_v.getBackground() instanceof android.graphics.drawable.Drawable || _v.getBackground() instanceof android.graphics.drawable.GradientDrawable) {
_cr.RunMethod("setCornerRadii",new Object[]{(Object)(new float[]{_topleft,_topleft2,_topright,_topright2,_bottomright,_bottomright2,_bottomleft,_bottomleft2})});
 };
return "";
}
/**
 * Picks the tablet or phone text size through _istablet. These sizes are applied as given, not
 * passed through _getsize. The background is replaced by a transparent colour, and setImeOptions
 * runs after setForceDoneButton, so its value is the last one applied.
 */
public static String  _setedittext(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.EditTextWrapper _et,int _gravity,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typeface,int _textsize,int _textsizetablet,int _textcolor,int _hintcolor,String _hint,int _imeoption) throws Exception{
anywheresoftware.b4j.object.JavaObject _js = null;
_et.setGravity(_gravity);
if (_istablet(_ba)) { 
_et.setTextSize((float) (_textsizetablet));}
else {
_et.setTextSize((float) (_textsize));};
_et.setTextColor(_textcolor);
_et.setHintColor(_hintcolor);
_et.setTypeface(_typeface.getObject());
_et.setHint(_hint);
_et.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_et.setForceDoneButton(anywheresoftware.b4a.keywords.Common.True);
_js = new anywheresoftware.b4j.object.JavaObject();
_js = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_et.getObject()));
_js.RunMethod("setImeOptions",new Object[]{(Object)(_imeoption)});
return "";
}
/**
 * Passes the ellipsize name as text to setEllipsize through JavaObject.
 */
public static String  _setellipsize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,String _eli) throws Exception{
anywheresoftware.b4j.object.JavaObject _js = null;
_js = new anywheresoftware.b4j.object.JavaObject();
_js = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_v.getObject()));
_js.RunMethod("setEllipsize",new Object[]{(Object)(_eli)});
return "";
}
/**
 * Both sizes go through _getsize, so the visible text size ignores the user's font scale;
 * _istablet picks which size applies.
 */
public static String  _setlabel(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lb,int _gravity,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _type,float _textsize,float _textsizetablet,int _textcolor) throws Exception{
_lb.setGravity(_gravity);
_lb.setTypeface(_type.getObject());
if (_istablet(_ba)) { 
_lb.setTextSize(_getsize(_ba,_textsizetablet));}
else {
_lb.setTextSize(_getsize(_ba,_textsize));};
_lb.setTextColor(_textcolor);
return "";
}
/**
 * Same size choice as _setlabel, without changing gravity, typeface or colour.
 */
public static String  _setlabeltextsize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.LabelWrapper _lb,float _textsize,float _textsizetablet) throws Exception{
if (_istablet(_ba)) { 
_lb.setTextSize(_getsize(_ba,_textsizetablet));}
else {
_lb.setTextSize(_getsize(_ba,_textsize));};
return "";
}
/**
 * Like _getlabelwidth, but measures on a canvas over the view passed in _sv, which must be an
 * Android View.
 */
public static float  _setlabelwidth(anywheresoftware.b4a.BA _ba,Object _sv,anywheresoftware.b4a.objects.LabelWrapper _lb) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper _bw = null;
_bw = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_bw.Initialize((android.view.View)(_sv));
if (true) return (float) (_bw.MeasureStringWidth(_lb.getText(),_lb.getTypeface(),_lb.getTextSize())+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),_ba));
return 0f;
}
/**
 * Fixes the view's height to exactly _line lines of text.
 */
public static String  _setlines(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,int _line) throws Exception{
anywheresoftware.b4j.object.JavaObject _js = null;
_js = new anywheresoftware.b4j.object.JavaObject();
_js = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_v.getObject()));
_js.RunMethod("setLines",new Object[]{(Object)(_line)});
return "";
}
/**
 * Acts only on API 21 and above (SDK_INT greater than 20); on those versions it sets the current
 * activity window's navigation bar colour.
 */
public static String  _setnavigationbarcolor(anywheresoftware.b4a.BA _ba,int _color) throws Exception{
anywheresoftware.b4j.object.JavaObject _joving = null;
_joving = new anywheresoftware.b4j.object.JavaObject();
_joving.InitializeStatic("android.os.Build$VERSION");
if (BA.ObjectToNumber(_joving.GetField("SDK_INT"))>20) { 
_joving.InitializeContext(_ba.processBA == null ? _ba : _ba.processBA).RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null)).RunMethod("setNavigationBarColor",new Object[]{(Object)(_color)});
 };
return "";
}
/**
 * Builds a rounded thumb with a 10 px radius and a transparent 6 dip stroke. It then reaches the
 * vertical thumb through the scroll view's internal scroll cache and scroll-bar fields. If any
 * step fails, an empty log line is written and the bar keeps its default look.
 */
public static String  _setscrollbarcolor(anywheresoftware.b4a.BA _ba,int _color,anywheresoftware.b4a.objects.ScrollViewWrapper _sv) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.agraham.reflection.Reflection _ref1 = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize2(_color,(int) (10),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6)),anywheresoftware.b4a.keywords.Common.Colors.Transparent);
try {
_ref1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref1.Target = _sv.getObject();
_ref1.Target = _ref1.GetField("mScrollCache");
_ref1.Target = _ref1.GetField("scrollBar");
_ref1.RunMethod4("setVerticalThumbDrawable",new Object[]{(Object)(_cd.getObject())},new String[]{"android.graphics.drawable.Drawable"});
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("860686347","",0);
 };
return "";
}
/**
 * Acts on API 21 and up; earlier versions are left unchanged.
 * The bar gets the colour darkened by _shiftcolordown, not _col itself.
 */
public static String  _setstatusbarcolor(anywheresoftware.b4a.BA _ba,int _col) throws Exception{
anywheresoftware.b4j.object.JavaObject _joving = null;
anywheresoftware.b4j.object.JavaObject _mywin = null;
anywheresoftware.b4j.object.JavaObject _postjojv = null;
_joving = new anywheresoftware.b4j.object.JavaObject();
_postjojv = new anywheresoftware.b4j.object.JavaObject();
_postjojv.InitializeStatic("android.view.View");
_joving.InitializeStatic("android.os.Build$VERSION");
if (BA.ObjectToNumber(_joving.GetField("SDK_INT"))>20) { 
_mywin = new anywheresoftware.b4j.object.JavaObject();
_mywin.InitializeContext(_ba.processBA == null ? _ba : _ba.processBA);
_mywin = _mywin.RunMethodJO("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
// The window must draw the system bar backgrounds and must not be translucent, otherwise
// setStatusBarColor has no visible effect.
_mywin.RunMethod("addFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)});
_mywin.RunMethod("clearFlags",new Object[]{(Object)(android.view.WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)});
_mywin.RunMethod("setStatusBarColor",new Object[]{(Object)(_shiftcolordown(_ba,_col))});
 };
return "";
}
/**
 * Calls setShadowLayer by reflection with blur radius, x offset, y offset and shadow colour.
 */
public static String  _settextshadow(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v,float _Radius,float _DistX,float _DistY,int _shadowColor) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
_ref.Target = _v.getObject();
_ref.RunMethod4("setShadowLayer",new Object[]{(Object)(_Radius),(Object)(_DistX),(Object)(_DistY),(Object)(_shadowColor)},new String[]{"java.lang.float","java.lang.float","java.lang.float","java.lang.int"});
return "";
}
/**
 * Plays the library's tada effect for _duration ms, repeated _count times.
 */
public static String  _shake(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,long _duration,int _count) throws Exception{
ir.sylavio.animation.animation _anim = null;
_anim = new ir.sylavio.animation.animation();
_anim.initialize(_anim.getAnimations().Tada());
_anim.duration(_duration);
_anim.repeat(_count);
_anim.play((Object)(_view.getObject()));
return "";
}
/**
 * Saves the view's original left and top, then issues three animated 100 ms moves whose offset
 * flips sign each pass. With 2 dip equal to 4 px, the targets are x+4, x-4 and x+4. All three
 * calls are made one after another without waiting, and left and top are reset to the saved values
 * straight after the loop.
 */
public static String  _shakeview(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
int _x = 0;
int _y = 0;
int _dir = 0;
int _loopcount = 0;
int _i = 0;
_x = 0;
_y = 0;
_x = _v.getLeft();
_y = _v.getTop();
_dir = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2));
_loopcount = (int) (3);
{
final int step5 = 1;
final int limit5 = _loopcount;
_i = (int) (1) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_v.SetLayoutAnimated((int) (100),(int) (_x+_dir),_v.getTop(),_v.getWidth(),_v.getHeight());
_dir = (int) (-_dir);
 }
};
_v.setLeft(_x);
_v.setTop(_y);
return "";
}
/**
 * Converts the colour to HSV and scales the value component by 0.8; for example, value 0.5 becomes
 * 0.4 while hue and saturation stay the same. HSVToColor with only the array returns a fully
 * opaque colour, so any alpha in _col is dropped.
 */
public static int  _shiftcolordown(anywheresoftware.b4a.BA _ba,int _col) throws Exception{
float[] _hsv = null;
anywheresoftware.b4j.object.JavaObject _jcolor = null;
_hsv = new float[(int) (3)];
;
_jcolor = new anywheresoftware.b4j.object.JavaObject();
_jcolor.InitializeStatic("android.graphics.Color");
_jcolor.RunMethod("colorToHSV",new Object[]{(Object)(_col),(Object)(_hsv)});
// darkens the color by lowering its value component
_hsv[(int) (2)] = (float) (_hsv[(int) (2)]*0.8);
if (true) return (int) (BA.ObjectToNumber(_jcolor.RunMethod("HSVToColor",new Object[]{(Object)(_hsv)})));
return 0;
}
/**
 * Fisher-Yates shuffle in place. Rnd's upper bound is exclusive, so j is drawn from 0 to i1
 * inclusive. An empty array skips the loop, and the last pass swaps element 0 with itself.
 */
public static String  _shufflearray(anywheresoftware.b4a.BA _ba,int[] _in1array) throws Exception{
int _i1 = 0;
int _j = 0;
int _tmp = 0;
{
final int step2 = -1;
final int limit2 = (int) (0);
_i1 = (int) (_in1array.length-1) ;
for (;_i1 >= limit2 ;_i1 = _i1 + step2 ) {
_j = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_i1+1);
_tmp = _in1array[_j];
_in1array[_j] = _in1array[_i1];
_in1array[_i1] = _tmp;
 }
};
return "";
}
/**
 * Divides by 1024 while the size is at least 1024, at most twice, because there are only three
 * unit labels. It then rounds to one decimal place and appends the label. Examples: 1536 gives 1.5
 * with the second label, 5,000,000 gives 4.8 with the third, and 3 GiB stays in the third unit as
 * 3072.
 */
public static String  _sizeformating(anywheresoftware.b4a.BA _ba,double _size) throws Exception{
String[] _fileSizeUnits = null;
int _index = 0;
_fileSizeUnits = new String[]{" بایت"," کیلوبایت"," مگابایت"};
_index = (int) (0);
while (_size>=1024 && _index+1<_fileSizeUnits.length) {
_size = _size/(double)1024;
_index = (int) (_index+1);
 }
;
if (true) return BA.NumberToString(anywheresoftware.b4a.keywords.Common.Round2(_size,(int) (1)))+_fileSizeUnits[_index];
return "";
}
/**
 * Plays the library's slide-in-up entrance once over 700 ms.
 */
public static String  _slidefromdown(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
ir.sylavio.animation.animation _anim = null;
_anim = new ir.sylavio.animation.animation();
_anim.initialize(_anim.getAnimations().SlideInUp());
_anim.duration((long) (700));
_anim.repeat((int) (0));
_anim.play((Object)(_view.getObject()));
return "";
}
public static String  _slidefromtop(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
flm.b4a.animationplus.AnimationPlusWrapper _anim = null;
_anim = new flm.b4a.animationplus.AnimationPlusWrapper();
// Starts 20% of the screen height above the view's place and moves down to it over 700 ms.
_anim.InitializeTranslate(_ba,"",(float) (0),(float) (-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),_ba)),(float) (0),(float) (0));
_anim.setDuration((long) (700));
_anim.setRepeatCount((int) (0));
_anim.Start((android.view.View)(_view.getObject()));
return "";
}
/**
 * Plays the library's slide-in-left entrance once over 700 ms.
 */
public static String  _slideinleft(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
ir.sylavio.animation.animation _anim = null;
_anim = new ir.sylavio.animation.animation();
_anim.initialize(_anim.getAnimations().SlideInLeft());
_anim.duration((long) (700));
_anim.repeat((int) (0));
_anim.play((Object)(_view.getObject()));
return "";
}
/**
 * Plays the library's slide-in-right entrance once over 700 ms.
 */
public static String  _slideinright(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
ir.sylavio.animation.animation _anim = null;
_anim = new ir.sylavio.animation.animation();
_anim.initialize(_anim.getAnimations().SlideInRight());
_anim.duration((long) (700));
_anim.repeat((int) (0));
_anim.play((Object)(_view.getObject()));
return "";
}
/**
 * Plays the library's slide-out-left exit once over 700 ms.
 */
public static String  _slideoutleft(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) throws Exception{
ir.sylavio.animation.animation _anim = null;
_anim = new ir.sylavio.animation.animation();
_anim.initialize(_anim.getAnimations().SlideOutLeft());
_anim.duration((long) (700));
_anim.repeat((int) (0));
_anim.play((Object)(_view.getObject()));
return "";
}
/**
 * Pulses the view about its centre between 100% and 110%, 1.5 s each way in reverse mode. With
 * 10000 repeats it runs for roughly four hours unless something else stops it.
 */
public static String  _startbtnanim(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _v) throws Exception{
flm.b4a.animationplus.AnimationPlusWrapper _clickanim = null;
_clickanim = new flm.b4a.animationplus.AnimationPlusWrapper();
_clickanim.InitializeScaleCenter(_ba,"",(float) (1),(float) (1),(float) (1.1),(float) (1.1),(android.view.View)(_v.getObject()));
_clickanim.setDuration((long) (1500));
_clickanim.setRepeatCount((int) (10000));
_clickanim.setRepeatMode(android.view.animation.Animation.REVERSE);
_clickanim.Start((android.view.View)(_v.getObject()));
return "";
}
/**
 * Shows a toast label near the bottom of the activity; the request is ignored while another toast
 * holds the _allow gate.
 */
public static void  _toastmessage(anywheresoftware.b4a.BA _ba,String _msg,anywheresoftware.b4a.objects.ActivityWrapper _activity) throws Exception{
new com.peldarel.asrekalamat.gameutils.ResumableSub_ToastMessage(null,_ba,_msg,_activity).resume(_ba.processBA == null ? _ba : _ba.processBA, null);
}
/**
 * Same as _toastmessage, but the label is placed on _pn at the vertical position _top.
 */
public static void  _toastonpanel(anywheresoftware.b4a.BA _ba,String _msg,anywheresoftware.b4a.objects.PanelWrapper _pn,int _top) throws Exception{
new com.peldarel.asrekalamat.gameutils.ResumableSub_ToastOnPanel(null,_ba,_msg,_pn,_top).resume(_ba.processBA == null ? _ba : _ba.processBA, null);
}
/**
 * Shifts the view's drawing by _x and _y pixels from where it stands, over _duration ms, played
 * once.
 */
public static String  _translate(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _x,int _y,int _duration) throws Exception{
flm.b4a.animationplus.AnimationPlusWrapper _anim = null;
_anim = new flm.b4a.animationplus.AnimationPlusWrapper();
_anim.InitializeTranslate(_ba,"",(float) (0),(float) (0),(float) (_x),(float) (_y));
_anim.setDuration((long) (_duration));
_anim.setRepeatCount((int) (0));
_anim.Start((android.view.View)(_view.getObject()));
return "";
}
/**
 * State machine behind _clickeffect. State 0 lowers the background alpha and sleeps 100 ms, and
 * state 1 restores full alpha.
 */
public static class ResumableSub_ClickEffect extends BA.ResumableSub {
public ResumableSub_ClickEffect(com.peldarel.asrekalamat.gameutils parent,anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _view) {
this.parent = parent;
this.ba = ba;
this._view = _view;
}
com.peldarel.asrekalamat.gameutils parent;
anywheresoftware.b4a.BA ba;
anywheresoftware.b4a.objects.ConcreteViewWrapper _view;
anywheresoftware.b4a.agraham.reflection.Reflection _obj1;

@Override
public void resume(BA processBA, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
return;

case 0:
// Each case sets the next state before doing its work, so if a case ends without a Sleep, the loop
// reaches -1 and exits.
this.state = -1;
// dims the background briefly
_obj1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
_obj1.Target = _view.getBackground();
_obj1.RunMethod2("setAlpha",BA.NumberToString(200),"java.lang.int");
// Sleep schedules resume to run again after 100 ms; the return then hands control back to the
// caller, which sees the sub as finished for now.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (100));
this.state = 1;
return;
case 1:
this.state = -1;
// Reuses the reflection target kept in _obj1, so the same background drawable returns to full
// opacity.
_obj1.RunMethod2("setAlpha",BA.NumberToString(255),"java.lang.int");
 if (true) break;
}
}
}
}
/**
 * State machine behind _marqueetextview. State 0 configures the label, waits 1.5 s, and state 1
 * selects it.
 */
public static class ResumableSub_MarqueeTextView extends BA.ResumableSub {
public ResumableSub_MarqueeTextView(com.peldarel.asrekalamat.gameutils parent,anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.LabelWrapper _label) {
this.parent = parent;
this.ba = ba;
this._label = _label;
}
com.peldarel.asrekalamat.gameutils parent;
anywheresoftware.b4a.BA ba;
anywheresoftware.b4a.objects.LabelWrapper _label;
anywheresoftware.b4j.object.JavaObject _jo;

@Override
public void resume(BA processBA, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
return;

case 0:
this.state = -1;
// A marquee needs a single line of text to scroll along, so single-line mode is set before the
// ellipsize mode.
_label.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
_label.setEllipsize("MARQUEE");
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (1500));
this.state = 1;
return;
case 1:
this.state = -1;
// marquee only scrolls while the view is selected
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_label.getObject()));
_jo.RunMethod("setSelected",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.True)});
 if (true) break;
}
}
}
}
/**
 * State machine behind _dialoganimation. It shows the parent, yields once, scales the holder up
 * over 350 ms, and makes the holder visible 150 ms into that animation.
 */
public static class ResumableSub_DialogAnimation extends BA.ResumableSub {
public ResumableSub_DialogAnimation(com.peldarel.asrekalamat.gameutils parent,anywheresoftware.b4a.BA ba,anywheresoftware.b4a.objects.PanelWrapper _holder) {
this.parent = parent;
this.ba = ba;
this._holder = _holder;
}
com.peldarel.asrekalamat.gameutils parent;
anywheresoftware.b4a.BA ba;
anywheresoftware.b4a.objects.PanelWrapper _holder;
anywheresoftware.b4a.objects.PanelWrapper _parent;
flm.b4a.animationplus.AnimationPlusWrapper _anim;

@Override
public void resume(BA processBA, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
return;

case 0:
this.state = -1;
_parent = new anywheresoftware.b4a.objects.PanelWrapper();
_parent = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_holder.getParent()));
_parent.setVisible(anywheresoftware.b4a.keywords.Common.True);
// A zero-length Sleep lets the message loop run once, so the parent is shown before the scale
// animation starts.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (0));
this.state = 1;
return;
case 1:
this.state = -1;
_anim = new flm.b4a.animationplus.AnimationPlusWrapper();
// The holder grows about its centre from half size to full size; the interpolator is the library's
// mode 2.
_anim.InitializeScaleCenter(ba,"",(float) (0.5),(float) (0.5),(float) (1),(float) (1),(android.view.View)(_holder.getObject()));
_anim.setRepeatCount((int) (0));
_anim.setDuration((long) (350));
_anim.SetInterpolator((int) (2));
_anim.Start((android.view.View)(_holder.getObject()));
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (150));
this.state = 2;
return;
case 2:
this.state = -1;
// Visibility is set after the animation has started, so the holder appears while its scale is
// still growing.
_holder.setVisible(anywheresoftware.b4a.keywords.Common.True);
if (true) break;
}
}
}
}
/**
 * State machine behind _toastmessage. State 1 checks the gate, 3 builds the label, 4 picks a width
 * rule, 9 sizes and places the label, 11 slides it up, 12 fades it, and 13 removes it. State 10 is
 * the shared exit. The parent reference is null, but _allow and the helper methods are static, so
 * they resolve through the class.
 */
public static class ResumableSub_ToastMessage extends BA.ResumableSub {
public ResumableSub_ToastMessage(com.peldarel.asrekalamat.gameutils parent,anywheresoftware.b4a.BA ba,String _msg,anywheresoftware.b4a.objects.ActivityWrapper _activity) {
this.parent = parent;
this.ba = ba;
this._msg = _msg;
this._activity = _activity;
}
com.peldarel.asrekalamat.gameutils parent;
anywheresoftware.b4a.BA ba;
String _msg;
anywheresoftware.b4a.objects.ActivityWrapper _activity;
anywheresoftware.b4a.objects.LabelWrapper _lb;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv_txt_size;
flm.b4a.animationplus.AnimationPlusWrapper _anim;

@Override
public void resume(BA processBA, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
return;

case 0:
// State 0 only routes to the gate check.
this.state = 1;
if (true) break;

case 1:
// only one toast is shown at a time
this.state = 10;
if (parent._allow) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The gate closes before the label is built and stays closed until state 13 removes the label.
parent._allow = anywheresoftware.b4a.keywords.Common.False;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.Initialize(ba,"Lb");
// The starting size, 10% by 13% of the screen width, is only a placeholder until states 6, 8 and 9
// set the real width and height.
_activity.AddView((android.view.View)(_lb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),ba));
// Styles the label through _setlabel with text sizes 15 and 20, white text, and both centring
// gravity flags combined with Bit.Or.
parent._setlabel(ba,_lb,anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL),parent._iranfont(ba),(float) (15),(float) (20),anywheresoftware.b4a.keywords.Common.Colors.White);
_lb.setText(BA.ObjectToCharSequence(_msg));
// Dark rounded background whose corner radius is 5% of the screen width.
_lb.setBackground(parent._colordrawable1(ba,(int) (0xff122c2b),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),ba)).getObject());
parent._settextshadow(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lb.getObject()))),(float) (1),(float) (1),(float) (1),anywheresoftware.b4a.keywords.Common.Colors.Black);
_lb.BringToFront();
// This canvas over the activity is used only to measure text width.
_cv_txt_size = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_cv_txt_size.Initialize((android.view.View)(_activity.getObject()));
 if (true) break;

case 4:
this.state = 9;
if (_msg.length()<7) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_lb.setWidth((int) (_cv_txt_size.MeasureStringWidth(_lb.getText(),parent._iranfont(ba).getObject(),parent._getsize(ba,(float) (15)))*3));
 if (true) break;

case 8:
this.state = 9;
_lb.setWidth((int) (_cv_txt_size.MeasureStringWidth(_lb.getText(),parent._iranfont(ba).getObject(),parent._getsize(ba,(float) (15)))*1.2));
 if (true) break;

case 9:
this.state = 10;
// The height comes from the wrapped text height plus 3% of the screen width, and it must follow
// the width because wrapping depends on the width.
_lb.setHeight((int) (parent._getlabelheight(ba,_lb)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),ba)));
// The label is placed at 90% of the screen height and centred horizontally; for example, an
// activity 1080 px wide and a 480 px label give left 300.
_lb.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),ba));
_lb.setLeft((int) (_activity.getWidth()/(double)2-_lb.getWidth()/(double)2));
// Waits 300 ms with the label in place before it starts to move.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (300));
this.state = 11;
return;
case 10:
this.state = -1;
if (true) break;

case 11:
this.state = 10;
_anim = new flm.b4a.animationplus.AnimationPlusWrapper();
// Slides the label up by 10% of the screen width over one second, and persist-after keeps it at
// the raised position.
_anim.InitializeTranslate(ba,"",(float) (0),(float) (0),(float) (0),(float) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba)));
_anim.setDuration((long) (1000));
_anim.setPersistAfter(anywheresoftware.b4a.keywords.Common.True);
_anim.SetInterpolator((int) (2));
_anim.Start((android.view.View)(_lb.getObject()));
// Display time grows with length at 50 ms per character; for example, a 20-character message stays
// for 1000 ms after the slide starts.
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (_lb.getText().length()*50));
this.state = 12;
return;
case 12:
this.state = 10;
// Starts a 500 ms fade but waits only 400 ms before state 13 removes the label.
_lb.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (400));
this.state = 13;
return;
case 13:
this.state = 10;
_lb.RemoveView();
// The only place this flow sets _allow back to True, so the next toast can show.
parent._allow = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;
}
}
}
}
/**
 * Same flow as ResumableSub_ToastMessage, but the label is added to _pn, placed at the caller's
 * _top, and centred on the panel's width.
 */
public static class ResumableSub_ToastOnPanel extends BA.ResumableSub {
public ResumableSub_ToastOnPanel(com.peldarel.asrekalamat.gameutils parent,anywheresoftware.b4a.BA ba,String _msg,anywheresoftware.b4a.objects.PanelWrapper _pn,int _top) {
this.parent = parent;
this.ba = ba;
this._msg = _msg;
this._pn = _pn;
this._top = _top;
}
com.peldarel.asrekalamat.gameutils parent;
anywheresoftware.b4a.BA ba;
String _msg;
anywheresoftware.b4a.objects.PanelWrapper _pn;
int _top;
anywheresoftware.b4a.objects.LabelWrapper _lb;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _cv_txt_size;
flm.b4a.animationplus.AnimationPlusWrapper _anim;

@Override
public void resume(BA processBA, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
// only one toast is shown at a time
this.state = 10;
if (parent._allow) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._allow = anywheresoftware.b4a.keywords.Common.False;
_lb = new anywheresoftware.b4a.objects.LabelWrapper();
_lb.Initialize(ba,"Lb");
_pn.AddView((android.view.View)(_lb.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),ba));
parent._setlabel(ba,_lb,anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL),parent._iranfont(ba),(float) (15),(float) (20),anywheresoftware.b4a.keywords.Common.Colors.White);
_lb.setText(BA.ObjectToCharSequence(_msg));
_lb.setBackground(parent._colordrawable1(ba,(int) (0xff122c2b),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),ba)).getObject());
parent._settextshadow(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lb.getObject()))),(float) (1),(float) (1),(float) (1),anywheresoftware.b4a.keywords.Common.Colors.Black);
_lb.BringToFront();
_cv_txt_size = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
// Text is measured on a canvas over the panel instead of the activity.
_cv_txt_size.Initialize((android.view.View)(_pn.getObject()));
 if (true) break;

case 4:
this.state = 9;
if (_msg.length()<7) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
_lb.setWidth((int) (_cv_txt_size.MeasureStringWidth(_lb.getText(),parent._iranfont(ba).getObject(),parent._getsize(ba,(float) (15)))*3));
 if (true) break;

case 8:
this.state = 9;
_lb.setWidth((int) (_cv_txt_size.MeasureStringWidth(_lb.getText(),parent._iranfont(ba).getObject(),parent._getsize(ba,(float) (15)))*1.2));
 if (true) break;

case 9:
this.state = 10;
_lb.setHeight((int) (parent._getlabelheight(ba,_lb)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),ba)));
_lb.setTop(_top);
// Centres the label on the panel; for example, a panel 900 px wide and a 300 px label give left
// 300.
_lb.setLeft((int) (_pn.getWidth()/(double)2-_lb.getWidth()/(double)2));
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (300));
this.state = 11;
return;
case 10:
this.state = -1;
if (true) break;

case 11:
this.state = 10;
_anim = new flm.b4a.animationplus.AnimationPlusWrapper();
_anim.InitializeTranslate(ba,"",(float) (0),(float) (0),(float) (0),(float) (-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),ba)));
_anim.setDuration((long) (1000));
_anim.setPersistAfter(anywheresoftware.b4a.keywords.Common.True);
_anim.SetInterpolator((int) (2));
_anim.Start((android.view.View)(_lb.getObject()));
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (_lb.getText().length()*50));
this.state = 12;
return;
case 12:
this.state = 10;
_lb.SetVisibleAnimated((int) (500),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (400));
this.state = 13;
return;
case 13:
this.state = 10;
_lb.RemoveView();
parent._allow = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;
}
}
}
}
}
