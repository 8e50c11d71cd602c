/*
 * Runs as the service the process starts with. On first creation it sets up the shared processBA
 * and the process globals, creates _analytics through _process_globals and initialises it in
 * _service_create. Then it releases the activities and services that were waiting for it.
 * gameutils._sendevent uses the static _analytics, so events can be sent only after service_create
 * has run.
 */
package com.peldarel.asrekalamat;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

/**
 * The starter service: created before the other modules run, it holds the process-wide analytics
 * object that gameutils._sendevent sends events to.
 */
public class starter extends android.app.Service {
	static starter mostCurrent;
	public static BA processBA;
	private ServiceHelper _service;
	public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		// processBA survives a destroyed service within the process, so the globals and subs are
		// set up only once.
		if (processBA == null) {
			processBA = new BA(this, null, null, "com.peldarel.asrekalamat", "com.peldarel.asrekalamat.starter");
			try {
				// main is found by reflection from the package name, so this class compiles
				// without a direct reference to it.
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				// A failure to run the process globals stops the service's creation rather than
				// leaving the globals unset.
				throw new RuntimeException(e);
			}
			processBA.loadHtSubs(this.getClass());
			ServiceHelper.init();
		}
		_service = new ServiceHelper(this);
		// Linking processBA to this instance lets code running through processBA reach the live
		// service until onDestroy clears it.
		processBA.service = this;
		processBA.setActivityPaused(false);
		BA.LogInfo("*** Service (starter) Create ***");
		processBA.raiseEvent(null, "service_create");
		processBA.runHook("oncreate", this, null);
		// activities and services that waited for the starter go on now
		ServiceHelper.StarterHelper.runWaitForLayouts();
	}
	@Override
	public int onStartCommand(android.content.Intent intent, int flags, int startId) {
		BA.LogInfo("** Service (starter) Start **");
		// handleStartIntent turns the raw intent into the object passed to _service_start.
		processBA.raiseEvent(null, "service_start", ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA));
		processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY means the system does not recreate the service after killing it unless
		// it is started again.
		return android.app.Service.START_NOT_STICKY;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		BA.LogInfo("** Service (starter) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
		// Clearing these lets others see that the service is gone, while processBA itself stays
		// for the process.
		processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
		processBA.runHook("ondestroy", this, null);
	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper _analytics = null;
public static String  _process_globals() throws Exception{
_analytics = new anywheresoftware.b4a.objects.FirebaseAnalyticsWrapper();
return "";
}
public static String  _service_create() throws Exception{
// _analytics must already exist here; _process_globals creates it.
_analytics.Initialize();
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
}
