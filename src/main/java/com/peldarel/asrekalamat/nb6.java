/*
 * Builds an Android notification through chained calls. _initialize must come first because it
 * creates the Notification.Builder that every setter writes to, and on API 26 and up a
 * NotificationChannel. The setters return this. _defaults and _vibrate only collect values until
 * _build applies them, to the channel on API 26 and up or to the builder below that. _build then
 * returns the wrapped notification.
 */
package com.peldarel.asrekalamat;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Class module: notification builder with chained calls. Android's Notification.Builder builds the
 * notification; on API 26 and up the settings go to a NotificationChannel created in _build.
 */
public class nb6
    extends
        B4AClass.ImplB4AClass
    implements
        BA.SubDelegator
{

    private static HashMap<String, Method> htSubs;
    private void innerInitialize(anywheresoftware.b4a.BA _ba) throws Exception
    {
        // ba is made once per instance; the static htSubs is loaded by the first instance and
        // shared by later ones.
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.peldarel.asrekalamat.nb6");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        // Raising class_globals on every initialise resets _defaults and _vibrate, so values from
        // an earlier build do not carry over.
        ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public android.app.Notification.Builder _nbuilder = null;
public android.app.NotificationChannel _channel = null;
public int _priority = 0;
public int _defaults = 0;
public long[] _vibrate = null;
public String  _class_globals() throws Exception{
_defaults = 0;
_vibrate = null;
return "";
}
/**
 * _importance is MIN, LOW, DEFAULT or HIGH; _showbadge is the channel's badge setting.
 */
public nb6  _initialize(anywheresoftware.b4a.BA _ba,String _channelid,String _channelname,String _importance,boolean _showbadge) throws Exception{
innerInitialize(_ba);
int _level = 0;
_level = BA.switchObjectToInt(_importance,"MIN","LOW","DEFAULT","HIGH");
// MIN, LOW, DEFAULT and HIGH give 0 to 3, so the pre-26 priority is -2 to 1, the same range as
// Notification.PRIORITY_MIN to PRIORITY_HIGH.
_priority = _level-2;
if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.O) { 
// level+1 maps MIN to 1 and HIGH to 4, matching NotificationManager.IMPORTANCE_MIN to
// IMPORTANCE_HIGH.
_channel = new android.app.NotificationChannel(_channelid,_channelname,_level+1);
_channel.setShowBadge(_showbadge);
_nbuilder = new android.app.Notification.Builder(BA.applicationContext,_channelid);
 }else {
_nbuilder = new android.app.Notification.Builder(BA.applicationContext);
 };
if (true) return this;
return null;
}
public nb6  _ongoing(boolean _value) throws Exception{
_nbuilder.setOngoing(_value);
if (true) return this;
return null;
}
public nb6  _autocancel(boolean _value) throws Exception{
_nbuilder.setAutoCancel(_value);
if (true) return this;
return null;
}
public nb6  _description(String _text) throws Exception{
// Below API 26 there is no channel, so the description is dropped.
if (_channel!=null) { 
_channel.setDescription(_text);};
if (true) return this;
return null;
}
public nb6  _customvibrate(long[] _pattern) throws Exception{
_vibrate = _pattern;
if (true) return this;
return null;
}
public nb6  _setdefaults(boolean _sound,boolean _light,boolean _vibrate) throws Exception{
// Flags are OR-ed: sound and vibrate without lights give DEFAULT_SOUND (1) | DEFAULT_VIBRATE (2) =
// 3. Each call replaces the earlier value.
_defaults = (_sound ? android.app.Notification.DEFAULT_SOUND : 0)|(_light ? android.app.Notification.DEFAULT_LIGHTS : 0)|(_vibrate ? android.app.Notification.DEFAULT_VIBRATE : 0);
if (true) return this;
return null;
}
public nb6  _smallicon(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
_nbuilder.setSmallIcon(android.graphics.drawable.Icon.createWithBitmap((android.graphics.Bitmap)(_bmp.getObject())));
if (true) return this;
return null;
}
public nb6  _largeicon(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
_nbuilder.setLargeIcon((android.graphics.Bitmap)(_bmp.getObject()));
if (true) return this;
return null;
}
public nb6  _color(int _clr) throws Exception{
_nbuilder.setColor(_clr);
if (true) return this;
return null;
}
/**
 * Dismissing the notification starts the service with this action.
 */
public nb6  _deleteaction(Object _service,String _action) throws Exception{
android.content.Intent _in = null;
_in = new android.content.Intent(BA.applicationContext,(Class<?>)(_service));
_in.setAction(_action);
// Request code 0 with FLAG_UPDATE_CURRENT means builds for the same service and action share one
// PendingIntent.
_nbuilder.setDeleteIntent(android.app.PendingIntent.getService(BA.applicationContext,0,_in,android.app.PendingIntent.FLAG_IMMUTABLE|android.app.PendingIntent.FLAG_UPDATE_CURRENT));
if (true) return this;
return null;
}
/**
 * A click starts _activity with the extra Notification_Tag = _tag.
 */
public anywheresoftware.b4a.objects.NotificationWrapper  _build(String _title,String _content,String _tag,Object _activity) throws Exception{
android.content.Intent _in = null;
anywheresoftware.b4a.objects.NotificationWrapper _n = null;
_in = new android.content.Intent(BA.applicationContext,(Class<?>)(_activity));
_in.putExtra("Notification_Tag",_tag);
// NEW_TASK is needed to start an activity from the application context; SINGLE_TOP reuses the
// activity when it is already on top.
_in.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK|android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP);
_nbuilder.setContentTitle(_title).setContentText(_content);
// The low 16 bits of the clock give a request code in 0..65535, e.g. 70000 & 0xffff = 4464.
// Notifications built at different times get separate PendingIntents, so one's tag extra does not
// replace another's.
_nbuilder.setContentIntent(android.app.PendingIntent.getActivity(BA.applicationContext,(int)(System.currentTimeMillis()&0xffff),_in,android.app.PendingIntent.FLAG_IMMUTABLE|android.app.PendingIntent.FLAG_UPDATE_CURRENT));
if (_channel!=null) { 
// Channel settings are set before createNotificationChannel, because the system keeps the first
// registered values for a channel id.
_channel.enableLights((_defaults&android.app.Notification.DEFAULT_LIGHTS)!=0);
// A custom pattern turns vibration on even when the default vibrate flag was not set.
_channel.enableVibration(_vibrate!=null||(_defaults&android.app.Notification.DEFAULT_VIBRATE)!=0);
_channel.setVibrationPattern(_vibrate);
// Without the sound flag the channel's sound is cleared.
if ((_defaults&android.app.Notification.DEFAULT_SOUND)==0) { 
_channel.setSound(null,null);};
((android.app.NotificationManager)(BA.applicationContext.getSystemService(android.content.Context.NOTIFICATION_SERVICE))).createNotificationChannel(_channel);
 }else {
// Below API 26 the priority from _initialize and the collected defaults go straight onto the
// builder.
_nbuilder.setPriority(_priority).setDefaults(_defaults);
if (_vibrate!=null) { 
_nbuilder.setVibrate(_vibrate);};
 };
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.setObject(_nbuilder.build());
if (true) return _n;
return null;
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender; no sub is dispatched from here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
