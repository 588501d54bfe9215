package valvinix.oldsepidar.valvinix;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Second step of registration: the code sent by SMS goes to service_conection.SendCodeRegister. The
 * service calls back NextPage (code accepted, FldMob stored) or LblBack_Click (wrong code).
 */
public class act_register_code extends Activity implements B4AActivity{
	public static act_register_code mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	public static WeakReference<Activity> previousOne;

	public static Class<?> getObject() {
		return act_register_code.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first: WaitForLayout and the static subs read mostCurrent.
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.act_register_code");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (act_register_code).");
				p.finish();
			}
		}
		processBA.setActivityPaused(true);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}
	/** Polls every 5 ms until the root layout has a width, then runs afterFirstLayout once. */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.act_register_code");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		anywheresoftware.b4a.Msgbox.isDismissing = false;
		// Process globals, then activity globals, both before activity_create.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (act_register_code) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (act_register_code) Resume **");
		processBA.raiseEvent(null, "activity_resume");
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// No options menu on this screen.
	}
	@Override
	public void onPause() {
		super.onPause();
		if (_activity == null || this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
		BA.LogInfo("** Activity (act_register_code) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
		anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		previousOne = null;
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		anywheresoftware.b4a.Msgbox.isDismissing = false;
		// The first resume comes before afterFirstLayout, which raises activity_resume itself.
		if (activityBA != null)
			BA.handler.post(new ResumeMessage(mostCurrent));
	}
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			act_register_code mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (act_register_code) Resume **");
			processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
	/** Back is handed to activity_keypress on a later handler pass, as in the other screens. */
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (keyCode == KeyCodes.KEYCODE_BACK && processBA.subExists("activity_keypress")) {
			BA.handler.post(() -> processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode));
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	// the process globals are initialized by the main module
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.objects.EditTextWrapper _mtxtcode = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltozih = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("L_RegisterCode",mostCurrent.activityBA);
mostCurrent._lbltozih.setText(BA.ObjectToCharSequence("کد پیامک شده به "+mcode.userMobile+" را وارد کنید"));
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
_lblback_click();
 };
return Common.True;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btnsendcode_click() throws Exception{
String _code = "";
_code = mcode._toenglishdigits(mostCurrent.activityBA,mostCurrent._mtxtcode.getText().trim());
if ((_code).equals("")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا کد فعالسازی را وارد کنید"),Common.False);
return "";
 };
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال بررسی کد..."),Common.False);
Common.CallSubDelayed2(processBA,(Object)(service_conection.getObject()),"SendCodeRegister",(Object)(_code));
return "";
}
public static String  _globals() throws Exception{
mostCurrent._mtxtcode = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._lbltozih = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Wrong code (service_conection:318), the layout's back label and Back: back to the mobile-number step.
 */
public static String  _lblback_click() throws Exception{
Common.ProgressDialogHide();
Common.StartActivity(processBA,(Object)(act_register_mob.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * Code accepted (service_conection:328/333). A login started in the basket ("Sabad") becomes
 * "Register_Code", which makes act_sabad refresh the account (GetVaziatHesab) when it comes back;
 * any other login returns to the screen it started from. The answer "Ok" (pendingFactorNumbers
 * emptied) is an account without a name: the name step follows. Otherwise the server sent the account's "name,address": the
 * name is stored and the account is registered at once (the service's mcode._initialize, 100 ms
 * later, reads it).
 */
public static String  _nextpage() throws Exception{
anywheresoftware.b4a.objects.collections.List _args = null;
Common.ProgressDialogHide();
if (mcode.currentPage.equals("Sabad")) {
mcode.currentPage = "Register_Code";
 };
if ((mcode.pendingFactorNumbers[(int) (0)]).equals("")) { 
Common.StartActivity(processBA,(Object)(act_register_name.getObject()));
 }else {
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(mcode.pendingFactorNumbers[(int) (0)]));
_args.Add((Object)(mcode.shobeCode));
mcode.database.ExecNonQuery2("Update TblSetting Set FldName = ?, FldRegister = 'Register' Where FldC_Shobe = ?",_args);
 };
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
