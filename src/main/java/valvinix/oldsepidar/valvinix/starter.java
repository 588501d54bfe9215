package valvinix.oldsepidar.valvinix;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

/**
 * The starter service B4A runs before the other modules (ServiceHelper.StarterHelper expects it). It
 * keeps the folder of cached product images, the internal cache that act_showkala and cls_recitemkala
 * use: imagedownloader reads it as imageDir, cls_rechomeitem as _storagedir.
 */
public class starter extends Service {
	static starter mostCurrent;
	public static BA processBA;
	public static String _storagedir = "";
	public static String imageDir = "";

	public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this, null, null, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.starter");
			try {
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			processBA.loadHtSubs(this.getClass());
		}
		processBA.service = this;
		// The starter waits for nothing: service_create is raised at once.
		processBA.setActivityPaused(false);
		BA.LogInfo("*** Service (starter) Create ***");
		processBA.raiseEvent(null, "service_create");
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return Service.START_NOT_STICKY;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		BA.LogInfo("** Service (starter) Destroy **");
		processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

// The path is known from the start, so modules that run before this service still get it.
public static String  _process_globals() throws Exception{
_storagedir = File.getDirInternalCache();
imageDir = _storagedir;
return "";
}
}
