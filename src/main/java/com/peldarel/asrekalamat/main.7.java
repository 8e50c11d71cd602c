package com.peldarel.asrekalamat;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.audio.SoundPoolWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import ariagp.aminshahedi.AriaEncryption;

import com.persian.uniquid.UnicId;
import com.pushpole.sdk.PushPoleV1;

public class main extends android.app.Activity implements B4AActivity{
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;
public static SQL _sql2 = null;
public static String _password = "";
public static int _clickloadid = 0;
public static int _clickplayid = 0;
public SoundPoolWrapper _sounds = null;
public PanelWrapper _paneldialog = null;
public AriaEncryption _encryption = null;
public gamedata _gamedata = null;
public gameutils _gameutils = null;

public static class ResumableSub_ClearOldData extends BA.ResumableSub {
public ResumableSub_ClearOldData(com.peldarel.asrekalamat.main parent) {
this.parent = parent;
}
com.peldarel.asrekalamat.main parent;
int _i = 0;
String _f = "";
int step1;
int limit1;
BA.IterableList group3;
int index3;
int groupLen3;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
// deletes the files kept under the numbered folders 0..VersionCode
this.state = 12;
step1 = 1;
limit1 = B4AApplication.getVersionCode();
_i = 0 ;
this.state = 13;
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 11;
if (File.Exists(File.getDirInternal(),BA.NumberToString(_i))) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
group3 = File.ListFiles(File.Combine(File.getDirInternal(),BA.NumberToString(_i)));
index3 = 0;
groupLen3 = group3.getSize();
this.state = 15;
if (true) break;

case 9:
this.state = 16;
// Sleep(0) yields once before every file delete, so a folder with many files does not block the UI
// thread. The file name is already in _f, and case 17 deletes it on resume.
Common.Sleep(main.mostCurrent.activityBA,this,0);
 this.state = 17;
return;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 14;
if (true) break;

case 12:
// The -1 is overwritten below, so after the 100 ms pause the sub resumes in case 18 and returns
// true.
this.state = -1;
Common.Sleep(main.mostCurrent.activityBA,this,100);
 this.state = 18;
return;

case 13:
this.state = 12;
// The step is always 1, so the loop is inclusive. With VersionCode 5, folders "0" through "5" are
// checked, six in all.
if (step1 > 0 && _i <= limit1 || step1 < 0 && _i >= limit1) this.state = 3;
if (true) break;

case 14:
this.state = 13;
this._i = (int)(_i + 0 + step1);
if (true) break;

case 15:
this.state = 10;
if (index3 < groupLen3) {
this.state = 9;
_f = BA.ObjectToString(group3.Get(index3));
}if (true) break;

case 16:
this.state = 15;
index3++;
if (true) break;

case 17:
this.state = 16;
File.Delete(File.Combine(File.getDirInternal(),BA.NumberToString(_i)),_f);
 if (true) break;

case 18:
this.state = -1;
Common.ReturnFromResumableSub(this,true);
return;
}
}
}
}
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(com.peldarel.asrekalamat.main parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
com.peldarel.asrekalamat.main parent;
boolean _firsttime;
PanelWrapper _progress_holder = null;
Phone _ph = null;
UnicId _puid = null;
Map _mp = null;
Common.ResumableSubWrapper _rs = null;
boolean _result = false;
PushPoleV1 _pushpole = null;
}
public static class ResumableSub_Bazaar_Click extends BA.ResumableSub {
public ResumableSub_Bazaar_Click(com.peldarel.asrekalamat.main parent) {
this.parent = parent;
}
com.peldarel.asrekalamat.main parent;
LabelWrapper _lb = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.mostCurrent._gameutils._sendevent(mostCurrent.activityBA,"SBazaar_Click",(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) (anywheresoftware.b4a.keywords.Common.Null)));
_lb = new LabelWrapper();
// Sender is read before the Sleep below, while it still refers to the clicked label that gets
// animated.
_lb = (LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
parent.mostCurrent._gameutils._clickaninmation(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_lb.getObject()))));
if (true) break;

case 1:
this.state = 4;
// The click sound plays only when the stored setting is exactly "on".
if (parent.mostCurrent._gamedata._getsound(mostCurrent.activityBA).equals("on")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// SoundPool play arguments are both volumes at 1, priority 1, loop 0 (no repeat) and rate 1. The
// returned stream id is kept in _clickplayid.
parent._clickplayid = parent.mostCurrent._sounds.Play(_clickloadid,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
if (true) break;

case 4:
this.state = 5;
// This waits 200 ms so the click animation and sound run before the store page opens.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (200));
this.state = 11;
return;
case 11:
this.state = 5;
if (true) break;

case 5:
this.state = 10;
if (parent.mostCurrent._gameutils._is_bazzar_installed(mostCurrent.activityBA)==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
this.state = 10;
parent.mostCurrent._gameutils._bazaar_appdetail(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.Application.getPackageName());
 if (true) break;

case 9:
this.state = 10;
// The toast is placed at 90% of the screen height.
parent.mostCurrent._gameutils._toastonpanel(mostCurrent.activityBA,"نرم افزار بازار روی گوشی شما نصب نمی باشد",parent.mostCurrent._paneldialog,(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA)));
 if (true) break;

case 10:
this.state = -1;
if (true) break;
}
}
}
}
public static class ResumableSub_AnalizeGameData extends BA.ResumableSub {
public ResumableSub_AnalizeGameData(com.peldarel.asrekalamat.main parent) {
this.parent = parent;
}
com.peldarel.asrekalamat.main parent;
SQL.CursorWrapper _cr = null;
SQL.CursorWrapper _cr2 = null;
SQL.CursorWrapper _cr3 = null;
String _tbl = "";
String _faslgrouped_by = "";
String _levelgrouped_by = "";
anywheresoftware.b4a.objects.collections.List _sqldatalist = null;
anywheresoftware.b4a.objects.collections.List _endfasllevels = null;
int _i = 0;
int _fasl = 0;
int _tolevel = 0;
int _levelcount = 0;
int _fromlevel = 0;
String _str1 = "";
String _str2 = "";
anywheresoftware.b4a.objects.collections.List _elist = null;
SQL.CursorWrapper _ecr = null;
int _ex = 0;
String _estr = "";
int step14;
int limit14;
int step38;
int limit38;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 26;
this.catchState = 25;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 25;
_cr = new SQL.CursorWrapper();
_cr2 = new SQL.CursorWrapper();
_cr3 = new SQL.CursorWrapper();
_tbl = "list";
_faslgrouped_by = "fasl";
_levelgrouped_by = "level";
_sqldatalist = new anywheresoftware.b4a.objects.collections.List();
_sqldatalist.Initialize();
_endfasllevels = new anywheresoftware.b4a.objects.collections.List();
_endfasllevels.Initialize();
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),parent.mostCurrent._gamedata._get_dbname(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.File.getDirInternal(),parent.mostCurrent._gamedata._get_dbname(mostCurrent.activityBA));
if (true) break;

case 4:
this.state = 7;
if (parent._sql2.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// The create flag is False, so the database file must already exist in internal storage. That is
// why the asset copy happens first.
parent._sql2.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),parent.mostCurrent._gamedata._get_dbname(mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 7:
this.state = 8;
// Both cursors run the same query so that _cr can sit on row i and _cr2 on row i-1. This relies on
// rows arriving grouped by ascending fasl.
_cr = (SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._sql2.ExecQuery("SELECT * FROM "+_tbl));
_cr2 = (SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._sql2.ExecQuery("SELECT * FROM "+_tbl));
if (true) break;

case 8:
this.state = 19;
step14 = 1;
// An empty table gives a limit of -1, so the loop body never runs and both lists stay empty.
limit14 = (int) (_cr.getRowCount()-1);
_i = (int) (0) ;
this.state = 27;
if (true) break;

case 10:
this.state = 11;
if (true) break;

case 11:
this.state = 18;
// Row 0 has no previous row to compare with, so it is skipped.
if ((_i!=0)) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
_cr2.setPosition((int) (_i-1));
_cr.setPosition(_i);
if (true) break;

case 14:
// a new fasl starts at row i, so row i-1 is the last level of the previous fasl
this.state = 17;
// Only a rise of exactly 1 in fasl marks a boundary. The last fasl has no later row, so it never
// gets an entry here.
if ((_cr.GetInt(_faslgrouped_by)-_cr2.GetInt(_faslgrouped_by))==1) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
_cr3 = (SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._sql2.ExecQuery("SELECT * FROM "+_tbl+" WHERE "+_faslgrouped_by+"="+BA.NumberToString(_cr2.GetInt(_faslgrouped_by))+" GROUP BY "+_levelgrouped_by));
// Only the row count of _cr3 is used afterwards. That count is the number of distinct levels in
// the fasl.
_cr3.setPosition((int) (0));
_fasl = _cr2.GetInt(_faslgrouped_by);
_tolevel = _cr2.GetInt(_levelgrouped_by);
_levelcount = _cr3.getRowCount();
// This assumes the levels of a fasl are contiguous. If fasl 2 ends at level 15 with 5 distinct
// levels, fromlevel is 11, str1 is "2#11#15#5" and str2 is "2#15".
_fromlevel = (int) (_cr2.GetInt(_levelgrouped_by)-_cr3.getRowCount()+1);
_str1 = BA.NumberToString(_fasl)+"#"+BA.NumberToString(_fromlevel)+"#"+BA.NumberToString(_tolevel)+"#"+BA.NumberToString(_levelcount);
_str2 = BA.NumberToString(_fasl)+"#"+BA.NumberToString(_tolevel);
_sqldatalist.Add((Object)(_str1));
_endfasllevels.Add((Object)(_str2));
 if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = 28;
if (true) break;

case 19:
this.state = 20;
// Sleep(0) yields between the level scan and the extra-words scan.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (0));
this.state = 29;
return;
case 29:
this.state = 20;
_elist = new anywheresoftware.b4a.objects.collections.List();
_elist.Initialize();
_elist.Clear();
_ecr = new SQL.CursorWrapper();
_ecr = (SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), parent._sql2.ExecQuery("SELECT * FROM extra"));
if (true) break;

case 20:
this.state = 23;
step38 = 1;
limit38 = (int) (_ecr.getRowCount()-1);
_ex = (int) (0) ;
this.state = 30;
if (true) break;

case 22:
this.state = 31;
_ecr.setPosition(_ex);
// Each stored word is decrypted with the shared static _password before it is added to the list.
_estr = parent.mostCurrent._encryption.DecryptString(_ecr.GetString("word"),parent._password);
_elist.Add((Object)(_estr));
 if (true) break;

case 23:
this.state = 26;
// The results reach gamedata only after both loops finish. On an exception, state 25 returns false
// and stores nothing.
parent.mostCurrent._gamedata._setendfasllevelgame(mostCurrent.activityBA,_endfasllevels);
parent.mostCurrent._gamedata._setgameleveldata(mostCurrent.activityBA,_sqldatalist);
parent.mostCurrent._gamedata._setextrawordslist(mostCurrent.activityBA,_elist);
Common.ReturnFromResumableSub(this,true);
return;

case 25:
this.state = 26;
this.catchState = 0;
parent.mostCurrent._gameutils._sendevent(mostCurrent.activityBA,"AnalizeGameData",(Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap) (anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.LogImpl("85898302",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
Common.ReturnFromResumableSub(this,false);
return;

case 26:
this.state = -1;
this.catchState = 0;
if (true) break;

case 27:
this.state = 19;
if (step14 > 0 && _i <= limit14 || step14 < 0 && _i >= limit14) this.state = 10;
if (true) break;

case 28:
this.state = 27;
_i = ((int)(0 + _i + step14)) ;
if (true) break;

case 30:
this.state = 23;
if (step38 > 0 && _ex <= limit38 || step38 < 0 && _ex >= limit38) this.state = 22;
if (true) break;

case 31:
this.state = 30;
_ex = ((int)(0 + _ex + step38)) ;
if (true) break;

            }
        }
        catch (Exception e) {
			// Only states inside the try region set catchState to 25. While catchState is 0 the
			// exception is rethrown to the caller. Otherwise it is recorded for LastException and
			// the machine jumps to the handler state.
			if (catchState == 0) throw e;
			processBA.setLastException(e);state=catchState;
        }
    }
}
}
}
