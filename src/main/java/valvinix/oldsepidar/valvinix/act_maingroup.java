/*
 * Runs the main category screen on the B4A runtime. The Android lifecycle methods build a
 * process-wide BA and wait for the first layout pass. They then raise globals, activity_create and
 * activity_resume, which the underscore subs handle through the static mostCurrent.
 * activity_create loads l_main and starts t_splash_tick, which shows a progress dialog and queues
 * GetSetting on service_conection; _continues builds the drawer, image slider, scrolling notice
 * and category list from the shared mcode module. Timers t_1 and t_2 take turns scrolling
 * mcode.etelaResani, t_exit times the double back press, and _md_itemclick dispatches drawer
 * items.
 */
package valvinix.oldsepidar.valvinix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import com.glide.Hitex_Glide;

import hitex.nice.spinner.Hitex_NiceSpinner;

import ir.hitex.image.slider.Hitex_ImageSlider;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wir.hitex.recycler.Hitex_LayoutView;

/**
 * Main group screen: shows the entries of mcode.listMainGroohKala in a list, plus an image slider, a scrolling
 * text line, a basket count and a drawer menu.
 */
public class act_maingroup extends Activity implements B4AActivity{
	/**
	 * The instance that events are delivered to. It is set in onCreate and onResume, and cleared
	 * in onPause unless dontPause is set. The static subs reach every view through it, so they
	 * need an instance to be current.
	 */
	public static act_maingroup mostCurrent;
	/**
	 * Set by WaitForLayout once the root layout has a nonzero width. onCreate resets it to false,
	 * so each new instance waits for its own layout pass.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed to
	 * activity_create as the first-time flag and decides whether the SHELL event is raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created in onCreate only while null. It outlives single activity instances
	 * and holds the loaded subs and the event routing.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to layout. It stays null until afterFirstLayout, which lets onResume
	 * tell the first create apart from a later resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark
     * processBA as paused.
     */
    public static boolean dontPause;
    /**
     * Times the window for a second back press. It is initialized to 1500 ms in activity_create,
     * enabled by the first press, and its tick resets _backpresscount.
     */
    public static Timer _t_exit = null;
/**
 * The 100 ms step timer that moves the lbletelaresani text window by one character; it is
 * initialized in _continues.
 */
public static Timer _t_1 = null;
/**
 * The 1000 ms timer that restarts the scroll from the beginning of the text once t_1 has reached
 * the end.
 */
public static Timer _t_2 = null;
public static RuntimePermissions _permissions = null;
/**
 * Back presses counted inside the t_exit window; it only ever holds 0 or 1.
 */
public static byte _backpresscount = (byte)0;
/**
 * _textstart and _textend bound the visible 42-character window of mcode.etelaResani.
 */
public static int _textend = 0;
public static int _textstart = 0;
public Common __c = null;
public Hitex_LayoutView _hlv = null;
public Hitex_NiceSpinner _spinner = null;
public Hitex_Glide _glide = null;
public Hitex_ImageSlider _imageslider = null;
public IME _ime = null;
public httpjob _jobinternet = null;
public LabelWrapper _lblbasketcount = null;
public LabelWrapper _lbletelaresani = null;
public PanelWrapper _pnltop = null;
public LabelWrapper _lbltop = null;
public ButtonWrapper _btnsearch = null;
public LabelWrapper _lblmenu = null;
public LabelWrapper _lblbasket = null;
public LabelWrapper _lbl_listview = null;
public dateutils _dateutils = null;
public main _main = null;
public act_home _act_home = null;
/**
 * The shared module read throughout this screen: data lists, settings, theme colors, the current
 * page and the navigation drawer.
 */
public mcode _mcode = null;
public act_showkala _act_showkala = null;
public act_address _act_address = null;
public act_register_name _act_register_name = null;
public service_conection _service_conection = null;
public act_camera _act_camera = null;
public act_color _act_color = null;
public act_imageslideshow _act_imageslideshow = null;
public act_kala _act_kala = null;
public act_kala_listi _act_kala_listi = null;
public act_list_kala _act_list_kala = null;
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

    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so that hooks and WaitForLayout see this instance.
        mostCurrent = this;
		// Only the first instance in the process loads the subs and sets the device scale. Later
		// instances reuse processBA and instead finish an earlier instance that paused without
		// finishing.
		if (processBA == null) {    
            processBA = new BA(this.getApplicationContext(), null, null, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.act_maingroup");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (act_maingroup).");
				p.finish();
			}
		}
        // Stays marked as paused until afterFirstLayout has raised create and resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature must run before the setContentView call below, otherwise Android throws.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
        
        // Drops the previous activity BA, so no event reaches an older instance's views while the
        // new one is being built.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // View sizes are only known after a layout pass, so creation continues in WaitForLayout
        // instead of here.
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the layout poll is posted here after 5 ms; on false
        // this method posts nothing itself.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then copies the measured size into its
	 * layout params and runs afterFirstLayout once. It does nothing when the layout has already
	 * been handled or no instance is current.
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
	/**
	 * Builds the activity BA and its wrapper, then raises globals, activity_create and
	 * activity_resume in that order. The resume handlers therefore always find the views that
	 * activity_create loaded.
	 */
	private void afterFirstLayout() {
        // Another instance may have become current during the 5 ms polling; only the current one
        // continues.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.act_maingroup");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.oldsepidar.valvinix.act_maingroup", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are set up through main's initializeProcessGlobals before this screen's
        // own globals are raised.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (act_maingroup) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current while activity_create ran, resume is not raised for
		// this one.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_maingroup) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists from API 11 and is called by reflection, so
        // onCreateOptionsMenu runs again with the items added during create.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
        
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		   super.onCreateOptionsMenu(menu);
        
	        try {
                // The action-bar home button is enabled only when an activity_actionbarhomeclick
                // sub exists. Reflection is used, and any exception is only printed.
                if (processBA.subExists("activity_actionbarhomeclick")) {
	            	Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
	            			getClass().getMethod("getActionBar").invoke(this), true);
	            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
		// A hook that returns true takes over menu creation entirely.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
        // With no items, returning false tells Android not to show a menu.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item appears in
				        // the action bar when there is room.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul to match the lowercase sub names, so the
			// click reaches <eventname>_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action-bar home item raises activity_actionbarhomeclick; every other item is handled by
    // its own click listener.
    if (item.getItemId() == android.R.id.home) {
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
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Routes an Android menu click to the <eventName>_click sub, passes the item title as the
	 * sender, and always reports the click as consumed.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return act_maingroup.class;
	}
	/**
	 * Caches whether the key subs exist so each lookup runs once per instance; null means not yet
	 * checked.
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
			// From API 18 the back key is handled on a later pass of the message loop and reported
			// as consumed at once. The delayed run may then finish the activity if the sub returns
			// false.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
                // Other keys are handled at once, so the sub's result decides whether Android's
                // default handling runs.
                if (new HandleKeyDelayed().runDirectly(keyCode))
				    return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress for one key code; kc carries the code when the work is posted instead
	 * of run directly.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result counts as consumed, the same as true. A false result on the back key
			// finishes the activity; a false result on any other key returns false, so onKeyDown
			// falls through to super.
			if (res == null || res == true)
				return true;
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
			// activity_keyup follows the same rule: a null or true result consumes the key.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
            
		}
        return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes getIntent return the newest intent when it is read later.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause before afterFirstLayout has nothing to pause, and an instance that is no longer
        // current has already been replaced.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event runs.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (act_maingroup) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (act_maingroup) Pause event (activity is not paused). **");
        // UserClosed comes from isFinishing: true when this instance is finishing, false when it
        // only goes to the background.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that is not finishing is remembered, so a later onCreate can finish it
        // rather than leave two live copies.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);

        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// The reference is cleared whichever instance it points to.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised directly, so it runs after onResume
        	// has returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume only if the instance it was made for is still current when the
     * message runs. The weak reference does not keep a finished activity alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_maingroup) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first; the hook then receives only the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raised on every create, so each new instance gets fresh view wrappers and counters from
	 * _globals.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED, so each permission arrives
            // as a (name, granted) pair. For example, a granted WRITE_CONTACTS request becomes
            // ("android.permission.WRITE_CONTACTS", true).
            Object[] param = new Object[]{permissions[i], grantResults[i] == 0};
            // Each pair is raised as activity_permissionresult, which the WaitFor calls in
            // ResumableSub_Activity_Resume wait for.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, param);
        }
            
    }

/**
 * Finds main by package name through reflection. Any failure is rethrown unchecked, which stops
 * creation instead of running without process globals.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    }

/**
 * Loads l_main, which fills the view fields named like the layout's views. It then prepares the
 * mcode lists, the exit timer and the messaging service before starting the splash load. The lists
 * are reinitialized on every create, so each instance starts with them empty.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("l_main",mostCurrent.activityBA);
mostCurrent._ime.Initialize("Key");
// jobInternet events are delivered to this activity's subs under the jobInternet prefix.
mostCurrent._jobinternet._initialize(processBA,"jobInternet",act_maingroup.getObject());
mostCurrent._mcode.listKala.Initialize();
mostCurrent._mcode.listSearch.Initialize();
mostCurrent._mcode.listGroohKala.Initialize();
mostCurrent._mcode.listMainGroohKala.Initialize();
mostCurrent._mcode.listGroohKalaAlias.Initialize();
mostCurrent._mcode.listSefareshRiz.Initialize();
mostCurrent._mcode.listSefareshRizAlias.Initialize();
mostCurrent._mcode.listShobe.Initialize();
mostCurrent._mcode.listColor.Initialize();
// The 1500 ms interval is the window for a second back press in _activity_keypress; the timer
// stays disabled until the first press.
_t_exit.Initialize(processBA,"T_Exit",(long) (1500));
anywheresoftware.b4a.keywords.Common.StartService(processBA,firebasemessaging.getObject());
// Keeps the device awake while this activity runs; True also keeps the screen bright.
Phone.PhoneWakeState.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
// Marks the main page, so on the first resume _activity_resume skips its page-specific branch.
mostCurrent._mcode.currentPage = "Main";
_runsplash();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back first closes an open drawer; only with the drawer closed does the press count toward
// exiting.
if (_keycode==KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._mcode.navigationDrawer.IsInitialized() && mostCurrent._mcode.navigationDrawer.IsDrawerOpen()) { 
mostCurrent._mcode.navigationDrawer.CloseDrawer();
return anywheresoftware.b4a.keywords.Common.True;
 };
 // A second back press within the t_exit interval closes the application
if (_backpresscount==1) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 }else if(_backpresscount==0) { 
// Example: a first back at 0 s sets the count to 1 and starts t_exit. A second back at 1.0 s finds
// 1 and exits. A second back at 2.0 s finds 0 again, because t_exit ticked at 1.5 s, and the
// sequence starts over.
_backpresscount = (byte) (_backpresscount+1);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u062e\u0631\u0648\u062c \u06a9\u0644\u06cc\u062f Back \u0631\u0627 \u0645\u062c\u062f\u062f\u0627\u064b \u0641\u0634\u0627\u0631 \u062f\u0647\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.False);
_t_exit.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// True, so the back key is consumed here and runDirectly never finishes the activity for it.
return anywheresoftware.b4a.keywords.Common.True;
 };
// Any other key, such as volume, returns False and gets the framework's default handling.
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Stops both scroll timers and rewinds the window to characters 0 to 42, so a resumed scroll
 * continues from near the start rather than from where it stopped.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_t_1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_t_2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_textend = (int) (42);
_textstart = (int) (0);
return "";
}
/**
 * Runs as a resumable sub because it can wait on permission dialogs. The first call runs
 * synchronously up to the first WaitFor.
 */
public static void  _activity_resume() throws Exception{
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
/**
 * State machine for Activity_Resume: each case is one step and state picks the next. A WaitFor
 * stores resume state 36 or 37 and returns. The framework later calls resume again with result
 * holding the event arguments, and state -1 ends the sub.
 */
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(valvinix.oldsepidar.valvinix.act_maingroup parent) {
this.parent = parent;
}
valvinix.oldsepidar.valvinix.act_maingroup parent;
String _permission = "";
boolean _result = false;
valvinix.oldsepidar.valvinix.contactsutils _contacthelper = null;
anywheresoftware.b4a.objects.collections.List _contactlist = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The basket count and the drawer are refreshed on every resume, before any permission step.
_refreshlblsabad();
mostCurrent._mcode._buildnavigationdrawer(mostCurrent.activityBA);
break;

case 1:
// Without WRITE_CONTACTS the permission is requested; with it, READ_CONTACTS is checked next.
// State 26, the page handling, follows every branch except a refused WRITE_CONTACTS.
this.state = 26;
if (!_permissions.Check("android.permission.WRITE_CONTACTS")) { 
this.state = 3;
}else {
this.state = 11;
}
break;

case 3:
this.state = 4;
_permissions.CheckAndRequest(processBA,"android.permission.WRITE_CONTACTS");
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 36;
return;
case 36:
this.state = 4;
// result[0] is the permission name and result[1] whether it was granted, as raised by
// onRequestPermissionsResult.
_permission = (String) result[0];
_result = (Boolean) result[1];
break;

case 4:
this.state = 9;
if (_result) { 
this.state = 6;
}
else {
this.state = 8;
}
break;

case 6:
this.state = 9;
break;

case 8:
this.state = 9;
// On a refusal this logs a message and ends the sub here, skipping the page handling from state 26
// onward.
anywheresoftware.b4a.keywords.Common.LogImpl("717694729","\u0644\u0637\u0641\u0627 \u062f\u0633\u062a\u0631\u0633\u06cc \u0644\u0627\u0632\u0645 \u062c\u0647\u062a \u0630\u062e\u06cc\u0631\u0647 \u0634\u0645\u0627\u0631\u0647 \u0631\u0627 \u062a\u0627\u06cc\u06cc\u062f \u06a9\u0646\u06cc\u062f",0);
return;

case 9:
this.state = 26;
break;

case 11:
this.state = 12;
break;

case 12:
this.state = 25;
if (!_permissions.Check("android.permission.READ_CONTACTS")) { 
this.state = 14;
}else {
this.state = 20;
}
break;

case 14:
this.state = 15;
_permissions.CheckAndRequest(processBA,"android.permission.READ_CONTACTS");
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 37;
return;
case 37:
this.state = 15;
_permission = (String) result[0];
_result = (Boolean) result[1];
break;

case 15:
this.state = 18;
// Whether READ_CONTACTS is granted or refused, the flow joins state 25. The contact check
// therefore runs only on a resume where both permissions were already held.
if (_result) {
this.state = 17;
}
break;

case 17:
this.state = 18;
break;

case 18:
this.state = 25;
break;

case 20:
this.state = 21;
// With both permissions held, this looks up mcode.supportPhone among the contacts. It adds
// supportName with that number only when the returned list is empty. A first resume that grants
// both permissions skips this step; a later resume reaches it.
_contacthelper = new valvinix.oldsepidar.valvinix.contactsutils();
_contacthelper._initialize(processBA);
_contactlist = new anywheresoftware.b4a.objects.collections.List();
_contactlist = _contacthelper.getContacts(mostCurrent._mcode.supportPhone,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
break;

case 21:
this.state = 24;
if (_contactlist.getSize()==0) { 
this.state = 23;
}
break;

case 23:
this.state = 24;
_contacthelper.addContact(mostCurrent._mcode.supportName,mostCurrent._mcode.supportPhone);
break;

case 24:
this.state = 25;
break;

case 25:
this.state = 26;
break;

case 26:
this.state = 35;
// currentPage records which page the user returned from. "Shobe" reruns the splash load and resets
// the page to "Main". Any other page except "Main" hides the keyboard, refreshes the basket count
// and may restart the marquee. "Main" needs nothing.
if (mostCurrent._mcode.currentPage.equals("Shobe")) { 
this.state = 28;
}else if (!mostCurrent._mcode.currentPage.equals("Main")) { 
this.state = 30;
}
break;

case 28:
this.state = 35;
_runsplash();
mostCurrent._mcode.currentPage = "Main";
break;

// Coming back from another page, the keyboard is hidden and the basket count is read again from
// TblSabad.
case 30:
this.state = 31;
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
_refreshlblsabad();
break;

case 31:
this.state = 34;
// The scroll restarts only for texts over 42 characters, the same rule _continues uses; the timers
// stopped in _activity_pause start again here.
if (mostCurrent._mcode.etelaResani.length()>42) { 
this.state = 33;
}
break;

case 33:
this.state = 34;
_t_1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_t_2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
break;

case 34:
this.state = 35;
break;

case 35:
this.state = -1;
break;

}
}

}
}
/**
 * Left empty; the permission results are taken up by the WaitFor calls in
 * ResumableSub_Activity_Resume.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static String  _btnsearch_click() throws Exception{
// Clears _searchgroup in act_search before opening it, so a value left by an earlier caller is not
// reused.
mostCurrent._act_search._searchgroup = "";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_search.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
return "";
}
/**
 * Builds the screen content from mcode: the drawer and slider first, then after a 100 ms Sleep the
 * notice text, and finally the list view and colors.
 */
public static void  _continues() throws Exception{
ResumableSub_Continues rsub = new ResumableSub_Continues(null);
rsub.resume(processBA, null);
}
/**
 * Uses the same state-machine pattern; Sleep stores state 7 or 8 and returns, and the framework
 * calls resume again after the delay.
 */
public static class ResumableSub_Continues extends BA.ResumableSub {
public ResumableSub_Continues(valvinix.oldsepidar.valvinix.act_maingroup parent) {
this.parent = parent;
}
valvinix.oldsepidar.valvinix.act_maingroup parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
mostCurrent._mcode._buildnavigationdrawer(mostCurrent.activityBA);
_setupimageslider();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 7;
return;
case 7:
this.state = 1;
break;

case 1:
this.state = 6;
 // Long texts scroll in lbletelaresani, shorter ones are shown as they are
if (mostCurrent._mcode.etelaResani.length()>42) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
// Example: for a 50-character text the label first shows characters 0 to 42. After 1 s the timers
// are set up and t_1 starts, moving the window every 100 ms until it ends at 8 to 50.
_textend = (int) (42);
mostCurrent._lbletelaresani.setText(BA.ObjectToCharSequence(mostCurrent._mcode.etelaResani.substring((int) (0),_textend)));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 8;
return;
case 8:
this.state = 6;
_t_1.Initialize(processBA,"T_1",(long) (100));
// t_2 is initialized here but left disabled; t_1_tick enables it when the window reaches the end
// of the text.
_t_2.Initialize(processBA,"T_2",(long) (1000));
_t_1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
break;

case 5:
this.state = 6;
mostCurrent._lbletelaresani.setText(BA.ObjectToCharSequence(mostCurrent._mcode.etelaResani));
break;

case 6:
this.state = -1;
// The list and the colors are applied on every path, after the notice text has been set.
_createlistview();
_applycolors();
break;

}
}

}
}

public static String  _continues2() throws Exception{
// With no entries in listMainGroohKala, this goes straight to act_home with an empty c_grooh and finishes this
// screen.
if (mostCurrent._mcode.listMainGroohKala.getSize()==0) { 
mostCurrent._act_home._c_grooh = "";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_home.getObject()));
mostCurrent._activity.Finish();
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 };
// Either way currentPage ends as Main.
mostCurrent._mcode.currentPage = "Main";
return "";
}
/**
 * Places the slider across the full width, from 7% to 28% of the screen height, then fills it from
 * mcode.imageSliderLink unless that holds "None".
 */
public static String  _setupimageslider() throws Exception{
mostCurrent._imageslider.Initialize(mostCurrent.activityBA,"HIS");
mostCurrent._activity.AddView(mostCurrent._imageslider.getObject(),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (21),mostCurrent.activityBA));
// pnltop is brought to front so the top bar stays above the slider that was added after it.
mostCurrent._pnltop.BringToFront();
mostCurrent._imageslider.setLabelColor((int) (2029353984));
mostCurrent._imageslider.setTypeface((TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),TypefaceWrapper.LoadFromAssets("neirizi.ttf")));
mostCurrent._imageslider.setPresetIndicator("Left_Bottom");
mostCurrent._imageslider.setPresetTransformer("Accordion");
mostCurrent._imageslider.setDuration((int) (3000));
mostCurrent._imageslider.setDefaultIndicatorShape("Rectangle");
mostCurrent._imageslider.setColor(Colors.White);
mostCurrent._imageslider.setIndicatorVisibility(anywheresoftware.b4a.keywords.Common.False);
// Loading.png from the assets is shown while each slide loads, fitted with FitCenter.
mostCurrent._imageslider.getRequestOptions().Placeholder(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"Loading.png")).FitCenter();
 // Slider images come as a comma separated list of links
if (!mostCurrent._mcode.imageSliderLink.equals("None")) { 
// Example: "a,b" gives two slides, and each link is passed as both the second and the third
// argument.
String[] _links = Regex.Split(",",mostCurrent._mcode.imageSliderLink);
for (int _i = 0; _i <= _links.length-1; _i++) {
mostCurrent._imageslider.AddSlider("",_links[_i],_links[_i]);
}
 };
// The notice label is raised above the slider that was just added.
mostCurrent._lbletelaresani.BringToFront();
return "";
}
public static String  _createlistview() throws Exception{
// The list is built only once. Later calls just refresh it from listMainGroohKala.
if (!mostCurrent._hlv.IsInitialized()) { 
// gridGroohKala "1" gives a two-column grid and "2" a single column. The cell sizes in the view-holder
// methods depend on the same value.
if (mostCurrent._mcode.gridGroohKala.equals(BA.NumberToString(1))) { 
mostCurrent._hlv.Initializer(mostCurrent.activityBA,"HLV").GridView((int) (2)).Build();
 }else if(mostCurrent._mcode.gridGroohKala.equals(BA.NumberToString(2))) { 
mostCurrent._hlv.Initializer(mostCurrent.activityBA,"HLV").GridView((int) (1)).Build();
 };
// The list spans 1% to 99% of the width and starts at 30% of the height. Its height is 70% minus
// 50 dip, so its bottom edge sits 50 dip above the bottom of the screen.
mostCurrent._activity.AddView(mostCurrent._hlv.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// The ripple and card settings apply to every cell.
mostCurrent._hlv.Ripple().Color((int) (-7303024));
mostCurrent._hlv.CardView().CardElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))).Radius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
mostCurrent._hlv.Show();
// The footer menu is created once, together with the list.
new cls_footermenu()._initialize(mostCurrent.activityBA,mostCurrent._activity);
 }else {
mostCurrent._hlv.notifyDataSetChanged();
 };
// SendToken is queued on service_conection every time the list is built or refreshed.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._service_conection.getObject()),"SendToken");
return "";
}
/**
 * Creates fresh wrappers for this instance's views and helpers, which LoadLayout in
 * activity_create then fills. It also resets the back-press count and the scroll window on each
 * create.
 */
public static String  _globals() throws Exception{
mostCurrent._hlv = new Hitex_LayoutView();
mostCurrent._spinner = new Hitex_NiceSpinner();
mostCurrent._glide = new Hitex_Glide();
mostCurrent._imageslider = new Hitex_ImageSlider();
mostCurrent._ime = new IME();
mostCurrent._jobinternet = new httpjob();
_backpresscount = (byte) (0);
mostCurrent._lblbasketcount = new LabelWrapper();
mostCurrent._lbletelaresani = new LabelWrapper();
_textend = 0;
_textstart = 0;
mostCurrent._pnltop = new PanelWrapper();
mostCurrent._lbltop = new LabelWrapper();
mostCurrent._btnsearch = new ButtonWrapper();
mostCurrent._lblmenu = new LabelWrapper();
mostCurrent._lblbasket = new LabelWrapper();
mostCurrent._lbl_listview = new LabelWrapper();
return "";
}
public static int  _hlv_getitemcount() throws Exception{
// The item count is the size of listMainGroohKala, and binding indexes it by position. The list must not change size
// without notifyDataSetChanged.
return mostCurrent._mcode.listMainGroohKala.getSize();
}
public static String  _hlv_itemclick(PanelWrapper _item,int _position) throws Exception{
mcode._adapterlistgroohkala _group = null;
// position indexes listMainGroohKala. The group fields are copied into mcode and act_home._c_grooh before
// act_home starts.
_group = (mcode._adapterlistgroohkala)(mostCurrent._mcode.listMainGroohKala.Get(_position));
// The group's main code, sub code and sub name go to mcode before act_home starts; kalaListMode is
// set to "show" on this path.
mostCurrent._mcode._c_m_groohkala = _group.FldC_M_GroohKala;
mostCurrent._mcode._c_s_groohkala = _group.FldC_S_GroohKala;
mostCurrent._mcode._n_groohkala = _group.FldN_S_GroohKala;
mostCurrent._mcode.kalaListMode = "show";
mostCurrent._act_home._c_grooh = _group.FldC_M_GroohKala;
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_home.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
return "";
}
/**
 * Fills a cell made by _hlv_oncreateviewholder: child 0 is the image and child 1 the label,
 * matching the order they were added. Glide loads FldLink without using its memory cache.
 */
public static String  _hlv_onbindviewholder(PanelWrapper _item,int _position) throws Exception{
mcode._adapterlistgroohkala _group = null;
ImageViewWrapper _img = null;
LabelWrapper _lbl = null;
_group = (mcode._adapterlistgroohkala)(mostCurrent._mcode.listMainGroohKala.Get(_position));
_img = new ImageViewWrapper();
_img.setObject((ImageView)(_item.GetView((int) (0)).getObject()));
mostCurrent._glide.Load2(mostCurrent.activityBA,_group.FldLink).Apply(mostCurrent._glide.getRequestOptions().SkipMemoryCache(anywheresoftware.b4a.keywords.Common.True)).Into(_img);
_lbl = new LabelWrapper();
_lbl.setObject((TextView)(_item.GetView((int) (1)).getObject()));
_lbl.setText(BA.ObjectToCharSequence(_group.FldN_S_GroohKala));
// Cell size follows the grid mode. Single column "2" gets 27% of the screen height. Two columns
// "1" gets 23% height and 47% width, so two cells fit side by side.
if (mostCurrent._mcode.gridGroohKala.equals(BA.NumberToString(2))) { 
_item.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (27),mostCurrent.activityBA));
 }else if(mostCurrent._mcode.gridGroohKala.equals(BA.NumberToString(1))) { 
_item.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (23),mostCurrent.activityBA));
_item.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA));
 };
return "";
}
/**
 * Builds each cell's children as an ImageView followed by a label; _hlv_onbindviewholder reads
 * them by that index order. The sizes follow gridGroohKala.
 */
public static String  _hlv_oncreateviewholder(PanelWrapper _panel,int _viewtype) throws Exception{
ImageViewWrapper _img = null;
LabelWrapper _lblsharh = null;
ImageViewWrapper _img2 = null;
LabelWrapper _lblsharh2 = null;
if (mostCurrent._mcode.gridGroohKala.equals(BA.NumberToString(2))) { 
_img = new ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"ImageRow");
_img.setGravity(Gravity.FILL);
// Single column: the image is 92% wide and 19% high. The label sits below it at 21% and is 6%
// high, ending at 27%, the cell height set when binding.
_panel.AddView(_img.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (92),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (19),mostCurrent.activityBA));
_lblsharh = new LabelWrapper();
_lblsharh.Initialize(mostCurrent.activityBA,"LblSharh");
_lblsharh.setTextColor(Colors.Black);
_lblsharh.setTextSize((float) (15));
_lblsharh.setGravity(Gravity.CENTER);
_lblsharh.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_lblsharh.setTypeface(mostCurrent._mcode.appTypeface.getObject());
_panel.AddView(_lblsharh.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (21),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (92),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
 }else if(mostCurrent._mcode.gridGroohKala.equals(BA.NumberToString(1))) { 
_img2 = new ImageViewWrapper();
_img2.Initialize(mostCurrent.activityBA,"ImageRow");
_img2.setGravity(Gravity.FILL);
// Two columns: the image is 45% wide and 14% high. The label starts at 16% and is 6% high, ending
// at 22% inside a 23% cell.
_panel.AddView(_img2.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
_lblsharh2 = new LabelWrapper();
_lblsharh2.Initialize(mostCurrent.activityBA,"LblSharh");
_lblsharh2.setTextColor(Colors.Black);
_lblsharh2.setTextSize((float) (15));
_lblsharh2.setGravity(Gravity.CENTER);
_lblsharh2.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_lblsharh2.setTypeface(mostCurrent._mcode.appTypeface.getObject());
_panel.AddView(_lblsharh2.getObject(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
 };
return "";
}
public static String  _lbl_listview_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_list_kala.getObject()));
return "";
}
public static String  _lblbasketcount_click() throws Exception{
// Opens the basket without checking its contents, unlike drawer item 2.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_sabad.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
return "";
}
public static String  _lblmenu_click() throws Exception{
mostCurrent._mcode.navigationDrawer.OpenDrawer();
return "";
}
/**
 * Drawer item handler; the action is chosen by _value, not by _position. Values with no case, such
 * as 4, reach default and do nothing.
 */
public static String  _md_itemclick(int _position,int _value) throws Exception{
SQL.CursorWrapper _cur = null;
switch (_value) {
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_sefareshha.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 break; }
case 2: {
// The basket opens only when TblSabad has at least one row; otherwise a toast is shown. The cursor
// is closed on both paths.
_cur = mostCurrent._mcode._executequery(mostCurrent.activityBA,"Select * From TblSabad");
if (_cur.getRowCount()>0) { 
_cur.Close();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_sabad.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 }else {
_cur.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0628\u062f \u062e\u0631\u06cc\u062f \u062e\u0627\u0644\u06cc \u0627\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
case 3: {
// Logged-in users get a toast. Otherwise TblSabad is emptied before the mobile registration screen
// opens.
if (mostCurrent._mycode._isloggedin(mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0634\u0645\u0627 \u062f\u0631 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u0645\u06cc \u0628\u0627\u0634\u06cc\u062f!"),anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._mcode._executenonquery(mostCurrent.activityBA,"Delete From TblSabad");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_register_mob.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 };
 break; }
case 5: {
if (mostCurrent._mycode._isloggedin(mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_send_ticat.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 }else {
// Msgbox2 blocks until a button is pressed, and only the positive button opens registration. Case
// 6 repeats this for the ticket list.
int _result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u062c\u0647\u062a \u0627\u0631\u0633\u0627\u0644 \u062a\u06cc\u06a9\u062a \u0644\u0627\u0632\u0645 \u0627\u0633\u062a \u06cc\u06a9 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0627\u06cc\u062c\u0627\u062f \u06a9\u0646\u06cc\u062f \u06cc\u0627 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u0634\u0648\u06cc\u062f"),BA.ObjectToCharSequence("\u062a\u0648\u062c\u0647"),"\u0648\u0631\u0648\u062f/\u062b\u0628\u062a \u0646\u0627\u0645","\u0645\u0646\u0635\u0631\u0641","",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_register_mob.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"file2","file1");
 };
 };
 break; }
case 6: {
if (mostCurrent._mycode._isloggedin(mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_ticket_list.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 }else {
int _result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u062c\u0647\u062a \u0627\u0631\u0633\u0627\u0644 \u062a\u06cc\u06a9\u062a \u0644\u0627\u0632\u0645 \u0627\u0633\u062a \u06cc\u06a9 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0627\u06cc\u062c\u0627\u062f \u06a9\u0646\u06cc\u062f \u06cc\u0627 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u0634\u0648\u06cc\u062f"),BA.ObjectToCharSequence("\u062a\u0648\u062c\u0647"),"\u0648\u0631\u0648\u062f/\u062b\u0628\u062a \u0646\u0627\u0645","\u0645\u0646\u0635\u0631\u0641","",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_register_mob.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"file2","file1");
 };
 };
 break; }
case 7: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_tamas.getObject()));
 break; }
case 8: {
 // Log out: empty the basket and reset the stored account
mostCurrent._mcode._executenonquery(mostCurrent.activityBA,"Delete From TblSabad");
// Only the row for the current branch shobeCode is reset. mcode is then reinitialized and the
// settings reread, so the cleared values take effect.
mostCurrent._mcode._executenonquery(mostCurrent.activityBA,"Update TblSetting Set FldMob = '0' ,FldRegister = '' , FldName = '\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc' , FldV_Hesab = 0 , FldFeeTip = 0 , FldShowMande = 0  where FldC_Shobe='"+mostCurrent._mcode.shobeCode+"'");
mostCurrent._mcode._initialize(mostCurrent.activityBA);
mostCurrent._mcode._buildnavigationdrawer(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c \u0627\u0632 \u062d\u0633\u0627\u0628 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
 break; }
case 9: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_notif.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 break; }
case 10: {
// Unlike the other items, this one finishes this screen after starting act_shobe.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_shobe.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
mostCurrent._activity.Finish();
 break; }
case 11: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_color.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 break; }
case 12: {
mostCurrent._mcode.kalaListMode = "Takhfifat";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_kala.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 break; }
case 13: {
mostCurrent._mcode.kalaListMode = "PorForoosh";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_kala.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 break; }
case 14: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_qavanin.getObject()));
 break; }
case 15: {
// A failure from OpenBrowser or StartActivity is stored and logged, and does not escape the click
// handler.
try {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(Phone.PhoneIntents.OpenBrowser(mostCurrent._mcode.siteUrl)));
} catch (Exception e) {
processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("716646201",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
}
 break; }
default:
 break;
}
return "";
}
/**
 * Creates the timers and the permission helper once per process. The timers stay uninitialized
 * until their Initialize calls run.
 */
public static String  _process_globals() throws Exception{
_t_exit = new Timer();
_t_1 = new Timer();
_t_2 = new Timer();
_permissions = new RuntimePermissions();
return "";
}
/**
 * Counts basket rows with a full select and getRowCount. Example: 3 rows show the badge with "3",
 * and 0 rows hide it.
 */
public static String  _refreshlblsabad() throws Exception{
SQL.CursorWrapper _cur = null;
_cur = mostCurrent._mcode._executequery(mostCurrent.activityBA,"Select * From TblSabad");
if (_cur.getRowCount()>0) { 
mostCurrent._lblbasketcount.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblbasketcount.setText(BA.ObjectToCharSequence(_cur.getRowCount()));
 }else {
mostCurrent._lblbasketcount.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_cur.Close();
return "";
}
/**
 * Applies mcode's theme colors. The basket badge swaps the top bar's colors, text color as
 * background and panel color as text, so it stands out on the bar.
 */
public static String  _applycolors() throws Exception{
GradientDrawable _gd = null;
mostCurrent._pnltop.setColor(mostCurrent._mcode.colorPanelTopValue);
mostCurrent._lbltop.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._lbl_listview.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._lblmenu.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._lblbasketcount.setColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._lblbasketcount.setTextColor(mostCurrent._mcode.colorPanelTopValue);
mostCurrent._lblbasket.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._lbletelaresani.setTextColor(mostCurrent._mcode.colorTextOmoomiValue);
mostCurrent._btnsearch.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
_gd = new GradientDrawable();
// The gradient runs from colorBackGround1Value at the top to colorBackGround2Value at the bottom.
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{mostCurrent._mcode.colorBackGround1Value,mostCurrent._mcode.colorBackGround2Value});
mostCurrent._activity.setBackground(_gd.getObject());
return "";
}
public static String  _runsplash() throws Exception{
// The splash step runs directly as a call, not through a timer.
_t_splash_tick();
return "";
}
public static String  _t_1_tick() throws Exception{
 // Scrolls the text in lbletelaresani by one character per tick
if (_textend==mostCurrent._mcode.etelaResani.length()) { 
_t_1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_t_2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 }else {
_textend = (int) (_textend+1);
_textstart = (int) (_textstart+1);
mostCurrent._lbletelaresani.setText(BA.ObjectToCharSequence(mostCurrent._mcode.etelaResani.substring(_textstart,_textend)));
 };
return "";
}
/**
 * Shows the first 42 characters again, waits 1 s, then stops t_2 and restarts t_1. substring(0,
 * 42) needs at least 42 characters; in this file the timers are enabled only for texts longer than
 * that.
 */
public static void  _t_2_tick() throws Exception{
ResumableSub_T_2_Tick rsub = new ResumableSub_T_2_Tick(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_T_2_Tick extends BA.ResumableSub {
public ResumableSub_T_2_Tick(valvinix.oldsepidar.valvinix.act_maingroup parent) {
this.parent = parent;
}
valvinix.oldsepidar.valvinix.act_maingroup parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// The label is cleared before the window is reset to 0 to 42.
mostCurrent._lbletelaresani.setText(BA.ObjectToCharSequence(""));
_textend = (int) (42);
_textstart = (int) (0);
mostCurrent._lbletelaresani.setText(BA.ObjectToCharSequence(mostCurrent._mcode.etelaResani.substring((int) (0),(int) (42))));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 1;
return;
case 1:
this.state = -1;
_t_2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_t_1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
break;

}
}

}
}

/**
 * Closes the exit window: the count returns to 0 and the timer stops, so it fires once per first
 * press.
 */
public static String  _t_exit_tick() throws Exception{
_backpresscount = (byte) (0);
_t_exit.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Shows a progress dialog that cannot be cancelled and queues GetSetting on service_conection.
 * CallSubDelayed runs GetSetting after this sub returns, so the dialog appears first.
 */
public static String  _t_splash_tick() throws Exception{
_refreshlblsabad();
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0645\u0646\u062a\u0638\u0631 \u0628\u0627\u0634\u06cc\u062f..."),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._service_conection.getObject()),"GetSetting");
return "";
}
}
