/*
 * Loads images into ImageViews, reading them from a local cache folder or downloading them over
 * HTTP. Static maps are shared by every method: _viewurls links each waiting ImageView to the URL
 * it should show. _downloadimages fills _viewurls and shows cached files at once. For each missing
 * file it starts an httpjob targeting this class; _jobdone then puts the bitmap on every view
 * waiting for that URL and saves it to the cache, or shows the asset logo on failure.
 * _process_globals must create the maps and _service_create must initialize them before any
 * download starts.
 */
package valvinix.oldsepidar.valvinix;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

public class imagedownloader extends Service {
	/**
	 * Starts this service from a broadcast, passing the received intent along under the
	 * "b4a_internal_intent" extra; a null intent starts the service without that extra.
	 */
	public static class imagedownloader_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (imagedownloader) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, imagedownloader.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver
					(context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; the static methods reach _service and
     * _starter.imageDir through it, so they depend on a live instance.
     */
    static imagedownloader mostCurrent;
	/**
	 * Shared by the whole process and built only by the first onCreate; later instances reuse it.
	 */
	public static BA processBA;
	/*
	#Event: JobDone
	*/
    private ServiceHelper _service;
     /**
      * Created in _process_globals and initialized in _service_create; this file never reads it
      * afterwards.
      */
     public static Map _jobqueue = null;
     /**
      * Maps each ImageView to the URL it is waiting for, with at most one entry per view;
      * _downloadimages adds entries and _jobdone removes them.
      */
     public static Map _viewurls = null;
     /**
      * _jobdone removes entries from it by URL.
      */
     public static Map _pendingurls = null;
     /**
      * Holds the bitmap of the most recent finished job; a failed decode resets it to an
      * uninitialized wrapper.
      */
     public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _lastbitmap = null;
     
public anywheresoftware.b4a.keywords.Common __c = null;
public dateutils _dateutils = null;
public valvinix.oldsepidar.valvinix.main _main = null;
public valvinix.oldsepidar.valvinix.act_home _act_home = null;
public valvinix.oldsepidar.valvinix.mcode _mcode = null;
public valvinix.oldsepidar.valvinix.act_showkala _act_showkala = null;
public valvinix.oldsepidar.valvinix.act_address _act_address = null;
public valvinix.oldsepidar.valvinix.act_register_name _act_register_name = null;
public valvinix.oldsepidar.valvinix.service_conection _service_conection = null;
public valvinix.oldsepidar.valvinix.act_camera _act_camera = null;
public valvinix.oldsepidar.valvinix.act_color _act_color = null;
public valvinix.oldsepidar.valvinix.act_imageslideshow _act_imageslideshow = null;
public valvinix.oldsepidar.valvinix.act_kala _act_kala = null;
public valvinix.oldsepidar.valvinix.act_kala_listi _act_kala_listi = null;
public valvinix.oldsepidar.valvinix.act_list_kala _act_list_kala = null;
public valvinix.oldsepidar.valvinix.act_maingroup _act_maingroup = null;
public valvinix.oldsepidar.valvinix.act_notif _act_notif = null;
public valvinix.oldsepidar.valvinix.act_qavanin _act_qavanin = null;
public valvinix.oldsepidar.valvinix.act_register_code _act_register_code = null;
public valvinix.oldsepidar.valvinix.act_register_mob _act_register_mob = null;
public valvinix.oldsepidar.valvinix.act_sabad _act_sabad = null;
public valvinix.oldsepidar.valvinix.act_sabtfaktor _act_sabtfaktor = null;
public valvinix.oldsepidar.valvinix.act_search _act_search = null;
public valvinix.oldsepidar.valvinix.act_search_listi _act_search_listi = null;
public valvinix.oldsepidar.valvinix.act_sefareshha _act_sefareshha = null;
public valvinix.oldsepidar.valvinix.act_sefareshriz _act_sefareshriz = null;
public valvinix.oldsepidar.valvinix.act_send_ticat _act_send_ticat = null;
public valvinix.oldsepidar.valvinix.act_shobe _act_shobe = null;
public valvinix.oldsepidar.valvinix.act_tamas _act_tamas = null;
public valvinix.oldsepidar.valvinix.act_ticket_list _act_ticket_list = null;
public valvinix.oldsepidar.valvinix.firebasemessaging _firebasemessaging = null;
public valvinix.oldsepidar.valvinix.mycode _mycode = null;
public valvinix.oldsepidar.valvinix.starter _starter = null;
public valvinix.oldsepidar.valvinix.httputils2service _httputils2service = null;

public static Class<?> getObject() {
		return imagedownloader.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
			processBA = new BA(this, null, null, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.imagedownloader");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
			try {
                // Runs main.initializeProcessGlobals by reflection; any failure is rethrown
                // unchecked, so creation stops.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            // Registers this class's subs so raiseEvent and the htSubs lookup in handleStart can
            // find handlers such as service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.oldsepidar.valvinix.imagedownloader", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When this returns false, service_create is not raised here; the runnable queued in
        // onStartCommand raises it before handleStart.
        if (!false && ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false) == false) {
				
		}
		else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (imagedownloader) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
		
	}

	@Override
	public void onStart(Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// If the helper accepts the start, it runs handleStart itself; otherwise the deferred
    	// runnable first raises service_create, then handles the start and clears the wait.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (imagedownloader) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// With START_NOT_STICKY, Android does not recreate the service on its own after killing
		// it.
		return Service.START_NOT_STICKY;
    }
    @Override
	public void onTaskRemoved(Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
		
	}
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (imagedownloader) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// Checks the handler's arity so service_start works with or without an intent
    		// parameter; _service_start takes one, so it gets the wrapped intent.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (imagedownloader) Destroy **");
        // service_destroy is raised while processBA.service still points at this instance.
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
// Keys are ImageViews, values are image URLs: cached files are shown directly, missing ones are downloaded.
public static String  _downloadimages(anywheresoftware.b4a.objects.collections.Map _url) throws Exception{
String _httpurl = "";
String _filename = "";
anywheresoftware.b4a.objects.ImageViewWrapper _imageview = null;
valvinix.oldsepidar.valvinix.httpjob _job = null;
try {
{
final int step = 1;
// An empty map gives a limit of -1, so the loop body never runs.
final int limit = (int) (_url.getSize()-1);
int i = (int)(0) ;
for (;i <= limit ;i = i + step ) {
// Put replaces an earlier URL for the same view. If view A asks for p1.jpg and then p2.jpg, only
// p2.jpg stays linked, and the p1.jpg job later finds no match for A.
_viewurls.Put(_url.GetKeyAt(i),_url.GetValueAt(i));
_httpurl = BA.ObjectToString(_url.GetValueAt(i));
_filename = _getfilename(_httpurl);
if (anywheresoftware.b4a.keywords.Common.File.Exists(mostCurrent._starter.imageDir,_filename)) { 
_imageview = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imageview = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_url.GetKeyAt(i)));
// The bitmap is sampled to fit about 300 by 300 dip, which keeps memory low for large cached
// files.
_imageview.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(mostCurrent._starter.imageDir,_filename,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300))).getObject()));
// Shown: the view waits for no download.
_viewurls.Remove(_url.GetKeyAt(i));
 }else {
_job = new valvinix.oldsepidar.valvinix.httpjob();
// This class is passed as the job's target module; _jobdone receives the finished job.
_job._initialize /*String*/ (processBA,_httpurl,imagedownloader.getObject());
// Two views with the same uncached URL start two jobs. The first to finish serves both views, and
// the second finds no matching entry.
_job._download /*String*/ (_httpurl);
 };
 }
};
 } 
       catch (Exception e) {
			// An exception ends the loop; entries already put in _viewurls stay and wait for their
			// jobs.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("765994773",anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"=\u062e\u0637\u0627 \u062f\u0627\u0646\u0644\u0648\u062f \u062f\u0648 2",0);
 };
return "";
}
public static byte[] _bitmaptobytes(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap,int _quality) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
byte[] _data = null;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Starts with a one-byte buffer that grows as the compressed data is written.
_out.InitializeToBytesArray((int) (1));
// Always encodes as JPEG; quality follows the Bitmap.compress range of 0 to 100.
_bitmap.WriteToStream((java.io.OutputStream)(_out.getObject()),_quality,BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_data = _out.ToBytesArray();
_out.Close();
return _data;
}
public static String  _getfilename(String _url) throws Exception{
int _lastpos = 0;
String _filename = "";
// Example: "a/b/p12.jpg" gives lastpos 3 and file name "p12.jpg". With no slash, lastpos is -1 and
// the whole string is kept; a trailing slash gives "".
_lastpos = _url.lastIndexOf("/");
_filename = _url.substring((int) (_lastpos+1));
return _filename;
}
public static String  _jobdone(valvinix.oldsepidar.valvinix.httpjob _job1) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _imageview = null;
String _filenamefinal = "";
_pendingurls.Remove((Object)(_job1._url /*String*/ ));
if (_job1._success /*boolean*/ ) { 
try {
// Throws when the downloaded data cannot be decoded as a bitmap.
_lastbitmap = _job1._getbitmap /*anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper*/ ();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// No bitmap: nothing is shown or cached for this URL (not the previous job's picture).
_lastbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
anywheresoftware.b4a.keywords.Common.LogImpl("766060294",anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"=\u062e\u0637\u0627 \u062f\u0631 \u062f\u0627\u0646\u0644\u0648\u062f \u0633\u0647",0);
 };
// When decoding failed, no view gets the image or the logo, yet the matching views are still
// removed below.
if (_viewurls.IsInitialized() && _lastbitmap.IsInitialized()) { 
{
final int step = 1;
// The limit is computed once; nothing is removed inside this loop, so the indexes stay valid.
final int limit = (int) (_viewurls.getSize()-1);
int i = (int)(0) ;
for (;i <= limit ;i = i + step ) {
if (BA.ObjectToString(_viewurls.GetValueAt(i)).equals(_job1._url /*String*/ )) { 
try {
if (_viewurls.GetKeyAt(i) instanceof android.widget.ImageView) { 
_imageview = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imageview = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_viewurls.GetKeyAt(i)));
_imageview.setBitmap((android.graphics.Bitmap)(_lastbitmap.getObject()));
 };
// Cache the downloaded image under the file name taken from its URL
try {
_filenamefinal = "";
_filenamefinal = _getfilename(_job1._url /*String*/ );
// Runs once for each matching view, always at quality 90, under the URL's last path segment.
_savebitmap(_lastbitmap,(int) (90),_filenamefinal);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("766060312",anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"=error \u06af\u0631\u0641\u062a\u0646 \u0646\u0627\u0645 \u0641\u0627\u06cc\u0644 \u062a\u0635\u0648\u06cc\u0631\u06cc",0);
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("766060315",anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"=error\u062f\u0627\u0646\u0644\u0648\u062f \u0639\u06a9\u0633",0);
 };
 }
};
 };
 };
 }else {
// On failure every ImageView registered under this URL shows the bundled logo
for (int i = 0; i < _viewurls.getSize(); i++) { if (BA.ObjectToString(_viewurls.GetValueAt(i)).equals(_job1._url)) {
if (_viewurls.GetKeyAt(i) instanceof android.widget.ImageView) { 
_imageview = new anywheresoftware.b4a.objects.ImageViewWrapper();
_imageview = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_viewurls.GetKeyAt(i)));
_imageview.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Logo.png").getObject()));
 };
 } };
 };
// The views of this URL are served: they leave the map.
for (int i = _viewurls.getSize() - 1; i >= 0; i--) { if (BA.ObjectToString(_viewurls.GetValueAt(i)).equals(_job1._url)) _viewurls.Remove(_viewurls.GetKeyAt(i)); }
// Released only after every view for this URL has been handled.
_job1._release /*String*/ ();
return "";
}
public static String  _process_globals() throws Exception{
// Only creates the wrappers; _service_create initializes them, and _jobdone checks IsInitialized
// on _viewurls.
_jobqueue = new anywheresoftware.b4a.objects.collections.Map();
_viewurls = new anywheresoftware.b4a.objects.collections.Map();
_pendingurls = new anywheresoftware.b4a.objects.collections.Map();
_lastbitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
return "";
}
public static String  _service_create() throws Exception{
_viewurls.Initialize();
_jobqueue.Initialize();
_pendingurls.Initialize();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Stops the automatic foreground mode the service may have been started in.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _savebitmap(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap,int _quality,String _filename) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
byte[] _data = null;
try {
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Append is false, so an existing cached file of the same name is overwritten.
_out = anywheresoftware.b4a.keywords.Common.File.OpenOutput(mostCurrent._starter.imageDir,_filename,anywheresoftware.b4a.keywords.Common.False);
_data = _bitmaptobytes(_bitmap,_quality);
_out.WriteBytes(_data,(int) (0),_data.length);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("766191366",anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+"=WriteBitmap2File",0);
 };
// Runs after the try block whether or not the write succeeded.
_out.Close();
return "";
}
}
