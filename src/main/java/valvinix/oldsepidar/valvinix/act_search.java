/*
 * Runs an item search screen on the B4A runtime. An Activity shell forwards lifecycle, menu, key
 * and permission callbacks to event subs through a process-wide BA, and the static subs below
 * handle those events. On creation the layout loads, a recycler list is built and _search_sw hands
 * a TblKala query to service_conection. Typing in _txtsearch refilters mcode.listKala into
 * mcode.listSearch in memory. Counts typed into the single-unit and carton panels are written to
 * TblSabad by _updatebasketitem and copied back into listed items by _refreshquantities. The subs
 * that touch views reach them through the static mostCurrent, so they work only once an instance
 * has passed afterFirstLayout.
 */
package valvinix.oldsepidar.valvinix;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * The runtime calls this class through B4AActivity, for example addMenuItem while a layout or code
 * adds menu entries, and these are turned into real menu items in onCreateOptionsMenu.
 */
public class act_search extends Activity implements B4AActivity{
	/**
	 * The instance that currently owns the views. onCreate and onResume set it, and onPause clears
	 * it unless dontPause is set. Every static sub that touches a view goes through it and would
	 * fail with a null pointer while it is null.
	 */
	public static act_search mostCurrent;
	/**
	 * Static so WaitForLayout can read it; it is reset in each onCreate and set once the layout
	 * has a nonzero width, which stops further polling.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of this process has been raised, so that sub can
	 * tell a cold start from a recreation.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process in onCreate and kept across activity instances, so the event subs
	 * and the static state survive rotation or recreation.
	 */
	public static BA processBA;
    /**
     * Bound to this instance's layout, and null until afterFirstLayout runs; onPause and onResume
     * test it or _activity to tell whether creation finished.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem before the options menu is built; null means no items were added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Checked in onCreate to set FLAG_FULLSCREEN before the content view is set.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Weak, so a paused instance can still be collected. onCreate finishes the instance it points
     * to when a new one appears.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause raises activity_pause but keeps mostCurrent and does not mark the process
     * BA as paused.
     */
    public static boolean dontPause;
    /**
     * Null until the first key press. Then it caches whether activity_keypress exists, so the
     * lookup happens once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

/**
 * Initialized in activity_create with a 1500 ms interval. Its tick disables it before searching,
 * so each enable yields at most one search.
 */
public static anywheresoftware.b4a.objects.Timer _tmrtimer = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
/**
 * Group code used by _search_sw to narrow the query. It is also handed to act_search_listi when
 * the list view is opened.
 */
public static String _searchgroup = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public wir.hitex.recycler.Hitex_Utils _hitexutils = null;
public ice.zxing.b4aZXingLib _zxinglib = null;
public wir.hitex.recycler.Hitex_LayoutView _hitexlayoutview = null;
public ir.photo.view.HitexPhotoView _photoview = null;
public anywheresoftware.b4a.objects.IME _ime = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtsearch = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlfullscreen = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imgfullscreen = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbasketcount = null;
public de.amberhome.objects.appcompat.ACSwitchCompatWrapper _acswmojoodi = null;
public de.amberhome.objects.appcompat.ACSwitchCompatWrapper _acswtakhfif = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txttedadjoz = null;
public anywheresoftware.b4a.objects.LabelWrapper _btntaiidjoz = null;
public anywheresoftware.b4a.objects.LabelWrapper _btncanceljoz = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltedadjoz = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmenu = null;
public de.amberhome.objects.appcompat.ACSwitchCompatWrapper _acswadvancesearch = null;
public de.amberhome.objects.appcompat.ACSwitchCompatWrapper _acswgift = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txttedadkol = null;
public anywheresoftware.b4a.objects.LabelWrapper _btntaiidkol = null;
public anywheresoftware.b4a.objects.LabelWrapper _btncancelkol = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltedadkol = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltop = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsearch = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblback = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltop = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbasket = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbarcode = null;
public anywheresoftware.b4a.objects.LabelWrapper _btn_showlisti = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_sort = null;
/**
 * The ORDER BY suffix appended to every search query; _globals resets it to name order on each
 * activity creation.
 */
public static String _str_sort = "";
public b4a.example.dateutils _dateutils = null;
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
public valvinix.oldsepidar.valvinix.act_search_listi _act_search_listi = null;
public valvinix.oldsepidar.valvinix.act_sefareshha _act_sefareshha = null;
public valvinix.oldsepidar.valvinix.act_sefareshriz _act_sefareshriz = null;
public valvinix.oldsepidar.valvinix.act_send_ticat _act_send_ticat = null;
public valvinix.oldsepidar.valvinix.act_shobe _act_shobe = null;
public valvinix.oldsepidar.valvinix.act_tamas _act_tamas = null;
public valvinix.oldsepidar.valvinix.act_ticket_list _act_ticket_list = null;
public valvinix.oldsepidar.valvinix.firebasemessaging _firebasemessaging = null;
public valvinix.oldsepidar.valvinix.imagedownloader _imagedownloader = null;
public valvinix.oldsepidar.valvinix.mycode _mycode = null;
public valvinix.oldsepidar.valvinix.starter _starter = null;
public valvinix.oldsepidar.valvinix.httputils2service _httputils2service = null;

	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created lazily, so an activity with no menu entries keeps menuItems null and
		// onCreateOptionsMenu returns false.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
   @Override
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled through reflection only when an
            // activity_actionbarhomeclick sub exists. Any failure is printed and the menu is still
            // built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
            // A hook that returns true takes over the menu entirely, and the items from
            // addMenuItem are then not added.
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            // setShowAsAction is looked up by reflection and only for items flagged addToBar, so
            // older API levels skip it.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The event name is lowercased with BA.cul so it matches the lowercase sub names the
			// runtime looks up.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // Only this item id is routed to the activity_actionbarhomeclick event; every other id gets
    // the default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook result is ignored here and true is always returned, so the menu is always shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a sub exists, which saves a lookup on each focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Each menu item gets its own listener carrying the lowercased event name; a click raises
	 * name_click with the item title as the sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// mostCurrent is set before anything else so WaitForLayout and the onPause guard refer to
		// this instance.
		mostCurrent = this;
        // The first creation in a process builds the process BA, loads the sub table and records
        // the display density. Later creations reuse the BA and instead finish a leftover earlier
        // instance.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.act_search");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// The check against this keeps a recreated instance from finishing itself when the
			// weak reference still points to it.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_search).");
				p.finish();
			}
		}
        // The BA stays marked paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		
        // The stale activity BA of an earlier instance is cleared, so nothing uses it before
        // afterFirstLayout installs a new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted here only when startFromActivity returns true; otherwise it
        // receives wl and is left to schedule it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls on the main handler until the layout has been measured. Views can then be placed by
	 * percentages of the real screen size.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means no layout pass yet, so it retries in 5 ms. For example it fires
			// after 5, 10, 15 ms until the first measure.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured size is written into the layout params, fixing the root at its first
			// measured size, for example 1080 by 1920.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have been created while the wait was pending, and only the current
        // one builds the activity BA.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.act_search");
        
        // Held weakly in the shared process BA, so a finished activity is not kept alive through
        // it.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart at 0 for each new layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode raises extra SHELL and CREATE events and rebinds the activity wrapper before
        // the normal create.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.oldsepidar.valvinix.act_search", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before the activity globals, and both run before activity_create,
        // because _globals replaces the view wrappers that LoadLayout then fills.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (act_search) Create, isFirst = " + isFirst + " **");
        // isFirst is passed and then cleared, so only the first create of the process sees true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another activity and changed mostCurrent; resume is
		// then skipped for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_search) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The options menu is rebuilt after create, because menu items may have been added during
        // activity_create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
    public static Class<?> getObject() {
		return act_search.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// The existence check is cached on first use, so the sub table is read once per instance.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and later the back key is consumed at once, and activity_keypress runs
            // later from the handler queue.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
				android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
            else {
                // Any other key raises activity_keypress synchronously; when the sub returns false
                // the key falls through to the default handling.
                if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true result consumes the key. A false result on the back key finishes the
         * activity, and any other false result is reported as not handled.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // null counts as consumed, so a sub that returns nothing also swallows the key.
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
        }
        
    }
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
		    return true;
		// Same caching as for activity_keypress, and keys whose sub returns false reach
		// super.onKeyUp.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
                return true;
            
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the stored one, so later getIntent calls see it.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	 public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has nothing to report, because _activity and activityBA
        // are still null.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before activity_pause is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (act_search) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (act_search) Pause event (activity is not paused). **");
        // activity_pause receives whether the activity is finishing, which the runtime reports as
        // UserClosed.
        if (act_search.mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the process is marked paused and mostCurrent is cleared, so
        // later static subs see no current activity.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish it
        // if a new instance replaces it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The weak reference is dropped so a destroyed instance is never finished again by a later
		// onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	 public void onResume() {
		super.onResume();
        // Resume makes this instance current again, which onPause may have cleared.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Posted from onResume so activity_resume runs after the resume call returns, and only if this
     * instance is still current.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			act_search mc = mostCurrent;
			// A pause or another instance between post and run makes mostCurrent differ, and the
			// stale resume is dropped.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_search) Resume **");
		    // The second check covers a change of mostCurrent while the paused flag was being
		    // reset.
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
        // Results are forwarded to the BA first; the hook then gets only the request and result
        // codes, not the data intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals sub, which is _globals here, to rebuild the per-activity fields.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Each permission in the batch raises its own activity_permissionresult event with a
        // granted flag. grantResults value 0 is PackageManager.PERMISSION_GRANTED, so any other
        // value reports false.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * The main class of the package is found by reflection and its process globals are run. Any
     * failure is rethrown unchecked, which aborts afterFirstLayout.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Doubles single quotes so a value can be embedded in an SQL string literal.
    private static String escapeSql(String value) {
        // null stays null. For example O'Neil becomes O''Neil, and a null value concatenated into
        // a query string becomes the text null.
        return value == null ? null : value.replace("'", "''");
    }

/**
 * Each of the three filter switches ignores the new state here and reruns the whole query, because
 * _search_sw reads every switch itself.
 */
public static String  _acswgift_checkedchange(boolean _checked) throws Exception{
_search_sw(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _acswmojoodi_checkedchange(boolean _checked) throws Exception{
_search_sw(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _acswtakhfif_checkedchange(boolean _checked) throws Exception{
_search_sw(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The timer is created here with the activity, and no sub shown here enables it.
_tmrtimer.Initialize(processBA,"tmr",(long) (1500));
// LoadLayout must come before anything that touches the layout views, because it fills the wrapper
// fields that _globals just created.
mostCurrent._activity.LoadLayout("L_Search",mostCurrent.activityBA);
// view mode 1 shows a two-column grid, otherwise a single column
if (mostCurrent._mcode.gridKala.equals(BA.NumberToString(1))) { 
mostCurrent._hitexlayoutview.Initializer(mostCurrent.activityBA,"HLV").GridView((int) (2)).Build();
 }else {
mostCurrent._hitexlayoutview.Initializer(mostCurrent.activityBA,"HLV").GridView((int) (1)).Build();
 };
// The list starts at 2% of the width and 20% of the height and spans 96% by 78% minus 10 dip. On a
// 1000 by 2000 px screen at density 1 that gives x 20, y 400, width 960, height 1550.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._hitexlayoutview.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (78),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
// mcode is initialized before the drawer is built and colors are applied, since _applycolors reads
// its color values.
mostCurrent._mcode._initialize(mostCurrent.activityBA);
mostCurrent._mcode._buildnavigationdrawer(mostCurrent.activityBA);
_applycolors();
mostCurrent._photoview.Initialize(mostCurrent.activityBA,"Ph");
mostCurrent._photoview.setZoomable(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imgfullscreen.Initialize(mostCurrent.activityBA,"ImgFullScreen");
// The zoomable photo view fills the whole full-screen panel, which the back key hides first when
// it is visible.
mostCurrent._pnlfullscreen.AddView((android.view.View)(mostCurrent._photoview.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._ime.Initialize("Key");
// Both count boxes accept only the digits 0 to 9, so Double.parseDouble in the confirm subs sees
// either digits or the 0 they put in for empty text.
mostCurrent._ime.SetCustomFilter((android.widget.EditText)(mostCurrent._txttedadjoz.getObject()),(int) (2),"0123456789");
mostCurrent._ime.SetCustomFilter((android.widget.EditText)(mostCurrent._txttedadkol.getObject()),(int) (2),"0123456789");
mostCurrent._hitexlayoutview.Ripple().Color((int) (0xff909090));
mostCurrent._hitexlayoutview.CardView().CardElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))).Radius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
mostCurrent._hitexlayoutview.Show();
// The first load runs here. Its result arrives through service_conection, and _createlistview
// later hides the progress dialog shown by _search_sw.
_search_sw(anywheresoftware.b4a.keywords.Common.True);
// A True tag matches the name order set in _globals, so the first sort click switches to date
// order.
mostCurrent._btn_sort.setTag((Object)(anywheresoftware.b4a.keywords.Common.True));
// The current page is recorded in mcode for code outside this activity to read.
mostCurrent._mcode.currentPage = "Search";
return "";
}
/**
 * Each back press undoes one thing, in this order: visible _pnltedadjoz, visible _pnltedadkol,
 * visible _pnlfullscreen, then non-empty search text. Only then does the activity close. True
 * consumes the key. False after Finish lets runDirectly call finish as well. Other keys, such as
 * volume, return False and get the framework's default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._pnltedadjoz.getVisible()) { 
mostCurrent._pnltedadjoz.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mcode._hidewithscale(mostCurrent.activityBA,(android.view.View)(mostCurrent._pnltedadjoz.getObject()));
 }else 
{ if (mostCurrent._pnltedadkol.getVisible()) { 
mostCurrent._pnltedadkol.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mcode._hidewithscale(mostCurrent.activityBA,(android.view.View)(mostCurrent._pnltedadkol.getObject()));
 }else 
{ if (mostCurrent._pnlfullscreen.getVisible()) { 
mostCurrent._pnlfullscreen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mcode._hidewithscale(mostCurrent.activityBA,(android.view.View)(mostCurrent._pnlfullscreen.getObject()));
 }else 
{ if ((mostCurrent._txtsearch.getText()).equals("") == false) { 
mostCurrent._txtsearch.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(""));
 }else {
// By this point the full-screen panel is already known to be hidden. When mcode.listGroohKala has
// items the keyboard is hidden first, and both branches finish with the same zoom transition.
if (mostCurrent._pnlfullscreen.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
if (mostCurrent._mcode.listGroohKala.getSize()>0) { 
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
mostCurrent._activity.Finish();
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter2","zoom_exit2");
 }else {
mostCurrent._activity.Finish();
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter2","zoom_exit2");
 };
 };
// The back key that finished the activity returns False here, while each undo step above returns
// True below.
return anywheresoftware.b4a.keywords.Common.False;
 };};};};
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Each resume recounts TblSabad, so the badge shows changes made in other activities such as the
// basket.
_refreshlblsabad();
return "";
}
/**
 * Writes one item's counts into TblSabad: an existing row is deleted when both counts are 0 and
 * updated otherwise. A missing row is inserted only when some count is above 0. The basket badge
 * is refreshed at the end.
 */
public static String  _updatebasketitem(valvinix.oldsepidar.valvinix.mcode._adapterlistkala _item) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _csrsabad = null;
boolean _itexistsinsabad = false;
int _i = 0;
_csrsabad = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_itexistsinsabad = false;
// The whole table is read and scanned in Java, so the cost grows with the number of basket rows.
_csrsabad = mostCurrent._mcode._executequery(mostCurrent.activityBA,"Select * From TblSabad");
{
final int step5 = 1;
final int limit5 = (int) (_csrsabad.getRowCount()-1);
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_csrsabad.setPosition(_i);
// The match is an exact, case-sensitive string comparison of FldC_Kala.
if ((_csrsabad.GetString("FldC_Kala")).equals(_item.FldC_Kala)) { 
if (_item.FldTedadJoz==0 && _item.FldTedadkol==0) { 
mostCurrent._mcode._executenonquery(mostCurrent.activityBA,"Delete From TblSabad Where FldC_Kala = '"+escapeSql(_item.FldC_Kala)+"'");
 }else {
// Counts are written as quoted text, for example FldTedadJoz = '3', and only the two count columns
// change on an update.
mostCurrent._mcode._executenonquery(mostCurrent.activityBA,"Update TblSabad Set FldTedadJoz = '"+BA.NumberToString(_item.FldTedadJoz)+"',FldTedadKol = '"+BA.NumberToString(_item.FldTedadkol)+"' Where  FldC_kala = '"+escapeSql(_item.FldC_Kala)+"'");
 };
_itexistsinsabad = anywheresoftware.b4a.keywords.Common.True;
// The loop stops at the first matching row, so duplicate rows for the same code after it are left
// unchanged.
if (true) break;
 };
 }
};
// The cursor is closed before any insert, so the insert runs with no open query.
_csrsabad.Close();
// not in the basket yet: add it
if (anywheresoftware.b4a.keywords.Common.Not(_itexistsinsabad)) { 
// An item with both counts at 0 and no row is not inserted, so clearing an item that is not in the
// basket changes nothing.
if (_item.FldTedadJoz>0 || _item.FldTedadkol>0) { 
mostCurrent._mcode._executenonquery(mostCurrent.activityBA,"Insert Into TblSabad (FldC_kala,FldN_Kala,FldFee,FldFeeBadAzTakhfif,FldN_Vahed,FldN_Vahed_Kol,FldMande,FldLink,FldTedadJoz,FldTedadKol,FldTedadKarton,FldMin,FldMax,Eshan1,Eshan2,Eshan3,Eshan4,Eshan5,FldEsh_C_Kala,FldFeeTip) Values ('"+escapeSql(_item.FldC_Kala)+"','"+escapeSql(_item.FldN_Kala)+"','"+escapeSql(_item.FldFee)+"','"+escapeSql(_item.FldFeeBadAzTakhfif)+"','"+escapeSql(_item.FldN_Vahed)+"','"+escapeSql(_item.FldN_Vahed_Kol)+"','"+BA.NumberToString(_item.FldMande)+"','"+escapeSql(_item.FldLink1)+"','"+BA.NumberToString(_item.FldTedadJoz)+"','"+BA.NumberToString(_item.FldTedadkol)+"','"+BA.NumberToString(_item.FldTedadKarton)+"','"+escapeSql(_item.FldMin)+"','"+escapeSql(_item.FldMax)+"','"+escapeSql(_item.Eshan1)+"','"+escapeSql(_item.Eshan2)+"','"+escapeSql(_item.Eshan3)+"','"+escapeSql(_item.Eshan4)+"','"+escapeSql(_item.Eshan5)+"','"+escapeSql(_item.Esh_C_Kala)+"','"+mostCurrent._mcode.feeTip+"')");
 }else 
{ if (_item.FldTedadJoz==0) { 
 };
 };
 };
// The badge count and the list are refreshed after every basket change.
_refreshlblsabad();
return "";
}
public static String  _btn_showlisti_click() throws Exception{
// The group code is copied to act_search_listi before it starts, and this activity then finishes.
mostCurrent._act_search_listi._searchgroupcode = _searchgroup;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_search_listi.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _btn_sort_click() throws Exception{
// The tag holds the next sort: True switches to newest first by FldDate and stores False, and
// False switches back to name order.
if ((mostCurrent._btn_sort.getTag()).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
mostCurrent._str_sort = " Order by FldDate Desc";
mostCurrent._btn_sort.setTag((Object)(anywheresoftware.b4a.keywords.Common.False));
// The button label shows a glyph for the sort now in use.
mostCurrent._btn_sort.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf073))));
 }else {
mostCurrent._str_sort = " order by FldN_Kala";
mostCurrent._btn_sort.setTag((Object)(anywheresoftware.b4a.keywords.Common.True));
mostCurrent._btn_sort.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf15d))));
 };
// Every sort change reruns the query with the new suffix.
_search_sw(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _btncanceljoz_click() throws Exception{
// The panel is hidden with no change to the item or the basket, and the typed text stays in the
// box.
mostCurrent._pnltedadjoz.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mcode._hidewithscale(mostCurrent.activityBA,(android.view.View)(mostCurrent._pnltedadjoz.getObject()));
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
public static String  _btncancelkol_click() throws Exception{
mostCurrent._pnltedadkol.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mcode._hidewithscale(mostCurrent.activityBA,(android.view.View)(mostCurrent._pnltedadkol.getObject()));
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Confirms a single-unit count for the item stored in the panel tag by _lbltedadjoz_click.
 * FldMande is the remaining stock and is adjusted by the change in count.
 */
public static String  _btntaiidjoz_click() throws Exception{
valvinix.oldsepidar.valvinix.mcode._adapterlistkala _item = null;
_item = (valvinix.oldsepidar.valvinix.mcode._adapterlistkala)(mostCurrent._pnltedadjoz.getTag());
if ((mostCurrent._txttedadjoz.getText()).equals("")) { 
// An empty box counts as 0, which clears the single-unit count.
mostCurrent._txttedadjoz.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence((int) (0)));};
// order mode 1: no stock check; order mode 0: checked against stock and maximum
if (mostCurrent._mcode.forooshBishAzMojoodi.equals(BA.NumberToString(1))) { 
// The carton terms cancel, so remaining stock becomes FldMande + old count - new count. For
// example stock 10, old 2, new 5 gives 7 with count 5.
_item.FldMande = (int) (_item.FldMande+_item.FldTedadJoz+(_item.FldTedadkol*_item.FldTedadKarton)-(_item.FldTedadkol*_item.FldTedadKarton)-(int) (Double.parseDouble(mostCurrent._txttedadjoz.getText())));
_item.FldTedadJoz = (int) (Double.parseDouble(mostCurrent._txttedadjoz.getText()));
 }else 
{ if (mostCurrent._mcode.forooshBishAzMojoodi.equals(BA.NumberToString(0))) { 
// Free stock is FldMande minus what the cartons hold. For example stock 20 with 1 carton of 12
// leaves 8, so up to 8 single units pass.
if ((double)(_item.FldMande-(_item.FldTedadkol*_item.FldTedadKarton))>=Double.parseDouble(mostCurrent._txttedadjoz.getText())) { 
// A FldMax of 0 or less means no cap. FldMax is parsed as a number, so text that is not a number
// throws here.
if ((double)(Double.parseDouble(_item.FldMax))>0) { 
// The cap covers units in cartons plus single units. For example 1 carton of 12 plus 5 is 17,
// which exceeds a max of 10.
if ((double)((_item.FldTedadkol*_item.FldTedadKarton)+Double.parseDouble(mostCurrent._txttedadjoz.getText()))<=Double.parseDouble(_item.FldMax)) { 
_item.FldMande = (int) (_item.FldMande+_item.FldTedadJoz+(_item.FldTedadkol*_item.FldTedadKarton)-(_item.FldTedadkol*_item.FldTedadKarton)-(int) (Double.parseDouble(mostCurrent._txttedadjoz.getText())));
_item.FldTedadJoz = (int) (Double.parseDouble(mostCurrent._txttedadjoz.getText()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("مقدار انتخابی شما بیش از حد مجاز است"),anywheresoftware.b4a.keywords.Common.True);
// Over the cap the old single count goes back to stock and the count becomes 0.
_item.FldMande = (int) (_item.FldMande+_item.FldTedadJoz);
_item.FldTedadJoz = (int) (0);
 };
 }else {
_item.FldMande = (int) (_item.FldMande+_item.FldTedadJoz+(_item.FldTedadkol*_item.FldTedadKarton)-(_item.FldTedadkol*_item.FldTedadKarton)-(int) (Double.parseDouble(mostCurrent._txttedadjoz.getText())));
_item.FldTedadJoz = (int) (Double.parseDouble(mostCurrent._txttedadjoz.getText()));
 };
 }else {
// When stock is too low the count and stock stay as they were.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما بیشتر از موجودی می باشد"),anywheresoftware.b4a.keywords.Common.True);
_item.FldTedadJoz = _item.FldTedadJoz;
 };
 }else {
// Any other value of forooshBishAzMojoodi clears the count and leaves stock unchanged.
_item.FldTedadJoz = (int) (0);
 };
 };
// The list is redrawn before the basket write, so the new count shows at once.
mostCurrent._hitexlayoutview.notifyDataSetChanged();
_updatebasketitem(_item);
mostCurrent._txttedadjoz.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(""));
mostCurrent._pnltedadjoz.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mcode._hidewithscale(mostCurrent.activityBA,(android.view.View)(mostCurrent._pnltedadjoz.getObject()));
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Confirms a carton count for the panel's item in the same way as _btntaiidjoz_click, with counts
 * measured in whole cartons of FldTedadKarton units.
 */
public static String  _btntaiidkol_click() throws Exception{
valvinix.oldsepidar.valvinix.mcode._adapterlistkala _item = null;
int _mande = 0;
_item = (valvinix.oldsepidar.valvinix.mcode._adapterlistkala)(mostCurrent._pnltedadkol.getTag());
if ((mostCurrent._txttedadkol.getText()).equals("")) { 
mostCurrent._txttedadkol.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence((int) (0)));};
if (mostCurrent._mcode.forooshBishAzMojoodi.equals(BA.NumberToString(1))) { 
// The single-unit terms cancel, so stock becomes FldMande + FldTedadKarton times (old cartons -
// new cartons). For example stock 30, 12 per carton, 1 becoming 2 gives 18.
_item.FldMande = (int) (_item.FldMande+_item.FldTedadJoz+(_item.FldTedadkol*_item.FldTedadKarton)-(_item.FldTedadKarton*(int) (Double.parseDouble(mostCurrent._txttedadkol.getText())))-_item.FldTedadJoz);
_item.FldTedadkol = (int) (Double.parseDouble(mostCurrent._txttedadkol.getText()));
 }else 
{ if (mostCurrent._mcode.forooshBishAzMojoodi.equals(BA.NumberToString(0))) { 
// Free stock for cartons is FldMande minus the single units already ordered.
_mande = (int) (_item.FldMande-_item.FldTedadJoz);
// At least one full carton of free stock is needed, whatever count is entered. For example 10 free
// units with 12 per carton fails here.
if (_mande>=_item.FldTedadKarton) { 
// The request must fit in free stock. For example 30 free units allow 2 cartons of 12 but not 3.
if (_mande>=(double)(Double.parseDouble(mostCurrent._txttedadkol.getText()))*_item.FldTedadKarton) { 
if ((double)(Double.parseDouble(_item.FldMax))>0) { 
// The cap counts carton units plus the single units already ordered.
if ((double)((double)(Double.parseDouble(mostCurrent._txttedadkol.getText()))*_item.FldTedadKarton+_item.FldTedadJoz)<=Double.parseDouble(_item.FldMax)) { 
_item.FldMande = (int) (_item.FldMande+_item.FldTedadJoz+(_item.FldTedadkol*_item.FldTedadKarton)-(_item.FldTedadKarton*(int) (Double.parseDouble(mostCurrent._txttedadkol.getText())))-_item.FldTedadJoz);
_item.FldTedadkol = (int) (Double.parseDouble(mostCurrent._txttedadkol.getText()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("مقدار انتخابی شما بیش از حد مجاز است"),anywheresoftware.b4a.keywords.Common.True);
// Over the cap the old cartons go back to stock and the carton count becomes 0.
_item.FldMande = (int) (_item.FldMande+_item.FldTedadkol*_item.FldTedadKarton);
_item.FldTedadkol = (int) (0);
 };
 }else {
_item.FldMande = (int) (_item.FldMande+_item.FldTedadJoz+(_item.FldTedadkol*_item.FldTedadKarton)-(_item.FldTedadKarton*(int) (Double.parseDouble(mostCurrent._txttedadkol.getText())))-_item.FldTedadJoz);
_item.FldTedadkol = (int) (Double.parseDouble(mostCurrent._txttedadkol.getText()));
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما بیشتر از موجودی می باشد"),anywheresoftware.b4a.keywords.Common.True);
_item.FldTedadkol = _item.FldTedadkol;
 };
 }else {
// Both stock failures show the same message and leave the count and stock unchanged.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما بیشتر از موجودی می باشد"),anywheresoftware.b4a.keywords.Common.True);
_item.FldTedadkol = _item.FldTedadkol;
 };
 }else {
// Any other value of forooshBishAzMojoodi clears the carton count and leaves stock unchanged.
_item.FldTedadkol = (int) (0);
 };
 };
mostCurrent._hitexlayoutview.notifyDataSetChanged();
// The basket write follows the list refresh, as in the single-unit confirm.
_updatebasketitem(_item);
mostCurrent._txttedadkol.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(""));
mostCurrent._pnltedadkol.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mcode._hidewithscale(mostCurrent.activityBA,(android.view.View)(mostCurrent._pnltedadkol.getObject()));
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Syncs counts from the basket, returns to the top of the list and hides the progress dialog that
 * _search_sw showed. It then reports the size of mcode.listSearch.
 */
public static String  _createlistview() throws Exception{
_refreshquantities();
mostCurrent._hitexlayoutview.ScrollToPosition((int) (0));
mostCurrent._hitexlayoutview.notifyDataSetChanged();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("تعدادکالا: "+BA.NumberToString(mostCurrent._mcode.listSearch.getSize())),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Runs on each activity creation before activity_create, giving each instance fresh view wrappers
 * and resetting the sort to name order.
 */
public static String  _globals() throws Exception{
mostCurrent._hitexutils = new wir.hitex.recycler.Hitex_Utils();
mostCurrent._zxinglib = new ice.zxing.b4aZXingLib();
mostCurrent._hitexlayoutview = new wir.hitex.recycler.Hitex_LayoutView();
mostCurrent._photoview = new ir.photo.view.HitexPhotoView();
mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
mostCurrent._txtsearch = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._pnlfullscreen = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._imgfullscreen = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._lblbasketcount = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._acswmojoodi = new de.amberhome.objects.appcompat.ACSwitchCompatWrapper();
mostCurrent._acswtakhfif = new de.amberhome.objects.appcompat.ACSwitchCompatWrapper();
mostCurrent._txttedadjoz = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btntaiidjoz = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btncanceljoz = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnltedadjoz = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblmenu = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._acswadvancesearch = new de.amberhome.objects.appcompat.ACSwitchCompatWrapper();
mostCurrent._acswgift = new de.amberhome.objects.appcompat.ACSwitchCompatWrapper();
mostCurrent._txttedadkol = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btntaiidkol = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btncancelkol = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnltedadkol = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnltop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlsearch = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblback = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbltop = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblbasket = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblbarcode = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btn_showlisti = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btn_sort = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._str_sort = " order by FldN_Kala";
return "";
}
/**
 * The list length always follows mcode.listSearch, so replacing that list and notifying is enough
 * to change what is shown.
 */
public static int  _hlv_getitemcount() throws Exception{
return mostCurrent._mcode.listSearch.getSize();
}
/**
 * Fills a recycled row: the cls_rechomeitem stored in the parent's tag shows the item at that
 * position, and the row height follows the record's panel.
 */
public static String  _hlv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _parent,int _position) throws Exception{
valvinix.oldsepidar.valvinix.cls_rechomeitem _record = null;
// The tag is set in _hlv_oncreateviewholder, so binding depends on that call having run for this
// parent.
_record = (valvinix.oldsepidar.valvinix.cls_rechomeitem)(_parent.getTag());
_record._show((valvinix.oldsepidar.valvinix.mcode._adapterlistkala)(mostCurrent._mcode.listSearch.Get(_position)),_position);
_parent.setHeight(_record._getpanelheight());
return "";
}
/**
 * Creates one row holder with its own cls_rechomeitem and keeps it in the parent's tag for later
 * binds.
 */
public static String  _hlv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _parent,int _viewtype) throws Exception{
valvinix.oldsepidar.valvinix.cls_rechomeitem _record = null;
_record = new valvinix.oldsepidar.valvinix.cls_rechomeitem();
_record._initialize(mostCurrent.activityBA,act_search.getObject());
// When gridKala is 2 the row panel is 100% of the width, and otherwise 50%.
if (mostCurrent._mcode.gridKala.equals(BA.NumberToString(2))) { 
_parent.AddView((android.view.View)(_record._getpanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_record._getpanelheight());
 }else {
_parent.AddView((android.view.View)(_record._getpanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),_record._getpanelheight());
 };
_parent.setTag((Object)(_record));
return "";
}
/**
 * Closes this screen with the same zoom transition the back key uses.
 */
public static String  _lblback_click() throws Exception{
mostCurrent._activity.Finish();
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter2","zoom_exit2");
return "";
}
/**
 * The scan runs as a resumable sub, so the code can wait for the permission answer without
 * blocking the main thread.
 */
public static void  _lblbarcode_click() throws Exception{
ResumableSub_lblBarcode_Click rsub = new ResumableSub_lblBarcode_Click(null);
rsub.resume(processBA, null);
}
/**
 * A state machine: 0 assumes granted, 1 checks the camera permission, 3 requests it and waits, 8
 * stores the answer, 4 tests it, 6 stops and 7 starts the scan.
 */
public static class ResumableSub_lblBarcode_Click extends BA.ResumableSub {
public ResumableSub_lblBarcode_Click(valvinix.oldsepidar.valvinix.act_search parent) {
this.parent = parent;
}
valvinix.oldsepidar.valvinix.act_search parent;
boolean _result = false;
String _permission = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The loop keeps moving through states until a case returns, either to wait for an event or to
    // finish.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_result = anywheresoftware.b4a.keywords.Common.True;
break;

case 1:
this.state = 4;
// Already granted skips straight to state 4 with the result still True.
if (anywheresoftware.b4a.keywords.Common.Not(_rp.Check("android.permission.CAMERA"))) { 
this.state = 3;
}
break;

case 3:
// ask for the camera permission and wait for the answer
this.state = 4;
_rp.CheckAndRequest(processBA,"android.permission.CAMERA");
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 8;
// Returning here suspends the sub. The permission event resumes it in state 8, whose result array
// holds the permission and the granted flag.
return;

case 4:
this.state = 7;
// A False result from the request ends the sub in state 6 without scanning.
if (_result==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}
break;

case 6:
// permission denied: stop here
this.state = 7;
return;

case 7:
this.state = -1;
// The scanner is set to portrait with the back camera and a 3000 ms timeout before BeginScan. Its
// results come back through the myzx_ subs.
parent.mostCurrent._zxinglib.isportrait = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._zxinglib.displayOrientation = (int) (90);
parent.mostCurrent._zxinglib.useFrontCam = anywheresoftware.b4a.keywords.Common.False;
parent.mostCurrent._zxinglib.timeoutDuration = (int) (3000);
parent.mostCurrent._zxinglib.islasteruptodown = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._zxinglib.theViewFinderXfactor = .9;
parent.mostCurrent._zxinglib.theViewFinderYfactor = .6;
parent.mostCurrent._zxinglib.theFrameColor = anywheresoftware.b4a.keywords.Common.Colors.Blue;
parent.mostCurrent._zxinglib.theLaserColor = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
parent.mostCurrent._zxinglib.theMaskColor = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (255));
parent.mostCurrent._zxinglib.theResultColor = anywheresoftware.b4a.keywords.Common.Colors.Green;
parent.mostCurrent._zxinglib.theResultPointColor = anywheresoftware.b4a.keywords.Common.Colors.Red;
parent.mostCurrent._zxinglib.theTopPromptMessage = "";
parent.mostCurrent._zxinglib.theTopPromptTextSize = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),parent.mostCurrent.activityBA);
parent.mostCurrent._zxinglib.topPromptColor = anywheresoftware.b4a.keywords.Common.Colors.Green;
parent.mostCurrent._zxinglib.topPromptDistanceFromTop = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),parent.mostCurrent.activityBA);
parent.mostCurrent._zxinglib.textSkewnessTop = (float) (0);
parent.mostCurrent._zxinglib.theBottomPromptMessage = "";
parent.mostCurrent._zxinglib.theBottomPromptTextSize = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),parent.mostCurrent.activityBA);
parent.mostCurrent._zxinglib.bottomPromptColor = anywheresoftware.b4a.keywords.Common.Colors.Green;
parent.mostCurrent._zxinglib.bottomPromptDistanceFromBottom = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),parent.mostCurrent.activityBA);
parent.mostCurrent._zxinglib.textSkewnessBottom = (float) (0);
parent.mostCurrent._zxinglib.mustBeep = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._zxinglib.mustVibrate = anywheresoftware.b4a.keywords.Common.True;
parent.mostCurrent._zxinglib.BeginScan(parent.mostCurrent.activityBA,"myzx");
break;

case 8:
this.state = 4;
// The waited-for event delivers the permission name and the granted flag, and control returns to
// state 4 to test the flag.
_permission = (String) result[0];
_result = (Boolean) result[1];
break;
            }
        }
        
    }
}
/**
 * An empty sub for the permission event, which onRequestPermissionsResult raises and the barcode
 * sub waits for.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static String  _lblbasket_click() throws Exception{
_lblbasketcount_click();
return "";
}
/**
 * The basket opens only while the badge is visible, which _refreshlblsabad allows only when
 * TblSabad has rows.
 */
public static String  _lblbasketcount_click() throws Exception{
if (mostCurrent._lblbasketcount.getVisible()) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_sabad.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 };
return "";
}
public static String  _lblmenu_click() throws Exception{
// The drawer built in activity_create by mcode is opened.
mostCurrent._mcode.navigationDrawer.OpenDrawer();
return "";
}
/**
 * The item is kept in the panel's tag for _btntaiidjoz_click and the keyboard opens on the count
 * box.
 */
public static String  _lbltedadjoz_click(valvinix.oldsepidar.valvinix.mcode._adapterlistkala _item) throws Exception{
mostCurrent._pnltedadjoz.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnltedadjoz.setTag((Object)(_item));
mostCurrent._mcode._showwithscale(mostCurrent.activityBA,(android.view.View)(mostCurrent._pnltedadjoz.getObject()));
mostCurrent._ime.ShowKeyboard((android.widget.EditText)(mostCurrent._txttedadjoz.getObject()));
return "";
}
/**
 * Same as the single-unit panel, but for the carton count box and panel.
 */
public static String  _lbltedadkol_click(valvinix.oldsepidar.valvinix.mcode._adapterlistkala _item) throws Exception{
mostCurrent._pnltedadkol.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnltedadkol.setTag((Object)(_item));
mostCurrent._mcode._showwithscale(mostCurrent.activityBA,(android.view.View)(mostCurrent._pnltedadkol.getObject()));
mostCurrent._ime.ShowKeyboard((android.widget.EditText)(mostCurrent._txttedadkol.getObject()));
return "";
}
/**
 * Handles a drawer item by its id. Most ids open an activity with a zoom transition, and ids not
 * listed do nothing.
 */
public static String  _md_itemclick(int _position,int _itemid) throws Exception{
int _resp = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _csrsabad = null;
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
switch (_itemid) {
case 9: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_notif.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 break; }
case 7: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_tamas.getObject()));
 break; }
case 14: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_qavanin.getObject()));
 break; }
case 5: {
// Sending a ticket needs a logged-in user; otherwise a modal dialog offers sign-in, and only the
// positive button opens registration.
if (mostCurrent._mycode._isloggedin(mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_send_ticat.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 }else {
_resp = anywheresoftware.b4a.keywords.Common.Msgbox2(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("جهت ارسال تیکت لازم است یک حساب کاربری ایجاد کنید یا وارد حساب کاربری خود شوید"),anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("توجه"),"ورود/ثبت نام","منصرف","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_resp==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_register_mob.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"file2","file1");
 };
 };
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_sefareshha.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 break; }
case 3: {
// A logged-in user only gets a toast, and registration opens only for guests.
if (mostCurrent._mycode._isloggedin(mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("شما در حساب کاربری خود می باشید!"),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_register_mob.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 };
 break; }
case 10: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_shobe.getObject()));
// Unlike the other ids this finishes the search screen after opening the target.
mostCurrent._activity.Finish();
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 break; }
case 8: {
// log out: reset the stored account of the current branch
mostCurrent._mcode._executenonquery(mostCurrent.activityBA,"Update TblSetting Set FldMob = '0' ,FldRegister = '' , FldName = 'نام کاربری' , FldV_Hesab = 0 where FldC_Shobe='"+mostCurrent._mcode.shobeCode+"'");
// mcode is reloaded and the drawer rebuilt, so both show the logged-out state at once.
mostCurrent._mcode._initialize(mostCurrent.activityBA);
mostCurrent._mcode._buildnavigationdrawer(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("خروج از حساب با موفقیت انجام شد"),anywheresoftware.b4a.keywords.Common.True);
 break; }
case 2: {
_csrsabad = mostCurrent._mcode._executequery(mostCurrent.activityBA,"Select * From TblSabad");
// The basket opens only when TblSabad has rows, and the cursor is closed on both paths.
if (_csrsabad.getRowCount()>0) { 
_csrsabad.Close();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_sabad.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 }else {
_csrsabad.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("سبد خرید خالی است"),anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
case 13: {
// The list mode is stored in mcode before act_kala starts, so that activity can read it when it
// opens.
mostCurrent._mcode.kalaListMode = "PorForoosh";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_kala.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 break; }
case 12: {
mostCurrent._mcode.kalaListMode = "Takhfifat";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_kala.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 break; }
case 15: {
// A failure to open the browser for mcode.siteUrl is logged and ignored, and the screen stays
// open.
try { _pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_pi.OpenBrowser(mostCurrent._mcode.siteUrl)));
 } 
       catch (Exception e37) {
			processBA.setLastException(e37);
anywheresoftware.b4a.keywords.Common.LogImpl("724641584",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 break; }
case 6: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_ticket_list.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 break; }
case 11: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_color.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 break; }
}
;
return "";
}
/**
 * The scanned value is written into the search box, which fires _txtsearch_textchanged and filters
 * the list by it.
 */
public static String  _myzx_result(String _type,String _values,anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _thebitmap) throws Exception{
try { anywheresoftware.b4a.keywords.Common.LogImpl("726345474","type:"+_type+"values:"+_values,0);
mostCurrent._txtsearch.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_values));
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("726345477",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * A timeout and a cancel are only logged, and the search box keeps its text.
 */
public static String  _myzx_timedout(boolean _timedout) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("726411009","timedOut "+BA.ObjectToString(_timedout),0);
return "";
}
public static String  _myzx_usercancelled(boolean _usercancelled) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("726476545","userCancelled "+BA.ObjectToString(_usercancelled),0);
return "";
}
/**
 * Runs once per process; _searchgroup starts empty, so the first query has no group filter.
 */
public static String  _process_globals() throws Exception{
_tmrtimer = new anywheresoftware.b4a.objects.Timer();
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_searchgroup = "";
return "";
}
public static String  _refreshlblsabad() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _csrsabad = null;
_csrsabad = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_csrsabad = mostCurrent._mcode._executequery(mostCurrent.activityBA,"Select * From TblSabad");
// The badge shows the number of basket rows, not the total count of units.
if (_csrsabad.getRowCount()>0) { 
mostCurrent._lblbasketcount.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblbasketcount.setText(anywheresoftware.b4a.keywords.Common.ObjectToCharSequence(_csrsabad.getRowCount()));
 }else {
mostCurrent._lblbasketcount.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_csrsabad.Close();
// The list is redrawn too, since counts shown in rows may have changed.
mostCurrent._hitexlayoutview.notifyDataSetChanged();
return "";
}
/**
 * Copies FldTedadJoz and FldTedadKol from each listed item's TblSabad row, and stored counts of 0
 * or less become 0. Items with no row keep their current counts. With duplicate rows the last
 * match wins. The cost is items times basket rows.
 */
public static String  _refreshquantities() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _csrsabad = null;
int _i = 0;
valvinix.oldsepidar.valvinix.mcode._adapterlistkala _item = null;
int _j = 0;
_csrsabad = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The basket is read once and the cursor reused for every listed item.
_csrsabad = mostCurrent._mcode._executequery(mostCurrent.activityBA,"Select * From TblSabad");
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._mcode.listSearch.getSize()-1);
// The inner loop scans all basket rows for each item and does not stop at a match.
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
_item = (valvinix.oldsepidar.valvinix.mcode._adapterlistkala)(mostCurrent._mcode.listSearch.Get(_i));
{
final int step4 = 1;
final int limit4 = (int) (_csrsabad.getRowCount()-1);
for (_j = (int) (0) ; (step4 > 0 && _j <= limit4) || (step4 < 0 && _j >= limit4); _j = ((int)(0 + _j + step4)) ) {
_csrsabad.setPosition(_j);
if ((_csrsabad.GetString("FldC_Kala")).equals(_item.FldC_Kala)) { 
// A stored text such as 3.0 parses to 3. A value that is not a number throws and ends the refresh.
if ((double)(Double.parseDouble(_csrsabad.GetString("FldTedadJoz")))>0) { 
_item.FldTedadJoz = (int) (Double.parseDouble(_csrsabad.GetString("FldTedadJoz")));
 }else {
_item.FldTedadJoz = (int) (0);
 };
// A negative stored carton count is clamped to 0, so -2 becomes 0.
_item.FldTedadkol = (int) (Math.max(0, Double.parseDouble(_csrsabad.GetString("FldTedadKol"))));
 };
 }
};
 }
};
// The cursor is closed once after all items are matched.
_csrsabad.Close();
return "";
}
/**
 * Builds a TblKala query from the switches and the group code, shows a progress dialog and hands
 * the query with the sort suffix to service_conection.GetKalaSearch.
 */
public static String  _search_sw(boolean _zero) throws Exception{
String _query = "";
int _v_taeennoe = 0;
// Only rows with FldShow 'True' are included, and each checked switch adds one more AND clause.
_query = "Select * From TblKala Where FldShow = 'True' ";
if (mostCurrent._acswtakhfif.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_query = _query+" And FldFeeBadAzTakhfif <> '0' ";};
if (mostCurrent._acswmojoodi.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_query = _query+" And FldMande > '0' ";};
if (mostCurrent._acswgift.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_query = _query+" And Eshan1 <> '0,0' ";};
// An empty group code adds no group clause, so all visible rows are searched.
if (_searchgroup.length()>0) { 
// The match type comes from the WTypeApk setting in data.dat, which is 1 when unset.
_v_taeennoe = (int) (Double.parseDouble(mostCurrent._mycode._getsetting(mostCurrent.activityBA,"data.dat","WTypeApk",BA.NumberToString(1))));
// Type 1 matches codes that start with the group, for example 12 gives FldC_Kala Like '12%'. Types
// 2 and 3 need an exact FldC_S_GroohKala. Any other type adds no group clause.
switch (_v_taeennoe) {
case 1: {
_query = _query+" And FldC_Kala Like '"+escapeSql(_searchgroup)+"%' ";
 break; }
case 2: {
_query = _query+" And FldC_S_GroohKala = '"+escapeSql(_searchgroup)+"' ";
 break; }
case 3: {
_query = _query+" And FldC_S_GroohKala = '"+escapeSql(_searchgroup)+"' ";
 break; }
}
;
 };
// The full query with its sort suffix is logged before it is sent.
anywheresoftware.b4a.keywords.Common.LogImpl("726214431",_query+mostCurrent._str_sort,0);
// The dialog cannot be cancelled and stays until _createlistview hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.ObjectToCharSequence("لطفا منتظر باشید..."),anywheresoftware.b4a.keywords.Common.False);
// CallSubDelayed2 queues the call, so the query runs after this sub returns.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._service_conection.getObject()),"GetKalaSearch",_query+mostCurrent._str_sort);
return "";
}
/**
 * Colors the top bar, its labels and the switches from mcode's color values. The activity
 * background becomes a top-to-bottom gradient between the two background colors.
 */
public static String  _applycolors() throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd1 = null;
mostCurrent._pnltop.setColor(mostCurrent._mcode.colorPanelTopValue);
mostCurrent._pnlsearch.setColor(mostCurrent._mcode.colorPanelTopValue);
mostCurrent._lbltop.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._lblmenu.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._lblback.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._lblbasketcount.setColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._lblbasketcount.setTextColor(mostCurrent._mcode.colorPanelTopValue);
mostCurrent._lblbasket.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._lblbarcode.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._btn_showlisti.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._acswgift.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._acswmojoodi.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._acswtakhfif.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._txtsearch.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._acswadvancesearch.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
_gd1 = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd1.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{mostCurrent._mcode.colorBackGround1Value,mostCurrent._mcode.colorBackGround2Value});
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(_gd1.getObject()));
return "";
}
/**
 * The timer is disabled before the search, so each tick runs exactly one query.
 */
public static String  _tmr_tick() throws Exception{
_tmrtimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_search_sw(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Refilters mcode.listKala in memory into mcode.listSearch on every change. That includes setText calls
 * from the barcode result and from the back key.
 */
public static String  _txtsearch_textchanged(String _old,String _new) throws Exception{
String _search = "";
// replace the Arabic yeh with the Persian one
_new = _new.replace("\u064a","\u06cc");
anywheresoftware.b4a.keywords.Common.LogImpl("725755652",_new,0);
// Digits are converted by mcode before filtering, so the filter sees the converted text.
_search = mostCurrent._mcode._toenglishdigits(mostCurrent.activityBA,_new);
anywheresoftware.b4a.keywords.Common.LogImpl("725755654",_search,0);
// With advanced search off only prefix matches count, and with it on a match anywhere in the field
// counts.
if (mostCurrent._acswadvancesearch.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
// The number test uses the box's raw text, not the converted one. Numeric input filters on
// FldACode_C and other input on FldN_Kala.
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._txtsearch.getText())) { 
mostCurrent._mcode.listSearch = mostCurrent._hitexutils.FilterSearchList("FldACode_C",mostCurrent._mcode.listKala).StartsWith(_search);
 }else {
mostCurrent._mcode.listSearch = mostCurrent._hitexutils.FilterSearchList("FldN_Kala",mostCurrent._mcode.listKala).StartsWith(_search);
 };
 }else {
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._txtsearch.getText())) { 
mostCurrent._mcode.listSearch = mostCurrent._hitexutils.FilterSearchList("FldACode_C",mostCurrent._mcode.listKala).Contains(_search);
 }else {
mostCurrent._mcode.listSearch = mostCurrent._hitexutils.FilterSearchList("FldN_Kala",mostCurrent._mcode.listKala).Contains(_search);
 };
 };
// When nothing matches, the lowercased text is tried as a substring of FldACode_C.
if (mostCurrent._mcode.listSearch.getSize()==0) { 
_search = _search.toLowerCase();
mostCurrent._mcode.listSearch = mostCurrent._hitexutils.FilterSearchList("FldACode_C",mostCurrent._mcode.listKala).Contains(_search);
 };
// Counts from the basket are copied into the newly filtered items before the list is redrawn from
// the top.
_refreshquantities();
mostCurrent._hitexlayoutview.ScrollToPosition((int) (0));
mostCurrent._hitexlayoutview.notifyDataSetChanged();
return "";
}
}
