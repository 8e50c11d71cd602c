package com.peldarel.asrekalamat;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;

/**
 * Activity whose static mostCurrent field points at the live instance; the update dialog below
 * reaches its sound pool, dialog panel, update map and helpers through it.
 */
public class main extends Activity implements B4AActivity{
	public static main mostCurrent;
	BA activityBA;
public anywheresoftware.b4a.audio.SoundPoolWrapper _sounds = null;
public static int _dialogloadid = 0;
public static int _dialogplayid = 0;
public anywheresoftware.b4a.objects.PanelWrapper _paneldialog = null;
public anywheresoftware.b4a.objects.collections.Map _update_map = null;
public com.peldarel.asrekalamat.gamedata _gamedata = null;
public com.peldarel.asrekalamat.gameutils _gameutils = null;
/**
 * Builds the update dialog from the entries of _update_map ("IsForce", "transfer", "Titr",
 * "Changes"). Its fields keep the views alive between steps, because the routine leaves resume()
 * during Sleep and continues later.
 */
public static class ResumableSub_ForceUpdate extends BA.ResumableSub {
public ResumableSub_ForceUpdate(com.peldarel.asrekalamat.main parent) {
this.parent = parent;
}
com.peldarel.asrekalamat.main parent;
anywheresoftware.b4a.objects.LabelWrapper _back = null;
anywheresoftware.b4a.objects.LabelWrapper _header = null;
anywheresoftware.b4a.objects.PanelWrapper _dialogholder = null;
boolean _isforce = false;
String _transfer = "";
anywheresoftware.b4a.objects.LabelWrapper _l1 = null;
anywheresoftware.b4a.objects.LabelWrapper _l2 = null;
anywheresoftware.b4a.objects.LabelWrapper _l3 = null;
anywheresoftware.b4a.objects.LabelWrapper _l4 = null;
String _changes = "";
anywheresoftware.b4a.objects.PanelWrapper _changeholder = null;
anywheresoftware.b4a.objects.ScrollViewWrapper _sc = null;
flm.b4a.animationplus.AnimationPlusWrapper _anim = null;

// Resumable state machine that builds and shows the update dialog; Sleep suspends at state 31.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    // A break ends the current step and loops again with the new state, and so does a continue.
    // State -1 ends the routine. Returning without setting -1 (after Sleep) waits for the next
    // resume call.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
// play the dialog sound only when sound is enabled
this.state = 4;
// The check is an exact, case-sensitive match, so any value other than "on" leaves the dialog
// silent.
if (parent.mostCurrent._gamedata._getsound(mostCurrent.activityBA).equals("on")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// The arguments are left and right volume 1, priority 1, loop 0 (play once) and rate 1. The stream
// id goes into a static field.
parent._dialogplayid = parent.mostCurrent._sounds.Play(parent._dialogloadid,1,1,1,(int) (0),1);
 if (true) break;

case 4:
this.state = 5;
;
// Clears any earlier dialog so that repeated calls don't stack holders on the panel.
parent.mostCurrent._paneldialog.RemoveAllViews();
_back = new anywheresoftware.b4a.objects.LabelWrapper();
_header = new anywheresoftware.b4a.objects.LabelWrapper();
_back.Initialize(mostCurrent.activityBA,"dialog_back");
_header.Initialize(mostCurrent.activityBA,"");
_dialogholder = new anywheresoftware.b4a.objects.PanelWrapper();
_dialogholder.Initialize(mostCurrent.activityBA,"");
// The holder is 90%x wide with a fixed aspect ratio of 1.4916, and its top is set so it sits
// vertically centred. On a 1000x2000 screen it is 900 wide and 1342 tall (900*1.4916 = 1342.44),
// with top 1000 - 671.22 = 328.
parent.mostCurrent._paneldialog.AddView((android.view.View)(_dialogholder.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)*1.4916/(double)2),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)*1.4916));
// At 35%x wide and 27.5%x from the left, the header is centred in the 90%x holder ((90-35)/2 =
// 27.5). Its height keeps the image ratio: 350/3.02608 ≈ 115 px at 1000 px width.
_dialogholder.AddView((android.view.View)(_header.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (27.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA)/(double)3.02608));
// A 14%x square at 76%x ends exactly at the holder's right edge (76+14 = 90).
_dialogholder.AddView((android.view.View)(_back.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (76),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_back.getObject())),"dialog_close.png");
parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_dialogholder.getObject())),"paper_Holder.png");
parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_header.getObject())),"update_header.png");
_isforce = BA.ObjectToBoolean(parent.mostCurrent._update_map.Get((Object)("IsForce")));
_transfer = BA.ObjectToString(parent.mostCurrent._update_map.Get((Object)("transfer")));
if (true) break;

case 5:
// a forced update hides the close button
this.state = 10;
if (_isforce) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
this.state = 10;
_back.setVisible(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 9:
this.state = 10;
_back.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 10:
this.state = 11;
;
_l1 = new anywheresoftware.b4a.objects.LabelWrapper();
_l2 = new anywheresoftware.b4a.objects.LabelWrapper();
_l3 = new anywheresoftware.b4a.objects.LabelWrapper();
_l4 = new anywheresoftware.b4a.objects.LabelWrapper();
_l1.Initialize(mostCurrent.activityBA,"");
_l2.Initialize(mostCurrent.activityBA,"");
_dialogholder.AddView((android.view.View)(_l1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
parent.mostCurrent._gameutils._setlabel(mostCurrent.activityBA,_l1,anywheresoftware.b4a.keywords.Common.Gravity.CENTER,parent.mostCurrent._gameutils._iranfont(mostCurrent.activityBA),(float) (15),(float) (20),(int) (0xff6d2211));
_l1.setText(BA.ObjectToCharSequence(parent.mostCurrent._update_map.Get((Object)("Titr"))));
_l1.setHeight((int) (parent.mostCurrent._gameutils._getlabelheight(mostCurrent.activityBA,_l1)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)));
_changes = BA.ObjectToString(parent.mostCurrent._update_map.Get((Object)("Changes")));
if (true) break;

case 11:
// "$" separates the entries of the change list
this.state = 14;
if (_changes.contains("$")) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
_changes = _changes.replace("$",anywheresoftware.b4a.keywords.Common.Chr((int) (10))+"- ");
 if (true) break;

case 14:
this.state = 15;
;
_changeholder = new anywheresoftware.b4a.objects.PanelWrapper();
_changeholder.Initialize(mostCurrent.activityBA,"");
// The panel is 55%x wide at 17.5%x, which centres it in the holder. It starts right at the bottom
// of the title label and is 20%y tall.
_dialogholder.AddView((android.view.View)(_changeholder.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (17.5),mostCurrent.activityBA),parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l1.getObject()))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA));
parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_changeholder.getObject())),"update_Change.png");
_sc = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_sc.Initialize(mostCurrent.activityBA,_dialogholder.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
// The scroll view starts 2.5%x from the top and is 5%x shorter than the panel, which leaves 2.5%x
// of margin above and below.
_changeholder.AddView((android.view.View)(_sc.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2.5),mostCurrent.activityBA),_changeholder.getWidth(),_changeholder.getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
// The label is inset 5%x on each side, hence the width minus 10%x.
_sc.getPanel().AddView((android.view.View)(_l2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (0),_sc.getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),_sc.getHeight());
parent.mostCurrent._gameutils._setlabel(mostCurrent.activityBA,_l2,anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,parent.mostCurrent._gameutils._iranfont(mostCurrent.activityBA),(float) (12),(float) (17),(int) (0xff333333));
_l2.setText(BA.ObjectToCharSequence("تغییرات اخیر : \n\n- "+_changes));
_l2.setHeight((int) (parent.mostCurrent._gameutils._getlabelheight(mostCurrent.activityBA,_l2)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)));
// The inner panel takes the label's measured height, so scrolling reaches the end of a long change
// list.
_sc.getPanel().setHeight(_l2.getHeight());
if (true) break;

case 15:
// pick the store button(s) for the update target
this.state = 30;
// A transfer value outside these seven names matches no case. The state is already 30, so the
// dialog then shows no store button.
switch (BA.switchObjectToInt(_transfer,"off","Bazaar","GooglePlay","Iranapps","Myket","Jhoobin","Link")) {
case 0: {
this.state = 17;
if (true) continue;
}
case 1: {
this.state = 19;
if (true) continue;
}
case 2: {
this.state = 21;
if (true) continue;
}
case 3: {
this.state = 23;
if (true) continue;
}
case 4: {
this.state = 25;
if (true) continue;
}
case 5: {
this.state = 27;
if (true) continue;
}
case 6: {
this.state = 29;
if (true) continue;
}
}
if (true) continue;

case 17:
this.state = 30;
_l3.Initialize(mostCurrent.activityBA,"Bazaar");
// Two buttons are stacked here: the first starts 3%x under the change panel, the second 1%x under
// the first. Both are 45%x wide at 22.5%x (centred) and keep the 3.45652 image ratio, so each is
// 130 px tall at 1000 px width.
_dialogholder.AddView((android.view.View)(_l3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),(int) (parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_changeholder.getObject())))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA)/(double)3.45652));
parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l3.getObject())),"sup_Bazaar.png");
_l4.Initialize(mostCurrent.activityBA,"direct");
_dialogholder.AddView((android.view.View)(_l4.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),(int) (parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l3.getObject())))+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA)/(double)3.45652));
parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l4.getObject())),"sup_direct.png");
 if (true) break;

case 19:
this.state = 30;
_l3.Initialize(mostCurrent.activityBA,"Bazaar");
// This places a single button centred in the free space between the change panel's bottom and an
// 8%y margin at the holder's foot; 22.5%x/3.45652 is half the button height. Example with holder
// height 1342, panel bottom 700 and 8%y = 160: (1342-700-160)/2 - 65 = 176, so top = 876.
_dialogholder.AddView((android.view.View)(_l3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),(int) (parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_changeholder.getObject())))+((_dialogholder.getHeight()-parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_changeholder.getObject())))-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA)/(double)3.45652)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA)/(double)3.45652));
parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l3.getObject())),"sup_Bazaar.png");
 if (true) break;

case 21:
this.state = 30;
_l3.Initialize(mostCurrent.activityBA,"GooglePlay");
_dialogholder.AddView((android.view.View)(_l3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),(int) (parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_changeholder.getObject())))+((_dialogholder.getHeight()-parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_changeholder.getObject())))-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA)/(double)3.45652)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA)/(double)3.45652));
parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l3.getObject())),"sup_Googleplay.png");
 if (true) break;

case 23:
this.state = 30;
_l3.Initialize(mostCurrent.activityBA,"Iranapps");
_dialogholder.AddView((android.view.View)(_l3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),(int) (parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_changeholder.getObject())))+((_dialogholder.getHeight()-parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_changeholder.getObject())))-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA)/(double)3.45652)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA)/(double)3.45652));
parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l3.getObject())),"sup_Iranapps.png");
 if (true) break;

case 25:
this.state = 30;
_l3.Initialize(mostCurrent.activityBA,"Myket");
_dialogholder.AddView((android.view.View)(_l3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),(int) (parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_changeholder.getObject())))+((_dialogholder.getHeight()-parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_changeholder.getObject())))-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA)/(double)3.45652)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA)/(double)3.45652));
parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l3.getObject())),"sup_Myket.png");
 if (true) break;

case 27:
this.state = 30;
_l3.Initialize(mostCurrent.activityBA,"Jhoobin");
_dialogholder.AddView((android.view.View)(_l3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),(int) (parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_changeholder.getObject())))+((_dialogholder.getHeight()-parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_changeholder.getObject())))-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA)/(double)3.45652)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA)/(double)3.45652));
parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l3.getObject())),"sup_charkhooneh.png");
 if (true) break;

case 29:
this.state = 30;
_l3.Initialize(mostCurrent.activityBA,"direct");
_dialogholder.AddView((android.view.View)(_l3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA),(int) (parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_changeholder.getObject())))+((_dialogholder.getHeight()-parent.mostCurrent._gameutils._getbotoom(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_changeholder.getObject())))-anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA))/(double)2-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22.5),mostCurrent.activityBA)/(double)3.45652)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA)/(double)3.45652));
parent.mostCurrent._gameutils._setbackgroundimage(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_l3.getObject())),"sup_direct.png");
 if (true) break;

case 30:
// show the dialog with a scale animation
this.state = -1;
;
// The holder stays hidden for the first 150 ms of the 350 ms animation, which keeps it from being
// seen at its smallest scale.
_dialogholder.setVisible(anywheresoftware.b4a.keywords.Common.False);
parent.mostCurrent._paneldialog.setVisible(anywheresoftware.b4a.keywords.Common.True);
_anim = new flm.b4a.animationplus.AnimationPlusWrapper();
// Scales around the view centre from half size to full size.
_anim.InitializeScaleCenter(mostCurrent.activityBA,"",(float) (0.5),(float) (0.5),(float) (1),(float) (1),(android.view.View)(_dialogholder.getObject()));
_anim.setRepeatCount((int) (0));
_anim.setDuration((long) (350));
_anim.SetInterpolator((int) (2));
_anim.Start((android.view.View)(_dialogholder.getObject()));
// Sleep hands control back to the caller. The framework calls resume again after 150 ms with state
// 31, which reveals the holder.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (150));
this.state = 31;
return;
case 31:
this.state = -1;
_dialogholder.setVisible(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;
}
}}
}
}
