/*
 * Runs an item-list screen and keeps a local TblSabad table in step with the counts the user
 * picks. The lifecycle methods build the BA objects, wait for the first layout pass and then raise
 * activity_create, which loads the layout and passes service_conection's GetKala a TblKala query
 * chosen by mcode.kalaListMode or the WTypeApk setting. The list is a Hitex_LayoutView whose size
 * and rows come from mcode.listKala, with one cls_rechomeitem per view holder. Two pop-up panels
 * take a FldTedadJoz or FldTedadkol count for the item held in their tag, check it against
 * FldMande and FldMax, and save it through _updatebasketitem. The static handlers reach every view
 * through mostCurrent, so they assume an instance has finished afterFirstLayout.
 */
package valvinix.oldsepidar.valvinix;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Every instance shares the static processBA. mostCurrent marks the instance whose events are
 * live, and the static event subs further down read their views through it.
 */
public class act_kala extends Activity implements B4AActivity{
	/**
	 * Set in onPause while the instance is not finishing. The next instance's onCreate finishes
	 * that activity if it is still alive and is not the new one.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * When true, onPause still raises activity_pause but keeps mostCurrent and leaves processBA
	 * unpaused.
	 */
	public static boolean dontPause;
    /**
     * Assigned in onCreate and onResume and cleared in onPause (unless dontPause), so it is null
     * while no instance is in the foreground.
     */
    public static act_kala mostCurrent;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Created by the first onCreate in the process and reused by every later instance; loadHtSubs
     * registers this class's event subs on it.
     */
    public static BA processBA;
	/**
	 * Passed to activity_create and cleared right after the first call, so only the first creation
	 * in a process sees true.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
    BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	
public wir.hitex.recycler.Hitex_LayoutView _hitexlayout = null;
public ir.photo.view.HitexPhotoView _photoview = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbasketcount = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlfullscreen = null;
public de.amberhome.objects.appcompat.ACSwitchCompatWrapper _acswmojoodi = null;
public de.amberhome.objects.appcompat.ACSwitchCompatWrapper _acswtakhfif = null;
public de.amberhome.objects.appcompat.ACSwitchCompatWrapper _acswgift = null;
/**
 * Static group id used by WTypeApk case 2 and handed to act_kala_listi; _process_globals resets it
 * to 0.
 */
public static int _selectedgroupid = 0;
/**
 * Set by WTypeApk cases 1 and 3 in _load_query_bytype and activity_create, then handed to
 * act_search by _btnsearch_click.
 */
public static String _selectedgroupcode = "";
public anywheresoftware.b4a.objects.PanelWrapper _pnltop = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlkalamojood = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmenu = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsearch = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltop = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbasket = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_listview = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txttedadkol = null;
public anywheresoftware.b4a.objects.LabelWrapper _btntaiidkol = null;
public anywheresoftware.b4a.objects.LabelWrapper _btncancelkol = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltedadkol = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txttedadjoz = null;
public anywheresoftware.b4a.objects.LabelWrapper _btntaiidjoz = null;
public anywheresoftware.b4a.objects.LabelWrapper _btncanceljoz = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltedadjoz = null;
public anywheresoftware.b4a.objects.IME _keyboard = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btn_sort = null;
/**
 * ORDER BY suffix appended to group queries. _globals sets name order on each creation and
 * _btn_sort_click toggles it between name and date.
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
public valvinix.oldsepidar.valvinix.imagedownloader _imagedownloader = null;
public valvinix.oldsepidar.valvinix.mycode _mycode = null;
public valvinix.oldsepidar.valvinix.starter _starter = null;
public valvinix.oldsepidar.valvinix.httputils2service _httputils2service = null;

@Override
 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 // Set first so that static handlers and WaitForLayout target this new instance.
		 mostCurrent = this; 
        // The first creation in the process builds processBA and sets the layout scale from the
        // display density; later creations reuse them.
        if (processBA == null) {
      		processBA = new BA(this.getApplicationContext(), null, null, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.act_kala");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			// The weak reference may already be cleared; p != this stops an instance from
			// finishing itself.
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_kala).");
				p.finish();
			}
		}        
        // Stays paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (fullScreen) 
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Drops the old activity BA until afterFirstLayout sets a reference to this instance's
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// The static flag is reset so that the WaitForLayout created for this instance is not
		// skipped.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The waiter is posted here, after 5 ms, only when startFromActivity returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls until the content layout has been measured, then starts the real creation for
	 * whichever instance is mostCurrent at that time.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means no layout pass has happened yet, so it checks again 5 ms later.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout params to the measured size so later layouts keep the first pass's
			// dimensions.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	static boolean afterFirstLayout;
	/**
	 * Builds the activity BA, runs the globals and raises activity_create and then
	 * activity_resume.
	 */
	private void afterFirstLayout() {
        // Another instance may have replaced this one while the layout wait was pending; in that
        // case nothing is created.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.act_kala");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets ViewWrapper.lastId to 0 before any view of this instance is made.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime gets SHELL (first time only) and CREATE events, then the
        // activity wrapper is re-initialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.oldsepidar.valvinix.act_kala", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run through the main class first. initializeGlobals then raises the
        // globals event, handled by _globals, so fresh view wrappers exist before activity_create
        // loads the layout into them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (act_kala) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create started an instance that became mostCurrent, this one raises no
		// resume event.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_kala) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection on API 11 and up; any failure is only
        // printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Items collected here become menu entries only when onCreateOptionsMenu runs.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook returning true takes over menu creation entirely.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// With no items added it returns false, so no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// A click raises the lower-cased event name plus "_click", with the item title as
			// sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
	 @Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // This item id is the one treated as the home button; it raises
        // activity_actionbarhomeclick and consumes the selection.
        if (item.getItemId() == 16908332) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
    }
 @Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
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
       // The event is raised only when a handler sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return act_kala.class;
	}
    /**
     * Cached subExists results, filled on the first key event and reused afterwards.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// Back on API 18 and up is consumed at once and handled on the next handler turn; the
			// event's result then decides whether to finish.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys, and Back on older API levels, are handled synchronously; a false
				// result falls through to super.onKeyDown.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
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
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. A false result for Back finishes the
			// activity, and for any other key it returns false.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// Same rule as key-down: null or true consumes the key, and anything else goes to
			// super.onKeyUp.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that getIntent returns the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null until afterFirstLayout runs, so an instance that was never created
        // raises no pause event.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return; 
		// Message boxes are dismissed before activity_pause is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (act_kala) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (act_kala) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause marks processBA paused and clears mostCurrent; with dontPause both
        // stay as they are.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A non-finishing instance is remembered so that the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised, and ResumeMessage drops it if another
        	// instance has become mostCurrent by then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
    	 public ResumeMessage(Activity activity) {
    		 this.activity = new WeakReference<Activity>(activity);
    	 }
		public void run() {
			// Stale messages, posted for an instance that is no longer mostCurrent, are ignored.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_kala) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to processBA first, then to any registered hook, which receives only the
		// request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // One activity_permissionresult event per permission; a grant result of 0
        // (PERMISSION_GRANTED) becomes true. Index i is read from both arrays, so grantResults
        // must be at least as long as permissions.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public static void initializeProcessGlobals() {
             try {
                // Reflection on the package's main class; any failure is rethrown unchecked, which
                // stops creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
/**
 * All three switches go to _search_sw, which ignores its argument and reads every switch state, so
 * any toggle reruns the query with the combined filters.
 */
public static String  _acswgift_checkedchange(boolean _checked) throws Exception{
_search_sw(_checked);
return "";
}
public static String  _acswmojoodi_checkedchange(boolean _checked) throws Exception{
_search_sw(_checked);
return "";
}
public static String  _acswtakhfif_checkedchange(boolean _checked) throws Exception{
_search_sw(_checked);
return "";
}
/**
 * Builds the screen and starts the first data load; the query depends on mcode.kalaListMode and,
 * for group lists, on the WTypeApk setting.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
int _wtypeapk = 0;
String _str_query = "";
valvinix.oldsepidar.valvinix.cls_footermenu _footermenu = null;
mostCurrent._activity.LoadLayout("L_Kala",mostCurrent.activityBA);
// list type "1" shows the items in two columns
if ((mostCurrent._mcode.gridKala).equals(BA.NumberToString(1))) { 
mostCurrent._hitexlayout.Initializer(mostCurrent.activityBA,"HLV").GridView((int) (2)).Build();
 }else {
mostCurrent._hitexlayout.Initializer(mostCurrent.activityBA,"HLV").GridView((int) (1)).Build();
 };
// Colors are applied after LoadLayout has bound the layout's views to these wrappers.
_applycolors();
mostCurrent._photoview.Initialize(mostCurrent.activityBA,"Ph");
mostCurrent._photoview.setZoomable(anywheresoftware.b4a.keywords.Common.True);
// The zoomable photo view fills pnlfullscreen at 100%x by 100%y; Back hides that panel before it
// closes the screen.
mostCurrent._pnlfullscreen.AddView((android.view.View)(mostCurrent._photoview.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._keyboard.Initialize("Key");
// Both count fields accept only the characters 0123456789, so the confirm handlers parse digits
// or, after they swap empty text for "0", a zero.
mostCurrent._keyboard.SetCustomFilter((android.widget.EditText)(mostCurrent._txttedadjoz.getObject()),2,"0123456789");
mostCurrent._keyboard.SetCustomFilter((android.widget.EditText)(mostCurrent._txttedadkol.getObject()),2,"0123456789");
_footermenu = new valvinix.oldsepidar.valvinix.cls_footermenu();
_footermenu._initialize(mostCurrent.activityBA,mostCurrent._activity);
// The list sits 2%x from the left, just under pnltop, and is 96%x wide. Its height is 80%y minus
// 50dip: on a 1000 px tall screen at density 2 that is 800 - 100 = 700 px.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._hitexlayout.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),mostCurrent._pnltop.getHeight(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._lbltop.setText(BA.ObjectToCharSequence(mostCurrent._mcode._n_groohkala));
// The fixed modes "Takhfifat" and "PorForoosh" hide the pnlkalamojood switches and the search
// button and use their own title and query. Any other mode lists one group.
if ((mostCurrent._mcode.kalaListMode).equals("Takhfifat")) { 
mostCurrent._pnlkalamojood.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnsearch.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbltop.setText(BA.ObjectToCharSequence("کالاهای تخفیف دار"));
// The progress dialog cannot be cancelled; _createlistview is the method here that hides it.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا منتظر باشید..."),anywheresoftware.b4a.keywords.Common.False);
// CallSubDelayed2 runs GetKala on service_conection after the current event, passing the SQL text.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._service_conection.getObject()),"GetKala",(Object)("Select * From TblKala Where FldFeeBadAzTakhfif <> 0 And FldShow = 'True' Order by FldDate Desc"));
 }else {
if ((mostCurrent._mcode.kalaListMode).equals("PorForoosh")) { 
mostCurrent._pnlkalamojood.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnsearch.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbltop.setText(BA.ObjectToCharSequence("کالاهای منتخب"));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا منتظر باشید..."),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._service_conection.getObject()),"GetKala",(Object)("Select * From TblKala Where FldShow = 'True' Order by CAST(FldPorForoosh AS int) DESC"));
 }else {
// The setting is read as text with default "1" and parsed through double; non-numeric text throws
// NumberFormatException, and values other than 1, 2 or 3 match no case.
_wtypeapk = (int) (Double.parseDouble(mostCurrent._mycode._getsetting(mostCurrent.activityBA,"data.dat","WTypeApk",BA.NumberToString(1))));
switch (_wtypeapk) {
case 1: {
// Case 1 matches by prefix: main code "A" plus sub code "B" gives FldC_Kala Like 'AB%'.
mostCurrent._selectedgroupcode = mostCurrent._mcode._c_m_groohkala+mostCurrent._mcode._c_s_groohkala;
_str_query = "Select * From TblKala Where FldC_Kala Like '"+_sqltext(mostCurrent._selectedgroupcode)+"%' And FldShow = 'True' "+_str_sort;
 break; }
case 2: {
// Case 2 filters by the numeric id and leaves _selectedgroupcode unchanged.
_str_query = "Select * From TblKala Where FldC_S_GroohKala = '"+BA.NumberToString(_selectedgroupid)+"' And FldShow = 'True' "+_str_sort;
 break; }
case 3: {
mostCurrent._selectedgroupcode = mostCurrent._mcode._c_s_groohkala;
_str_query = "Select * From TblKala Where FldC_S_GroohKala = '"+_sqltext(mostCurrent._selectedgroupcode)+"' And FldShow = 'True' "+_str_sort;
 break; }
}
;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا منتظر باشید..."),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._service_conection.getObject()),"GetKala",(Object)(_str_query));
 };
 };
mostCurrent._hitexlayout.Ripple().Color((int) (0xff909090));
mostCurrent._hitexlayout.CardView().CardElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))).Radius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
mostCurrent._hitexlayout.Show();
// currentPage is set only after the list has been shown.
mostCurrent._mcode.currentPage = "Kala";
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// While the photo panel is open, Back only closes it; otherwise both shared lists are cleared and
// the screen finishes with a zoom transition.
if (mostCurrent._pnlfullscreen.getVisible()) { 
mostCurrent._pnlfullscreen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mcode._hidewithscale(mostCurrent.activityBA,mostCurrent._pnlfullscreen.getObject());
 }else {
mostCurrent._mcode.listKala.Clear();
mostCurrent._mcode.listSearch.Clear();
mostCurrent._activity.Finish();
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter2","zoom_exit2");
 };
return anywheresoftware.b4a.keywords.Common.True;
 };
// Back is consumed above. Any other key, such as volume, returns False and gets the framework's
// default handling.
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * No work is done on pause; basket changes are already written to TblSabad when each count is
 * confirmed.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Each resume recounts TblSabad, so the badge shows the current number of rows.
_refreshlblsabad();
return "";
}
/**
 * Saves one item's counts into TblSabad by deleting, updating or inserting its row, then refreshes
 * the badge.
 */
public static String  _updatebasketitem(valvinix.oldsepidar.valvinix.mcode._adapterlistkala _item) throws Exception{
boolean _isfound = false;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rscheck = null;
int _i = 0;
_isfound = anywheresoftware.b4a.keywords.Common.False;
_rscheck = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rscheck = mostCurrent._mcode._executequery(mostCurrent.activityBA,"Select * From TblSabad");
{
final int step6 = 1;
final int limit6 = (int) (_rscheck.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
_rscheck.setPosition(_i);
// The scan stops at the first row with the same code, but the DELETE or UPDATE affects every row
// with that code.
if ((_rscheck.GetString("FldC_Kala")).equals(_item.FldC_Kala)) { 
// an item already in the basket is removed when both counts are zero, else updated
if (_item.FldTedadJoz==0 && _item.FldTedadkol==0) { 
mostCurrent._mcode._executenonquery(mostCurrent.activityBA,"Delete From TblSabad Where FldC_Kala = '"+_sqltext(_item.FldC_Kala)+"'");
 }else {
mostCurrent._mcode._executenonquery(mostCurrent.activityBA,"Update TblSabad Set FldTedadJoz = '"+BA.NumberToString(_item.FldTedadJoz)+"',FldTedadKol = '"+BA.NumberToString(_item.FldTedadkol)+"' Where  FldC_kala = '"+_sqltext(_item.FldC_Kala)+"'");
 };
_isfound = anywheresoftware.b4a.keywords.Common.True;
break;
 };
 }
};
_rscheck.Close();
// A new row is inserted only when at least one count is positive, so an item not in the table with
// both counts 0 adds nothing.
if (_isfound==anywheresoftware.b4a.keywords.Common.False) { 
if (_item.FldTedadJoz>0 || _item.FldTedadkol>0) { 
// FldFeeTip comes from the current _mcode.feeTip value, not from the item.
mostCurrent._mcode._executenonquery(mostCurrent.activityBA,"Insert Into TblSabad (FldC_kala,FldN_Kala,FldFee,FldFeeBadAzTakhfif,FldN_Vahed,FldN_Vahed_Kol,FldMande,FldLink,FldTedadJoz,FldTedadKol,FldTedadKarton,FldMin,FldMax,Eshan1,Eshan2,Eshan3,Eshan4,Eshan5,FldEsh_C_Kala,FldFeeTip) Values ('"+_sqltext(_item.FldC_Kala)+"','"+_sqltext(_item.FldN_Kala)+"','"+_sqltext(_item.FldFee)+"','"+_sqltext(_item.FldFeeBadAzTakhfif)+"','"+_sqltext(_item.FldN_Vahed)+"','"+_sqltext(_item.FldN_Vahed_Kol)+"','"+BA.NumberToString(_item.FldMande)+"','"+_sqltext(_item.FldLink1)+"','"+BA.NumberToString(_item.FldTedadJoz)+"','"+BA.NumberToString(_item.FldTedadkol)+"','"+BA.NumberToString(_item.FldTedadKarton)+"','"+_sqltext(_item.FldMin)+"','"+_sqltext(_item.FldMax)+"','"+_sqltext(_item.Eshan1)+"','"+_sqltext(_item.Eshan2)+"','"+_sqltext(_item.Eshan3)+"','"+_sqltext(_item.Eshan4)+"','"+_sqltext(_item.Eshan5)+"','"+_sqltext(_item.Esh_C_Kala)+"','"+_sqltext(mostCurrent._mcode.feeTip)+"')");
 };
 };
_refreshlblsabad();
return "";
}
/**
 * Makes any value fit inside a single-quoted SQL literal: String.valueOf turns null into "null",
 * and each quote is doubled, so a'b becomes a''b.
 */
private static String _sqltext(Object _value) {
return String.valueOf(_value).replace("'", "''");
}
public static String  _btn_sort_click() throws Exception{
// Tag True switches to newest-first date order and stores False; any other tag switches to name
// order and stores True.
if ((mostCurrent._btn_sort.getTag()).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_str_sort = " Order by FldDate Desc";
mostCurrent._btn_sort.setTag((Object)(anywheresoftware.b4a.keywords.Common.False));
mostCurrent._btn_sort.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf073))));
 }else {
_str_sort = " order by FldN_Kala";
mostCurrent._btn_sort.setTag((Object)(anywheresoftware.b4a.keywords.Common.True));
mostCurrent._btn_sort.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf15d))));
 };
// Reruns the current group query with the new order and the current switch filters.
_search_sw(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Closes the panel without touching the item's counts or TblSabad.
 */
public static String  _btncanceljoz_click() throws Exception{
mostCurrent._pnltedadjoz.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mcode._hidewithscale(mostCurrent.activityBA,mostCurrent._pnltedadjoz.getObject());
mostCurrent._keyboard.HideKeyboard(mostCurrent.activityBA);
return "";
}
public static String  _btncancelkol_click() throws Exception{
mostCurrent._pnltedadkol.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mcode._hidewithscale(mostCurrent.activityBA,mostCurrent._pnltedadkol.getObject());
mostCurrent._keyboard.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * _load_query_bytype is called only so that it sets _selectedgroupcode for act_search; its query
 * is discarded.
 */
public static String  _btnsearch_click() throws Exception{
_load_query_bytype();
mostCurrent._act_search._searchgroup = mostCurrent._selectedgroupcode;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_search.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
return "";
}
/**
 * Applies the entered FldTedadJoz count to the item stored in pnltedadjoz's tag, then saves it and
 * closes the panel.
 */
public static String  _btntaiidjoz_click() throws Exception{
valvinix.oldsepidar.valvinix.mcode._adapterlistkala _item = null;
int _tedad = 0;
_item = (valvinix.oldsepidar.valvinix.mcode._adapterlistkala)(mostCurrent._pnltedadjoz.getTag());
// Empty text becomes "0" because Double.parseDouble throws on an empty string.
if ((mostCurrent._txttedadjoz.getText()).equals("")) { 
mostCurrent._txttedadjoz.setText(BA.ObjectToCharSequence(0));};
// "1": the entered count is taken without stock checks, "0": stock and maximum are checked
if ((mostCurrent._mcode.forooshBishAzMojoodi).equals(BA.NumberToString(1))) { 
_tedad = (int) (Double.parseDouble(mostCurrent._txttedadjoz.getText()));
// The carton terms cancel, leaving FldMande + old count - new count. With FldMande 20, an old
// count of 3 and 5 entered, FldMande becomes 18.
_item.FldMande = (int) (_item.FldMande+_item.FldTedadJoz+_item.FldTedadkol*_item.FldTedadKarton-_item.FldTedadkol*_item.FldTedadKarton-_tedad);
 }else if ((mostCurrent._mcode.forooshBishAzMojoodi).equals(BA.NumberToString(0))) { 
// The entered count must fit in FldMande minus the cartons already held. With FldMande 30,
// FldTedadkol 2 and FldTedadKarton 12, up to 6 passes.
if (_item.FldMande-(_item.FldTedadkol*_item.FldTedadKarton)>=(double)(Double.parseDouble(mostCurrent._txttedadjoz.getText()))) { 
// FldMax is text; a value of 0 or below means no upper limit is checked.
if (Double.parseDouble(_item.FldMax)>0) { 
if ((double)(Double.parseDouble(mostCurrent._txttedadjoz.getText()))+(_item.FldTedadkol*_item.FldTedadKarton)<=Double.parseDouble(_item.FldMax)) { 
_tedad = (int) (Double.parseDouble(mostCurrent._txttedadjoz.getText()));
_item.FldMande = (int) (_item.FldMande+_item.FldTedadJoz+_item.FldTedadkol*_item.FldTedadKarton-_item.FldTedadkol*_item.FldTedadKarton-_tedad);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("مقدار انتخابی شما بیش از حد مجاز است"),anywheresoftware.b4a.keywords.Common.True);
_tedad = (int) (0);
// Going over FldMax clears the count and adds the old count back to FldMande.
_item.FldMande = (int) (_item.FldMande+_item.FldTedadJoz);
 };
 }else {
_tedad = (int) (Double.parseDouble(mostCurrent._txttedadjoz.getText()));
_item.FldMande = (int) (_item.FldMande+_item.FldTedadJoz+_item.FldTedadkol*_item.FldTedadKarton-_item.FldTedadkol*_item.FldTedadKarton-_tedad);
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما بیشتر از موجودی می باشد"),anywheresoftware.b4a.keywords.Common.True);
// When the count is refused for FldMande, the old count and FldMande stay as they were.
_tedad = _item.FldTedadJoz;
 };
 };
// If forooshBishAzMojoodi is neither "0" nor "1", _tedad is still 0 here, so the count is cleared.
_item.FldTedadJoz = _tedad;
// The list is redrawn before the row is written, and _updatebasketitem redraws it again after the
// badge refresh.
mostCurrent._hitexlayout.notifyDataSetChanged();
_updatebasketitem(_item);
mostCurrent._txttedadjoz.setText(BA.ObjectToCharSequence(""));
mostCurrent._pnltedadjoz.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mcode._hidewithscale(mostCurrent.activityBA,mostCurrent._pnltedadjoz.getObject());
mostCurrent._keyboard.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Applies the entered FldTedadkol count, in multiples of FldTedadKarton, to the item stored in
 * pnltedadkol's tag.
 */
public static String  _btntaiidkol_click() throws Exception{
valvinix.oldsepidar.valvinix.mcode._adapterlistkala _item = null;
int _tedad = 0;
_item = (valvinix.oldsepidar.valvinix.mcode._adapterlistkala)(mostCurrent._pnltedadkol.getTag());
if ((mostCurrent._txttedadkol.getText()).equals("")) { 
mostCurrent._txttedadkol.setText(BA.ObjectToCharSequence(0));};
// "1": the entered count is taken without stock checks, "0": stock and maximum are checked
if ((mostCurrent._mcode.forooshBishAzMojoodi).equals(BA.NumberToString(1))) { 
_tedad = (int) (Double.parseDouble(mostCurrent._txttedadkol.getText()));
// The FldTedadJoz terms cancel, leaving FldMande + (old - new) * FldTedadKarton. With FldMande 50,
// FldTedadKarton 12 and the count going from 1 to 2, FldMande becomes 38.
_item.FldMande = (int) (_item.FldMande+_item.FldTedadJoz+_item.FldTedadkol*_item.FldTedadKarton-_item.FldTedadKarton*_tedad-_item.FldTedadJoz);
 }else if ((mostCurrent._mcode.forooshBishAzMojoodi).equals(BA.NumberToString(0))) { 
// At least one full FldTedadKarton must remain after the FldTedadJoz count is taken off FldMande,
// or the entry is refused.
if (_item.FldMande-_item.FldTedadJoz>=_item.FldTedadKarton) { 
// With FldMande 50, FldTedadJoz 2 and FldTedadKarton 12, an entry of 4 (48) passes and 5 (60) is
// refused.
if (_item.FldMande-_item.FldTedadJoz>=(double)(Double.parseDouble(mostCurrent._txttedadkol.getText()))*_item.FldTedadKarton) { 
if (Double.parseDouble(_item.FldMax)>0) { 
// The FldMax limit covers FldTedadJoz plus the entered count times FldTedadKarton.
if (_item.FldTedadJoz+(double)(Double.parseDouble(mostCurrent._txttedadkol.getText()))*_item.FldTedadKarton<=Double.parseDouble(_item.FldMax)) { 
_tedad = (int) (Double.parseDouble(mostCurrent._txttedadkol.getText()));
_item.FldMande = (int) (_item.FldMande+_item.FldTedadJoz+_item.FldTedadkol*_item.FldTedadKarton-_item.FldTedadKarton*_tedad-_item.FldTedadJoz);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("مقدار انتخابی شما بیش از حد مجاز است"),anywheresoftware.b4a.keywords.Common.True);
_tedad = (int) (0);
// Going over FldMax clears the count and adds the old cartons, old count times FldTedadKarton,
// back to FldMande.
_item.FldMande = (int) (_item.FldMande+_item.FldTedadkol*_item.FldTedadKarton);
 };
 }else {
_tedad = (int) (Double.parseDouble(mostCurrent._txttedadkol.getText()));
_item.FldMande = (int) (_item.FldMande+_item.FldTedadJoz+_item.FldTedadkol*_item.FldTedadKarton-_item.FldTedadKarton*_tedad-_item.FldTedadJoz);
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما بیشتر از موجودی می باشد"),anywheresoftware.b4a.keywords.Common.True);
_tedad = _item.FldTedadkol;
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما بیشتر از موجودی می باشد"),anywheresoftware.b4a.keywords.Common.True);
_tedad = _item.FldTedadkol;
 };
 };
// When forooshBishAzMojoodi is neither "0" nor "1", _tedad is still 0 here and the FldTedadkol
// count is cleared.
_item.FldTedadkol = _tedad;
mostCurrent._hitexlayout.notifyDataSetChanged();
_updatebasketitem(_item);
mostCurrent._txttedadkol.setText(BA.ObjectToCharSequence(""));
mostCurrent._pnltedadkol.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mcode._hidewithscale(mostCurrent.activityBA,mostCurrent._pnltedadkol.getObject());
mostCurrent._keyboard.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Copies the counts saved in TblSabad onto the loaded items, then scrolls to the top, redraws and
 * hides the progress dialog.
 */
public static String  _createlistview() throws Exception{
_refreshbasketcounts();
mostCurrent._hitexlayout.ScrollToPosition((int) (0));
mostCurrent._hitexlayout.notifyDataSetChanged();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Replaces every view wrapper with a new, unbound one for each activity creation; LoadLayout in
 * activity_create binds them.
 */
public static String  _globals() throws Exception{
mostCurrent._hitexlayout = new wir.hitex.recycler.Hitex_LayoutView();
mostCurrent._photoview = new ir.photo.view.HitexPhotoView();
mostCurrent._lblbasketcount = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlfullscreen = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._acswmojoodi = new de.amberhome.objects.appcompat.ACSwitchCompatWrapper();
mostCurrent._acswtakhfif = new de.amberhome.objects.appcompat.ACSwitchCompatWrapper();
mostCurrent._acswgift = new de.amberhome.objects.appcompat.ACSwitchCompatWrapper();
mostCurrent._selectedgroupcode = "";
mostCurrent._pnltop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlkalamojood = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lblmenu = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnsearch = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lbltop = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblbasket = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_listview = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txttedadkol = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btntaiidkol = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btncancelkol = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnltedadkol = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txttedadjoz = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btntaiidjoz = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btncanceljoz = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnltedadjoz = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._keyboard = new anywheresoftware.b4a.objects.IME();
mostCurrent._btn_sort = new anywheresoftware.b4a.objects.ButtonWrapper();
// Each new creation starts in name order, whatever order was chosen before.
_str_sort = " order by FldN_Kala";
return "";
}
/**
 * The list always shows every item of mcode.listKala.
 */
public static int  _hlv_getitemcount() throws Exception{
return mostCurrent._mcode.listKala.getSize();
}
/**
 * Reuses the cls_rechomeitem stored in the holder's tag, shows the item at _pos, and resizes the
 * holder to the item's panel height.
 */
public static String  _hlv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _pnl,int _pos) throws Exception{
valvinix.oldsepidar.valvinix.cls_rechomeitem _view = null;
_view = (valvinix.oldsepidar.valvinix.cls_rechomeitem)(_pnl.getTag());
_view._show((valvinix.oldsepidar.valvinix.mcode._adapterlistkala)(mostCurrent._mcode.listKala.Get(_pos)),_pos);
_pnl.setHeight(_view._getpanelheight());
return "";
}
/**
 * One cls_rechomeitem is made per holder and kept in the tag for later bindings.
 */
public static String  _hlv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _pnl,int _viewtype) throws Exception{
valvinix.oldsepidar.valvinix.cls_rechomeitem _view = null;
_view = new valvinix.oldsepidar.valvinix.cls_rechomeitem();
_view._initialize(mostCurrent.activityBA,getObject());
// gridKala "2" gives each item panel the full 100%x width; any other value gives 50%x.
if ((mostCurrent._mcode.gridKala).equals(BA.NumberToString(2))) { 
_pnl.AddView((android.view.View)(_view._getpanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),_view._getpanelheight());
 }else {
_pnl.AddView((android.view.View)(_view._getpanel().getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),_view._getpanelheight());
 };
_pnl.setTag((Object)(_view));
return "";
}
/**
 * Opens act_kala_listi for the same group id and finishes this screen.
 */
public static String  _lbl_listview_click() throws Exception{
mostCurrent._act_kala_listi._selectedgroupid = _selectedgroupid;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_kala_listi.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * Opens act_sabad and finishes this screen.
 */
public static String  _lblbasketcount_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_sabad.getObject()));
mostCurrent._activity.Finish();
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
return "";
}
/**
 * The menu label acts exactly like Back.
 */
public static String  _lblmenu_click() throws Exception{
_activity_keypress(anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK);
return "";
}
/**
 * The item is kept in the panel tag so that _btntaiidjoz_click knows which item to change.
 */
public static String  _lbltedadjoz_click(valvinix.oldsepidar.valvinix.mcode._adapterlistkala _item) throws Exception{
mostCurrent._pnltedadjoz.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnltedadjoz.setTag((Object)(_item));
mostCurrent._mcode._showwithscale(mostCurrent.activityBA,mostCurrent._pnltedadjoz.getObject());
mostCurrent._keyboard.ShowKeyboard((android.view.View)(mostCurrent._txttedadjoz.getObject()));
return "";
}
/**
 * Same as the FldTedadJoz panel, for the FldTedadkol count.
 */
public static String  _lbltedadkol_click(valvinix.oldsepidar.valvinix.mcode._adapterlistkala _item) throws Exception{
mostCurrent._pnltedadkol.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnltedadkol.setTag((Object)(_item));
mostCurrent._mcode._showwithscale(mostCurrent.activityBA,mostCurrent._pnltedadkol.getObject());
mostCurrent._keyboard.ShowKeyboard((android.view.View)(mostCurrent._txttedadkol.getObject()));
return "";
}
/**
 * Returns the group's WHERE prefix without the FldShow test or ordering, for callers to extend.
 * The result is an empty string when WTypeApk is not 1, 2 or 3.
 */
public static String  _load_query_bytype() throws Exception{
int _wtypeapk = 0;
String _str_query = "";
_wtypeapk = (int) (Double.parseDouble(mostCurrent._mycode._getsetting(mostCurrent.activityBA,"data.dat","WTypeApk",BA.NumberToString(1))));
switch (_wtypeapk) {
case 1: {
mostCurrent._selectedgroupcode = mostCurrent._mcode._c_m_groohkala+mostCurrent._mcode._c_s_groohkala;
_str_query = "Select * From TblKala Where FldC_Kala Like '"+_sqltext(mostCurrent._selectedgroupcode)+"%' ";
 break; }
case 2: {
_str_query = "Select * From TblKala Where FldC_S_GroohKala = '"+BA.NumberToString(_selectedgroupid)+"' ";
 break; }
case 3: {
mostCurrent._selectedgroupcode = mostCurrent._mcode._c_s_groohkala;
_str_query = "Select * From TblKala Where FldC_S_GroohKala = '"+_sqltext(mostCurrent._selectedgroupcode)+"' ";
 break; }
}
;
return _str_query;
}
/**
 * Empty click handler on the panel itself.
 */
public static String  _pnltedadjoz_click() throws Exception{
return "";
}
public static String  _pnltedadkol_click() throws Exception{
return "";
}
/**
 * Runs once per process and sets the group id back to 0.
 */
public static String  _process_globals() throws Exception{
_selectedgroupid = 0;
return "";
}
/**
 * Shows the TblSabad row count on the badge, hides the badge when there are no rows, and redraws
 * the list.
 */
public static String  _refreshlblsabad() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rssabad = null;
_rssabad = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rssabad = mostCurrent._mcode._executequery(mostCurrent.activityBA,"Select * From TblSabad");
if (_rssabad.getRowCount()>0) { 
mostCurrent._lblbasketcount.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblbasketcount.setText(BA.ObjectToCharSequence(_rssabad.getRowCount()));
 }else {
mostCurrent._lblbasketcount.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_rssabad.Close();
mostCurrent._hitexlayout.notifyDataSetChanged();
return "";
}
/**
 * Nested scan of listKala against every TblSabad row. Stored counts of 0 or less become 0, items
 * without a row keep their current counts, and non-numeric stored text throws
 * NumberFormatException.
 */
public static String  _refreshbasketcounts() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rscheck = null;
valvinix.oldsepidar.valvinix.mcode._adapterlistkala _item = null;
int _i = 0;
int _j = 0;
_rscheck = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rscheck = mostCurrent._mcode._executequery(mostCurrent.activityBA,"Select * From TblSabad");
{
final int step3 = 1;
final int limit3 = (int) (mostCurrent._mcode.listKala.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_item = (valvinix.oldsepidar.valvinix.mcode._adapterlistkala)(mostCurrent._mcode.listKala.Get(_i));
{
final int step4 = 1;
final int limit4 = (int) (_rscheck.getRowCount()-1);
_j = (int) (0) ;
for (;_j <= limit4 ;_j = _j + step4 ) {
_rscheck.setPosition(_j);
if ((_rscheck.GetString("FldC_Kala")).equals(_item.FldC_Kala)) { 
if (Double.parseDouble(_rscheck.GetString("FldTedadJoz"))>0) { 
_item.FldTedadJoz = (int) (Double.parseDouble(_rscheck.GetString("FldTedadJoz")));
 }else {
_item.FldTedadJoz = (int) (0);
 };
if (Double.parseDouble(_rscheck.GetString("FldTedadKol"))>0) { 
_item.FldTedadkol = (int) (Double.parseDouble(_rscheck.GetString("FldTedadKol")));
 }else {
_item.FldTedadkol = (int) (0);
 };
 };
 }
};
 }
};
_rscheck.Close();
return "";
}
public static String  _search_sw(boolean _checked) throws Exception{
String _sql = "";
// Each checked switch adds one condition; with only the FldFeeBadAzTakhfif switch on, the filter
// is " AND FldShow = 'True'  And FldFeeBadAzTakhfif <> 0 ".
_sql = " AND FldShow = 'True' ";
if (mostCurrent._acswtakhfif.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_sql = _sql+" And FldFeeBadAzTakhfif <> 0 ";
 };
if (mostCurrent._acswmojoodi.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_sql = _sql+" And FldMande > '0' ";
 };
if (mostCurrent._acswgift.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_sql = _sql+" And Eshan1 <> '0,0' ";
 };
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا منتظر باشید..."),anywheresoftware.b4a.keywords.Common.False);
// For WTypeApk 3 and code "12" the query is the group prefix, then the filters, then _str_sort,
// such as "... FldC_S_GroohKala = '12'  AND FldShow = 'True'  order by FldN_Kala".
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._service_conection.getObject()),"GetKala",(Object)(_load_query_bytype()+_sql+_str_sort));
return "";
}
/**
 * Colors the top bar, its labels and switches, and the activity background from the values stored
 * on mcode.
 */
public static String  _applycolors() throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
int[] _g1 = null;
mostCurrent._pnltop.setColor(mostCurrent._mcode.colorPanelTopValue);
mostCurrent._pnlkalamojood.setColor(mostCurrent._mcode.colorPanelTopValue);
mostCurrent._lbltop.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._lbl_listview.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._lblmenu.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._btnsearch.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._btn_sort.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
// The badge swaps the bar colors: its background takes the bar text color and its text takes the
// bar color.
mostCurrent._lblbasketcount.setColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._lblbasketcount.setTextColor(mostCurrent._mcode.colorPanelTopValue);
mostCurrent._lblbasket.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._acswgift.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._acswmojoodi.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._acswtakhfif.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_g1 = new int[(int) (2)];
;
_g1 = new int[]{mostCurrent._mcode.colorBackGround1Value,mostCurrent._mcode.colorBackGround2Value};
// The background gradient runs from colorBackGround1Value (top) to colorBackGround2Value (bottom).
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_g1);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
return "";
}
}
