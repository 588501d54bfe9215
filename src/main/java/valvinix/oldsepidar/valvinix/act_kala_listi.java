/*
 * Shows a product list screen, filled by SQL text sent to service_conection's GetKala, and stores
 * the quantities the user picks per product in the local TblSabad basket table. Android callbacks
 * go to a shared BA runtime, which raises events into the static underscore methods. WaitForLayout
 * and afterFirstLayout run _globals and then _activity_create only once the layout has a size.
 * State is mostly static and is read through mostCurrent. The quantity panels carry the tapped
 * item in their tag from the _lbltedad*_click openers to the _btntaiid*_click confirmers, which
 * update the item, the basket table and the list.
 */
package valvinix.oldsepidar.valvinix;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import ir.photo.view.HitexPhotoView;

import java.lang.ref.WeakReference;

import wir.hitex.recycler.Hitex_LayoutView;

public class act_kala_listi extends Activity implements B4AActivity{
	/**
	 * The instance that receives events. It is set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set, so static handlers and posted runnables compare against it before
	 * touching views.
	 */
	public static act_kala_listi mostCurrent;
	/**
	 * Set once WaitForLayout has seen a laid-out view, and reset to false in each onCreate so
	 * polling starts again for the new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of this process has been raised, and is passed as
	 * that event's firstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Holds an instance that paused without finishing. The next onCreate finishes it if it is
     * still alive and is a different object, so an old screen does not linger behind a recreated
     * one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and leaves the runtime
     * unpaused.
     */
    public static boolean dontPause;
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// processBA is created only by the first instance in the process; later instances reuse
		// it, so hook subs and the device scale are loaded once.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.act_kala_listi");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_kala_listi).");
				p.finish();
			}
		}
        // The runtime stays marked paused until afterFirstLayout raises the first resume event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        		android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
		// Drops the previous activity context so nothing reaches old views before afterFirstLayout
		// installs a new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The wait runnable is passed to startFromActivity, and the first poll is posted here only
        // when that call returns true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout reports a nonzero width, then pins the layout params to
	 * the measured size and runs afterFirstLayout once. It stops without action if the instance
	 * was paused (mostCurrent null) or the flag shows an earlier poll already finished.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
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
        // An instance that was replaced before its layout finished does nothing here.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.act_kala_listi");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime is told about the new activity, and the wrapper is rebuilt for
        // it before any event is raised.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.oldsepidar.valvinix.act_kala_listi", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before activity globals, and both run before activity_create,
        // because _activity_create uses the view wrappers that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (act_kala_listi) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create led to this instance being paused or replaced, mostCurrent no longer
		// matches and the resume steps are skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_kala_listi) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection so the menu is rebuilt from the items
        // added during activity_create; any failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
	}
	/**
	 * Items are only collected here; onCreateOptionsMenu turns them into Android menu items.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists. Reflection lets this run where ActionBar is missing, and any failure
            // is just printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over the menu, so the collected items are not added.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null) {
				mi.setIcon(bmi.drawable);
			}
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul so the click raises <name>_click in the form
			// the runtime looks up.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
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
       // The event is raised only when a handler exists, which avoids a runtime call on every
       // focus change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
        
		/**
		 * Raises <eventName>_click with the item title as the sender, and always consumes the
		 * click.
		 */
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return act_kala_listi.class;
	}
	/**
	 * Cached on the first key event. Null means not checked yet, so subExists runs once per
	 * instance.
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
			// On API 18 and newer, back is answered true at once and handled on a later
			// message-loop turn through HandleKeyDelayed. Other keys are handled in place and
			// reach the default only when the handler declines them.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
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
		 * A null or true reply from activity_keypress consumes the key. A false reply for back
		 * finishes the activity, and a false reply for any other key lets the caller use default
		 * handling. Example: _activity_keypress returns False for a volume key, so that key
		 * reaches super.onKeyDown.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
			// Same rule as key down: a null or true reply consumes the key, and false falls
			// through to the default.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes getIntent return the newest intent to later code.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has built the wrapper, or on an instance that was
        // already replaced, raises nothing.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (act_kala_listi) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (act_kala_listi) Pause event (activity is not paused). **");
        // isFinishing is passed as the UserClosed argument of activity_pause.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next instance's onCreate
        // can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared on every destroy, so a later onCreate has nothing to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Runs the deferred resume only if the instance it was posted for is still mostCurrent, so a
     * pause or a newer instance between posting and running cancels it.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			act_kala_listi current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_kala_listi) Resume **");
		    if (current == mostCurrent)
                processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to the runtime's own handling first; the hook then receives only the two
		// codes, not the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
	public void onRequestPermissionsResult(int requestCode,
		String permissions[], int[] grantResults) {
		// Raises one activity_permissionresult per permission, and a grant result of 0
		// (PackageManager.PERMISSION_GRANTED) becomes true. grantResults is indexed by the
		// permissions length, so the two arrays are taken to be the same length.
		for (int i = 0;i < permissions.length;i++) {
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
            
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public Hitex_LayoutView _recyclerview = null;
public HitexPhotoView _photoview = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbasketcount = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlfullscreen = null;
public de.amberhome.objects.appcompat.ACSwitchCompatWrapper _acswmojoodi = null;
public de.amberhome.objects.appcompat.ACSwitchCompatWrapper _acswtakhfif = null;
public de.amberhome.objects.appcompat.ACSwitchCompatWrapper _acswgift = null;
/**
 * Read only by the type 2 queries; in this class it is assigned only by _process_globals.
 */
public static int _selectedgroupid = 0;
/**
 * Set by the type 1 and type 3 queries and handed to act_search as its search group; type 2 leaves
 * it at its last value.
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
 * ORDER BY clause added to the group queries. It starts with a space so it can follow the WHERE
 * text directly. _btn_sort_click toggles it and _globals resets it to name order.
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

public static void initializeProcessGlobals() {
             try {
                // Calls main's initializeProcessGlobals by reflection, using the app package name;
                // any failure is rethrown as a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }
/**
 * All three filter switches rerun the same search, which reads every switch's state itself rather
 * than only the one that changed.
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
public static String  _activity_create(boolean _firsttime) throws Exception{
String _query = "";
valvinix.oldsepidar.valvinix.cls_footermenu _footer = null;
mostCurrent._activity.LoadLayout("L_Kala",mostCurrent.activityBA);
// The list is built with the event prefix HLV, so its item count, row creation and binding come
// from _hlv_getitemcount, _hlv_oncreateviewholder and _hlv_onbindviewholder.
mostCurrent._recyclerview.Initializer(mostCurrent.activityBA,"HLV").GridView((int) (1)).Build();
_applycolors();
// The zoomable photo view fills pnlfullscreen at 100%x by 100%y; the back key hides that panel
// before anything else.
mostCurrent._photoview.Initialize(mostCurrent.activityBA,"Ph");
mostCurrent._photoview.setZoomable(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlfullscreen.AddView((android.view.View)(mostCurrent._photoview.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._keyboard.Initialize("Key");
// Both quantity boxes accept only the ten digit characters, so the confirm handlers normally parse
// plain whole numbers.
mostCurrent._keyboard.SetCustomFilter((android.widget.EditText)(mostCurrent._txttedadjoz.getObject()),(int) (2),"0123456789");
mostCurrent._keyboard.SetCustomFilter((android.widget.EditText)(mostCurrent._txttedadkol.getObject()),(int) (2),"0123456789");
// The footer attaches itself through cls_footermenu, and no reference to it is kept after this
// method.
_footer = new valvinix.oldsepidar.valvinix.cls_footermenu();
_footer._initialize(mostCurrent.activityBA,mostCurrent._activity);
// Worked example: at 1080 px width and density 3, the list starts 15 px from the left, just under
// the top panel, and is 1065 px wide; its height is 80% of the screen less 50 dip.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._recyclerview.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),mostCurrent._pnltop.getHeight(),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._lbltop.setText(BA.ObjectToCharSequence(mostCurrent._mcode._n_groohkala));
mostCurrent._mcode.currentPage = "Kala_listi";
// kalaListMode picks the list. The discount and best-seller modes hide the group filter panel and
// search button and ignore the stored app type.
if ((mostCurrent._mcode.kalaListMode).equals("Takhfifat")) { 
mostCurrent._pnlkalamojood.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnsearch.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbltop.setText(BA.ObjectToCharSequence("\u06a9\u0627\u0644\u0627\u0647\u0627\u06cc \u062a\u062e\u0641\u06cc\u0641 \u062f\u0627\u0631"));
// The progress dialog cannot be cancelled. In this class it is hidden only by _createlistview,
// after the list is refilled.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0645\u0646\u062a\u0638\u0631 \u0628\u0627\u0634\u06cc\u062f..."),anywheresoftware.b4a.keywords.Common.False);
// Discount mode lists every shown product whose discounted fee is nonzero, newest first.
_query = "Select * From TblKala Where FldFeeBadAzTakhfif <> 0 And FldShow = 'True' Order by FldDate Desc";
// CallSubDelayed2 hands the SQL text to service_conection's GetKala, starting the service if
// needed, so loading happens after this method returns.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._service_conection.getObject()),"GetKala",(Object)(_query));
 }else if((mostCurrent._mcode.kalaListMode).equals("PorForoosh")) { 
mostCurrent._pnlkalamojood.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._btnsearch.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbltop.setText(BA.ObjectToCharSequence("\u06a9\u0627\u0644\u0627\u0647\u0627\u06cc \u0645\u0646\u062a\u062e\u0628"));
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0645\u0646\u062a\u0638\u0631 \u0628\u0627\u0634\u06cc\u062f..."),anywheresoftware.b4a.keywords.Common.False);
// Best-seller mode casts FldPorForoosh to int before sorting it in descending order, so text
// values compare as numbers.
_query = "Select * From TblKala Where FldShow = 'True' Order by CAST(FldPorForoosh AS int) DESC";
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._service_conection.getObject()),"GetKala",(Object)(_query));
 }else {
_query = "";
// the stored app type decides how products are matched to the selected group
switch ((int) (Double.parseDouble(mostCurrent._mycode._getsetting(mostCurrent.activityBA,"data.dat","WTypeApk",BA.NumberToString(1))))) {
case 1: {
// Type 1 matches product codes by prefix: the main group code, then the sub group code, then '%'.
// Example: codes 01 and 05 give FldC_Kala Like '0105%'.
mostCurrent._selectedgroupcode = mostCurrent._mcode._c_m_groohkala+mostCurrent._mcode._c_s_groohkala;
_query = "Select * From TblKala Where FldC_Kala Like '"+_escapesql(mostCurrent._selectedgroupcode)+"%' And FldShow = 'True' "+mostCurrent._str_sort+"";
 break; }
case 2: {
// Type 2 compares the sub group column with the numeric _selectedgroupid rather than a stored
// code.
_query = "Select * From TblKala Where FldC_S_GroohKala = '"+BA.NumberToString(_selectedgroupid)+"' And FldShow = 'True' "+mostCurrent._str_sort+"";
 break; }
case 3: {
mostCurrent._selectedgroupcode = mostCurrent._mcode._c_s_groohkala;
_query = "Select * From TblKala Where FldC_S_GroohKala = '"+_escapesql(mostCurrent._selectedgroupcode)+"' And FldShow = 'True' "+mostCurrent._str_sort+"";
 break; }
}
;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0645\u0646\u062a\u0638\u0631 \u0628\u0627\u0634\u06cc\u062f..."),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._service_conection.getObject()),"GetKala",(Object)(_query));
 };
// Styling and Show run here even though the rows arrive later through GetKala and _createlistview.
mostCurrent._recyclerview.Ripple().Color((int) (0xff909090));
mostCurrent._recyclerview.CardView().CardElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))).Radius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
mostCurrent._recyclerview.Show();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
// A visible full-screen photo is closed first; back leaves the screen only when that panel is
// already hidden.
if (mostCurrent._pnlfullscreen.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pnlfullscreen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mcode._hidewithscale(mostCurrent.activityBA,(android.view.View)(mostCurrent._pnlfullscreen.getObject()));
 }else {
// listKala also feeds _hlv_getitemcount, so clearing it empties the list before finishing.
mostCurrent._mcode.listKala.Clear();
mostCurrent._mcode.listSearch.Clear();
mostCurrent._activity.Finish();
// The transition is set right after Finish so the closing animation uses these resources.
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter2","zoom_exit2");
 };
// True for back, so the activity is finished only by the code above, never by the default path in
// HandleKeyDelayed.
return anywheresoftware.b4a.keywords.Common.True;
 };
// Any other key, such as volume, returns False and gets the framework's default handling.
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Every resume recounts TblSabad, updating the badge, and redraws the list.
_refreshlblsabad();
return "";
}
/**
 * Doubles each single quote so the value can sit inside a quoted SQL literal. Null stays null and,
 * once concatenated, becomes the text null.
 */
private static String  _escapesql(String _value) {
return _value == null ? null : _value.replace("'", "''");
}
/**
 * Makes the TblSabad row for the adapter's FldC_Kala match its quantities, then refreshes the
 * badge. The scan reads basket rows and compares codes in Java, stopping at the first match.
 */
public static String  _updatebasketitem(valvinix.oldsepidar.valvinix.mcode._adapterlistkala _adapter) throws Exception{
boolean _isfound = false;
anywheresoftware.b4a.sql.SQL.CursorWrapper _rscheck = null;
int _i = 0;
_isfound = anywheresoftware.b4a.keywords.Common.False;
_rscheck = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rscheck = mostCurrent._mcode._executequery(mostCurrent.activityBA,"Select * From TblSabad");
// an existing basket row is updated, or removed when both quantities are zero
{
final int step5 = 1;
final int limit5 = (int) (_rscheck.getRowCount()-1);
_i = (int) (0) ;
// With an empty table limit5 is -1 and the loop does not run, so the product goes to the insert
// path.
for (;_i <= limit5 ;_i = _i + step5 ) {
_rscheck.setPosition(_i);
if ((_rscheck.GetString("FldC_Kala")).equals(_adapter.FldC_Kala)) { 
if (_adapter.FldTedadJoz==0 && _adapter.FldTedadkol==0) { 
mostCurrent._mcode._executenonquery(mostCurrent.activityBA,"Delete From TblSabad Where FldC_Kala = '"+_escapesql(_adapter.FldC_Kala)+"'");
 }else {
mostCurrent._mcode._executenonquery(mostCurrent.activityBA,"Update TblSabad Set FldTedadJoz = '"+BA.NumberToString(_adapter.FldTedadJoz)+"',FldTedadKol = '"+BA.NumberToString(_adapter.FldTedadkol)+"' Where  FldC_kala = '"+_escapesql(_adapter.FldC_Kala)+"'");
 };
_isfound = anywheresoftware.b4a.keywords.Common.True;
if (true) break;
 };
 }
};
_rscheck.Close();
if (_isfound==anywheresoftware.b4a.keywords.Common.False) { 
// A row is inserted only when at least one quantity is positive, so a new product with both
// quantities at zero adds nothing.
if ((_adapter.FldTedadJoz>0 || _adapter.FldTedadkol>0)) { 
// FldFeeTip takes _mcode.feeTip, not a product field.
mostCurrent._mcode._executenonquery(mostCurrent.activityBA,"Insert Into TblSabad (FldC_kala,FldN_Kala,FldFee,FldFeeBadAzTakhfif,FldN_Vahed,FldN_Vahed_Kol,FldMande,FldLink,FldTedadJoz,FldTedadKol,FldTedadKarton,FldMin,FldMax,Eshan1,Eshan2,Eshan3,Eshan4,Eshan5,FldEsh_C_Kala,FldFeeTip) Values ('"+_escapesql(_adapter.FldC_Kala)+"','"+_escapesql(_adapter.FldN_Kala)+"','"+_escapesql(_adapter.FldFee)+"','"+_escapesql(_adapter.FldFeeBadAzTakhfif)+"','"+_escapesql(_adapter.FldN_Vahed)+"','"+_escapesql(_adapter.FldN_Vahed_Kol)+"','"+BA.NumberToString(_adapter.FldMande)+"','"+_escapesql(_adapter.FldLink1)+"','"+BA.NumberToString(_adapter.FldTedadJoz)+"','"+BA.NumberToString(_adapter.FldTedadkol)+"','"+BA.NumberToString(_adapter.FldTedadKarton)+"','"+_escapesql(_adapter.FldMin)+"','"+_escapesql(_adapter.FldMax)+"','"+_escapesql(_adapter.Eshan1)+"','"+_escapesql(_adapter.Eshan2)+"','"+_escapesql(_adapter.Eshan3)+"','"+_escapesql(_adapter.Eshan4)+"','"+_escapesql(_adapter.Eshan5)+"','"+_escapesql(_adapter.Esh_C_Kala)+"','"+_escapesql(mostCurrent._mcode.feeTip)+"')");
 }else if(_adapter.FldTedadJoz==0) { 
 };
 };
_refreshlblsabad();
return "";
}
/**
 * The button tag holds the current order. A tag of True switches to newest first and stores False;
 * any other tag, including one never set, switches to name order and stores True.
 */
public static String  _btn_sort_click() throws Exception{
if ((mostCurrent._btn_sort.getTag()).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
mostCurrent._str_sort = " Order by FldDate Desc";
mostCurrent._btn_sort.setTag((Object)(anywheresoftware.b4a.keywords.Common.False));
mostCurrent._btn_sort.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf073))));
 }else {
mostCurrent._str_sort = " order by FldN_Kala";
mostCurrent._btn_sort.setTag((Object)(anywheresoftware.b4a.keywords.Common.True));
mostCurrent._btn_sort.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf15d))));
 };
// _search_sw rebuilds the query from the current switches and the new sort; its argument is not
// read.
_search_sw(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Closing without confirming leaves the item and the basket unchanged, and the panel tag keeps the
 * item until the next open replaces it.
 */
public static String  _btncanceljoz_click() throws Exception{
mostCurrent._pnltedadjoz.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mcode._hidewithscale(mostCurrent.activityBA,(android.view.View)(mostCurrent._pnltedadjoz.getObject()));
mostCurrent._keyboard.HideKeyboard(mostCurrent.activityBA);
return "";
}
public static String  _btncancelkol_click() throws Exception{
mostCurrent._pnltedadkol.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mcode._hidewithscale(mostCurrent.activityBA,(android.view.View)(mostCurrent._pnltedadkol.getObject()));
mostCurrent._keyboard.HideKeyboard(mostCurrent.activityBA);
return "";
}
public static String  _btnsearch_click() throws Exception{
// Called only for its side effect of setting _selectedgroupcode; the query it returns is
// discarded.
_load_query_bytype();
mostCurrent._act_search._searchgroup = mostCurrent._selectedgroupcode;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_search.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
return "";
}
public static String  _btntaiidjoz_click() throws Exception{
valvinix.oldsepidar.valvinix.mcode._adapterlistkala _adapter = null;
int _tedad = 0;
_adapter = (valvinix.oldsepidar.valvinix.mcode._adapterlistkala)(mostCurrent._pnltedadjoz.getTag());
// Empty input counts as 0, which clears the item's unit quantity.
if ((mostCurrent._txttedadjoz.getText()).equals("")) { 
mostCurrent._txttedadjoz.setText(BA.ObjectToCharSequence(0));};
// forooshBishAzMojoodi "1" skips every stock check, "0" enforces stock and FldMax, and any other
// value sets the unit quantity to 0.
if ((mostCurrent._mcode.forooshBishAzMojoodi).equals(BA.NumberToString(1))) { 
_tedad = (int) (Double.parseDouble(mostCurrent._txttedadjoz.getText()));
// The carton terms cancel, leaving FldMande + old FldTedadJoz - new quantity. Example: FldMande
// 10, old 3, new 5 gives 8.
_adapter.FldMande = _adapter.FldMande+_adapter.FldTedadJoz+(_adapter.FldTedadkol*_adapter.FldTedadKarton)-(_adapter.FldTedadkol*_adapter.FldTedadKarton)-_tedad;
 }else if((mostCurrent._mcode.forooshBishAzMojoodi).equals(BA.NumberToString(0))) { 
// Stock available for units is FldMande minus the units held as cartons (FldTedadkol times
// FldTedadKarton). Example: FldMande 20, 2 cartons of 6, entry 9: 20 - 12 = 8 < 9, so the order is
// refused.
if ((_adapter.FldMande-(_adapter.FldTedadkol*_adapter.FldTedadKarton))>=Double.parseDouble(mostCurrent._txttedadjoz.getText())) { 
// An FldMax of 0 or less means no limit. FldMax is a string and must parse as a number, otherwise
// parseDouble throws.
if ((double)(Double.parseDouble(_adapter.FldMax))>0) { 
// The limit covers carton units and the new units together. Example: 1 carton of 6, FldMax 10,
// entry 5: 6 + 5 = 11 > 10, so it is rejected.
if ((_adapter.FldTedadkol*_adapter.FldTedadKarton)+Double.parseDouble(mostCurrent._txttedadjoz.getText())<=Double.parseDouble(_adapter.FldMax)) { 
_tedad = (int) (Double.parseDouble(mostCurrent._txttedadjoz.getText()));
_adapter.FldMande = _adapter.FldMande+_adapter.FldTedadJoz+(_adapter.FldTedadkol*_adapter.FldTedadKarton)-(_adapter.FldTedadkol*_adapter.FldTedadKarton)-_tedad;
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0642\u062f\u0627\u0631 \u0627\u0646\u062a\u062e\u0627\u0628\u06cc \u0634\u0645\u0627 \u0628\u06cc\u0634 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
// Over the limit, the unit quantity drops to 0 and its old amount is returned to FldMande.
_tedad = (int) (0);
_adapter.FldMande = _adapter.FldMande+_adapter.FldTedadJoz;
 };
 }else {
_tedad = (int) (Double.parseDouble(mostCurrent._txttedadjoz.getText()));
_adapter.FldMande = _adapter.FldMande+_adapter.FldTedadJoz+(_adapter.FldTedadkol*_adapter.FldTedadKarton)-(_adapter.FldTedadkol*_adapter.FldTedadKarton)-_tedad;
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
// Over stock, the previous unit quantity is kept and FldMande is left unchanged.
_tedad = _adapter.FldTedadJoz;
 };
 }else {
_tedad = (int) (0);
 };
// The in-memory item changes first; the list then redraws and the basket row is written from that
// same item.
_adapter.FldTedadJoz = _tedad;
mostCurrent._recyclerview.notifyDataSetChanged();
_updatebasketitem(_adapter);
mostCurrent._txttedadjoz.setText(BA.ObjectToCharSequence(""));
mostCurrent._pnltedadjoz.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mcode._hidewithscale(mostCurrent.activityBA,(android.view.View)(mostCurrent._pnltedadjoz.getObject()));
mostCurrent._keyboard.HideKeyboard(mostCurrent.activityBA);
return "";
}
public static String  _btntaiidkol_click() throws Exception{
valvinix.oldsepidar.valvinix.mcode._adapterlistkala _adapter = null;
int _tedad = 0;
int _baghimande = 0;
_adapter = (valvinix.oldsepidar.valvinix.mcode._adapterlistkala)(mostCurrent._pnltedadkol.getTag());
if ((mostCurrent._txttedadkol.getText()).equals("")) { 
mostCurrent._txttedadkol.setText(BA.ObjectToCharSequence(0));};
if ((mostCurrent._mcode.forooshBishAzMojoodi).equals(BA.NumberToString(1))) { 
_tedad = (int) (Double.parseDouble(mostCurrent._txttedadkol.getText()));
// The unit terms cancel, leaving FldMande + carton units held - FldTedadKarton times the new
// count. Example: FldMande 20, 1 carton of 6, new count 2: 20 + 6 - 12 = 14.
_adapter.FldMande = _adapter.FldMande+_adapter.FldTedadJoz+(_adapter.FldTedadkol*_adapter.FldTedadKarton)-(_adapter.FldTedadKarton*_tedad)-_adapter.FldTedadJoz;
 }else if((mostCurrent._mcode.forooshBishAzMojoodi).equals(BA.NumberToString(0))) { 
// _baghimande is the stock not already taken as units. At least one full carton of it must remain
// before any carton count is accepted; otherwise the old count stays.
_baghimande = _adapter.FldMande-_adapter.FldTedadJoz;
if (_baghimande>=_adapter.FldTedadKarton) { 
// Example: _baghimande 14, FldTedadKarton 6, entry 3: 18 > 14, so the order is refused and the old
// count kept.
if (_baghimande>=(Double.parseDouble(mostCurrent._txttedadkol.getText())*_adapter.FldTedadKarton)) { 
if ((double)(Double.parseDouble(_adapter.FldMax))>0) { 
if (Double.parseDouble(mostCurrent._txttedadkol.getText())*_adapter.FldTedadKarton+_adapter.FldTedadJoz<=Double.parseDouble(_adapter.FldMax)) { 
_tedad = (int) (Double.parseDouble(mostCurrent._txttedadkol.getText()));
_adapter.FldMande = _adapter.FldMande+_adapter.FldTedadJoz+(_adapter.FldTedadkol*_adapter.FldTedadKarton)-(_adapter.FldTedadKarton*_tedad)-_adapter.FldTedadJoz;
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0642\u062f\u0627\u0631 \u0627\u0646\u062a\u062e\u0627\u0628\u06cc \u0634\u0645\u0627 \u0628\u06cc\u0634 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
_tedad = (int) (0);
// Over the limit, the carton count drops to 0 and its units are returned to FldMande.
_adapter.FldMande = _adapter.FldMande+_adapter.FldTedadkol*_adapter.FldTedadKarton;
 };
 }else {
_tedad = (int) (Double.parseDouble(mostCurrent._txttedadkol.getText()));
_adapter.FldMande = _adapter.FldMande+_adapter.FldTedadJoz+(_adapter.FldTedadkol*_adapter.FldTedadKarton)-(_adapter.FldTedadKarton*_tedad)-_adapter.FldTedadJoz;
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
_tedad = _adapter.FldTedadkol;
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
_tedad = _adapter.FldTedadkol;
 };
 }else {
_tedad = (int) (0);
 };
_adapter.FldTedadkol = _tedad;
mostCurrent._recyclerview.notifyDataSetChanged();
_updatebasketitem(_adapter);
mostCurrent._txttedadkol.setText(BA.ObjectToCharSequence(""));
mostCurrent._pnltedadkol.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mcode._hidewithscale(mostCurrent.activityBA,(android.view.View)(mostCurrent._pnltedadkol.getObject()));
mostCurrent._keyboard.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Finishes a load: copies the basket quantities onto the new rows, returns to the top, redraws,
 * and hides the dialog the query starters showed.
 */
public static String  _createlistview() throws Exception{
_syncquantities();
mostCurrent._recyclerview.ScrollToPosition((int) (0));
mostCurrent._recyclerview.notifyDataSetChanged();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Creates fresh wrappers for every view and resets the group code and the sort order.
 * afterFirstLayout runs it before activity_create, so each new instance starts in name order.
 */
public static String  _globals() throws Exception{
mostCurrent._recyclerview = new Hitex_LayoutView();
mostCurrent._photoview = new HitexPhotoView();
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
mostCurrent._str_sort = " order by FldN_Kala";
return "";
}
/**
 * The size is read from mcode.listKala on every call, so changing that list changes the rows shown
 * after notifyDataSetChanged.
 */
public static int  _hlv_getitemcount() throws Exception{
return mostCurrent._mcode.listKala.getSize();
}
/**
 * Rows are recycled: the cls_reckalalisti that _hlv_oncreateviewholder stored in the panel tag is
 * refilled for the new position, and the panel height is set from it after _show.
 */
public static String  _hlv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _itempanel,int _position) throws Exception{
valvinix.oldsepidar.valvinix.cls_reckalalisti _item = null;
_item = (valvinix.oldsepidar.valvinix.cls_reckalalisti)(_itempanel.getTag());
_item._show((valvinix.oldsepidar.valvinix.mcode._adapterlistkala)(mostCurrent._mcode.listKala.Get(_position)),_position);
_itempanel.setHeight(_item._getpanelheight());
return "";
}
/**
 * Each new row panel gets its own cls_reckalalisti, sized 100%x less 10 dip, and keeps it in the
 * panel tag for later binding.
 */
public static String  _hlv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _itempanel,int _viewtype) throws Exception{
valvinix.oldsepidar.valvinix.cls_reckalalisti _item = null;
_item = new valvinix.oldsepidar.valvinix.cls_reckalalisti();
_item._initialize(mostCurrent.activityBA,getObject());
_itempanel.AddView((android.view.View)(_item._getpanel().getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_item._getpanelheight());
_itempanel.setTag((Object)(_item));
return "";
}
/**
 * Switches to act_kala and finishes this screen. Unlike the back path, it does not clear listKala
 * or listSearch.
 */
public static String  _lbl_listview_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_kala.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _lblbasketcount_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_sabad.getObject()));
mostCurrent._activity.Finish();
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
return "";
}
/**
 * The menu label acts exactly like the back key.
 */
public static String  _lblmenu_click() throws Exception{
_activity_keypress(anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK);
return "";
}
/**
 * Opening a quantity panel stores the tapped item in its tag, and the confirm handler reads it
 * back from there, so one item is edited at a time.
 */
public static String  _lbltedadjoz_click(valvinix.oldsepidar.valvinix.mcode._adapterlistkala _adapter) throws Exception{
mostCurrent._pnltedadjoz.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnltedadjoz.setTag((Object)(_adapter));
mostCurrent._mcode._showwithscale(mostCurrent.activityBA,(android.view.View)(mostCurrent._pnltedadjoz.getObject()));
mostCurrent._keyboard.ShowKeyboard((android.view.View)(mostCurrent._txttedadjoz.getObject()));
return "";
}
public static String  _lbltedadkol_click(valvinix.oldsepidar.valvinix.mcode._adapterlistkala _adapter) throws Exception{
mostCurrent._pnltedadkol.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnltedadkol.setTag((Object)(_adapter));
mostCurrent._mcode._showwithscale(mostCurrent.activityBA,(android.view.View)(mostCurrent._pnltedadkol.getObject()));
mostCurrent._keyboard.ShowKeyboard((android.view.View)(mostCurrent._txttedadkol.getObject()));
return "";
}
public static String  _load_query_bytype() throws Exception{
String _query = "";
// the stored app type decides how products are matched to the selected group
switch ((int) (Double.parseDouble(mostCurrent._mycode._getsetting(mostCurrent.activityBA,"data.dat","WTypeApk",BA.NumberToString(1))))) {
case 1: {
mostCurrent._selectedgroupcode = mostCurrent._mcode._c_m_groohkala+mostCurrent._mcode._c_s_groohkala;
// Same matching as _activity_create, but without the FldShow filter or ordering, which _search_sw
// appends.
_query = "Select * From TblKala Where FldC_Kala Like '"+_escapesql(mostCurrent._selectedgroupcode)+"%' ";
 break; }
case 2: {
_query = "Select * From TblKala Where FldC_S_GroohKala = '"+BA.NumberToString(_selectedgroupid)+"' ";
 break; }
case 3: {
mostCurrent._selectedgroupcode = mostCurrent._mcode._c_s_groohkala;
_query = "Select * From TblKala Where FldC_S_GroohKala = '"+_escapesql(mostCurrent._selectedgroupcode)+"' ";
 break; }
}
;
return _query;
}
public static String  _pnltedadjoz_click() throws Exception{
return "";
}
public static String  _pnltedadkol_click() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
_selectedgroupid = 0;
return "";
}
/**
 * The badge shows the number of rows in TblSabad and is hidden when the table is empty. The list
 * is redrawn too, so rows reflect basket changes.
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
mostCurrent._recyclerview.notifyDataSetChanged();
return "";
}
/**
 * Nested scan: every basket row is read for each listed product, so the cost grows with products
 * times basket rows. Products with no basket row keep the quantities they already had. Stored
 * quantities are parsed as doubles and truncated, and values of zero or less become 0.
 */
public static String  _syncquantities() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rscheck = null;
valvinix.oldsepidar.valvinix.mcode._adapterlistkala _adapter = null;
int _i = 0;
int _j = 0;
_rscheck = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rscheck = mostCurrent._mcode._executequery(mostCurrent.activityBA,"Select * From TblSabad");
// copy the basket quantities into the loaded product list
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._mcode.listKala.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_adapter = (valvinix.oldsepidar.valvinix.mcode._adapterlistkala)(mostCurrent._mcode.listKala.Get(_i));
{
final int step7 = 1;
final int limit7 = (int) (_rscheck.getRowCount()-1);
_j = (int) (0) ;
for (;_j <= limit7 ;_j = _j + step7 ) {
_rscheck.setPosition(_j);
if ((_rscheck.GetString("FldC_Kala")).equals(_adapter.FldC_Kala)) { 
if ((double)(Double.parseDouble(_rscheck.GetString("FldTedadJoz")))>0) { 
_adapter.FldTedadJoz = (int) (Double.parseDouble(_rscheck.GetString("FldTedadJoz")));
 }else {
_adapter.FldTedadJoz = (int) (0);
 };
if ((double)(Double.parseDouble(_rscheck.GetString("FldTedadKol")))>0) { 
_adapter.FldTedadkol = (int) (Double.parseDouble(_rscheck.GetString("FldTedadKol")));
 }else {
_adapter.FldTedadkol = (int) (0);
 };
 };
 }
};
 }
};
_rscheck.Close();
return "";
}
/**
 * Builds the filter suffix and appends it to the group query, then the sort. Example: type 2,
 * group id 7, discount switch on, name order gives FldC_S_GroohKala = '7' followed by AND FldShow
 * = 'True', And FldFeeBadAzTakhfif <> 0 and order by FldN_Kala.
 */
public static String  _search_sw(boolean _checked) throws Exception{
String _query = "";
_query = " AND FldShow = 'True' ";
if (mostCurrent._acswtakhfif.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_query = _query+" And FldFeeBadAzTakhfif <> 0 ";};
if (mostCurrent._acswmojoodi.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_query = _query+" And FldMande > '0' ";};
if (mostCurrent._acswgift.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_query = _query+" And Eshan1 <> '0,0' ";};
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0645\u0646\u062a\u0638\u0631 \u0628\u0627\u0634\u06cc\u062f..."),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._service_conection.getObject()),"GetKala",(Object)(_load_query_bytype()+_query+mostCurrent._str_sort));
return "";
}
/**
 * The top bar and its texts take mcode colors, and the badge swaps the pair (panel text color as
 * background, panel color as text). The screen background is a top-to-bottom gradient of two mcode
 * colors.
 */
public static String  _applycolors() throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
mostCurrent._pnltop.setColor(mostCurrent._mcode.colorPanelTopValue);
mostCurrent._pnlkalamojood.setColor(mostCurrent._mcode.colorPanelTopValue);
mostCurrent._lbltop.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._lbl_listview.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._lblmenu.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._btnsearch.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._lblbasketcount.setColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._lblbasketcount.setTextColor(mostCurrent._mcode.colorPanelTopValue);
mostCurrent._lblbasket.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._acswgift.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._acswmojoodi.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._acswtakhfif.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{mostCurrent._mcode.colorBackGround1Value,mostCurrent._mcode.colorBackGround2Value});
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
return "";
}
}
