// Replacement of the B4A runtime's ServiceHelper (+ StarterHelper: services wait until the starter service is created), written from its callers.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}

	public static void init() {
	}

	/** Leaves the foreground state the service may have been started in. */
	public void StopAutomaticForeground() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
			service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
		else
			service.stopForeground(true);
	}

	public static class StarterHelper {
		private static boolean starterCreated;
		private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();
		private static final ArrayList<BA> pending = new ArrayList<BA>();

		/** True when the app declares no starter service or it is already created; else starts it. */
		private static boolean starterReady(Context c) {
			if (starterCreated)
				return true;
			ComponentName cn = new ComponentName(c.getPackageName(), c.getPackageName() + ".starter");
			try {
				c.getPackageManager().getServiceInfo(cn, 0);
			} catch (Exception e) {
				starterCreated = true;
				return true;
			}
			c.startService(new Intent().setComponent(cn));
			return false;
		}

		/** The starter's create lets every waiting module go on. */
		public static void runWaitForLayouts() {
			starterCreated = true;
			ArrayList<Runnable> l = new ArrayList<Runnable>(waiting);
			waiting.clear();
			for (Runnable r : l)
				r.run();
		}

		/** Called by a service's onCreate: true when service_create may be raised now. */
		public static boolean startFromServiceCreate(BA processBA, boolean isStarter) {
			if (isStarter || processBA.className.endsWith(".starter")) {
				BA.handler.post(new Runnable() {
					public void run() {
						runWaitForLayouts();
					}
				});
				return true;
			}
			if (starterReady(processBA.context))
				return true;
			pending.add(processBA);
			return false;
		}

		/** Runs handleStart now, unless the service's create still waits for the starter (then false: the caller queues create + start). */
		public static boolean onStartCommand(BA processBA, Runnable handleStart) {
			if (pending.remove(processBA))
				return false;
			handleStart.run();
			return true;
		}

		/** r runs once the starter is created (at once, posted, when it already is). */
		public static void addWaitForLayout(Runnable r) {
			if (starterCreated)
				BA.handler.post(r);
			else
				waiting.add(r);
		}

		/** Called at the end of a waiting runnable; runWaitForLayouts already took it off the list. */
		public static void removeWaitForLayout() {
		}

		/** The intent a service was started with; a receiver's broadcast travels in the "b4a_internal_intent" extra. */
		public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
			IntentWrapper iw = new IntentWrapper();
			if (intent != null && intent.hasExtra("b4a_internal_intent"))
				intent = intent.getParcelableExtra("b4a_internal_intent");
			iw.setObject(intent);
			return iw;
		}

		/** Starts the service from a receiver, in the foreground when asked (API 26+). */
		public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> baClass) {
			if (foreground && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
				context.startForegroundService(intent);
			else
				context.startService(intent);
		}
	}
}
