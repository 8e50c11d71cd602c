/*
 * Sends the player's saved game values to a remote server and resends requests that fail.
 * _initialize must run before any other method: it builds the shared Retrofit client from the base
 * URL and token header that gamedata supplies. Each set method posts a single value, and
 * _syncmydata posts a full profile, each under a string tag. The _retrofit_onerror and
 * _retrofit_onnext events read that tag back from the sender, count the attempt in _resends
 * through _canresend, and call the matching method again.
 */
package com.peldarel.asrekalamat;

import sylavio.retrofit.Amir_ResponseBody;
import sylavio.retrofit.Amir_RetrofitRequest;
import sylavio.retrofit.Builder;
import sylavio.retrofit.Retrofit;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;

import com.pushpole.sdk.PushPoleV1;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class request
    extends
        B4AClass.ImplB4AClass
    implements
        BA.SubDelegator
{

    /**
     * Static, so every instance shares it; it is filled by reflection on the first initialization
     * only.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(anywheresoftware.b4a.BA _ba) throws Exception
    {
        // The BA is created only on the first call, so a repeated _initialize reuses it.
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.peldarel.asrekalamat.request");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // class_globals runs on every call, so re-initializing replaces retrofit, builder, fm and
        // pole and starts an empty _resends.
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", request.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public Common __c = null;
public Retrofit _retrofit = null;
public Builder _builder = null;
public FirebaseNotificationsService.FirebaseMessageWrapper _fm = null;
public PushPoleV1 _pole = null;
/**
 * Maps each request tag to the number of resends since that tag's last reply other than "failed";
 * a missing key counts as 0.
 */
public anywheresoftware.b4a.objects.collections.Map _resends = null;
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
public com.peldarel.asrekalamat.gameutils _gameutils = null;
public com.peldarel.asrekalamat.menu _menu = null;
public com.peldarel.asrekalamat.music _music = null;
public com.peldarel.asrekalamat.pushpolemessaging _pushpolemessaging = null;
public com.peldarel.asrekalamat.starter _starter = null;

public String  _class_globals() throws Exception{
_retrofit = new Retrofit();
_builder = new Builder();
_fm = new FirebaseNotificationsService.FirebaseMessageWrapper();
_pole = new PushPoleV1();
_resends = new anywheresoftware.b4a.objects.collections.Map();
// The map must be initialized before _canresend calls GetDefault or Put on it.
_resends.Initialize();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// The base URL and token are read once here, so later changes in gamedata take effect only after
// _initialize runs again. Cache and cookies are turned off.
_builder.Initialize(ba).baseUrl(_gamedata._getbaseurl(getActivityBA())).addCache(__c.False).addCookie(__c.False).Build(ba);
// every request carries the player's token header
_builder.addHeader((Map)(__c.createMap(new Object[] {(Object)("Token"),(Object)(_gamedata._getheadertoken(getActivityBA()))}).getObject()));
// The client receives the builder only after the header has been added.
_retrofit.Initialize(ba,_builder);
_fm.Initialize(ba,"");
_pole.initialize(ba);
return "";
}
public String  _retrofit_onerror(String _url,int _statuscode) throws Exception{
// The tag was set by the method that posted the request and names which call to repeat.
Object _tag = ((Amir_RetrofitRequest) __c.Sender(ba)).getTag();
if (_gameutils._isdevelopermode(getActivityBA())) { 
anywheresoftware.b4a.keywords.Common.LogImpl("878774273",BA.ObjectToString(_tag)+"==>"+_url,0);};
// on error, resend the request identified by its tag, three times in a row at most
if (!_canresend(_tag)) return "";
// Case numbers follow the order of the strings here. A tag matching none of them is not resent,
// but its counter has still been raised.
switch (BA.switchObjectToInt(_tag,"SetCoin","SetScore","SetUnlocked","SetRemoveAds","SetTickets","SyncMyData")) {
case 0: {
_setcoin();
 break; }
case 1: {
_setscore();
 break; }
case 2: {
_setunlocked();
 break; }
case 3: {
_setremoveads();
 break; }
case 4: {
_settickets();
 break; }
case 5: {
_syncmydata();
 break; }
}
;
return "";
}
public String  _retrofit_onnext(Amir_ResponseBody _response) throws Exception{
Object _tag = ((Amir_RetrofitRequest) __c.Sender(ba)).getTag();
if (_gameutils._isdevelopermode(getActivityBA())) { 
anywheresoftware.b4a.keywords.Common.LogImpl("878839809",BA.ObjectToString(_tag)+"==>"+_response.getString(),0);};
// "AccessDenided" is only logged; "failed" resends the request identified by its tag, three times
// in a row at most
if (!_response.getString().equals("failed")) { _resends.Put(_tag,(Object)(0)); }
else if (!_canresend(_tag)) { return ""; }
// A reply other than "failed" has already reset this tag's counter to 0, so a later run of
// failures gets three resends again. For such replies, the cases below only log AccessDenided in
// developer mode and otherwise do nothing.
switch (BA.switchObjectToInt(_tag,"SetCoin","SetScore","SetUnlocked","SetRemoveAds","SetTickets","SyncMyData")) {
case 0: {
if (_response.getString().equals("AccessDenided")) {
if (_gameutils._isdevelopermode(getActivityBA())) { 
anywheresoftware.b4a.keywords.Common.LogImpl("878839816","AccessDenided",0);};
 break; }
if (_response.getString().equals("failed")) {
_setcoin();
}
 break; }
case 1: {
if (_response.getString().equals("AccessDenided")) {
if (_gameutils._isdevelopermode(getActivityBA())) { 
anywheresoftware.b4a.keywords.Common.LogImpl("878839824","AccessDenided",0);};
 break; }
if (_response.getString().equals("failed")) {
_setscore();
}
 break; }
case 2: {
if (_response.getString().equals("AccessDenided")) {
if (_gameutils._isdevelopermode(getActivityBA())) { 
anywheresoftware.b4a.keywords.Common.LogImpl("878839832","AccessDenided",0);};
 break; }
if (_response.getString().equals("failed")) {
_setunlocked();
}
 break; }
case 3: {
if (_response.getString().equals("AccessDenided")) {
if (_gameutils._isdevelopermode(getActivityBA())) { 
anywheresoftware.b4a.keywords.Common.LogImpl("878839840","AccessDenided",0);};
 break; }
if (_response.getString().equals("failed")) {
_setremoveads();
}
 break; }
case 4: {
if (_response.getString().equals("AccessDenided")) {
if (_gameutils._isdevelopermode(getActivityBA())) { 
anywheresoftware.b4a.keywords.Common.LogImpl("878839848","AccessDenided",0);};
 break; }
if (_response.getString().equals("failed")) {
_settickets();
}
 break; }
case 5: {
if (_response.getString().equals("AccessDenided")) {
if (_gameutils._isdevelopermode(getActivityBA())) { 
anywheresoftware.b4a.keywords.Common.LogImpl("878839856","AccessDenided",0);};
 break; }
if (_response.getString().equals("failed")) {
_syncmydata();
}
 break; }
}
;
return "";
}
/**
 * Counts one more resend of the request with this tag; false once it has been resent three times
 * since its last reply other than "failed".
 */
public boolean  _canresend(Object _tag) throws Exception{
// Example: the first failure gives 0+1=1 and returns true, and the third gives 3, still true. The
// fourth gives 4 and returns false. Each later call raises the count further, so the result stays
// false until a reply other than "failed" resets it.
int _count = (int) (BA.ObjectToNumber(_resends.GetDefault(_tag,(Object)(0)))+1);
_resends.Put(_tag,(Object)(_count));
return _count<=3;
}
/**
 * With no network, nothing is posted and no event follows, so a chain of resends ends here without
 * touching the counter. The tag string must match the labels in both switches, or replies are
 * never routed back to this method.
 */
public String  _setcoin() throws Exception{
if (_gameutils._chacknet(getActivityBA())) { 
_retrofit.Post("Retrofit","SetCoin.php",(Map)(__c.createMap(new Object[] {(Object)("PUID"),(Object)(_gamedata._getpuid(getActivityBA())),(Object)("Coin"),(Object)(_gamedata._getcoin(getActivityBA()))}).getObject())).setTag((Object)("SetCoin"));
 };
return "";
}
/**
 * The value from _getremoveads is posted under the field name "RemoveAds".
 */
public String  _setremoveads() throws Exception{
if (_gameutils._chacknet(getActivityBA())) { 
_retrofit.Post("Retrofit","SetRemoveAds.php",(Map)(__c.createMap(new Object[] {(Object)("PUID"),(Object)(_gamedata._getpuid(getActivityBA())),(Object)("RemoveAds"),(Object)(_gamedata._getremoveads(getActivityBA()))}).getObject())).setTag((Object)("SetRemoveAds"));
 };
return "";
}
/**
 * The score posted is the player's record from _getmyrecord.
 */
public String  _setscore() throws Exception{
if (_gameutils._chacknet(getActivityBA())) { 
_retrofit.Post("Retrofit","SetScore.php",(Map)(__c.createMap(new Object[] {(Object)("PUID"),(Object)(_gamedata._getpuid(getActivityBA())),(Object)("Score"),(Object)(_gamedata._getmyrecord(getActivityBA()))}).getObject())).setTag((Object)("SetScore"));
 };
return "";
}
/**
 * The "Tickets" field is filled from _getmyvipluck.
 */
public String  _settickets() throws Exception{
if (_gameutils._chacknet(getActivityBA())) { 
_retrofit.Post("Retrofit","SetTickets.php",(Map)(__c.createMap(new Object[] {(Object)("PUID"),(Object)(_gamedata._getpuid(getActivityBA())),(Object)("Tickets"),(Object)(_gamedata._getmyvipluck(getActivityBA()))}).getObject())).setTag((Object)("SetTickets"));
 };
return "";
}
/**
 * The "Unlocked" field is filled from _getunlockedgame.
 */
public String  _setunlocked() throws Exception{
if (_gameutils._chacknet(getActivityBA())) { 
_retrofit.Post("Retrofit","SetUnlocked.php",(Map)(__c.createMap(new Object[] {(Object)("PUID"),(Object)(_gamedata._getpuid(getActivityBA())),(Object)("Unlocked"),(Object)(_gamedata._getunlockedgame(getActivityBA()))}).getObject())).setTag((Object)("SetUnlocked"));
 };
return "";
}
/**
 * Posts the whole profile in one request. The FCM token and PushPole id come from _fm and _pole,
 * which only _initialize sets up.
 */
public String  _syncmydata() throws Exception{
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
if (_gameutils._chacknet(getActivityBA())) { 
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
_mapdata.Initialize();
_mapdata.Clear();
_mapdata.Put((Object)("PUID"),(Object)(_gamedata._getpuid(getActivityBA())));
_mapdata.Put((Object)("FCMToken"),(Object)(_fm.getToken()));
_mapdata.Put((Object)("PoleToken"),(Object)(_pole.getId(ba)));
// This is the installed app's version code, so the server can tell which build is syncing.
_mapdata.Put((Object)("VersionCode"),(Object)(__c.Application.getVersionCode()));
_mapdata.Put((Object)("Segment"),(Object)(_gamedata._getsegment(getActivityBA())));
_mapdata.Put((Object)("Score"),(Object)(_gamedata._getmyrecord(getActivityBA())));
_mapdata.Put((Object)("Coin"),(Object)(_gamedata._getcoin(getActivityBA())));
_mapdata.Put((Object)("Unlocked"),(Object)(_gamedata._getunlockedgame(getActivityBA())));
_retrofit.Post("Retrofit","SyncMyData.php",(Map)(_mapdata.getObject())).setTag((Object)("SyncMyData"));
 };
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
