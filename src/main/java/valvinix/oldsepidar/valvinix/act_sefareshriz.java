/*
 * Shows the lines of one order, selected by the static _shomarefaktor, in a recycler list with the
 * order total. The lifecycle methods follow the same sequence as the other activities: onCreate, a
 * polled wait for the first layout, then globals, activity_create and activity_resume, with pause
 * and resume events forwarded. activity_create labels the order, builds the empty list, shows a
 * wait dialog and passes the order number to the service. The reply fills mcode.listSefareshRiz
 * and calls createlistview with the total, which hides the dialog, shows the formatted total and
 * shows the list. The bind callback reads each line back from that shared list by position.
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
 * The lines of one order on L_SefareshRiz. act_sefareshha sets _shomarefaktor; this screen asks
 * service_conection.GetSefareshRiz for it, and the lines come back to CreateListView in
 * mcode.listSefareshRiz with the order total.
 */
public class act_sefareshriz extends Activity implements B4AActivity{
	/**
	 * Every static sub reaches the views through this field. It is null while the activity is
	 * paused, which makes queued runnables skip their work.
	 */
	public static act_sefareshriz mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True for the first activity_create in the process only; afterFirstLayout clears it right
	 * after raising that event.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	public static WeakReference<Activity> previousOne;
/**
 * Static, so the value set by the caller before StartActivity is still there when activity_create
 * reads it; _process_globals resets it to an empty string.
 */
public static String _shomarefaktor = "";

	public static Class<?> getObject() {
		return act_sefareshriz.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first: WaitForLayout and the static subs read mostCurrent.
		mostCurrent = this;
		// Built once per process and kept in a static field; the else branch runs on every later
		// create.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.act_sefareshriz");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// An older paused instance that is still alive and is not this one is finished, so it
			// does not stay behind in the back stack.
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (act_sefareshriz).");
				p.finish();
			}
		}
		processBA.setActivityPaused(true);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// WaitForLayout is posted only when startFromActivity returns true.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}
	/** Polls every 5 ms until the root layout has a width, then runs afterFirstLayout once. */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// No width yet means the view has not been laid out; try again in 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// Set before calling afterFirstLayout, so a poll that is already queued cannot run it
			// a second time.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		// A newer create may have taken over mostCurrent while the layout wait was running; in
		// that case this instance stops here.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.act_sefareshriz");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		anywheresoftware.b4a.Msgbox.isDismissing = false;
		// Process globals, then activity globals, both before activity_create.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (act_sefareshriz) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (act_sefareshriz) Resume **");
		processBA.raiseEvent(null, "activity_resume");
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// No options menu on this screen.
	}
	@Override
	public void onPause() {
		super.onPause();
		// Nothing is raised for an instance that never got through afterFirstLayout or has already
		// been replaced.
		if (_activity == null || this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
		BA.LogInfo("** Activity (act_sefareshriz) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		// A finishing activity is not kept as previousOne; only one that is paused but still alive
		// is remembered for the next create to finish.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
		anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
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
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			act_sefareshriz mc = mostCurrent;
			// Skips a resume whose activity is no longer the current one or has been collected.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (act_sefareshriz) Resume **");
			processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	// the process globals are initialized by the main module
	public static void initializeProcessGlobals() {
		try {
			// Any failure of the reflective call to main's initializeProcessGlobals aborts with a
			// RuntimeException.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.objects.PanelWrapper _pnltop = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltop = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblback = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblshomarefaktor = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsumfaktor = null;
public wir.hitex.recycler.Hitex_LayoutView _hlv = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("L_SefareshRiz",mostCurrent.activityBA);
// The number comes from the static field set by act_sefareshha, so an empty value shows just the
// label prefix.
mostCurrent._lblshomarefaktor.setText(BA.ObjectToCharSequence("فاکتور "+_shomarefaktor));
mostCurrent._pnltop.setColor(mcode.colorPanelTopValue);
mostCurrent._lbltop.setTextColor(mcode.colorPanelTopTextValue);
mostCurrent._lblback.setTextColor(mcode.colorPanelTopTextValue);
mostCurrent._hlv.Initializer(mostCurrent.activityBA,"HLV").ListView().Build();
// The list spans the full width from 10% down to 88% of the height (10 + 78), so it does not cover
// the bottom 12% of the screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._hlv.getObject()),(int) (0),Common.PerYToCurrent((float) (10),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (78),mostCurrent.activityBA));
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا منتظر باشید..."),Common.False);
// The order number goes to GetSefareshRiz as its single argument. The dialog stays up until
// createlistview hides it, and the user cannot cancel it (False).
Common.CallSubDelayed2(processBA,(Object)(service_conection.getObject()),"GetSefareshRiz",(Object)(_shomarefaktor));
return "";
}
/**
 * Consumes the key by returning true and finishes only on back.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
 };
return Common.True;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Called after GetSefareshRiz (service_conection:736, CallSubDelayed2) with the lines in
 * mcode.listSefareshRiz and FldTotalFaktor of the reply's last row, a number as the JSON holds it. On
 * "No Result" the service only shows its toast.
 */
public static String  _createlistview(Object _total) throws Exception{
Common.ProgressDialogHide();
// _total is converted with BA.ObjectToNumber before formatting, with no minimum integer digits and
// at most three fraction digits, and the currency unit is appended.
mostCurrent._lblsumfaktor.setText(BA.ObjectToCharSequence("جمع فاکتور: "+Common.NumberFormat(BA.ObjectToNumber(_total),(int) (0),(int) (3))+" "+mcode.currencyUnit));
mostCurrent._hlv.Show();
return "";
}
public static String  _globals() throws Exception{
// Each create replaces every view wrapper, so nothing from a previous instance is touched.
mostCurrent._pnltop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbltop = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblback = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblshomarefaktor = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblsumfaktor = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._hlv = new wir.hitex.recycler.Hitex_LayoutView();
return "";
}
public static int  _hlv_getitemcount() throws Exception{
// Counted fresh on each call from the list that the service filled just before createlistview.
return mcode.listSefareshRiz.getSize();
}
/** A line: the product, its counts in both units and its unit price (and the discounted one when there is one). */
public static String  _hlv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _panel,int _position) throws Exception{
// position is used directly as an index into mcode.listSefareshRiz, so bind must not run before
// that list is filled.
mcode._adapterlistsefareshriz _item = (mcode._adapterlistsefareshriz)(mcode.listSefareshRiz.Get(_position));
String _fee = "فی: "+Common.NumberFormat(BA.ObjectToNumber(_item.FldFee),(int) (0),(int) (3))+" "+mcode.currencyUnit;
// The discounted price is appended only if it parses as a number above zero. For example, "0" or a
// non-numeric value shows just the unit price, while "9500" adds the discounted line after it.
if (Common.IsNumber(_item.FldFeeBadAzTakhfif) && Double.parseDouble(_item.FldFeeBadAzTakhfif)>0) { 
_fee = _fee+"   با تخفیف: "+Common.NumberFormat(Double.parseDouble(_item.FldFeeBadAzTakhfif),(int) (0),(int) (3))+" "+mcode.currencyUnit;
 };
((android.widget.TextView)(_panel.GetView((int) (0)).getObject())).setText(BA.ObjectToCharSequence(_item.FldN_Kala+Common.CRLF+"تعداد: "+_item.FldTedadJoz+" "+_item.FldN_Vahed+"   "+_item.FldTedadKol+" "+_item.FldN_Vahed_Kol+Common.CRLF+_fee));
return "";
}
public static String  _hlv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _panel,int _position) throws Exception{
// Every row gets one black, right-aligned label at 3%/1% with a size of 94%/14% of the screen;
// bind finds it as GetView(0).
anywheresoftware.b4a.objects.LabelWrapper _l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setTextColor(Common.Colors.Black);
_l.setGravity(Common.Gravity.RIGHT);
_panel.AddView((android.view.View)(_l.getObject()),Common.PerXToCurrent((float) (3),mostCurrent.activityBA),Common.PerYToCurrent((float) (1),mostCurrent.activityBA),Common.PerXToCurrent((float) (94),mostCurrent.activityBA),Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
return "";
}
public static String  _lblback_click() throws Exception{
// Tapping the back label runs the same path as the hardware back key.
_activity_keypress(KeyCodes.KEYCODE_BACK);
return "";
}
public static String  _process_globals() throws Exception{
// Clears the order number that act_sefareshha sets.
_shomarefaktor = "";
return "";
}
}
