/*
 * Runs as an Android service that serves as the app's network layer toward a remote shop web
 * service. Each _get* or _send* method stamps the one shared static httpjob with a job name and
 * posts a form request. _jobdone later switches on that name, parses the JSON reply into lists
 * held on the mcode module, and wakes the waiting activity through CallSubDelayed. onCreate builds
 * the process-wide BA once and raises service_create, which initializes the job with this class as
 * its target, so requests work only after the service exists. Because one job object carries every
 * request, a new call replaces the name that _jobdone will read for the pending reply.
 */
package valvinix.oldsepidar.valvinix;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.reflect.Method;

/**
 * Every request, parse and callback method below is static and reaches per-instance state through
 * mostCurrent, so the Android lifecycle methods and the static helpers meet only through that
 * field and processBA.
 */
public class service_conection extends Service {

	/**
	 * Set at the start of onCreate and cleared in onDestroy; every static method below
	 * dereferences it, so calling them while no instance is alive throws NullPointerException.
	 */
	static service_conection mostCurrent;
	/**
	 * Created only when still null, so it outlives a single service instance and keeps the subs
	 * registered by loadHtSubs across restarts within the same process.
	 */
	public static BA processBA;
	/**
	 * Shared by every request method; _process_globals creates it and _service_create initializes
	 * it, and both must run before the first _download.
	 */
	public static httpjob _httpjob = null;
	/**
	 * Built per instance in onCreate; handleStart passes it to unwrap the start intent and
	 * _service_start uses it to leave automatic foreground mode.
	 */
	private ServiceHelper _service;
	public Common __c = null;
	public dateutils _dateutils = null;
	/**
	 * These module references are how the methods below reach shared state (mostCurrent._mcode)
	 * and name the activity that a CallSubDelayed should wake (for example
	 * mostCurrent._act_home.getObject()).
	 */
	public main _main = null;
	public act_home _act_home = null;
	public mcode _mcode = null;
	public act_showkala _act_showkala = null;
	public act_address _act_address = null;
	public act_register_name _act_register_name = null;
	public act_camera _act_camera = null;
	public act_color _act_color = null;
	public act_imageslideshow _act_imageslideshow = null;
	public act_kala _act_kala = null;
	public act_kala_listi _act_kala_listi = null;
	public act_list_kala _act_list_kala = null;
	public act_maingroup _act_maingroup = null;
	public act_notif _act_notif = null;
	public act_qavanin _act_qavanin = null;
	public act_register_code _act_register_code = null;
	public act_register_mob _act_register_mob = null;
	public act_sabad _act_sabad = null;
	public act_sabtfaktor _act_sabtfaktor = null;
	public act_search _act_search = null;
	public act_search_listi _act_search_listi = null;
	public act_sefareshha _act_sefareshha = null;
	public act_sefareshriz _act_sefareshriz = null;
	public act_send_ticat _act_send_ticat = null;
	public act_shobe _act_shobe = null;
	public act_tamas _act_tamas = null;
	public act_ticket_list _act_ticket_list = null;
	public firebasemessaging _firebasemessaging = null;
	public imagedownloader _imagedownloader = null;
	public mycode _mycode = null;
	public starter _starter = null;
	public httputils2service _httputils2service = null;

	/**
	 * Lets a broadcast start the service: the receiver turns every received intent into a start
	 * request for service_conection.
	 */
	public static class service_conection_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (service_conection) OnReceive **");
			Intent in = new Intent(context, service_conection.class);
			// The original broadcast rides along under the b4a_internal_intent extra, so the start
			// path can recover it; a null intent simply starts the service without it.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, false, BA.class);
		}

	}

    /**
     * Returns the class, not an instance; CallSubNew and _httpjob._initialize use it as the target
     * whose subs receive calls and job events.
     */
    public static Class<?> getObject() {
		return service_conection.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        // Assigned before any event is raised, so handlers called during creation, such as
        // _service_create, can already reach mostCurrent.
        mostCurrent = this;
        // One-time process setup: the BA context, process globals and sub registration happen only
        // for the first instance in the process.
        if (processBA == null) {
            processBA = new BA(this, null, null, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.service_conection");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
		    try {
                // Runs the main module's initializeProcessGlobals by reflection; any failure is
                // rethrown unchecked, which aborts service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Registers this class's subs by name in processBA.htSubs; handleStart and raiseEvent
            // look up service_start, service_create and service_destroy there.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;

        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.oldsepidar.valvinix.service_conection", processBA, _service, Common.Density);
		}
        // When the starter helper allows it, service_create is raised now; otherwise creation is
        // deferred and the runnable queued in onStartCommand raises it just before the first
        // start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (service_conection) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}
	@Override
	public void onStart(Intent intent, int startId) {
		// Forwards the old start callback to onStartCommand with zero flags and start id, so both
		// entry points share one path.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// If the starter helper accepts the first runnable, handleStart runs through it; if not,
    	// the second runnable waits for layout, raises the deferred service_create, then runs
    	// handleStart and removes the wait, keeping create before start.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (service_conection) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY: if the process is killed, the system does not recreate the service on
		// its own, so any pending request is lost until something starts it again.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (service_conection) Start **");
    	// htSubs maps registered sub names to methods; no service_start sub means starts are only
    	// logged.
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The IntentWrapper is built only when the sub declares a parameter; _service_start
    		// takes one, so the unwrapped start intent is passed to it.
    		if (startEvent.getParameterTypes().length > 0) {
    			IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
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
        BA.LogInfo("** Service (service_conection) Destroy **");
        // service_destroy is raised before service and mostCurrent are cleared, so the handler can
        // still reach this instance.
        processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		// From here on, any static request or parse method that touches mostCurrent fails with
		// NullPointerException until a new instance is created.
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

	@Override
	public IBinder onBind(Intent intent) {
		// The service supports no binding; it is driven only by start intents and direct static
		// calls.
		return null;
	}

// Doubles single quotes so a value can be placed inside a quoted SQL literal of the posted query.
private static String escapeSql(String value) {
// For example ab'c becomes ab''c; a null value stays null and, once concatenated into the query,
// appears as the text null.
return value == null ? null : value.replace("'", "''");
}
/**
 * Requests product groups. An empty code asks for all shown groups ordered by FldRate; otherwise
 * only the subgroups whose parent is _codegrp. A null code throws on length().
 */
public static String  _getgorookala(String _codegrp) throws Exception{
if (_codegrp.length()==0) { 
_httpjob._jobname  = "GetGorooKala";
// The SQL text travels as the Query field of the form body, followed by the branch Code and the
// apikey1 value; the server returns JSON rows or the string No Result.
_httpjob._download (("https://"+mostCurrent._mcode.serverHost +"/shopservice.asmx/GetAndroid"),("Query=Select * From TblGroohKala Where FldShow = '"+"True"+"' Order by FldRate"+"&Code="+mostCurrent._mcode.shobeCode +"&apikey1="+mostCurrent._mcode.apiKey ));
 }else {
_httpjob._jobname  = "GetGorooKala";
// Only this variant filters on a caller value, which is escaped before being placed inside the
// quoted literal.
_httpjob._download (("https://"+mostCurrent._mcode.serverHost +"/shopservice.asmx/GetAndroid"),("Query=Select * From TblGroohKala Where FldShow = '"+"True"+"' and FldC_M_GroohKala='"+escapeSql(_codegrp)+"' Order by FldRate "+"&Code="+mostCurrent._mcode.shobeCode +"&apikey1="+mostCurrent._mcode.apiKey ));
 };
return "";
}
/**
 * The caller supplies the complete SQL; the reply goes to _parsekalalist because of the GetKala
 * job name.
 */
public static String  _getkala(String _strsql) throws Exception{
_httpjob._jobname  = "GetKala";
_httpjob._download (("https://"+mostCurrent._mcode.serverHost +"/shopservice.asmx/GetAndroid"),("Query="+_strsql+"&Code="+mostCurrent._mcode.shobeCode +"&apikey1="+mostCurrent._mcode.apiKey ));
return "";
}
/**
 * Same request as _getkala, but the GetKalaSearch name makes _jobdone parse with _parsesearchlist
 * and apply the search-page empty rule; the query is also logged.
 */
public static String  _getkalasearch(String _strsql) throws Exception{
_httpjob._jobname  = "GetKalaSearch";
Common.LogImpl("77208962",_strsql,0);
_httpjob._download (("https://"+mostCurrent._mcode.serverHost +"/shopservice.asmx/GetAndroid"),("Query="+_strsql+"&Code="+mostCurrent._mcode.shobeCode +"&apikey1="+mostCurrent._mcode.apiKey ));
return "";
}
public static String  _getmaingorookala() throws Exception{
// Empties listMainGroohKala before sending, because _parsemaingrouplist only appends to it; on a
// No Result reply the list stays empty.
mostCurrent._mcode.listMainGroohKala.Initialize();
_httpjob._jobname  = "GetMainGorooKala";
_httpjob._download (("https://"+mostCurrent._mcode.serverHost +"/shopservice.asmx/GetAndroid"),("Query=Select * From TblMainGroohKala Where Show = '"+"True"+"'  Order by FldRate"+"&Code="+mostCurrent._mcode.shobeCode +"&apikey1="+mostCurrent._mcode.apiKey ));
return "";
}
public static String  _getnotif() throws Exception{
_httpjob._jobname  = "GetNotif";
// Orders notifications newest first by date, then by time within the same date.
_httpjob._download (("https://"+mostCurrent._mcode.serverHost +"/shopservice.asmx/GetAndroid"),("Query=Select * From TblNotif Where FldShow = '"+"True"+"' ORDER BY FldDate DESC, FldTime DESC"+"&Code="+mostCurrent._mcode.shobeCode +"&apikey1="+mostCurrent._mcode.apiKey ));
return "";
}
public static String  _getsefaresh() throws Exception{
_httpjob._jobname  = "GetSefaresh";
// Collapses invoice lines into one row per invoice: COUNT(FldTedad) gives the number of lines for
// each FldShomareFaktor of the current user's mobile.
_httpjob._download (("https://"+mostCurrent._mcode.serverHost +"/shopservice.asmx/GetAndroid"),("Query=SELECT FldShomareFaktor, FldDate, COUNT(FldTedad) AS FldTedadKalaDarFaktor, FldTotalFaktor, FldVaziat, WTozihatErsal FROM TblFaktor WHERE  (FldMobile =  '"+escapeSql(mostCurrent._mcode.userMobile)+"') GROUP BY FldShomareFaktor, FldDate,FldTotalFaktor,FldVaziat,WTozihatErsal"+"&Code="+mostCurrent._mcode.shobeCode +"&apikey1="+mostCurrent._mcode.apiKey ));
return "";
}
public static String  _getsefareshriz(String _shomarefaktor) throws Exception{
_httpjob._jobname  = "GetSefareshRiz";
// Fetches the line items of one invoice, for example the escaped number 1042 gives WHERE
// FldShomareFaktor = '1042'.
_httpjob._download (("https://"+mostCurrent._mcode.serverHost +"/shopservice.asmx/GetAndroid"),("Query=SELECT FldShomareFaktor,FldC_Kala,FldN_Kala,FldFee,FldFeeBadAzTakhfif,FldN_Vahed,FldN_Vahed_Kol,FldTedad,FldTedadKol,FldTedadKarton,FldTotalFaktor From TblFaktor Where FldShomareFaktor = '"+escapeSql(_shomarefaktor)+"'"+"&Code="+mostCurrent._mcode.shobeCode +"&apikey1="+mostCurrent._mcode.apiKey ));
return "";
}
public static String  _getsetting() throws Exception{
_httpjob._jobname  = "GetSetting";
// Reads the whole settings table; _parsesettings uses only the first row of the reply.
_httpjob._download (("https://"+mostCurrent._mcode.serverHost +"/shopservice.asmx/GetAndroid"),("Query=Select * From TblSetting"+"&Code="+mostCurrent._mcode.shobeCode +"&apikey1="+mostCurrent._mcode.apiKey ));
return "";
}
public static String  _getshobe() throws Exception{
_httpjob._jobname  = "GetShobe";
// Uses the GetShobe endpoint without a Code field and matches branch codes by prefix: a prefix of
// 12 matches 12, 120 and 12A.
_httpjob._download (("https://"+mostCurrent._mcode.serverHost +"/shopservice.asmx/GetShobe"),("Query=SELECT * FROM TblMain Where FldC_Shobe Like '"+mostCurrent._mcode.shobeCodePrefix +"%'"+"&apikey1="+mostCurrent._mcode.apiKey ));
return "";
}
public static String  _getticket() throws Exception{
_httpjob._jobname  = "GetTicket";
// The CAST makes the ordering numeric: codes 9 and 10 come out as 10, 9, whereas a text sort would
// put 9 first.
_httpjob._download (("https://"+mostCurrent._mcode.serverHost +"/shopservice.asmx/GetAndroid"),("Query=Select * From TblTicket Where FldMobile = '"+escapeSql(mostCurrent._mcode.userMobile)+"' ORDER BY CAST(FldCode AS Int) DESC"+"&Code="+mostCurrent._mcode.shobeCode +"&apikey1="+mostCurrent._mcode.apiKey ));
return "";
}
public static String  _getvaziathesab() throws Exception{
_httpjob._jobname  = "GetVaziatHesab";
// Fetches the account row of the current mobile; _jobdone passes it to _parsevaziathesab.
_httpjob._download (("https://"+mostCurrent._mcode.serverHost +"/shopservice.asmx/GetAndroid"),("Query=Select * From TblMoshakhasat Where FldMob = '"+escapeSql(mostCurrent._mcode.userMobile)+"'"+"&Code="+mostCurrent._mcode.shobeCode +"&apikey1="+mostCurrent._mcode.apiKey ));
return "";
}
// Dispatches the server reply by the name of the finished job.
public static String  _jobdone(httpjob _job) throws Exception{
// On a failed job only the progress dialog is hidden; no activity is called back, and the job is
// still released below.
if (_job._success) { 
// The body is read once and shared by every case; No Result is the server's exact, case-sensitive
// marker for an empty answer.
final String _result = _job._getstring ();
// switchObjectToInt returns the zero-based position of the job name in the list, for example
// GetKala gives 3 and SendToken gives 16; a name not in the list matches no case.
switch (BA.switchObjectToInt(_job._jobname ,"GetShobe","GetMainGorooKala","GetGorooKala","GetKala","GetKalaSearch","GetSefaresh","GetSefareshRiz","SendMobile","SendCodeRegister","SendNameRegister","SendFaktor","GetSetting","GetVaziatHesab","SendTicket","GetTicket","GetNotif","SendToken")) {
case 0: {
if ((_result).equals("No Result")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u06cc\u0646 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0631\u062c\u06cc\u0633\u062a\u0631 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a \u060c \u0644\u0637\u0641\u0627 \u0628\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u062a\u0645\u0627\u0633 \u0628\u06af\u06cc\u0631\u06cc\u062f"),true);
// With no branch data the app cannot continue, so after the toast the whole application exits.
Common.ExitApplication();
 }else {
_parseshobelist(_result);
 };
 break; }
case 1: {
if ((_result).equals("No Result")) { 
// An empty main-group reply resumes the main-group screen through Continues2 instead of Continues,
// so that screen can tell the empty case apart.
Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_maingroup.getObject()),"Continues2");
 }else {
_parsemaingrouplist(_result);
 };
 break; }
case 2: {
if ((_result).equals("No Result")) { 
Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_home.getObject()),"Continues");
 }else {
_parsegroohkalalist(_result);
 };
 break; }
case 3: {
if ((_result).equals("No Result")) { 
// On the basket page an empty reply only hides the dialog; the lists are left untouched.
if ((mostCurrent._mcode.currentPage ).equals("Sabad")) { 
Common.ProgressDialogHide();
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u06cc\u0633\u062a \u06a9\u0627\u0644\u0627 \u0645\u0648\u062c\u0648\u062f \u0646\u0645\u06cc \u0628\u0627\u0634\u062f"),true);
Common.ProgressDialogHide();
mostCurrent._mcode.listKala .Clear();
// After clearing, listSearch points at the same list object as listKala, so both views see one
// empty list.
mostCurrent._mcode.listSearch  = mostCurrent._mcode.listKala ;
if ((mostCurrent._mcode.currentPage ).equals("Kala")) { 
mostCurrent._mcode.listSearch  = mostCurrent._mcode.listKala ;
Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_kala.getObject()),"CreateListView");
 }else if((mostCurrent._mcode.currentPage ).equals("Kala_listi")) { 
Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_kala_listi.getObject()),"CreateListView");
 }else if((mostCurrent._mcode.currentPage ).equals("Sabad")) { 
Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_sabad.getObject()),"ContinuUpdateFeeTipInSabad");
 };
 };
 }else {
_parsekalalist(_result);
 };
 break; }
case 4: {
// A search is also treated as empty when the reply contains the listed marker text, not only on No
// Result.
if ((_result).equals("No Result") || _result.contains("testuser1396")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u06cc\u0633\u062a \u06a9\u0627\u0644\u0627 \u0645\u0648\u062c\u0648\u062f \u0646\u0645\u06cc \u0628\u0627\u0634\u062f"),true);
Common.ProgressDialogHide();
mostCurrent._mcode.listKala .Clear();
mostCurrent._mcode.listSearch  = mostCurrent._mcode.listKala ;
if ((mostCurrent._mcode.currentPage ).equals("Search")) { 
Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_search.getObject()),"CreateListView");
 }else if((mostCurrent._mcode.currentPage ).equals("Search_listi")) { 
Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_search_listi.getObject()),"CreateListView");
 };
 }else {
_parsesearchlist(_result);
 };
 break; }
case 5: {
if ((_result).equals("No Result")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634\u06cc \u0645\u0648\u062c\u0648\u062f \u0646\u0645\u06cc \u0628\u0627\u0634\u062f"),true);
Common.ProgressDialogHide();
 }else {
_parsesefareshlist(_result);
 };
 break; }
case 6: {
if ((_result).equals("No Result")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0641\u0627\u06a9\u062a\u0648\u0631 \u0645\u0648\u062c\u0648\u062f \u0646\u0645\u06cc \u0628\u0627\u0634\u062f"),true);
Common.ProgressDialogHide();
 }else {
_parsesefareshrizlist(_result);
 };
 break; }
case 7: {
if ((_result).equals("No Result")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644"),true);
 }else {
// For SendMobile any reply other than No Result counts as success; its content is not checked.
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0646\u062a\u0638\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u062f \u0641\u0639\u0627\u0644\u0633\u0627\u0632\u06cc \u0627\u0632 \u0637\u0631\u06cc\u0642 \u067e\u06cc\u0627\u0645\u06a9 \u0628\u0627\u0634\u06cc\u062f"),true);
 };
 break; }
case 8: {
if ((_result).equals("No Result")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u06a9\u062f \u0641\u0639\u0627\u0644\u0633\u0627\u0632\u06cc \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a"),true);
// A wrong activation code sends the registration-code screen back to its previous step.
Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_register_code.getObject()),"LblBack_Click");
 }else if((_result).equals("Ok")) { 
mostCurrent._mcode._executenonquery (processBA,"Update TblSetting Set FldMob = '"+mostCurrent._mcode.userMobile +"'");
mostCurrent._mcode._initialize (processBA);
{
// An empty pendingFactorNumbers array gives limit -1, so the loop does not run; with three entries
// it clears indexes 0 to 2.
final int limit94 = (int) (mostCurrent._mcode.pendingFactorNumbers .length-1);
for (int _i = 0 ; _i <= limit94; _i++) {
mostCurrent._mcode.pendingFactorNumbers [_i] = "";
 }
};
Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_register_code.getObject()),"NextPage");
 }else {
mostCurrent._mcode._executenonquery (processBA,"Update TblSetting Set FldMob = '"+mostCurrent._mcode.userMobile +"'");
mostCurrent._mcode._initialize (processBA);
// Any other reply is read as a comma-separated list of invoice numbers, for example 12,15 becomes
// the array 12 and 15.
mostCurrent._mcode.pendingFactorNumbers  = Regex.Split(",",_result);
Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_register_code.getObject()),"NextPage");
 };
 break; }
case 9: {
// A No Result reply to the name registration does nothing; no toast and no callback.
if ((_result).equals("No Result")) { 
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062b\u0628\u062a \u0646\u0627\u0645 \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f"),true);
mostCurrent._mcode._executenonquery (processBA,"Update TblSetting Set FldRegister = '"+"Register"+"' where FldC_Shobe='"+mostCurrent._mcode.shobeCode +"'");
mostCurrent._mcode._initialize (processBA);
Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_register_name.getObject()),"NextPage");
 };
 break; }
case 10: {
// Ok confirms the order: the local basket is emptied and sendAmount reset to 0 before moving to
// the next page.
if ((_result).equals("Ok")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0631\u0633\u0627\u0644 \u06af\u0631\u062f\u06cc\u062f"),true);
mostCurrent._mcode._executenonquery (processBA,"Delete From TblSabad");
mostCurrent._mcode.sendAmount  = (long) (0);
Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_sabtfaktor.getObject()),"NextPage");
 }else {
// Any other reply is the list of items the server refused; it is shown to the user, and basket
// rows with a zero fee are deleted while the rest stay for another attempt.
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0645\u06a9\u0627\u0646 \u062b\u0628\u062a \u0633\u0641\u0627\u0631\u0634 \u0627\u06cc\u0646 \u06a9\u0627\u0644\u0627 \u0647\u0627 : "+_result+" \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f\n\u0628\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u062a\u0645\u0627\u0633 \u0628\u06af\u06cc\u0631\u06cc\u062f"),true);
mostCurrent._mcode._executenonquery (processBA,"Delete From TblSabad Where FldFee = 0");
Common.ProgressDialogHide();
 };
 break; }
case 11: {
// A settings reply of No Result only hides the dialog, so the _getmaingorookala or _sendtoken
// chain in _parsesettings is not started.
if ((_result).equals("No Result")) { 
Common.ProgressDialogHide();
 }else {
_parsesettings(_result);
 };
 break; }
case 12: {
if ((_result).equals("No Result")) { 
// With no account row the basket page only hides its dialog; other pages continue the home
// start-up without account data.
if ((mostCurrent._mcode.currentPage ).equals("Sabad")) { 
Common.ProgressDialogHide();
 }else {
Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_home.getObject()),"Continues");
 };
 }else {
_parsevaziathesab(_result);
 };
 break; }
case 13: {
// The ticket reply, including No Result, is passed unchanged to the ticket screen, which decides
// what to show.
Common.CallSubDelayed2(processBA,(Object)(mostCurrent._act_send_ticat.getObject()),"NextPage",(Object)(_result));
 break; }
case 14: {
if ((_result).equals("No Result")) { 
// With no tickets the screen still rebuilds its list view from listTicket.
Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_ticket_list.getObject()),"CreateListView");
 }else {
_parseticketlist(_result);
 };
 break; }
case 15: {
if ((_result).equals("No Result")) { 
// With no notifications the notification screen still rebuilds its list view from listNotif.
Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_notif.getObject()),"CreateListView");
 }else {
_parsenotiflist(_result);
 };
 break; }
case 16: {
// The token update reply is ignored apart from hiding the dialog.
Common.ProgressDialogHide();
 break; }
}
;
 }else {
Common.ProgressDialogHide();
 };
// Released on every path, success or failure, so the shared job can carry the next request.
_httpjob._release ();
return "";
}
/**
 * Rebuilds listGroohKala from a JSON array of group rows, then either chains the account-status
 * request or resumes the home screen.
 */
public static String  _parsegroohkalalist(String _data) throws Exception{
List _list2 = null;
Map _word = null;
mcode._adapterlistgroohkala _grooh = null;
SQL.CursorWrapper _mcur = null;
_list2 = new List();
_word = new Map();
mostCurrent._mcode.listGroohKala .Clear();
// Trimming drops surrounding whitespace before parsing; the reply must begin with a JSON array,
// which NextArray reads.
mostCurrent._mcode.jsonParser .Initialize(_data.trim());
_list2 = mostCurrent._mcode.jsonParser .NextArray();
{
// An empty array gives limit -1, so no rows are added; each element becomes one group record.
final int limit6 = (int) (_list2.getSize()-1);
for (int _i = 0 ; _i <= limit6; _i++) {
_grooh = new mcode._adapterlistgroohkala();
_word = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_list2.Get(_i)));
_grooh.FldId  = BA.ObjectToString(_word.Get((Object)("FldId")));
_grooh.FldC_M_GroohKala  = BA.ObjectToString(_word.Get((Object)("FldC_M_GroohKala")));
_grooh.FldC_S_GroohKala  = BA.ObjectToString(_word.Get((Object)("FldC_S_GroohKala")));
_grooh.FldN_S_GroohKala  = BA.ObjectToString(_word.Get((Object)("FldN_S_GroohKala")));
_grooh.FldLink  = BA.ObjectToString(_word.Get((Object)("FldLink")));
mostCurrent._mcode.listGroohKala .Add((Object)(_grooh));
 }
};
// The alias points at the same list object, not a copy, so later changes through either name
// affect both.
mostCurrent._mcode.listGroohKalaAlias  = mostCurrent._mcode.listGroohKala ;
_mcur = new SQL.CursorWrapper();
// Reads the locally stored mobile for the current branch; position 0 requires that TblSetting has
// a row for that branch.
_mcur = mostCurrent._mcode._executequery (processBA,"Select FldMob From TblSetting "+" where FldC_Shobe='"+mostCurrent._mcode.shobeCode +"'");
_mcur.setPosition((int) (0));
// A stored value of 0 means no registered mobile. Otherwise GetVaziatHesab is called at once on
// this class through CallSubNew, and its _parsevaziathesab later resumes the home screen itself.
if ((_mcur.GetString("FldMob")).equals(BA.NumberToString(0)) == false) { 
Common.CallSubNew(processBA,getObject(),"GetVaziatHesab");
 }else {
Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_home.getObject()),"Continues");
 };
_mcur.Close();
return "";
}
/**
 * Rebuilds listKala from product rows, choosing each price column by the user's fee tier, then
 * wakes the product or basket page named by currentPage.
 */
public static String  _parsekalalist(String _data) throws Exception{
List _list2 = null;
Map _word = null;
mcode._adapterlistkala _kala = null;
String[] _links = null;
_list2 = new List();
_word = new Map();
mostCurrent._mcode.jsonParser .Initialize(_data.trim());
_list2 = mostCurrent._mcode.jsonParser .NextArray();
// Both lists are emptied before parsing, so an earlier alias between them does not leave stale
// rows.
mostCurrent._mcode.listKala .Clear();
mostCurrent._mcode.listSearch .Clear();
{
final int limit7 = (int) (_list2.getSize()-1);
for (int _i = 0 ; _i <= limit7; _i++) {
_kala = new mcode._adapterlistkala();
_word = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_list2.Get(_i)));
_kala.FldC_Kala  = BA.ObjectToString(_word.Get((Object)("FldC_Kala")));
_kala.FldN_Kala  = BA.ObjectToString(_word.Get((Object)("FldN_Kala")));
_kala.FldACode_C  = BA.ObjectToString(_word.Get((Object)("FldACode_C")));
_kala.FldN_Vahed_Kol  = BA.ObjectToString(_word.Get((Object)("FldN_Vahed_Kol")));
_kala.FldN_Vahed  = BA.ObjectToString(_word.Get((Object)("FldN_Vahed")));
_kala.FldMande  = (int) (BA.ObjectToNumber(_word.Get((Object)("FldMande"))));
_kala.FldTedadKarton  = (int) (BA.ObjectToNumber(_word.Get((Object)("FldTedadKarton"))));
// feeTip holds the tier as text 0 to 10. For tier 3, FldFee takes FldTipFee3 and the discounted
// price becomes 0. Tier 0 keeps both server prices, tier 2 uses the discounted price as the fee,
// and any other value leaves both fields unassigned.
switch (BA.switchObjectToInt(mostCurrent._mcode.feeTip ,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(9),BA.NumberToString(10))) {
case 0: {
_kala.FldFee  = BA.ObjectToString(_word.Get((Object)("FldFee")));
_kala.FldFeeBadAzTakhfif  = BA.ObjectToString(_word.Get((Object)("FldFeeBadAzTakhfif")));
 break; }
case 1: {
_kala.FldFee  = BA.ObjectToString(_word.Get((Object)("FldFee")));
_kala.FldFeeBadAzTakhfif  = BA.NumberToString(0);
 break; }
case 2: {
_kala.FldFee  = BA.ObjectToString(_word.Get((Object)("FldFeeBadAzTakhfif")));
_kala.FldFeeBadAzTakhfif  = BA.NumberToString(0);
 break; }
case 3: {
_kala.FldFee  = BA.ObjectToString(_word.Get((Object)("FldTipFee3")));
_kala.FldFeeBadAzTakhfif  = BA.NumberToString(0);
 break; }
case 4: {
_kala.FldFee  = BA.ObjectToString(_word.Get((Object)("FldTipFee4")));
_kala.FldFeeBadAzTakhfif  = BA.NumberToString(0);
 break; }
case 5: {
_kala.FldFee  = BA.ObjectToString(_word.Get((Object)("FldTipFee5")));
_kala.FldFeeBadAzTakhfif  = BA.NumberToString(0);
 break; }
case 6: {
_kala.FldFee  = BA.ObjectToString(_word.Get((Object)("FldTipFee6")));
_kala.FldFeeBadAzTakhfif  = BA.NumberToString(0);
 break; }
case 7: {
_kala.FldFee  = BA.ObjectToString(_word.Get((Object)("FldTipFee7")));
_kala.FldFeeBadAzTakhfif  = BA.NumberToString(0);
 break; }
case 8: {
_kala.FldFee  = BA.ObjectToString(_word.Get((Object)("FldTipFee8")));
_kala.FldFeeBadAzTakhfif  = BA.NumberToString(0);
 break; }
case 9: {
_kala.FldFee  = BA.ObjectToString(_word.Get((Object)("FldTipFee9")));
_kala.FldFeeBadAzTakhfif  = BA.NumberToString(0);
 break; }
case 10: {
_kala.FldFee  = BA.ObjectToString(_word.Get((Object)("FldTipFee10")));
_kala.FldFeeBadAzTakhfif  = BA.NumberToString(0);
 break; }
}
;
_kala.FldTozihat  = BA.ObjectToString(_word.Get((Object)("FldTozihat")));
_kala.FldLink  = BA.ObjectToString(_word.Get((Object)("FldLink")));
// FldLink can hold several comma-separated links; the first is kept as FldLink1, for example
// a.jpg,b.jpg gives a.jpg.
_links = Regex.Split(",",BA.ObjectToString(_word.Get((Object)("FldLink"))));
_kala.FldLink1  = _links[(int) (0)];
_kala.FldMin  = BA.ObjectToString(_word.Get((Object)("FldMin")));
_kala.FldMax  = BA.ObjectToString(_word.Get((Object)("FldMax")));
_kala.Eshan1  = BA.ObjectToString(_word.Get((Object)("Eshan1")));
_kala.Eshan2  = BA.ObjectToString(_word.Get((Object)("Eshan2")));
_kala.Eshan3  = BA.ObjectToString(_word.Get((Object)("Eshan3")));
_kala.Eshan4  = BA.ObjectToString(_word.Get((Object)("Eshan4")));
_kala.Eshan5  = BA.ObjectToString(_word.Get((Object)("Eshan5")));
_kala.Esh_C_Kala  = BA.ObjectToString(_word.Get((Object)("FldEsh_C_Kala")));
_kala.Esh_N_Kala  = BA.ObjectToString(_word.Get((Object)("FldEsh_N_Kala")));
_kala.FldFeeCall  = BA.ObjectToString(_word.Get((Object)("FldFeeCall")));
// The whole row map is kept on the record so screens can read columns not copied into fields.
_kala.KalaRow  = _word;
mostCurrent._mcode.listKala .Add((Object)(_kala));
 }
};
// Only the Kala page aliases listSearch to the new list; on Kala_listi and Sabad listSearch stays
// the empty list cleared above.
if ((mostCurrent._mcode.currentPage ).equals("Kala")) { 
mostCurrent._mcode.listSearch  = mostCurrent._mcode.listKala ;
Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_kala.getObject()),"CreateListView");
 }else if((mostCurrent._mcode.currentPage ).equals("Kala_listi")) { 
Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_kala_listi.getObject()),"CreateListView");
 }else if((mostCurrent._mcode.currentPage ).equals("Sabad")) { 
Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_sabad.getObject()),"ContinuUpdateFeeTipInSabad");
 };
return "";
}
/**
 * Same row mapping and fee-tier rule as _parsekalalist, but listSearch always aliases the new list
 * and only the two search pages are woken.
 */
public static String  _parsesearchlist(String _data) throws Exception{
List _list2 = null;
Map _word = null;
mcode._adapterlistkala _kala = null;
_list2 = new List();
_word = new Map();
mostCurrent._mcode.jsonParser .Initialize(_data.trim());
_list2 = mostCurrent._mcode.jsonParser .NextArray();
mostCurrent._mcode.listKala .Clear();
mostCurrent._mcode.listSearch .Clear();
{
final int limit6 = (int) (_list2.getSize()-1);
for (int _i = 0 ; _i <= limit6; _i++) {
_kala = new mcode._adapterlistkala();
_word = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_list2.Get(_i)));
_kala.FldC_Kala  = BA.ObjectToString(_word.Get((Object)("FldC_Kala")));
_kala.FldN_Kala  = BA.ObjectToString(_word.Get((Object)("FldN_Kala")));
_kala.FldACode_C  = BA.ObjectToString(_word.Get((Object)("FldACode_C")));
_kala.FldN_Vahed_Kol  = BA.ObjectToString(_word.Get((Object)("FldN_Vahed_Kol")));
_kala.FldN_Vahed  = BA.ObjectToString(_word.Get((Object)("FldN_Vahed")));
_kala.FldMande  = (int) (BA.ObjectToNumber(_word.Get((Object)("FldMande"))));
_kala.FldTedadKarton  = (int) (BA.ObjectToNumber(_word.Get((Object)("FldTedadKarton"))));
switch (BA.switchObjectToInt(mostCurrent._mcode.feeTip ,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(9),BA.NumberToString(10))) {
case 0: {
_kala.FldFee  = BA.ObjectToString(_word.Get((Object)("FldFee")));
_kala.FldFeeBadAzTakhfif  = BA.ObjectToString(_word.Get((Object)("FldFeeBadAzTakhfif")));
 break; }
case 1: {
_kala.FldFee  = BA.ObjectToString(_word.Get((Object)("FldFee")));
_kala.FldFeeBadAzTakhfif  = BA.NumberToString(0);
 break; }
case 2: {
_kala.FldFee  = BA.ObjectToString(_word.Get((Object)("FldFeeBadAzTakhfif")));
_kala.FldFeeBadAzTakhfif  = BA.NumberToString(0);
 break; }
case 3: {
_kala.FldFee  = BA.ObjectToString(_word.Get((Object)("FldTipFee3")));
_kala.FldFeeBadAzTakhfif  = BA.NumberToString(0);
 break; }
case 4: {
_kala.FldFee  = BA.ObjectToString(_word.Get((Object)("FldTipFee4")));
_kala.FldFeeBadAzTakhfif  = BA.NumberToString(0);
 break; }
case 5: {
_kala.FldFee  = BA.ObjectToString(_word.Get((Object)("FldTipFee5")));
_kala.FldFeeBadAzTakhfif  = BA.NumberToString(0);
 break; }
case 6: {
_kala.FldFee  = BA.ObjectToString(_word.Get((Object)("FldTipFee6")));
_kala.FldFeeBadAzTakhfif  = BA.NumberToString(0);
 break; }
case 7: {
_kala.FldFee  = BA.ObjectToString(_word.Get((Object)("FldTipFee7")));
_kala.FldFeeBadAzTakhfif  = BA.NumberToString(0);
 break; }
case 8: {
_kala.FldFee  = BA.ObjectToString(_word.Get((Object)("FldTipFee8")));
_kala.FldFeeBadAzTakhfif  = BA.NumberToString(0);
 break; }
case 9: {
_kala.FldFee  = BA.ObjectToString(_word.Get((Object)("FldTipFee9")));
_kala.FldFeeBadAzTakhfif  = BA.NumberToString(0);
 break; }
case 10: {
_kala.FldFee  = BA.ObjectToString(_word.Get((Object)("FldTipFee10")));
_kala.FldFeeBadAzTakhfif  = BA.NumberToString(0);
 break; }
}
;
_kala.FldTozihat  = BA.ObjectToString(_word.Get((Object)("FldTozihat")));
_kala.FldLink  = BA.ObjectToString(_word.Get((Object)("FldLink")));
// Takes the first comma-separated link directly, as in _parsekalalist.
_kala.FldLink1  = Regex.Split(",",BA.ObjectToString(_word.Get((Object)("FldLink"))))[(int) (0)];
_kala.FldMin  = BA.ObjectToString(_word.Get((Object)("FldMin")));
_kala.FldMax  = BA.ObjectToString(_word.Get((Object)("FldMax")));
_kala.Eshan1  = BA.ObjectToString(_word.Get((Object)("Eshan1")));
_kala.Eshan2  = BA.ObjectToString(_word.Get((Object)("Eshan2")));
_kala.Eshan3  = BA.ObjectToString(_word.Get((Object)("Eshan3")));
_kala.Eshan4  = BA.ObjectToString(_word.Get((Object)("Eshan4")));
_kala.Eshan5  = BA.ObjectToString(_word.Get((Object)("Eshan5")));
_kala.Esh_C_Kala  = BA.ObjectToString(_word.Get((Object)("FldEsh_C_Kala")));
_kala.Esh_N_Kala  = BA.ObjectToString(_word.Get((Object)("FldEsh_N_Kala")));
_kala.FldFeeCall  = BA.ObjectToString(_word.Get((Object)("FldFeeCall")));
_kala.KalaRow  = _word;
mostCurrent._mcode.listKala .Add((Object)(_kala));
 }
};
// Aliasing happens for every page here, unlike _parsekalalist where only the Kala page does it.
mostCurrent._mcode.listSearch  = mostCurrent._mcode.listKala ;
if ((mostCurrent._mcode.currentPage ).equals("Search")) { 
Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_search.getObject()),"CreateListView");
 }else if((mostCurrent._mcode.currentPage ).equals("Search_listi")) { 
Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_search_listi.getObject()),"CreateListView");
 };
return "";
}
/**
 * Parses main groups, whose rows use other column names, into the same group record: ID, GroupID,
 * Show, GroupName and Link fill FldId, FldC_M_GroohKala, FldC_S_GroohKala, FldN_S_GroohKala and
 * FldLink.
 */
public static String  _parsemaingrouplist(String _data) throws Exception{
List _list2 = null;
Map _word = null;
mcode._adapterlistgroohkala _grooh = null;
_list2 = new List();
_word = new Map();
// This clears listGroohKala, but rows go into listMainGroohKala, which only _getmaingorookala
// empties, so each parse must follow that request.
mostCurrent._mcode.listGroohKala .Clear();
mostCurrent._mcode.jsonParser .Initialize(_data.trim());
_list2 = mostCurrent._mcode.jsonParser .NextArray();
{
final int limit6 = (int) (_list2.getSize()-1);
for (int _i = 0 ; _i <= limit6; _i++) {
_grooh = new mcode._adapterlistgroohkala();
_word = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_list2.Get(_i)));
_grooh.FldId  = BA.ObjectToString(_word.Get((Object)("ID")));
_grooh.FldC_M_GroohKala  = BA.ObjectToString(_word.Get((Object)("GroupID")));
_grooh.FldC_S_GroohKala  = BA.ObjectToString(_word.Get((Object)("Show")));
_grooh.FldN_S_GroohKala  = BA.ObjectToString(_word.Get((Object)("GroupName")));
_grooh.FldLink  = BA.ObjectToString(_word.Get((Object)("Link")));
mostCurrent._mcode.listMainGroohKala .Add((Object)(_grooh));
 }
};
// Continues is sent only after a non-empty reply; an empty one sends Continues2 from _jobdone.
Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_maingroup.getObject()),"Continues");
return "";
}
/**
 * Replaces listNotif with the notification rows and asks the notification screen to rebuild its
 * list.
 */
public static String  _parsenotiflist(String _data) throws Exception{
List _list2 = null;
Map _word = null;
mcode._adapterlistnotif _notif = null;
_list2 = new List();
_word = new Map();
mostCurrent._mcode.jsonParser .Initialize(_data.trim());
_list2 = mostCurrent._mcode.jsonParser .NextArray();
mostCurrent._mcode.listNotif .Clear();
{
final int limit6 = (int) (_list2.getSize()-1);
for (int _i = 0 ; _i <= limit6; _i++) {
_notif = new mcode._adapterlistnotif();
_word = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_list2.Get(_i)));
_notif.FldId  = BA.ObjectToString(_word.Get((Object)("FldId")));
_notif.FldTitle  = BA.ObjectToString(_word.Get((Object)("FldTitle")));
_notif.FldBody  = BA.ObjectToString(_word.Get((Object)("FldBody")));
_notif.FldDate  = BA.ObjectToString(_word.Get((Object)("FldDate")));
_notif.FldTime  = BA.ObjectToString(_word.Get((Object)("FldTime")));
mostCurrent._mcode.listNotif .Add((Object)(_notif));
 }
};
Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_notif.getObject()),"CreateListView");
return "";
}
/**
 * Initialize gives both order lists a fresh empty list before the rows are added; the alias is set
 * to the same list at the end.
 */
public static String  _parsesefareshlist(String _data) throws Exception{
List _list2 = null;
Map _word = null;
mcode._adapterlistsefaresh _sefaresh = null;
_list2 = new List();
_word = new Map();
mostCurrent._mcode.listSefaresh .Initialize();
mostCurrent._mcode.listSefareshAlias .Initialize();
mostCurrent._mcode.jsonParser .Initialize(_data.trim());
_list2 = mostCurrent._mcode.jsonParser .NextArray();
{
final int limit6 = (int) (_list2.getSize()-1);
for (int _i = 0 ; _i <= limit6; _i++) {
_sefaresh = new mcode._adapterlistsefaresh();
_word = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_list2.Get(_i)));
_sefaresh.FldShomareFaktor  = BA.ObjectToString(_word.Get((Object)("FldShomareFaktor")));
_sefaresh.FldDate  = BA.ObjectToString(_word.Get((Object)("FldDate")));
_sefaresh.FldTedadKalaDarFaktor  = BA.ObjectToString(_word.Get((Object)("FldTedadKalaDarFaktor")));
// The server's FldTotalFaktor column is stored in the record's FldFeeFaktor field.
_sefaresh.FldFeeFaktor  = BA.ObjectToString(_word.Get((Object)("FldTotalFaktor")));
_sefaresh.FldVaziat  = BA.ObjectToString(_word.Get((Object)("FldVaziat")));
_sefaresh.WTozihatErsal  = BA.ObjectToString(_word.Get((Object)("WTozihatErsal")));
mostCurrent._mcode.listSefaresh .Add((Object)(_sefaresh));
 }
};
mostCurrent._mcode.listSefareshAlias  = mostCurrent._mcode.listSefaresh ;
Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_sefareshha.getObject()),"CreateListView");
return "";
}
/**
 * Builds the line items of one invoice and hands the list view the invoice total as a parameter.
 */
public static String  _parsesefareshrizlist(String _data) throws Exception{
List _list2 = null;
Map _word = null;
mcode._adapterlistsefareshriz _sefareshriz = null;
_list2 = new List();
_word = new Map();
mostCurrent._mcode.listSefareshRiz .Initialize();
mostCurrent._mcode.listSefareshRizAlias .Initialize();
mostCurrent._mcode.jsonParser .Initialize(_data.trim());
_list2 = mostCurrent._mcode.jsonParser .NextArray();
{
final int limit6 = (int) (_list2.getSize()-1);
for (int _i = 0 ; _i <= limit6; _i++) {
_sefareshriz = new mcode._adapterlistsefareshriz();
_word = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_list2.Get(_i)));
_sefareshriz.FldShomareFaktor  = BA.ObjectToString(_word.Get((Object)("FldShomareFaktor")));
_sefareshriz.FldC_Kala  = BA.ObjectToString(_word.Get((Object)("FldC_Kala")));
_sefareshriz.FldN_Kala  = BA.ObjectToString(_word.Get((Object)("FldN_Kala")));
_sefareshriz.FldFee  = BA.ObjectToString(_word.Get((Object)("FldFee")));
_sefareshriz.FldN_Vahed  = BA.ObjectToString(_word.Get((Object)("FldN_Vahed")));
_sefareshriz.FldN_Vahed_Kol  = BA.ObjectToString(_word.Get((Object)("FldN_Vahed_Kol")));
// The server's FldTedad column is stored as FldTedadJoz.
_sefareshriz.FldTedadJoz  = BA.ObjectToString(_word.Get((Object)("FldTedad")));
_sefareshriz.FldTedadKol  = BA.ObjectToString(_word.Get((Object)("FldTedadKol")));
_sefareshriz.FldTedadKarton  = BA.ObjectToString(_word.Get((Object)("FldTedadKarton")));
_sefareshriz.FldFeeBadAzTakhfif  = BA.ObjectToString(_word.Get((Object)("FldFeeBadAzTakhfif")));
mostCurrent._mcode.listSefareshRiz .Add((Object)(_sefareshriz));
 }
};
mostCurrent._mcode.listSefareshRizAlias  = mostCurrent._mcode.listSefareshRiz ;
// the total comes from the last row of the reply
Common.CallSubDelayed2(processBA,(Object)(mostCurrent._act_sefareshriz.getObject()),"CreateListView",(Object)(_word.Get((Object)("FldTotalFaktor"))));
return "";
}
/**
 * Copies sixteen values from the first settings row into the local TblSetting table, reloads
 * mcode, then chains the next request.
 */
public static String  _parsesettings(String _data) throws Exception{
List _list2 = null;
Map _word = null;
int _wtypeapk = 0;
_list2 = new List();
_word = new Map();
mostCurrent._mcode.jsonParser .Initialize(_data.trim());
_list2 = mostCurrent._mcode.jsonParser .NextArray();
// Only row 0 is used; an empty array makes Get fail.
_word = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_list2.Get((int) (0))));
// The placeholders bind in order to the sixteen values of the list, and with no WHERE clause every
// TblSetting row receives them.
mostCurrent._mcode.database.ExecNonQuery2("Update TblSetting Set fldP_ForooshBishAzMojoodi = ? , fldS_Foroosh = ? , fldV_Pool = ? , fldLinkAmoozesh = ? , fldDoVahedi = ? , fldErsal_Tozih1 = ? , fldErsal_Mablagh1 = ? , fldErsal_Tozih2 = ? , fldErsal_Mablagh2 = ? , fldPay = ? , fldKharidBiashAz = ? , fldDarsadTakhfifRiali = ? , fldEtelaResani = ? , fldImageSliderLink = ? , fldGridKala = ? , fldGridGroohKala = ?",Common.ArrayToList(new Object[]{BA.ObjectToString(_word.Get((Object)("fldP_ForooshBishAzMojoodi"))),BA.ObjectToString(_word.Get((Object)("fldS_Foroosh"))),BA.ObjectToString(_word.Get((Object)("fldV_Pool"))),BA.ObjectToString(_word.Get((Object)("fldLinkAmoozesh"))),BA.ObjectToString(_word.Get((Object)("fldDoVahedi"))),BA.ObjectToString(_word.Get((Object)("fldErsal_Tozih1"))),BA.ObjectToString(_word.Get((Object)("fldErsal_Mablagh1"))),BA.ObjectToString(_word.Get((Object)("fldErsal_Tozih2"))),BA.ObjectToString(_word.Get((Object)("fldErsal_Mablagh2"))),BA.ObjectToString(_word.Get((Object)("fldPay"))),BA.ObjectToString(_word.Get((Object)("fldKharidBiashAz"))),BA.ObjectToString(_word.Get((Object)("fldDarsadTakhfifRiali"))),BA.ObjectToString(_word.Get((Object)("fldEtelaResani"))),BA.ObjectToString(_word.Get((Object)("fldImageSliderLink"))),BA.ObjectToString(_word.Get((Object)("fldGridKala"))),BA.ObjectToString(_word.Get((Object)("fldGridGroohKala")))}));
mostCurrent._mcode._initialize (processBA);
// On the Main page the next request fetches the main groups; on any other page it sends the
// messaging token. Both reuse the shared job, which _jobdone releases after this parse returns.
if ((mostCurrent._mcode.currentPage ).equals("Main")) { 
_getmaingorookala();
 }else {
_sendtoken();
 };
// These extra values go to setting files; a missing or bad WTypeApk is caught and logged, so it
// cannot undo the update or the request already issued.
try { 
_wtypeapk = (int) (BA.ObjectToNumber(_word.Get((Object)("WTypeApk"))));
mostCurrent._mycode._setsetting (processBA,"data.dat","WTypeApk",BA.NumberToString(_wtypeapk));
mostCurrent._mycode._setsetting (processBA,"setting.dat","WhatsAppNumber",BA.ObjectToString(_word.Get((Object)("fldLink"))));
 } 
       catch (Exception e123) {
			processBA.setLastException(e123);
Common.LogImpl("77602207",BA.ObjectToString(Common.LastException(processBA)),0);
 };
return "";
}
/**
 * Replaces listShobe with the branch rows and asks the branch screen to show them.
 */
public static String  _parseshobelist(String _data) throws Exception{
List _list2 = null;
Map _word = null;
mcode._adapterlistshobe _shobe = null;
_list2 = new List();
_word = new Map();
mostCurrent._mcode.listShobe .Initialize();
mostCurrent._mcode.jsonParser .Initialize(_data.trim());
_list2 = mostCurrent._mcode.jsonParser .NextArray();
{
final int limit6 = (int) (_list2.getSize()-1);
for (int _i = 0 ; _i <= limit6; _i++) {
_shobe = new mcode._adapterlistshobe();
_word = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_list2.Get(_i)));
_shobe.FldC_Shobe  = BA.ObjectToString(_word.Get((Object)("FldC_Shobe")));
_shobe.FldN_Shobe  = BA.ObjectToString(_word.Get((Object)("FldN_Shobe")));
_shobe.FldLink  = BA.ObjectToString(_word.Get((Object)("FldLink")));
_shobe.FldTell  = BA.ObjectToString(_word.Get((Object)("FldTell")));
mostCurrent._mcode.listShobe .Add((Object)(_shobe));
 }
};
Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_shobe.getObject()),"ShowShobe");
return "";
}
/**
 * Replaces listTicket with the ticket rows, newest first as ordered by _getticket, and rebuilds
 * the ticket list view.
 */
public static String  _parseticketlist(String _data) throws Exception{
List _list2 = null;
Map _word = null;
mcode._adapterlistticket _ticket = null;
_list2 = new List();
_word = new Map();
mostCurrent._mcode.jsonParser .Initialize(_data.trim());
_list2 = mostCurrent._mcode.jsonParser .NextArray();
mostCurrent._mcode.listTicket .Clear();
{
final int limit7 = (int) (_list2.getSize()-1);
for (int _i = 0 ; _i <= limit7; _i++) {
_ticket = new mcode._adapterlistticket();
_word = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_list2.Get(_i)));
_ticket.FldCode  = BA.ObjectToString(_word.Get((Object)("FldCode")));
_ticket.FldOnvan  = BA.ObjectToString(_word.Get((Object)("FldOnvan")));
_ticket.FldOlaviat  = BA.ObjectToString(_word.Get((Object)("FldOlaviat")));
_ticket.FldTozihat  = BA.ObjectToString(_word.Get((Object)("FldTozihat")));
_ticket.FldDate  = BA.ObjectToString(_word.Get((Object)("FldDate")));
_ticket.FldTime  = BA.ObjectToString(_word.Get((Object)("FldTime")));
_ticket.FldVaziat  = BA.ObjectToString(_word.Get((Object)("FldVaziat")));
_ticket.FldAnswer  = BA.ObjectToString(_word.Get((Object)("FldAnswer")));
mostCurrent._mcode.listTicket .Add((Object)(_ticket));
 }
};
Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_ticket_list.getObject()),"CreateListView");
return "";
}
/**
 * Writes the account balance, fee tier, special discount and stock-display flag from the first row
 * into every TblSetting row, then reloads mcode so feeTip reflects the new tier.
 */
public static String  _parsevaziathesab(String _data) throws Exception{
List _list2 = null;
Map _word = null;
_list2 = new List();
_word = new Map();
mostCurrent._mcode.jsonParser .Initialize(_data.trim());
_list2 = mostCurrent._mcode.jsonParser .NextArray();
_word = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (Map.MyMap)(_list2.Get((int) (0))));
mostCurrent._mcode._executenonquery (processBA,"Update TblSetting Set FldV_Hesab = '"+BA.ObjectToString(_word.Get((Object)("FldV_Hesab")))+"', FldFeeTip = '"+BA.ObjectToString(_word.Get((Object)("FldFeeTip")))+"', FldTakhfifVizhe = '"+BA.ObjectToString(_word.Get((Object)("FldTakhfifVizhe")))+"', FldShowMande = '"+BA.ObjectToString(_word.Get((Object)("FldShowMande")))+"'");
mostCurrent._mcode._initialize (processBA);
// Coming from code registration, the flow moves to the basket page and re-prices it with the new
// fee tier; any other page resumes the home start-up.
if ((mostCurrent._mcode.currentPage ).equals("Register_Code")) { 
mostCurrent._mcode.currentPage  = "Sabad";
Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_sabad.getObject()),"UpdateFeeTipInSabad");
 }else {
Common.CallSubDelayed(processBA,(Object)(mostCurrent._act_home.getObject()),"Continues");
 };
return "";
}
/**
 * Sends the local basket as an order; with an empty TblSabad no request is made and nothing is
 * called back.
 */
public static String  _loadsendfaktor() throws Exception{
SQL.CursorWrapper _mcur = null;
_mcur = new SQL.CursorWrapper();
_mcur = mostCurrent._mcode._executequery (processBA,"Select FldC_Kala,FldN_Kala,FldFee,FldFeeBadAzTakhfif,FldN_Vahed,FldN_Vahed_Kol,FldTedadJoz,FldTedadKol,FldTedadKarton,FldTozihat,FldPayId,FldAddress,FldLat,FldLon,FldDate,FldTime,FldTakhfifKala,FldTakhfifRiali,FldTakhfifVizhe From TblSabad");
if (_mcur.getRowCount()>0) { 
// _cursortojson turns the basket rows into one JSON string, which _sendfaktor URL-encodes into the
// JsonDt field.
_sendfaktor(mostCurrent._mcode._cursortojson (processBA,_mcur));
 };
_mcur.Close();
return "";
}
/**
 * Creates the shared job; it must run before _service_create initializes it and before any request
 * uses it.
 */
public static String  _process_globals() throws Exception{
_httpjob = new httpjob();
return "";
}
/**
 * Sends the activation code with the mobile and the current messaging token; the reply is handled
 * as SendCodeRegister.
 */
public static String  _sendcoderegister(String _codeactive) throws Exception{
_httpjob._jobname  = "SendCodeRegister";
_httpjob._download (("https://"+mostCurrent._mcode.serverHost +"/shopservice.asmx/CodeRegister"),("CodeReg="+_codeactive+"&Mob="+mostCurrent._mcode.userMobile +"&Token="+mostCurrent._mcode.firebaseMessage.getToken()+"&Code="+mostCurrent._mcode.shobeCode +"&apikey1="+mostCurrent._mcode.apiKey ));
return "";
}
public static String  _sendfaktor(String _cursorjson) throws Exception{
String _desc = "";
// The order note comes from the FldTozihatFaktor key in data.dat, with an empty string when it is
// missing.
_desc = mostCurrent._mycode._getsetting (processBA,"data.dat","FldTozihatFaktor","");
_httpjob._jobname  = "SendFaktor";
// The basket JSON and the note are URL-encoded as UTF-8; the mobile, the amount from sendAmount
// and the branch code are placed as they are.
_httpjob._download (("https://"+mostCurrent._mcode.serverHost +"/shopservice.asmx/SaveFaktorNew"),("JsonDt="+new anywheresoftware.b4a.objects.StringUtils().EncodeUrl(_cursorjson,"UTF8")+"&Mobile="+mostCurrent._mcode.userMobile +"&MablaghKolFaktor="+BA.NumberToString(mostCurrent._mcode.sendAmount )+"&Code="+mostCurrent._mcode.shobeCode +"&FldTozihFaktor="+new anywheresoftware.b4a.objects.StringUtils().EncodeUrl(_desc,"UTF8")+"&apikey1="+mostCurrent._mcode.apiKey ));
// The log shows the unencoded JSON and note for reading, not the exact body sent.
Common.LogImpl("76422534","JsonDt="+_cursorjson+"&Mobile="+mostCurrent._mcode.userMobile +"&MablaghKolFaktor="+BA.NumberToString(mostCurrent._mcode.sendAmount )+"&Code="+mostCurrent._mcode.shobeCode +"&FldTozihatFaktor="+_desc,0);
return "";
}
/**
 * Asks the server to register the current mobile; _jobdone only shows a toast for the reply.
 */
public static String  _sendmobile() throws Exception{
_httpjob._jobname  = "SendMobile";
_httpjob._download (("https://"+mostCurrent._mcode.serverHost +"/shopservice.asmx/RegisterMob"),("Mob="+mostCurrent._mcode.userMobile +"&Code="+mostCurrent._mcode.shobeCode +"&apikey1="+mostCurrent._mcode.apiKey ));
return "";
}
/**
 * Expects at least two entries, the name at index 0 and the address at index 1; a shorter array
 * throws ArrayIndexOutOfBoundsException. Both are URL-encoded as UTF-8.
 */
public static String  _sendnameregister(String[] _nameaddress) throws Exception{
_httpjob._jobname  = "SendNameRegister";
_httpjob._download (("https://"+mostCurrent._mcode.serverHost +"/shopservice.asmx/RegisterName"),("Name="+new anywheresoftware.b4a.objects.StringUtils().EncodeUrl(_nameaddress[(int) (0)],"UTF8")+"&Address="+new anywheresoftware.b4a.objects.StringUtils().EncodeUrl(_nameaddress[(int) (1)],"UTF8")+"&Mob="+mostCurrent._mcode.userMobile +"&Code="+mostCurrent._mcode.shobeCode +"&apikey1="+mostCurrent._mcode.apiKey ));
return "";
}
/**
 * Posts the ticket text URL-encoded in the Str field; _jobdone forwards the raw reply to the
 * ticket screen.
 */
public static String  _sendticket(String _str) throws Exception{
_httpjob._jobname  = "SendTicket";
_httpjob._download (("https://"+mostCurrent._mcode.serverHost +"/shopservice.asmx/SendTicket"),("Mob="+mostCurrent._mcode.userMobile +"&Str="+new anywheresoftware.b4a.objects.StringUtils().EncodeUrl(_str,"UTF8")+"&Code="+mostCurrent._mcode.shobeCode +"&apikey1="+mostCurrent._mcode.apiKey ));
return "";
}
/**
 * Reports the current messaging token for this mobile and branch; the reply only hides the dialog.
 */
public static String  _sendtoken() throws Exception{
_httpjob._jobname  = "SendToken";
_httpjob._download (("https://"+mostCurrent._mcode.serverHost +"/shopservice.asmx/UpdateToken"),("Token="+mostCurrent._mcode.firebaseMessage.getToken()+"&Mob="+mostCurrent._mcode.userMobile +"&Code="+mostCurrent._mcode.shobeCode +"&apikey1="+mostCurrent._mcode.apiKey ));
return "";
}
public static String  _service_create() throws Exception{
// Makes this class the target of the job's completion events, which reach _jobdone; the
// jobInternet name is replaced by each request's own job name.
_httpjob._initialize (processBA,"jobInternet",getObject());
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
// Takes the service out of automatic foreground mode once it has started, so it runs as a plain
// background service.
mostCurrent._service.StopAutomaticForeground();
return "";
}
}
