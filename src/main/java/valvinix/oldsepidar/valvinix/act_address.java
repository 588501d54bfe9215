/*
 * Collects a delivery address and then hands off to the invoice screen. onCreate builds a root
 * BALayout and posts WaitForLayout. Once the layout has a size, afterFirstLayout creates the
 * activity BA, runs the process and activity globals, then raises activity_create and
 * activity_resume. The static subs below handle those events through mostCurrent. The hardware
 * Back key and the back label both end in _activity_keypress, and the save button checks the text
 * before writing it through mcode's database.
 */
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
 * The delivery-address screen, opened from act_sabad (:667, when the order goes to another
 * address) and from act_sabtfaktor's Back (:544). The typed address goes into every TblSabad row's
 * FldAddress (FldLat/FldLon stay 'None': no map), which act_sabtfaktor and LoadSendFaktor read back;
 * then act_sabtfaktor opens with mcode.isFromAddress (its "from address" flag) True.
 */
public class act_address extends Activity implements B4AActivity{
	/**
	 * The instance the static event subs act on: onCreate and onResume set it, and onPause sets it
	 * to null.
	 */
	public static act_address mostCurrent;
	/**
	 * Shared by all instances; onCreate resets it to false, and it turns true once the poll has
	 * run afterFirstLayout, so later polls return at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it is passed as that
	 * event's firsttime argument.
	 */
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Process-wide BA, created by the first onCreate and kept by later instances; loadHtSubs lets
	 * raiseEvent find this class's subs by name.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * An instance that paused without finishing; the next onCreate finishes it, so only one copy
	 * stays alive.
	 */
	public static WeakReference<Activity> previousOne;

	public static Class<?> getObject() {
		return act_address.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first: WaitForLayout and the static subs read mostCurrent.
		mostCurrent = this;
		// Only the first instance in the process builds processBA; later instances instead close a
		// leftover paused one.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.act_address");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (act_address).");
				p.finish();
			}
		}
		// Events stay paused, and the shared activity BA stays unset, until afterFirstLayout sets
		// both.
		processBA.setActivityPaused(true);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// When the helper returns true, the first layout poll is posted here after 5 ms.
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
			// Pins the root's layout params to its measured pixel size before any view is loaded
			// into it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		// A newer instance may have become mostCurrent while the poll was waiting; the old one
		// then does nothing.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.act_address");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		anywheresoftware.b4a.Msgbox.isDismissing = false;
		// Process globals, then activity globals, both before activity_create.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (act_address) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance took over while activity_create ran, this one raises no resume.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (act_address) Resume **");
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
		// Any open message box is closed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
		BA.LogInfo("** Activity (act_address) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		// Only an instance that is not finishing is remembered, so a later onCreate can finish it.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
		anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Back is consumed and re-raised on the handler as activity_keypress, so the sub alone
		// decides what Back does.
		if (keyCode == KeyCodes.KEYCODE_BACK && processBA.subExists("activity_keypress")) {
			BA.handler.post(() -> processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode));
			return true;
		}
		return super.onKeyDown(keyCode, event);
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
	/**
	 * Posted by onResume; when it runs, it raises activity_resume only if the instance it captured
	 * is still mostCurrent, so a resume overtaken by a pause or a newer instance is dropped.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			act_address mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (act_address) Resume **");
			processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	// the process globals are initialized by the main module
	public static void initializeProcessGlobals() {
		try {
			// Reached by reflection on the package's main class; any failure is rethrown unchecked
			// and stops the create sequence.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

/**
 * _globals gives these wrappers fresh instances before each activity_create, and LoadLayout binds
 * them to the L_Address views.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnltop = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltop = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblback = null;
public anywheresoftware.b4a.objects.EditTextWrapper _mtxtaddress = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsabtaddress = null;
/**
 * Loads the layout, then colours the top bar, the labels and the save button from mcode's theme
 * values.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("L_Address",mostCurrent.activityBA);
mostCurrent._pnltop.setColor(mcode.colorPanelTopValue);
mostCurrent._lbltop.setTextColor(mcode.colorPanelTopTextValue);
mostCurrent._lblback.setTextColor(mcode.colorPanelTopTextValue);
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Arguments in order: fill colour, corner radius, border width, border colour.
_cd.Initialize2(mcode.colorButtonBackGroundValue,mcode.cornerButtonValue,mcode.borderButtonValue,mcode.colorButtonBorderValue);
mostCurrent._btnsabtaddress.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._btnsabtaddress.setTextColor(mcode.colorButtonTextValue);
return "";
}
/** Back: the basket, which closed when this screen opened (as act_sabtfaktor's Back does). */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
Common.StartActivity(processBA,(Object)(act_sabad.getObject()));
mostCurrent._activity.Finish();
mcode._overridetransition(mostCurrent.activityBA,"file3","file4");
 };
// True for every key code, so the key always counts as handled.
return Common.True;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/** An empty address stays here with a message; otherwise it is stored on every row and the invoice opens. */
public static String  _btnsabtaddress_click() throws Exception{
anywheresoftware.b4a.objects.collections.List _args = null;
// Whitespace-only input counts as empty: "   " trims to "", shows a toast asking for the address,
// and nothing is written.
if ((mostCurrent._mtxtaddress.getText().trim()).equals("")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا آدرس را وارد کنید"),Common.False);
return "";
 };
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
// The stored text is trimmed too, so "  x  " is saved as "x".
_args.Add((Object)(mostCurrent._mtxtaddress.getText().trim()));
// The address is bound as a parameter rather than spliced into the SQL, so quotes in it need no
// escaping.
mcode.database.ExecNonQuery2("Update TblSabad Set FldAddress = ? , FldLat = 'None' , FldLon = 'None'",_args);
// Set before StartActivity, so act_sabtfaktor can read the flag when it creates.
mcode.isFromAddress = Common.True;
Common.StartActivity(processBA,(Object)(act_sabtfaktor.getObject()));
mostCurrent._activity.Finish();
mcode._overridetransition(mostCurrent.activityBA,"file2","file1");
return "";
}
public static String  _globals() throws Exception{
mostCurrent._pnltop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbltop = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblback = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mtxtaddress = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnsabtaddress = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _lblback_click() throws Exception{
// Same path as the hardware Back key.
_activity_keypress(KeyCodes.KEYCODE_BACK);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
