package valvinix.oldsepidar.valvinix;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * The branch list: the first screen main opens, and the drawers' branch item. It asks
 * service_conection.GetShobe for the branches; ShowShobe gets them in mcode.listShobe and shows one
 * row per branch. A tap makes that branch current and opens act_maingroup.
 */
public class act_shobe extends Activity implements B4AActivity{
	public static act_shobe mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	public static WeakReference<Activity> previousOne;

	public static Class<?> getObject() {
		return act_shobe.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first: WaitForLayout and the static subs read mostCurrent.
		mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.act_shobe");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (act_shobe).");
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
		activityBA = new BA(this, layout, processBA, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.act_shobe");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		anywheresoftware.b4a.Msgbox.isDismissing = false;
		// Process globals, then activity globals, both before activity_create.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (act_shobe) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (act_shobe) Resume **");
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
		BA.LogInfo("** Activity (act_shobe) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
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
			act_shobe mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (act_shobe) Resume **");
			processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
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

public anywheresoftware.b4a.objects.PanelWrapper _pnltop = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltop = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnllist = null;
/** The branch chosen last (act_tamas shows its phone). */
public static mcode._adapterlistshobe _chosenshobe = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("L_Shobe",mostCurrent.activityBA);
// The list takes the screen below the top panel.
mostCurrent._pnllist.SetLayout((int) (0),mostCurrent._pnltop.getHeight(),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pnltop.getHeight()));
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا منتظر باشید..."),Common.False);
Common.CallSubDelayed(processBA,(Object)(service_conection.getObject()),"GetShobe");
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._pnltop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbltop = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnllist = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * A tapped branch (its row's tag is its mcode._adapterlistshobe). The code becomes mcode.shobeCode
 * and the local TblSetting row's FldC_Shobe, the key of every settings query; mcode then re-reads
 * its settings. "Shobe" is the page act_home and act_maingroup reload everything for.
 */
public static String  _lblshobe_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
mcode._adapterlistshobe _shobe = null;
anywheresoftware.b4a.objects.collections.List _args = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((android.widget.TextView)(Common.Sender(mostCurrent.activityBA)));
_shobe = (mcode._adapterlistshobe)(_l.getTag());
_chosenshobe = _shobe;
mcode.shobeCode = _shobe.FldC_Shobe;
_args = new anywheresoftware.b4a.objects.collections.List();
_args.Initialize();
_args.Add((Object)(_shobe.FldC_Shobe));
mcode.database.ExecNonQuery2("Update TblSetting Set FldC_Shobe = ?",_args);
mcode._initialize(processBA);
mcode.currentPage = "Shobe";
Common.StartActivity(processBA,(Object)(act_maingroup.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Called after GetShobe (service_conection:786) with the branches in mcode.listShobe ("No Result"
 * ends the app there). Rows are 10% of the height, less when that is needed for all to fit.
 */
public static String  _showshobe() throws Exception{
mcode._adapterlistshobe _shobe = null;
anywheresoftware.b4a.objects.LabelWrapper _l = null;
int _n = 0;
int _h = 0;
Common.ProgressDialogHide();
mostCurrent._pnltop.setColor(mcode.colorPanelTopValue);
mostCurrent._lbltop.setTextColor(mcode.colorPanelTopTextValue);
((android.view.ViewGroup)(mostCurrent._pnllist.getObject())).removeAllViews();
_n = mcode.listShobe.getSize();
_h = Math.min(Common.PerYToCurrent((float) (10),mostCurrent.activityBA),(int) (mostCurrent._pnllist.getHeight()/Math.max(_n,1)));
for (int _i = 0; _i <= _n-1; _i++) {
_shobe = (mcode._adapterlistshobe)(mcode.listShobe.Get(_i));
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"LblShobe");
_l.setText(BA.ObjectToCharSequence(_shobe.FldN_Shobe));
_l.setTag((Object)(_shobe));
_l.setTextSize((float) (18));
_l.setTextColor(Common.Colors.Black);
_l.setColor(Common.Colors.White);
_l.setGravity(Common.Gravity.CENTER);
mostCurrent._pnllist.AddView((android.view.View)(_l.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),(int) (_i*_h),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),(int) (_h-Common.DipToCurrent((int) (4))));
}
return "";
}
}
