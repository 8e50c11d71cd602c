package com.peldarel.asrekalamat;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

public class main extends android.app.Activity implements B4AActivity{
	/**
	 * The resumable sub reaches views through this static reference rather than through its
	 * parent, so it acts on whichever instance is current when each state runs.
	 */
	public static main mostCurrent;
	BA activityBA;

/**
 * Holds the stream id returned by the last Play of the dialog sound; dialogloadid is the loaded
 * sound id passed to Play.
 */
public static int _dialogplayid = 0;
public static int _dialogloadid = 0;
public anywheresoftware.b4a.audio.SoundPoolWrapper _sounds = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelotherdialog = null;
public com.peldarel.asrekalamat.gamedata _gamedata = null;
public com.peldarel.asrekalamat.gameutils _gameutils = null;

	// Builds the "no internet" dialog; the "Count" entry of the data map selects one or two buttons.
	public static class ResumableSub_CreateNointernetDialog extends BA.ResumableSub {
		public ResumableSub_CreateNointernetDialog(com.peldarel.asrekalamat.main parent,anywheresoftware.b4a.objects.collections.Map _data) {
			this.parent = parent;
			this._data = _data;
		}
		com.peldarel.asrekalamat.main parent;
		anywheresoftware.b4a.objects.collections.Map _data;
		anywheresoftware.b4a.objects.PanelWrapper _dialogholder = null;
		anywheresoftware.b4a.objects.LabelWrapper _wifi = null;
		anywheresoftware.b4a.objects.LabelWrapper _l1 = null;
		anywheresoftware.b4a.objects.LabelWrapper _btn = null;
		anywheresoftware.b4a.objects.LabelWrapper _btn1 = null;
		anywheresoftware.b4a.objects.LabelWrapper _btn2 = null;
		flm.b4a.animationplus.AnimationPlusWrapper _anim = null;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

        // Each case is one step. A break re-enters the switch with the new state, a return
        // suspends the sub, and state -1 ends it.
        while (true) {
		switch (state) {
			case -1:
				return;

case 0:
state = 1;
 //BA.debugLine="If gamedata.getsound=\"on\" Then";
if (true) break;

case 1:
this.state = 4;
// This is an exact, case-sensitive match; any other value, including a different casing, skips the
// sound.
if (parent._gamedata._getsound(mostCurrent.activityBA).equals("on")) { 
this.state = 3;
}if (true) break;

// Plays the loaded sound once (loop 0) at full volume and normal rate, and keeps the stream id.
case 3:
this.state = 4;
 //BA.debugLine="dialogplayid=sounds.Play(dialogloadid, 1, 1, 1, 0,";
parent._dialogplayid = parent.mostCurrent._sounds.Play(parent._dialogloadid,(float) (1),(float) (1),(int) (1),(int) (0),(float) (1));
 if (true) break;

case 4:
// panelotherdialog is emptied first, so only one dialog is ever shown on it. The holder is 90%x
// wide with height 90%x/1.1903, and its top is 50%y minus half that height, so it is centred
// vertically. On a 1080 x 1920 screen that gives a width of 972, a height of about 816 and a top
// of about 551. Child views use holder coordinates, and their x offsets put each centre at 45%x,
// the holder's middle.
this.state = 5;
 //BA.debugLine="panelotherdialog.RemoveAllViews";
parent.mostCurrent._panelotherdialog.RemoveAllViews();
 //BA.debugLine="panelotherdialog.Elevation =20dip";
parent.mostCurrent._panelotherdialog.setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)));
 //BA.debugLine="panelotherdialog.BringToFront";
parent.mostCurrent._panelotherdialog.BringToFront();
 //BA.debugLine="Dim dialogholder As Panel";
_dialogholder = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLine="dialogholder.Initialize(\"\")";
_dialogholder.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="panelotherdialog.AddView(dialogholder, 6%x, cente";
parent.mostCurrent._panelotherdialog.AddView((android.view.View)(_dialogholder.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),(int) (((anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)/1.1903/(double) 2))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)/1.1903));
 //BA.debugLine="gameutils.setbackgroundimage(dialogholder, \"other";
parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_dialogholder.getObject()))),"other_holder.png");
 //BA.debugLine="Dim wifi,l1 As Label";
_wifi = new anywheresoftware.b4a.objects.LabelWrapper();
// The icon sits at 37.5%x and is 15%x wide, so it is centred; its height of 15%x/1.05076 keeps the
// image ratio. The text label starts 2%x below the icon and is then resized to fit its text plus
// 1%x.
_l1 = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="wifi.Initialize(\"\")";
_wifi.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="l1.Initialize(\"\")";
_l1.Initialize(mostCurrent.activityBA,"");
 //BA.debugLine="dialogholder.AddView(wifi, 37.5%x, 10%y, 15%x, 15";
_dialogholder.AddView((android.view.View)(_wifi.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (37.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA)/1.05076));
 //BA.debugLine="gameutils.setbackgroundimage(wifi, \"wifi.png\")";
parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_wifi.getObject()))),"wifi.png");
 //BA.debugLine="dialogholder.AddView(l1, 15%x, gameutils.getbotom";
_dialogholder.AddView((android.view.View)(_l1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_wifi.getObject()))))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (60),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
 //BA.debugLine="gameutils.setlabel(l1, Gravity.CENTER, gameutils.";
parent.mostCurrent._gameutils._setlabel(mostCurrent.activityBA,_l1,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,parent.mostCurrent._gameutils._iranfont(mostCurrent.activityBA),(float) (14),(float) (16+3),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (51),(int) (51),(int) (51)));
 //BA.debugLine="l1.Text =\"کاربر گرامی برای اولین بارگذاری به اینت";
_l1.setText(BA.ObjectToCharSequence("کاربر گرامی برای اولین بارگذاری به اینترنت نیاز است ، به اینترنت متصل نیستید"));
 //BA.debugLine="l1.Height=(gameutils.getlabelheight(l1)+1%x)";
_l1.setHeight((int) ((parent.mostCurrent._gameutils._getlabelheight(mostCurrent.activityBA,_l1)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA))));
 // l1's height must be final before this point, because every button's top is l1's bottom plus
 // 2%y.
 if (true) break;

// A Count of 1 goes to state 7 (one button) and 2 goes to state 15 (two buttons). Any other value
// goes straight to state 16, which shows the dialog with no buttons.
case 5:
this.state = 16;
Object _count = _data.Get((Object)("Count"));
switch (BA.switchObjectToInt(_count,1,2)) {
case 0: {
this.state = 7;
if (true) break;
}
case 1: {
this.state = 15;
if (true) break;
}
}
if (true) break;

case 7:
this.state = 8;
 //BA.debugLine="Dim btn As Label";
_btn = new anywheresoftware.b4a.objects.LabelWrapper();
if (true) break;

case 8:
this.state = 13;
// An empty Red_Event selects a green button wired to Green_Event; any other value gives a red
// button wired to Red_Event. Red_Event must therefore be present when Count is 1, because equals
// is called on its value.
if (_data.Get((Object)("Red_Event")).equals((Object)(""))) { 
this.state = 10;
}else {
this.state = 12;
}if (true) break;

// The single button is 35%x wide at 27.5%x, centred on 45%x. Its height uses 30%x/2.8571, about
// 10.5%x, to match the two-button layout; at 1080 px wide that is about 113 px. The event name
// given to Initialize comes from the map and is the prefix of the button's click sub.
case 10:
this.state = 13;
 //BA.debugLine="btn.Initialize(data.Get(\"Green_Event\"))";
_btn.Initialize(mostCurrent.activityBA,BA.ObjectToString(_data.Get((Object)("Green_Event"))));
 //BA.debugLine="dialogholder.AddView(btn,27.5%x,gameutils.getbotoom(l1)";
_dialogholder.AddView((android.view.View)(_btn.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (27.5),mostCurrent.activityBA),parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l1.getObject()))))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)/2.8571));
 //BA.debugLine="gameutils.setbackgroundimage(btn, \"Green_btn.png";
parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btn.getObject()))),"Green_btn.png");
 //BA.debugLine="gameutils.setlabel(btn, Gravity.CENTER, gameutil";
parent.mostCurrent._gameutils._setlabel(mostCurrent.activityBA,_btn,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,parent.mostCurrent._gameutils._iranfont(mostCurrent.activityBA),(float) (16),(float) (16+5),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (46),(int) (140),(int) (15)));
 //BA.debugLine="btn.Text= data.Get(\"Green_Text\")";
_btn.setText(BA.ObjectToCharSequence(_data.Get((Object)("Green_Text"))));
 //BA.debugLine="btn.Padding=Array As Int(0,0,0,5dip)";
_btn.setPadding(new int[]{(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))});
 if (true) break;

case 12:
this.state = 13;
 //BA.debugLine="btn.Initialize(data.Get(\"Red_Event\"))";
_btn.Initialize(mostCurrent.activityBA,BA.ObjectToString(_data.Get((Object)("Red_Event"))));
 //BA.debugLine="dialogholder.AddView(btn,27.5%x,gameutils.getbotoom(l1)";
_dialogholder.AddView((android.view.View)(_btn.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (27.5),mostCurrent.activityBA),parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l1.getObject()))))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)/2.8571));
 //BA.debugLine="gameutils.setlabel(btn, Gravity.CENTER, gameutil";
parent.mostCurrent._gameutils._setlabel(mostCurrent.activityBA,_btn,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,parent.mostCurrent._gameutils._iranfont(mostCurrent.activityBA),(float) (16),(float) (16+5),anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLine="btn.Text= data.Get(\"Red_Text\")";
_btn.setText(BA.ObjectToCharSequence(_data.Get((Object)("Red_Text"))));
 //BA.debugLine="gameutils.setbackgroundimage(btn, \"red_btn.png\"";
parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btn.getObject()))),"red_btn.png");
 //BA.debugLine="btn.Padding=Array As Int(0,0,0,5dip)";
_btn.setPadding(new int[]{(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))});
 if (true) break;

// Both single-button branches join here before the shared show step.
case 13:
this.state = 16;
;
 if (true) break;

// Two 30%x buttons with a 5%x gap span 12.5%x to 77.5%x, so the pair is centred on 45%x.
case 15:
this.state = 16;
 //BA.debugLine="Dim btn1,btn2 As Label";
_btn1 = new anywheresoftware.b4a.objects.LabelWrapper();
// btn2 must be added before btn1, because btn1's left edge is read from btn2's right edge.
_btn2 = new anywheresoftware.b4a.objects.LabelWrapper();
 //BA.debugLine="btn2.Initialize(data.Get(\"Red_Event\"))";
_btn2.Initialize(mostCurrent.activityBA,BA.ObjectToString(_data.Get((Object)("Red_Event"))));
 //BA.debugLine="dialogholder.AddView(btn2,12.5%x,gameutils.getbotoom(l1)";
_dialogholder.AddView((android.view.View)(_btn2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12.5),mostCurrent.activityBA),parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l1.getObject()))))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)/2.8571));
 //BA.debugLine="gameutils.setlabel(btn2, Gravity.CENTER, gameutil";
parent.mostCurrent._gameutils._setlabel(mostCurrent.activityBA,_btn2,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,parent.mostCurrent._gameutils._iranfont(mostCurrent.activityBA),(float) (16),(float) (16+5),anywheresoftware.b4a.keywords.Common.Colors.White);
 //BA.debugLine="btn2.Text= data.Get(\"Red_Text\")";
_btn2.setText(BA.ObjectToCharSequence(_data.Get((Object)("Red_Text"))));
 //BA.debugLine="gameutils.setbackgroundimage(btn2, \"red_btn.png";
parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btn2.getObject()))),"red_btn.png");
 //BA.debugLine="btn2.Padding=Array As Int(0,0,0,5dip)";
_btn2.setPadding(new int[]{(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))});
 //BA.debugLine="btn1.Initialize(data.Get(\"Green_Event\"))";
_btn1.Initialize(mostCurrent.activityBA,BA.ObjectToString(_data.Get((Object)("Green_Event"))));
 //BA.debugLine="dialogholder.AddView(btn1,gameutils.getright(btn2)+5%x,";
_dialogholder.AddView((android.view.View)(_btn1.getObject()),parent.mostCurrent._gameutils._getright(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btn2.getObject()))))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l1.getObject()))))+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)/2.8571));
 //BA.debugLine="gameutils.setlabel(btn1, Gravity.CENTER, gameuti";
parent.mostCurrent._gameutils._setlabel(mostCurrent.activityBA,_btn1,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,parent.mostCurrent._gameutils._iranfont(mostCurrent.activityBA),(float) (16),(float) (16+5),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (46),(int) (140),(int) (15)));
 //BA.debugLine="btn1.Text= data.Get(\"Green_Text\")";
_btn1.setText(BA.ObjectToCharSequence(_data.Get((Object)("Green_Text"))));
 //BA.debugLine="gameutils.setbackgroundimage(btn1, \"green_btn.pn";
parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_btn1.getObject()))),"green_btn.png");
 //BA.debugLine="btn1.Padding=Array As Int(0,0,0,5dip)";
_btn1.setPadding(new int[]{(int) (0),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))});
 if (true) break;

// The holder is hidden while the panel is shown, and a 350 ms scale from half size to full size
// around its centre starts on it.
case 16:
this.state = -1;
 //BA.debugLine="dialogholder.Visible=False";
_dialogholder.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLine="panelotherdialog.Visible=True";
parent.mostCurrent._panelotherdialog.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="Dim anim As AnimationPlus";
_anim = new flm.b4a.animationplus.AnimationPlusWrapper();
 //BA.debugLine="anim.InitializeScaleCenter(\"\", 0.5, 0.5 , 1, 1, di";
_anim.InitializeScaleCenter(mostCurrent.activityBA,"",(float) (0.5),(float) (0.5),(float) (1),(float) (1),(android.view.View)(_dialogholder.getObject()));
 //BA.debugLine="anim.RepeatCount = 0";
_anim.setRepeatCount((int) (0));
 //BA.debugLine="anim.Duration=350";
_anim.setDuration((long) (350));
_anim.SetInterpolator((int) (2));
 //BA.debugLine="anim.Start(dialogholder)";
_anim.Start((android.view.View)(_dialogholder.getObject()));
 //BA.debugLine="Sleep(150)";
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (150));
// The sub suspends here; Sleep calls resume again with state 17 after 150 ms.
this.state = 17;
return;
// The holder becomes visible 150 ms into the 350 ms animation.
case 17:
this.state = -1;
;
 //BA.debugLine="dialogholder.Visible=True";
_dialogholder.setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLine="End Sub";
if (true) break;

            }
        }
    }
}
}
