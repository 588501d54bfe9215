/*
 * Runs a contact page once its root view is measured. onCreate sets up the per-process BA and
 * starts WaitForLayout; afterFirstLayout then builds the activity BA and raises globals,
 * activity_create and activity_resume, in that order. onPause, onResume and ResumeMessage keep
 * mostCurrent pointing at the live instance, and the event subs below reach the screen's views
 * through it. The back key and the top back label both go through activity_keypress, which
 * finishes the screen.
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
 * The contact screen (drawer item 7 of act_home, act_maingroup, act_search, act_search_listi) on
 * L_Main_Faktor: the branch phone and the support WhatsApp number, with a button for a WhatsApp chat.
 */
public class act_tamas extends Activity implements B4AActivity{
	/**
	 * The live instance. It is null after a pause until the next onCreate or onResume sets it.
	 */
	public static act_tamas mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	/**
	 * Built once per process and kept in a static field, so every later instance reuses it.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * An instance that was paused without finishing; the next onCreate finishes it so only one
	 * copy stays.
	 */
	public static WeakReference<Activity> previousOne;

	public static Class<?> getObject() {
		return act_tamas.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first: WaitForLayout and the static subs read mostCurrent.
		mostCurrent = this;
		// Only the first instance in the process builds processBA and sets the device scale; later
		// ones instead finish the earlier instance held in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.act_tamas");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (act_tamas).");
				p.finish();
			}
		}
		// Events stay paused, and no activity BA is shared, until afterFirstLayout has a laid-out
		// view.
		processBA.setActivityPaused(true);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// The first poll is posted here only when this call returns true.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}
	/** Polls every 5 ms until the root layout has a width, then runs afterFirstLayout once. */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			// A width of 0 means the layout has not been measured yet, so it checks again in 5 ms.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Pins the layout params to the measured size before the create sub adds views.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		// A newer instance may have become current while the poll waited; in that case this one
		// does nothing.
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.act_tamas");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		// View ids restart at 0 for each new activity layout.
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		anywheresoftware.b4a.Msgbox.isDismissing = false;
		// Process globals, then activity globals, both before activity_create.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (act_tamas) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can lead to a pause that clears mostCurrent; in that case no resume is
		// raised for this instance.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (act_tamas) Resume **");
		processBA.raiseEvent(null, "activity_resume");
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// No options menu on this screen.
	}
	@Override
	public void onPause() {
		super.onPause();
		// There is nothing to pause before afterFirstLayout has made _activity, or when a newer
		// instance is current.
		if (_activity == null || this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
		BA.LogInfo("** Activity (act_tamas) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		// UserClosed is true when the activity is finishing, as after activity_keypress calls
		// Finish.
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		// Only an instance that is not finishing is remembered, so the next onCreate can finish
		// it.
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
		anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// When an activity_keypress sub exists, the back key is consumed and the sub runs later on
		// the handler. Without that sub, the default back handling applies.
		if (keyCode == KeyCodes.KEYCODE_BACK && processBA.subExists("activity_keypress")) {
			BA.handler.post(() -> processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode));
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops the remembered instance, so a destroyed activity is not finished again later.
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
	 * Raises activity_resume on the handler, but only if the instance it was posted for is still
	 * current. The instance is held weakly, so a queued message does not keep it alive.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			act_tamas mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (act_tamas) Resume **");
			processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	// the process globals are initialized by the main module
	public static void initializeProcessGlobals() {
		try {
			// Calls the app's main class by reflection; any failure, such as a missing method, is
			// rethrown unchecked.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.objects.PanelWrapper _pnltop = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltop = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblback = null;
/**
 * The chosen branch's phone (its FldTell in the branch list) and the support WhatsApp number, which
 * cls_footermenu:172 reads from setting.dat into mcode.supportPhone as well; the button opens a
 * chat with it.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
mostCurrent._activity.LoadLayout("L_Main_Faktor",mostCurrent.activityBA);
mostCurrent._lbltop.setText(BA.ObjectToCharSequence("تماس با ما"));
mostCurrent._pnltop.setColor(mcode.colorPanelTopValue);
mostCurrent._lbltop.setTextColor(mcode.colorPanelTopTextValue);
mostCurrent._lblback.setTextColor(mcode.colorPanelTopTextValue);
// Read again on each create, with "" when setting.dat lacks the key; the chat button uses whatever
// this holds.
mcode.supportPhone = mycode._getsetting(processBA,"setting.dat","WhatsAppNumber","");
// Builds two rows. With i = 0 the branch phone sits at 14% of the height; with i = 1 the support
// number sits at 14 + 9 = 23%. Each row is 8% tall and 90% wide, starting 5% in, and the empty
// event name means the rows raise no clicks.
for (int _i = 0; _i <= 1; _i++) {
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"");
_l.setText(BA.ObjectToCharSequence(_i==0 ? "تلفن فروشگاه: "+act_shobe._chosenshobe.FldTell : "پشتیبانی (واتس آپ): "+mcode.supportPhone));
_l.setTextColor(Common.Colors.Black);
_l.setGravity(Common.Gravity.RIGHT);
mostCurrent._activity.AddView((android.view.View)(_l.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerYToCurrent((float) (14+_i*9),mostCurrent.activityBA),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
}
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.Initialize(mostCurrent.activityBA,"BtnWhatsApp");
_b.setText(BA.ObjectToCharSequence("گفتگو در واتس آپ"));
// The button starts at 34% of the height, below the second row, which ends at 23 + 8 = 31%.
mostCurrent._activity.AddView((android.view.View)(_b.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (34),mostCurrent.activityBA),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Finishes on back and reports every key as handled; the back-label path ignores the returned
// value.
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
/** As the footer's support button (cls_footermenu:168): a chat when WhatsApp is installed, else a toast and its store page. */
public static String  _btnwhatsapp_click() throws Exception{
com.whatsapp.Whatssapp _s = new com.whatsapp.Whatssapp();
// The chat opens with mcode.supportPhone as set by activity_create.
if (_s.isInstalled(mostCurrent.activityBA)==Common.True) { 
_s.OpenChatWithNumber(mostCurrent.activityBA,mcode.supportPhone);
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا واتس آپ را نصب کنید"),Common.True);
_s.launchMarket(mostCurrent.activityBA);
 };
return "";
}
public static String  _globals() throws Exception{
// Fresh wrappers are made before activity_create; LoadLayout then fills them with the layout's
// views of the same names.
mostCurrent._pnltop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbltop = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblback = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _lblback_click() throws Exception{
// The top back label reuses the back-key path, so both finish the screen.
_activity_keypress(KeyCodes.KEYCODE_BACK);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
