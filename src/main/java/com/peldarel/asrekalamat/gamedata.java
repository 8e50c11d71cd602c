/*
 * Stores the player's values and the downloaded config as map files in internal storage. _put and
 * _get read the whole map file on every call, and _put writes the whole file back. The typed
 * getters turn stored text back into numbers and booleans. Config sections and game lists are
 * replaced wholesale by their save methods. The getters read from the file that the matching save
 * method writes.
 */
package com.peldarel.asrekalamat;

import anywheresoftware.b4a.BA;

/**
 * Code module of the player's stored data and the server config. Values live in map files of
 * File.DirInternal (the player's values in "gamedata", each config section in a file of its own
 * name, the pending error log in "LogText2"); the analysed game data is kept as list files. The
 * server address and Token header come from the asset settings.conf.
 */
public class gamedata {
	/**
	 * A single instance of this code module; its members are all static.
	 */
	private static gamedata mostCurrent = new gamedata();
public static Object getObject() {
    // A code module has no object to hand out, so asking for one fails.
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Until _process_globals runs this name is "", so reads and writes of the player's values need the
 * process globals first.
 */
public static String _datafile = "";
public static String _process_globals() throws Exception{
_datafile = "gamedata";
return "";
}
/**
 * Reads a map file of DirInternal; a missing file gives an empty map.
 */
public static anywheresoftware.b4a.objects.collections.Map  _readmap(anywheresoftware.b4a.BA _ba,String _file) throws Exception{
// A missing file yields a new empty map rather than null, so callers can call Put or GetDefault
// without a check.
anywheresoftware.b4a.objects.collections.Map _m = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_file)) { 
_m = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_file);
 }else {
_m.Initialize();
 };
if (true) return _m;
return null;
}
public static String  _put(anywheresoftware.b4a.BA _ba,String _key,Object _value) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
// Each call rereads and rewrites the whole file. Other keys keep their stored values, and the cost
// grows with the number of keys.
_m = _readmap(_ba,_datafile);
_m.Put((Object)(_key),_value);
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_datafile,_m);
return "";
}
public static String  _get(anywheresoftware.b4a.BA _ba,String _file,String _key,String _default) throws Exception{
// Values come back as text. A value put as true is read as "true", which is why the boolean
// getters compare strings. A key missing from the file, or a missing file, gives _default.
if (true) return BA.ObjectToString(_readmap(_ba,_file).GetDefault((Object)(_key),(Object)(_default)));
return "";
}
public static String  _get_dbname(anywheresoftware.b4a.BA _ba) throws Exception{
if (true) return "data.db";
return "";
}
public static String  _getbaseurl(anywheresoftware.b4a.BA _ba) throws Exception{
// The assets file is read again on every call; no value is cached.
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"settings.conf").Get((Object)("BaseUrl")));
return "";
}
public static String  _getheadertoken(anywheresoftware.b4a.BA _ba) throws Exception{
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"settings.conf").Get((Object)("Token")));
return "";
}
/**
 * True when the game data was analysed for this version code.
 */
public static boolean  _getgamedata(anywheresoftware.b4a.BA _ba,int _versioncode) throws Exception{
// Stored 12 and asked for 12 gives "12" equals "12", so true. With no stored key the default "-1"
// is compared instead, so any non-negative version code gives false.
if (true) return (_get(_ba,_datafile,"GameData","-1")).equals(BA.NumberToString(_versioncode));
return false;
}
public static String  _setgamedata(anywheresoftware.b4a.BA _ba,int _versioncode) throws Exception{
_put(_ba,"GameData",(Object)(_versioncode));
return "";
}
public static boolean  _getcleardata(anywheresoftware.b4a.BA _ba) throws Exception{
// Only the exact text "true" counts; any other stored value or a missing key gives false.
if (true) return (_get(_ba,_datafile,"ClearData","false")).equals("true");
return false;
}
public static String  _setcleardata(anywheresoftware.b4a.BA _ba,boolean _clear) throws Exception{
_put(_ba,"ClearData",(Object)(_clear));
return "";
}
public static String  _setgameleveldata(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _levels) throws Exception{
// Replaces the whole list file with the given list; the other two list setters do the same for
// their own files.
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"GameLevelData",_levels);
return "";
}
public static String  _setendfasllevelgame(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _ends) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"EndFaslLevelGame",_ends);
return "";
}
public static String  _setextrawordslist(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.List _words) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ExtraWordsList",_words);
return "";
}
public static boolean  _getislogin(anywheresoftware.b4a.BA _ba) throws Exception{
if (true) return (_get(_ba,_datafile,"IsLogin","false")).equals("true");
return false;
}
public static String  _deletelogin(anywheresoftware.b4a.BA _ba) throws Exception{
// Stores False, so _getislogin then reads "false" and returns false; the key is overwritten, not
// removed.
_put(_ba,"IsLogin",(Object)(anywheresoftware.b4a.keywords.Common.False));
return "";
}
public static boolean  _getuidchanged(anywheresoftware.b4a.BA _ba) throws Exception{
if (true) return (_get(_ba,_datafile,"UIDChanged","false")).equals("true");
return false;
}
public static String  _setuidchanged(anywheresoftware.b4a.BA _ba,boolean _changed) throws Exception{
_put(_ba,"UIDChanged",(Object)(_changed));
return "";
}
public static String  _getpuid(anywheresoftware.b4a.BA _ba) throws Exception{
if (true) return _get(_ba,_datafile,"PUID","");
return "";
}
public static String  _setpuid(anywheresoftware.b4a.BA _ba,String _puid) throws Exception{
_put(_ba,"PUID",(Object)(_puid));
return "";
}
public static String  _getsegment(anywheresoftware.b4a.BA _ba) throws Exception{
if (true) return _get(_ba,_datafile,"Segment","default");
return "";
}
public static String  _getsound(anywheresoftware.b4a.BA _ba) throws Exception{
if (true) return _get(_ba,_datafile,"Sound","on");
return "";
}
public static int  _getcoin(anywheresoftware.b4a.BA _ba) throws Exception{
// The stored text is parsed as a number and cast to int, so a stored "12" gives 12 and a missing
// key gives 0; the same holds for the other int getters.
if (true) return (int)(BA.ObjectToNumber(_get(_ba,_datafile,"Coin","0")));
return 0;
}
public static String  _setcoin(anywheresoftware.b4a.BA _ba,int _coin) throws Exception{
_put(_ba,"Coin",(Object)(_coin));
return "";
}
public static int  _getmyrecord(anywheresoftware.b4a.BA _ba) throws Exception{
if (true) return (int)(BA.ObjectToNumber(_get(_ba,_datafile,"MyRecord","0")));
return 0;
}
public static String  _setmyrecord(anywheresoftware.b4a.BA _ba,int _record) throws Exception{
_put(_ba,"MyRecord",(Object)(_record));
return "";
}
/**
 * Persian yyyy/mm/dd of the last gardoone spin; "no" when none is stored.
 */
public static String  _getlastgardoone(anywheresoftware.b4a.BA _ba) throws Exception{
if (true) return _get(_ba,_datafile,"LastGardoone","no");
return "";
}
/**
 * Persian yyyy/mm/dd of the last game played; "no" when none is stored.
 */
public static String  _getlastplayedtime(anywheresoftware.b4a.BA _ba) throws Exception{
if (true) return _get(_ba,_datafile,"LastPlayedTime","no");
return "";
}
public static String  _setaddpackage(anywheresoftware.b4a.BA _ba,String _packageid) throws Exception{
_put(_ba,"AddPackage",(Object)(_packageid));
return "";
}
public static int  _getunlockedgame(anywheresoftware.b4a.BA _ba) throws Exception{
if (true) return (int)(BA.ObjectToNumber(_get(_ba,_datafile,"UnlockedGame","0")));
return 0;
}
public static int  _getmyvipluck(anywheresoftware.b4a.BA _ba) throws Exception{
if (true) return (int)(BA.ObjectToNumber(_get(_ba,_datafile,"MyVipLuck","0")));
return 0;
}
public static boolean  _getremoveads(anywheresoftware.b4a.BA _ba) throws Exception{
if (true) return (_get(_ba,_datafile,"RemoveAds","false")).equals("true");
return false;
}
public static String  _saveconfige_data(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
// Writes the map as the whole Confige file, so keys left out of the new map are gone. Each save
// method here does this for its own section file.
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Confige",_data);
return "";
}
public static String  _savecoins_data(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Coins",_data);
return "";
}
public static String  _saveads_zoneid_data(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Ads_ZoneId",_data);
return "";
}
public static String  _savetime(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Time",_data);
return "";
}
public static String  _saveads_confige_data(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Ads_Confige",_data);
return "";
}
/**
 * tapsell, admob or off; off until a config is saved.
 */
public static String  _getsplashfull(anywheresoftware.b4a.BA _ba) throws Exception{
// Reads from the Ads_Confige file that _saveads_confige_data writes; before any save the file is
// absent and the default comes back.
if (true) return _get(_ba,"Ads_Confige","SplashFull","off");
return "";
}
public static String  _gettapsellkey(anywheresoftware.b4a.BA _ba) throws Exception{
if (true) return _get(_ba,"Ads_Confige","TapsellKey","");
return "";
}
public static String  _getadmobinterstitialid(anywheresoftware.b4a.BA _ba) throws Exception{
if (true) return _get(_ba,"Ads_Confige","AdmobInterstitialId","");
return "";
}
public static String  _gettapsellsplashfullid(anywheresoftware.b4a.BA _ba) throws Exception{
// This value lives in the Ads_ZoneId file, written by _saveads_zoneid_data, not in Ads_Confige.
if (true) return _get(_ba,"Ads_ZoneId","TapsellSplashFull","");
return "";
}
/**
 * The stored error log (Error, StackTrace) with "Availible" True, or a map with only "Availible"
 * False when none is stored.
 */
public static anywheresoftware.b4a.objects.collections.Map  _getlogtext2(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
// _readmap gives an empty map when the file is missing, so the only key is then the flag added
// below.
_m = _readmap(_ba,"LogText2");
// The flag is added to the returned map only; the file on disk never gains an Availible key.
_m.Put((Object)("Availible"),(Object)(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"LogText2")));
if (true) return _m;
return null;
}
public static String  _deletelogtext2(anywheresoftware.b4a.BA _ba) throws Exception{
// After this, _getlogtext2 returns a map holding only Availible False until a new log file is
// written.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"LogText2");
return "";
}
}
