// Replacement of the B4A runtime's NotificationWrapper (builds and shows an android.app.Notification), written from its callers.
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ObjectWrapper;

public class NotificationWrapper extends AbsObjectWrapper<Notification> {
	private int importance = NotificationManager.IMPORTANCE_DEFAULT, icon;
	private boolean sound = true, vibrate = true, autoCancel, onGoing;

	public void Initialize2(int importance) {
		this.importance = importance;
		sound = vibrate = true;
		autoCancel = onGoing = false;
		icon = 0;
		setObject(new Notification());
	}

	/** A drawable resource of the app by name. */
	public void setIcon(String name) {
		Context c = BA.applicationContext;
		icon = c.getResources().getIdentifier(name, "drawable", c.getPackageName());
	}

	public void setSound(boolean v) {
		sound = v;
	}

	public void setVibrate(boolean v) {
		vibrate = v;
	}

	public void setAutoCancel(boolean v) {
		autoCancel = v;
	}

	public void setOnGoingEvent(boolean v) {
		onGoing = v;
	}

	/** Builds the notification; a tap opens activity (a class, its name or a module; a service is started instead). */
	public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object activity) throws ClassNotFoundException {
		Context c = BA.applicationContext;
		if (activity instanceof ObjectWrapper)
			activity = ((ObjectWrapper<?>) activity).getObject();
		Intent in = activity instanceof Intent ? (Intent) activity : new Intent(c, activity instanceof Class ? (Class<?>) activity
				: Class.forName(String.valueOf(activity).contains(".") ? String.valueOf(activity) : c.getPackageName() + "." + String.valueOf(activity).toLowerCase(BA.cul)));
		int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
		boolean isService = in.getComponent() != null && Service.class.isAssignableFrom(Class.forName(in.getComponent().getClassName()));
		PendingIntent pi;
		if (isService)
			pi = PendingIntent.getService(c, 0, in, flags);
		else {
			in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			pi = PendingIntent.getActivity(c, 0, in, flags);
		}
		Notification.Builder b;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			String id = "channel_" + importance;
			NotificationChannel ch = new NotificationChannel(id, String.valueOf(c.getApplicationInfo().loadLabel(c.getPackageManager())), importance);
			ch.enableVibration(vibrate);
			ch.enableLights(true);
			if (!sound)
				ch.setSound(null, null);
			((NotificationManager) c.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(ch);
			b = new Notification.Builder(c, id);
		} else
			b = new Notification.Builder(c);
		int defaults = (sound ? Notification.DEFAULT_SOUND : 0) | (vibrate ? Notification.DEFAULT_VIBRATE : 0) | Notification.DEFAULT_LIGHTS;
		b.setContentTitle(title).setContentText(body).setContentIntent(pi).setAutoCancel(autoCancel).setOngoing(onGoing).setDefaults(defaults)
				.setSmallIcon(icon);
		setObject(b.build());
	}

	public void Notify(int id) {
		((NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE)).notify(id, getObject());
	}
}
