/*
 * Builds the product list as a vertical recycler whose rows are banner and strip objects. onCreate
 * waits through WaitForLayout for a measured root, then afterFirstLayout raises activity_create.
 * That sub creates the Hitex list, fills _rows with one cls_slider followed by cls_recgroupkala
 * strips, and calls Show. The recycler asks _hlv_getitemcount for its size and
 * _hlv_onbindviewholder for each cell, which places that row object's panel into the cell. _rows
 * is the only state the list callbacks share, and it must be complete before Show.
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
 * The product-list screen the list-view labels of act_home (:939) and act_maingroup (:1000) open
 * (layout L_List_Kala): the banner (cls_slider), then one horizontal product strip (cls_recgroupkala)
 * for the best sellers, one for the discounts and one per group of mcode.listGroohKala.
 */
public class act_list_kala extends Activity implements B4AActivity{
	/**
	 * The instance the static subs act on; it is null while the screen is paused.
	 */
	public static act_list_kala mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Kept only for an instance that paused without finishing, so the next onCreate can finish it.
	 */
	public static WeakReference<Activity> previousOne;

	public static Class<?> getObject() {
		return act_list_kala.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first: WaitForLayout and the static subs read mostCurrent.
		mostCurrent = this;
		// Only the first instance in the process creates processBA and loads this class's subs by
		// name.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.act_list_kala");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (act_list_kala).");
				p.finish();
			}
		}
		processBA.setActivityPaused(true);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// When the helper returns true, the layout poll starts here after 5 ms.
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
	/**
	 * A stale instance whose poll fired late does nothing here.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.act_list_kala");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		anywheresoftware.b4a.Msgbox.isDismissing = false;
		// Process globals, then activity globals, both before activity_create.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (act_list_kala) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance took over during activity_create, no resume is raised for this one.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (act_list_kala) Resume **");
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
		BA.LogInfo("** Activity (act_list_kala) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
		anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Back is consumed and re-raised as activity_keypress on the handler.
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
	 * Drops the resume when the instance captured in onResume is no longer mostCurrent.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			act_list_kala mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (act_list_kala) Resume **");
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

/**
 * A recycler built in code rather than in the layout; its events use the HLV prefix, so the _hlv_
 * subs below are its callbacks.
 */
public wir.hitex.recycler.Hitex_LayoutView _hlv = null;
/**
 * Row objects in display order, each a cls_slider or a cls_recgroupkala; a row's index here is its
 * recycler position.
 */
public anywheresoftware.b4a.objects.collections.List _rows = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
cls_slider _slider = null;
int _i = 0;
mostCurrent._activity.LoadLayout("L_List_Kala",mostCurrent.activityBA);
// Builds a vertical list whose events use the prefix "HLV".
mostCurrent._hlv.Initializer(mostCurrent.activityBA,"HLV").ListView().Build();
// Fills the whole activity, 100% of its width and height, on top of the loaded layout.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._hlv.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// _globals creates the list without initializing it, so this call must come before the first Add.
mostCurrent._rows.Initialize();
// The banner is the first row, then the best-seller and discount strips, then a strip per group.
_slider = new cls_slider();
_slider._initialize(mostCurrent.activityBA,"Slider");
_slider._setupslider();
mostCurrent._rows.Add((Object)(_slider));
_addspecialstrip("Porfrosh");
_addspecialstrip("Takhfif");
// With 4 groups in mcode.listGroohKala the loop runs i = 0..3 and gives 1 + 2 + 4 = 7 rows; with
// no groups, only the banner and the two special strips remain.
for (_i = 0; _i <= (int) (mcode.listGroohKala.getSize()-1); _i++) {
_addstrip((mcode._adapterlistgroohkala)(mcode.listGroohKala.Get(_i)));
 }
;
// Show comes last, so the first item count already sees every row.
mostCurrent._hlv.Show();
return "";
}
/** A strip of the special group cls_recgroupkala knows by name ("Porfrosh", "Takhfif"). */
public static String  _addspecialstrip(String _name) throws Exception{
mcode._adapterlistgroohkala _group = null;
// Initialize gives the group's other fields their defaults; only the name is then set.
_group = new mcode._adapterlistgroohkala();
_group.Initialize();
_group.FldN_S_GroohKala = _name;
return _addstrip(_group);
}
public static String  _addstrip(mcode._adapterlistgroohkala _group) throws Exception{
cls_recgroupkala _strip = null;
_strip = new cls_recgroupkala();
// The strip receives the activity BA and its group when it is created.
_strip._initialize(mostCurrent.activityBA,_group);
mostCurrent._rows.Add((Object)(_strip));
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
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
public static String  _globals() throws Exception{
mostCurrent._hlv = new wir.hitex.recycler.Hitex_LayoutView();
mostCurrent._rows = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Read by the recycler; it equals the number of rows added in activity_create.
 */
public static int  _hlv_getitemcount() throws Exception{
return mostCurrent._rows.getSize();
}
/** Each row holds the panel its banner or strip hands out, at the height that panel reports. */
public static String  _hlv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _pnl,int _pos) throws Exception{
int _height = 0;
anywheresoftware.b4a.objects.PanelWrapper _row = null;
// A reused cell may still hold another row's panel, so it is emptied first.
_pnl.RemoveAllViews();
// Anything that is not a cls_slider is cast to cls_recgroupkala; activity_create adds only these
// two types.
if (mostCurrent._rows.Get(_pos) instanceof cls_slider) { 
_height = ((cls_slider)(mostCurrent._rows.Get(_pos)))._getpanelheight();
_row = ((cls_slider)(mostCurrent._rows.Get(_pos)))._getpanel();
 }else {
_height = ((cls_recgroupkala)(mostCurrent._rows.Get(_pos)))._getpnlbkheight();
_row = ((cls_recgroupkala)(mostCurrent._rows.Get(_pos)))._getpanel();
 };
// Full screen width and the row's own height, so a strip that reports 250 gets a 250-pixel cell.
_pnl.AddView((android.view.View)(_row.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_height);
// The cell itself is resized too, so rows of different heights sit one after another without gaps.
_pnl.setHeight(_height);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
