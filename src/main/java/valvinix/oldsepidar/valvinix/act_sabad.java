/*
 * Shows each row of the TblSabad table as a card in a recycler list, where the user changes the
 * row's FldTedadJoz and FldTedadkol counts, edits its TozihatKala text or deletes it, and then
 * moves on from _btnsabtsefaresh to one of several other activities. The Activity callbacks wrap
 * one process-wide processBA and a per-instance activityBA and raise named events that reach the
 * static underscore subs below, which find the live instance through mostCurrent. After the first
 * layout pass, _globals creates fresh view wrappers, and _activity_create loads L_Sabad, fills
 * _adapteritems from the table and shows the list. _hlv_oncreateviewholder builds the row controls
 * once, and _hlv_onbindviewholder fills them and stores the row position in their tags. The click
 * subs read that tag to find the item, change it in memory and save it through _refreshbasketrow
 * or a direct SQL statement. Shared state lives in mostCurrent, the mcode fields and TblSabad, so
 * the handlers assume creation has finished.
 */
package valvinix.oldsepidar.valvinix;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import com.glide.Hitex_Glide;

import java.lang.ref.WeakReference;

import wir.hitex.recycler.Hitex_LayoutView;

public class act_sabad extends Activity implements B4AActivity{
	/**
	 * Points at the instance whose views and lists the static subs use. It is set in onCreate and
	 * onResume and cleared in onPause unless dontPause is set. The subs dereference it directly,
	 * so they fail with a null pointer while it is null.
	 */
	public static act_sabad mostCurrent;
	/**
	 * Set once WaitForLayout sees a non-zero width. Each onCreate resets it to false, so every new
	 * instance waits for its own layout pass.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised. It is passed to that
	 * event as its argument and cleared right after.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Read in onCreate: includeTitle true keeps the window title, and fullScreen true sets
	 * FLAG_FULLSCREEN.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that paused without finishing. A later onCreate that reuses
     * processBA finishes it, so only one instance stays alive, and onDestroy sets it to null.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * set.
     */
    public static boolean dontPause;
    /**
     * Process-wide runtime context, built by the first onCreate and reused by later instances.
     * Every event and hook in this class goes through it.
     */
    public static BA processBA;
    /**
     * Per-instance context, created in afterFirstLayout. onResume treats null as meaning creation
     * has not finished yet.
     */
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem and turned into Android menu entries in onCreateOptionsMenu. Null
     * means no items were added.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
    /**
     * Sets up the window and an empty BALayout, then defers the rest of creation until the layout
     * has a size. Most of the work that depends on views happens later, in afterFirstLayout.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in the process builds processBA and loads its subs. Later
        // instances reuse it and instead finish any older instance still held in previousOne.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.act_sabad");
            processBA.loadHtSubs(this.getClass());
            // Screen density goes to BALayout so that sizes scale with the device.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_sabad).");
				p.finish();
			}
		}
        // Stays marked as paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Skipped while includeTitle is true. requestFeature must run before setContentView, which
        // is why it sits here.
        if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        
        // Drops the shared link to the previous instance's activityBA until afterFirstLayout sets
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so the WaitForLayout run below does not stop early on a flag left over from an
		// earlier instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is posted with a 5 ms delay only when startFromActivity returns true. Otherwise it is
        // only handed to startFromActivity and is not posted here.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a width, then copies its measured size into its
	 * LayoutParams and calls afterFirstLayout once. For example, a run that sees width 0 reposts
	 * itself, and the next run that sees 1080 by 1920 stores those values and sets the flag.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops if an earlier run has already completed the layout step.
			if (afterFirstLayout)
				return;
			// Stops if the instance has paused and mostCurrent was cleared.
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured height and width are written to the LayoutParams before the flag is set
			// and creation continues.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Completes creation. It builds activityBA and _activity, raises globals and then
	 * activity_create, and then raises activity_resume and refreshes the options menu. It returns
	 * at once if a newer instance became mostCurrent while the layout was pending.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.act_sabad");
        
        // The shared context holds this activityBA only through a WeakReference.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode, SHELL is raised only on the first create, CREATE passes the contexts
        // along, and _activity is then reinitialized.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.oldsepidar.valvinix.act_sabad", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals run before activity globals, and both run before activity_create, so
        // _activity_create can use the wrappers made in _globals.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (act_sabad) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the event, so every later create passes false.
		isFirst = false;
		// activity_create may have started or paused another screen. If mostCurrent is no longer
		// this instance, resume is not raised here.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_sabad) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection, only on SDK 11 or later, so the menu is
        // built again with the items added during create. A failure is printed and creation goes
        // on.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Creates the list on the first item. Items keep the order in which they were added.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button only when an activity_actionbarhomeclick sub exists, then
	 * lets an oncreateoptionsmenu hook take over. Otherwise it adds one entry per menuItems
	 * element. It returns false when there are no items, so no menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // setShowAsAction is reached by reflection and runs only for items with
                    // addToBar, on SDK 11 or later. A failure is printed and the item stays in the
                    // menu.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The listener gets the lowercased name, so an eventName of Mnu1 raises mnu1_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button id raises activity_actionbarhomeclick and consumes the selection. All other
    // items get the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored. The method always returns true, so the menu is shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 /**
  * onStart and onStop only forward to hooks. No event reaches the subs here.
  */
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * Raises activity_windowfocuschanged only when that sub exists, passing hasFocus.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Holds the lowercased event name. A click raises <eventName>_click with the item title as the
	 * sender and always consumes the click.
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
    /**
     * Returns the class itself rather than an instance, in the same form as the getObject values
     * this file passes to StartActivity.
     */
    public static Class<?> getObject() {
		return act_sabad.class;
	}
	/**
	 * Filled on the first key press, so subExists is asked once per instance. Null means it has
	 * not been checked yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	/**
	 * A hook may consume the key first. If activity_keypress exists, Back on SDK 18 or later is
	 * reported as handled at once and the sub runs later from the handler. Other keys run the sub
	 * now and fall through to default handling only when runDirectly returns false.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// Back is posted instead of handled inline. Because the key is already reported as
			// handled, any finish comes later from runDirectly.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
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
		/**
		 * A null or true result consumes the key. A false result on Back finishes the activity and
		 * still returns true, while a false result on any other key returns false.
		 * _activity_keypress below returns true on every path.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
    /**
     * Works like onKeyDown but for activity_keyup, without the delayed Back path. The existence
     * check is cached in onKeyUpSubExist.
     */
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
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
		// setIntent makes later getIntent calls return the new intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing for an instance that never completed creation or is no longer current.
     * Otherwise it dismisses any open message box and raises activity_pause with whether the
     * activity is finishing. Unless dontPause is set, it also marks the process as paused and
     * clears mostCurrent.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null || this != mostCurrent)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (act_sabad) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (act_sabad) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Clears previousOne whatever instance it points to, then runs the ondestroy hook.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Makes this instance current again. When creation has already finished, activity_resume is
     * posted rather than raised, so it runs after onResume returns. During creation,
     * afterFirstLayout raises it instead.
     */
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
      * Holds the instance weakly and raises activity_resume only if that instance is still
      * mostCurrent when the message runs. A resume queued just before a pause is therefore
      * dropped.
      */
     private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_sabad) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * The result goes to processBA first. The hook then receives requestCode and resultCode, but
	 * not the data intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	     Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals so this instance gets fresh view wrappers and
	 * lists.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises activity_permissionresult once per permission, with its name and whether its grant
     * result equals PERMISSION_GRANTED (0). Both arrays are read at the same index.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    /**
     * Calls the initializeProcessGlobals method of the package's main class by reflection. Any
     * failure, including a missing class, is rethrown as a RuntimeException and stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Module references. _globals does not assign these, so they stay null in this file, and the subs
 * use them only to reach members of those modules.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
/**
 * Created in _globals and built with ListView() in _activity_create. Its HLV event prefix ties it
 * to the _hlv_ subs.
 */
public Hitex_LayoutView _layoutview = null;
public Hitex_Glide _glide = null;
public anywheresoftware.b4a.objects.IME _ime = null;
/**
 * Backing list for the recycler, holding one mcode._adapterlistkala per TblSabad row in cursor
 * order. Its indexes are the positions stored in the row tags.
 */
public anywheresoftware.b4a.objects.collections.List _adapteritems = null;
/**
 * _activity_create points this at the same list object as _adapteritems.
 */
public anywheresoftware.b4a.objects.collections.List _listitems = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbasketcount = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblback = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsabtsefaresh = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltozihat = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txttozihat = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txttedadjoz = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntaiidjoz = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncanceljoz = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltedadjoz = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txttedadkol = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntaiidkol = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncancelkol = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltedadkol = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltop = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltop = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbasket = null;
public valvinix.oldsepidar.valvinix.main _main = null;
public valvinix.oldsepidar.valvinix.act_home _act_home = null;
public valvinix.oldsepidar.valvinix.mcode _mcode = null;
public valvinix.oldsepidar.valvinix.act_showkala _act_showkala = null;
public valvinix.oldsepidar.valvinix.starter _starter = null;
public valvinix.oldsepidar.valvinix.act_address _act_address = null;
public valvinix.oldsepidar.valvinix.act_register_name _act_register_name = null;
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
public valvinix.oldsepidar.valvinix.service_conection _service_conection = null;
public valvinix.oldsepidar.valvinix.httputils2service _httputils2service = null;
/**
 * Builds the screen in order. It loads L_Sabad, adds and builds the list, clears the Glide caches,
 * applies the mcode colors, limits the two count fields, loads the rows and shows them, and then
 * records the page name.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("L_Sabad",mostCurrent.activityBA);
mostCurrent._layoutview.Initializer(mostCurrent.activityBA,"HLV").ListView().Build();
// The list is placed 20%Y from the top, at full width and 69%Y high. On a 2000 px tall screen that
// means top 400 and height 1380.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._layoutview.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (69),mostCurrent.activityBA));
// Both the disk and the memory image caches are cleared every time this screen is created.
mostCurrent._glide.Get(mostCurrent.activityBA).ClearDiskCache();
mostCurrent._glide.Get(mostCurrent.activityBA).ClearMemory(processBA);
_applytheme();
mostCurrent._ime.Initialize("Key");
// only digits may be typed into the quantity fields
mostCurrent._ime.SetCustomFilter((android.widget.EditText)(mostCurrent._txttedadjoz.getObject()),(int) (2),"0123456789");
mostCurrent._ime.SetCustomFilter((android.widget.EditText)(mostCurrent._txttedadkol.getObject()),(int) (2),"0123456789");
// Both lists are initialized before _loadbasketitems fills _adapteritems. _listitems is then
// pointed at that same list, so the list initialized for it here is dropped.
mostCurrent._adapteritems.Initialize();
mostCurrent._listitems.Initialize();
_loadbasketitems();
mostCurrent._listitems = mostCurrent._adapteritems;
_createlistview();
_refreshlblsabad();
// After this, the activity_resume that follows create sees "Sabad" rather than "Register_Code", so
// it queues nothing.
mostCurrent._mcode.currentPage = "Sabad";
return "";
}
/**
 * For Back, closes only the first visible panel, in the order _pnltedadjoz, _pnltedadkol,
 * _pnltozihat. If none is open, it finishes the screen. It returns true on every path, so the
 * runtime treats the key as handled.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._pnltedadjoz.getVisible()) { 
mostCurrent._pnltedadjoz.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mcode._hidewithscale(mostCurrent.activityBA,(android.view.ViewGroup)(mostCurrent._pnltedadjoz.getObject()));
 }else if(mostCurrent._pnltedadkol.getVisible()) { 
mostCurrent._pnltedadkol.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mcode._hidewithscale(mostCurrent.activityBA,(android.view.ViewGroup)(mostCurrent._pnltedadkol.getObject()));
 }else if(mostCurrent._pnltozihat.getVisible()) { 
mostCurrent._pnltozihat.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mcode._hidewithscale(mostCurrent.activityBA,(android.view.ViewGroup)(mostCurrent._pnltozihat.getObject()));
 }else {
// Both branches finish. The search text is reset only when mcode.listGroohKala is empty.
if (mostCurrent._mcode.listGroohKala.getSize()>0) { 
mostCurrent._activity.Finish();
 }else {
mostCurrent._act_search._searchgroup = "";
mostCurrent._activity.Finish();
 };
// The transition runs only when the screen finishes, not when a panel was closed.
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter2","zoom_exit2");
 };
 };
if (true) return anywheresoftware.b4a.keywords.Common.True;
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Queues GetVaziatHesab on service_conection only when mcode.currentPage is "Register_Code".
 * CallSubDelayed runs it later, not inside this resume.
 */
public static String  _activity_resume() throws Exception{
if ((mostCurrent._mcode.currentPage).equals("Register_Code")) { 
anywheresoftware.b4a.keywords.Common.CallSubDelayed(processBA,(Object)(mostCurrent._service_conection.getObject()),"GetVaziatHesab");
 };
return "";
}
/**
 * Takes a list position as text, for example "3", parses it to 3 and gets that item. It scans
 * TblSabad for the first row with the item's FldC_Kala and either writes both counts or deletes
 * the row. If no row matches, nothing is written. The row count label is refreshed at the end.
 */
public static String  _refreshbasketrow(String _position) throws Exception{
mcode._adapterlistkala _itm = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _i = 0;
int _msgboxanswer = 0;
_itm = (mcode._adapterlistkala)(mostCurrent._adapteritems.Get((int)(Double.parseDouble(_position))));
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// A fresh cursor over the whole table. It is closed after the loop, including after the break.
_c.setObject((android.database.Cursor)(mostCurrent._mcode._executequery(mostCurrent.activityBA,"Select * From TblSabad").getObject()));
{
final int step4 = 1;
final int limit4 = (int) (_c.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_c.setPosition(_i);
if ((_c.GetString("FldC_Kala")).equals(_itm.FldC_Kala)) { 
// Both counts at 0 means the row would be empty. A yes answer deletes it from the table and the
// list. Any other answer puts FldTedadJoz back to 1 on the list item and stores it like any count.
if (_itm.FldTedadJoz==0 && _itm.FldTedadkol==0) { 
_msgboxanswer = 0;
_msgboxanswer = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u06cc \u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u06cc\u0646 \u0631\u062f\u06cc\u0641 \u062d\u0630\u0641 \u06af\u0631\u062f\u062f\u061f"),BA.ObjectToCharSequence("\u062a\u0648\u062c\u0647"),"\u0628\u0644\u0647","","\u062e\u06cc\u0631",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_msgboxanswer==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._mcode._executenonquery(mostCurrent.activityBA,"Delete From TblSabad Where FldC_Kala = '"+_itm.FldC_Kala+"'");
mostCurrent._adapteritems.RemoveAt((int)(Double.parseDouble(_position)));
mostCurrent._layoutview.notifyItemRemoved((int)(Double.parseDouble(_position)));
mostCurrent._layoutview.notifyDataSetChanged();
// Clears the same item's FldTedadJoz in mcode.listKala too. _updateorderbutton then may empty
// the table and leave the screen if nothing with a count is left.
_resetjoz(_itm.FldC_Kala);
_updateorderbutton();
 }else {
_itm.FldTedadJoz = (int) (1);
mostCurrent._layoutview.notifyDataSetChanged();
// The nested call sees FldTedadJoz 1, so it takes the update branch and returns. The outer loop
// then breaks, and both calls refresh the count label.
_refreshbasketrow(_position);
 };
 }else {
// Both counts are stored as text for the matching FldC_kala. For example, FldTedadJoz 3 and
// FldTedadkol 2 are written as '3' and '2'.
mostCurrent._mcode._executenonquery(mostCurrent.activityBA,"Update TblSabad Set FldTedadJoz = '"+BA.NumberToString(_itm.FldTedadJoz)+"' , FldTedadKol = '"+BA.NumberToString(_itm.FldTedadkol)+"' Where FldC_kala = '"+_itm.FldC_Kala+"'");
 };
// Stops after the first matching row, so later rows with the same FldC_Kala are left unchanged.
if (true) break;
 };
 }
};
_c.Close();
_refreshlblsabad();
return "";
}
/**
 * Closes the panel without changing the item. The typed text stays in _txttedadjoz.
 */
public static String  _btncanceljoz_click() throws Exception{
mostCurrent._pnltedadjoz.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mcode._hidewithscale(mostCurrent.activityBA,(android.view.ViewGroup)(mostCurrent._pnltedadjoz.getObject()));
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Same as _btncanceljoz_click, but for _pnltedadkol and _txttedadkol.
 */
public static String  _btncancelkol_click() throws Exception{
mostCurrent._pnltedadkol.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mcode._hidewithscale(mostCurrent.activityBA,(android.view.ViewGroup)(mostCurrent._pnltedadkol.getObject()));
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * The button's tag is the list position set in _hlv_onbindviewholder. FldTedadJoz drops by one but
 * never below 0, and _refreshbasketrow then saves it. Reaching 0 while FldTedadkol is also 0 leads
 * to the delete question there.
 */
public static String  _btndownjoz_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
mcode._adapterlistkala _itm = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_itm = (mcode._adapterlistkala)(mostCurrent._adapteritems.Get((int)(BA.ObjectToNumber(_b.getTag()))));
if (_itm.FldTedadJoz>0) { 
_itm.FldTedadJoz = (int) (_itm.FldTedadJoz-1);
 };
mostCurrent._layoutview.notifyDataSetChanged();
_refreshbasketrow(BA.ObjectToString(_b.getTag()));
return "";
}
/**
 * Same as _btndownjoz_click for FldTedadkol: it lowers the count by one, stops at 0 and then saves
 * through _refreshbasketrow.
 */
public static String  _btndownkol_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
mcode._adapterlistkala _itm = null;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_itm = (mcode._adapterlistkala)(mostCurrent._adapteritems.Get((int)(BA.ObjectToNumber(_b.getTag()))));
if (_itm.FldTedadkol>0) { 
_itm.FldTedadkol = (int) (_itm.FldTedadkol-1);
 };
mostCurrent._layoutview.notifyDataSetChanged();
_refreshbasketrow(BA.ObjectToString(_b.getTag()));
return "";
}
/**
 * Fills empty FldTozihat with a fixed text and empty FldFeeBadAzTakhfif with '0', so the order
 * screens and the discount cast see values. Reads the settings row for mcode.shobeCode and
 * assumes at least one row exists.
 */
public static String  _btnsabtsefaresh_click() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _msgboxanswer = 0;
mostCurrent._mcode._executenonquery(mostCurrent.activityBA,"Update TblSabad Set FldTozihat = '\u062a\u0648\u0636\u06cc\u062d\u0627\u062a' Where FldTozihat is null Or FldTozihat = ''");
mostCurrent._mcode._executenonquery(mostCurrent.activityBA,"Update TblSabad Set FldFeeBadAzTakhfif = '0' Where FldFeeBadAzTakhfif is null Or FldFeeBadAzTakhfif = ''");
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(mostCurrent._mcode._executequery(mostCurrent.activityBA,"Select * From TblSetting  where FldC_Shobe='"+mostCurrent._mcode.shobeCode+"'").getObject()));
_c.setPosition((int) (0));
// Only the exact text "Register" in FldRegister takes this branch. Any other value goes to the
// dialog whose positive button opens act_register_mob.
if ((_c.GetString("FldRegister")).equals("Register")) { 
// The minimum order is compared with the total before discounts. For example, a raw total of 27000
// against mcode.forooshStatus 30000 shows the toast, even if the discounted amount is lower.
if (Double.parseDouble(_getrawinvoicetotal())>=Double.parseDouble(mostCurrent._mcode.forooshStatus)) { 
_msgboxanswer = 0;
_msgboxanswer = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u06cc \u062e\u0648\u0627\u0647\u06cc\u062f \u0633\u0641\u0627\u0631\u0634 \u0628\u0647 \u0622\u062f\u0631\u0633 \u0641\u0639\u0644\u06cc \u0634\u0645\u0627 \u0627\u0631\u0633\u0627\u0644 \u06af\u0631\u062f\u062f\u061f"),BA.ObjectToCharSequence("\u062a\u0648\u062c\u0647"),"\u0628\u0644\u0647","","\u062e\u06cc\u0631",(Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Logo.png").getObject()),mostCurrent.activityBA);
// A positive answer sets the address fields to 'None' and opens act_sabtfaktor. Any other answer
// opens act_address. Both paths finish this screen.
if (_msgboxanswer==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._mcode.isFromAddress = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._mcode._executenonquery(mostCurrent.activityBA,"Update TblSabad Set FldAddress = 'None' , FldLat = 'None' , FldLon = 'None'");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_sabtfaktor.getObject()));
mostCurrent._activity.Finish();
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"file2","file1");
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_address.getObject()));
mostCurrent._activity.Finish();
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"file2","file1");
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062d\u062f\u0627\u0642\u0644 \u0633\u0642\u0641 \u062e\u0631\u06cc\u062f "+anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(mostCurrent._mcode.forooshStatus),(int) (0),(int) (3))+"\u0645\u06cc \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
// Here a positive answer opens act_register_mob without finishing this screen.
_msgboxanswer = 0;
_msgboxanswer = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u062c\u0647\u062a \u0646\u0647\u0627\u06cc\u06cc \u06a9\u0631\u062f\u0646 \u0633\u0641\u0627\u0631\u0634 \u0644\u0627\u0632\u0645 \u0627\u0633\u062a \u06cc\u06a9 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0627\u06cc\u062c\u0627\u062f \u06a9\u0646\u06cc\u062f \u06cc\u0627 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u0634\u0648\u06cc\u062f"+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (10)))+"\u0646\u06af\u0631\u0627\u0646 \u0646\u0628\u0627\u0634\u06cc\u062f \u060c \u0633\u0628\u062f \u062e\u0631\u06cc\u062f \u0634\u0645\u0627 \u067e\u0633 \u0627\u0632 \u0648\u0631\u0648\u062f \u062f\u0631 \u062f\u0633\u062a\u0631\u0633 \u0634\u0645\u0627 \u062e\u0648\u0627\u0647\u062f \u0628\u0648\u062f"),BA.ObjectToCharSequence("\u062a\u0648\u062c\u0647"),"\u0648\u0631\u0648\u062f","","",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_msgboxanswer==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_register_mob.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"file2","file1");
 };
 };
_c.Close();
return "";
}
/**
 * Applies the number typed in _txttedadjoz to the item whose position _lbltedadjoz_click stored in
 * the field's tag. If mcode.forooshBishAzMojoodi is "1", any number is taken; if "0", FldMande and
 * FldMax are checked; any other value gives 0. Example: FldMande 50, FldTedadkol 2 and
 * FldTedadKarton 12 leave 26. Typing 30 shows a toast and keeps the old count. Typing 20 with
 * FldMax 40 gives 24+20=44, shows a toast and sets 0, because _tedad keeps its starting value.
 */
public static String  _btntaiidjoz_click() throws Exception{
mcode._adapterlistkala _itm = null;
int _tedad = 0;
_itm = (mcode._adapterlistkala)(mostCurrent._adapteritems.Get((int)(BA.ObjectToNumber(mostCurrent._txttedadjoz.getTag()))));
// An empty field is read as 0.
if ((mostCurrent._txttedadjoz.getText()).equals("")) { 
mostCurrent._txttedadjoz.setText(BA.ObjectToCharSequence(0));
 };
_tedad = 0;
if ((mostCurrent._mcode.forooshBishAzMojoodi).equals(BA.NumberToString(1))) { 
_tedad = (int) (Double.parseDouble(mostCurrent._txttedadjoz.getText()));
 }else if((mostCurrent._mcode.forooshBishAzMojoodi).equals(BA.NumberToString(0))) { 
if (((_itm.FldMande-(_itm.FldTedadkol*_itm.FldTedadKarton))>=Double.parseDouble(mostCurrent._txttedadjoz.getText()))) { 
// A FldMax of 0 or less skips the upper limit check.
if (Double.parseDouble(_itm.FldMax)>0) { 
if (((_itm.FldTedadkol*_itm.FldTedadKarton)+Double.parseDouble(mostCurrent._txttedadjoz.getText()))<=Double.parseDouble(_itm.FldMax)) { 
_tedad = (int) (Double.parseDouble(mostCurrent._txttedadjoz.getText()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0642\u062f\u0627\u0631 \u0627\u0646\u062a\u062e\u0627\u0628\u06cc \u0634\u0645\u0627 \u0628\u06cc\u0634 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
_tedad = (int) (Double.parseDouble(mostCurrent._txttedadjoz.getText()));
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
// Failing the FldMande check keeps the current FldTedadJoz instead of setting 0.
_tedad = _itm.FldTedadJoz;
 };
 }else {
_tedad = (int) (0);
 };
// The item is changed in memory first. _refreshbasketrow then writes it to TblSabad and asks to
// delete the row when both counts are 0.
_itm.FldTedadJoz = _tedad;
mostCurrent._layoutview.notifyDataSetChanged();
_refreshbasketrow(BA.ObjectToString(mostCurrent._txttedadjoz.getTag()));
mostCurrent._txttedadjoz.setText(BA.ObjectToCharSequence(""));
mostCurrent._pnltedadjoz.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mcode._hidewithscale(mostCurrent.activityBA,(android.view.ViewGroup)(mostCurrent._pnltedadjoz.getObject()));
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Same flow for FldTedadkol, where the typed number counts whole units of FldTedadKarton. When
 * mcode.forooshBishAzMojoodi is "0", FldMande minus FldTedadJoz must hold at least one
 * FldTedadKarton and also the typed amount. Example: FldMande 30, FldTedadJoz 6 and FldTedadKarton
 * 12 leave 24. Typing 2 needs 24 and passes, while typing 3 needs 36, shows a toast and keeps the
 * old FldTedadkol. Going over FldMax sets 0 explicitly.
 */
public static String  _btntaiidkol_click() throws Exception{
mcode._adapterlistkala _itm = null;
int _tedad = 0;
_itm = (mcode._adapterlistkala)(mostCurrent._adapteritems.Get((int)(BA.ObjectToNumber(mostCurrent._txttedadkol.getTag()))));
if ((mostCurrent._txttedadkol.getText()).equals("")) { 
mostCurrent._txttedadkol.setText(BA.ObjectToCharSequence(0));
 };
_tedad = 0;
if ((mostCurrent._mcode.forooshBishAzMojoodi).equals(BA.NumberToString(1))) { 
_tedad = (int)(Double.parseDouble(mostCurrent._txttedadkol.getText()));
 }else if((mostCurrent._mcode.forooshBishAzMojoodi).equals(BA.NumberToString(0))) { 
// When less than one FldTedadKarton is left, this shows the same toast as the next check and keeps
// the old value.
if (((_itm.FldMande-_itm.FldTedadJoz)>=_itm.FldTedadKarton)) { 
if ((_itm.FldMande-_itm.FldTedadJoz)>=Double.parseDouble(mostCurrent._txttedadkol.getText())*_itm.FldTedadKarton) { 
if (Double.parseDouble(_itm.FldMax)>0) { 
if ((Double.parseDouble(mostCurrent._txttedadkol.getText())*_itm.FldTedadKarton+_itm.FldTedadJoz)<=Double.parseDouble(_itm.FldMax)) { 
_tedad = (int)(Double.parseDouble(mostCurrent._txttedadkol.getText()));
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0642\u062f\u0627\u0631 \u0627\u0646\u062a\u062e\u0627\u0628\u06cc \u0634\u0645\u0627 \u0628\u06cc\u0634 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
_tedad = (int) (0);
 };
 }else {
_tedad = (int)(Double.parseDouble(mostCurrent._txttedadkol.getText()));
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
_tedad = _itm.FldTedadkol;
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
_tedad = _itm.FldTedadkol;
 };
 }else {
_tedad = (int) (0);
 };
_itm.FldTedadkol = _tedad;
mostCurrent._layoutview.notifyDataSetChanged();
_refreshbasketrow(BA.ObjectToString(mostCurrent._txttedadkol.getTag()));
mostCurrent._txttedadkol.setText(BA.ObjectToCharSequence(""));
mostCurrent._pnltedadkol.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mcode._hidewithscale(mostCurrent.activityBA,(android.view.ViewGroup)(mostCurrent._pnltedadkol.getObject()));
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Adds one to FldTedadJoz. When mcode.forooshBishAzMojoodi is "0", the total
 * FldTedadkol*FldTedadKarton+FldTedadJoz must be below FldMande and, if FldMax is positive, below
 * FldMax. Example: FldMande 25, FldTedadkol 2, FldTedadKarton 12 and FldTedadJoz 1 give 25, so a
 * toast shows and the count stays. Any other mode value leaves it unchanged.
 */
public static String  _btnupjoz_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
mcode._adapterlistkala _itm = null;
int _tedad = 0;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_itm = (mcode._adapterlistkala)(mostCurrent._adapteritems.Get((int)(BA.ObjectToNumber(_b.getTag()))));
_tedad = _itm.FldTedadJoz;
if ((mostCurrent._mcode.forooshBishAzMojoodi).equals(BA.NumberToString(1))) { 
_tedad = (int) (_tedad+1);
 }else if((mostCurrent._mcode.forooshBishAzMojoodi).equals(BA.NumberToString(0))) { 
if (((_itm.FldMande-(_itm.FldTedadkol*_itm.FldTedadKarton+_itm.FldTedadJoz))>0)) { 
if (Double.parseDouble(_itm.FldMax)>0) { 
if (((_itm.FldTedadkol*_itm.FldTedadKarton+_itm.FldTedadJoz)<Double.parseDouble(_itm.FldMax))) { 
_tedad = (int) (_tedad+1);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0642\u062f\u0627\u0631 \u0627\u0646\u062a\u062e\u0627\u0628\u06cc \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a."),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
_tedad = (int) (_tedad+1);
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
 };
 };
_itm.FldTedadJoz = _tedad;
mostCurrent._layoutview.notifyDataSetChanged();
_refreshbasketrow(BA.ObjectToString(_b.getTag()));
return "";
}
/**
 * Adds one to FldTedadkol when at least one more FldTedadKarton fits in FldMande and, if FldMax is
 * positive, (FldTedadkol+1)*FldTedadKarton+FldTedadJoz stays within FldMax. Example: FldMande 40,
 * FldTedadkol 2, FldTedadKarton 12 and FldTedadJoz 4 leave 12, so one more fits. With FldMax 38
 * the new total of 40 is too high, so a toast shows and the count stays.
 */
public static String  _btnupkol_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
mcode._adapterlistkala _itm = null;
int _tedad = 0;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
_b.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_itm = (mcode._adapterlistkala)(mostCurrent._adapteritems.Get((int)(BA.ObjectToNumber(_b.getTag()))));
_tedad = _itm.FldTedadkol;
if ((mostCurrent._mcode.forooshBishAzMojoodi).equals(BA.NumberToString(1))) { 
_tedad = (int) (_tedad+1);
 }else if((mostCurrent._mcode.forooshBishAzMojoodi).equals(BA.NumberToString(0))) { 
if (((_itm.FldMande-(_itm.FldTedadkol*_itm.FldTedadKarton+_itm.FldTedadJoz))>=_itm.FldTedadKarton)) { 
if (Double.parseDouble(_itm.FldMax)>0) { 
if ((((_itm.FldTedadkol+1)*_itm.FldTedadKarton+_itm.FldTedadJoz)<=Double.parseDouble(_itm.FldMax))) { 
_tedad = (int) (_tedad+1);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0642\u062f\u0627\u0631 \u0627\u0646\u062a\u062e\u0627\u0628\u06cc \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a."),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
_tedad = (int) (_tedad+1);
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
 };
 };
_itm.FldTedadkol = _tedad;
mostCurrent._layoutview.notifyDataSetChanged();
_refreshbasketrow(BA.ObjectToString(_b.getTag()));
return "";
}
/**
 * For every basket row, copies FldFee and FldFeeBadAzTakhfif from the matching item in
 * mcode.listKala. A row without a match keeps its old prices. The cost is rows times items,
 * because each row scans the whole list. The list is then reloaded, and the progress dialog that
 * _updatefeetipinsabad shows is hidden.
 */
public static String  _continuupdatefeetipinsabad() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _i = 0;
int _l = 0;
mcode._adapterlistkala _itm = null;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(mostCurrent._mcode._executequery(mostCurrent.activityBA,"Select * From TblSabad").getObject()));
if (_c.getRowCount()>0) { 
{
final int step3 = 1;
final int limit3 = (int) (_c.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_c.setPosition(_i);
{
final int step7 = 1;
final int limit7 = (int) (mostCurrent._mcode.listKala.getSize()-1);
_l = (int) (0) ;
for (;_l <= limit7 ;_l = _l + step7 ) {
_itm = (mcode._adapterlistkala)(mostCurrent._mcode.listKala.Get(_l));
// There is no break, so each listKala entry with the same code runs its own update.
if (_itm.FldC_Kala.equals(_c.GetString("FldC_Kala"))) { 
mostCurrent._mcode._executenonquery(mostCurrent.activityBA,"Update TblSabad Set FldFee = '"+_itm.FldFee+"' , FldFeeBadAzTakhfif = '"+_itm.FldFeeBadAzTakhfif+"' Where FldC_kala = '"+_itm.FldC_Kala+"'");
 };
 }
};
 }
};
 };
// The list is reloaded from the table because the FldFee values were changed there, not in
// _adapteritems.
_loadbasketitems();
mostCurrent._layoutview.notifyDataSetChanged();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * Sets a gray ripple and an 8 dip card elevation and corner radius, then shows the list.
 * _activity_create calls this after _adapteritems is filled, so the first bind sees the rows.
 */
public static String  _createlistview() throws Exception{
mostCurrent._layoutview.Ripple().Color(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (144),(int) (144),(int) (144)));
mostCurrent._layoutview.CardView().CardElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))).Radius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
mostCurrent._layoutview.Show();
return "";
}
/**
 * Clears FldTedadJoz on every matching entry in mcode.listKala, with no early exit, so a removed
 * item shows no leftover count on other screens.
 */
public static String  _resetjoz(String _cid) throws Exception{
mcode._adapterlistkala _itm = null;
int _l = 0;
{
final int step2 = 1;
final int limit2 = (int) (mostCurrent._mcode.listKala.getSize()-1);
_l = (int) (0) ;
for (;_l <= limit2 ;_l = _l + step2 ) {
_itm = (mcode._adapterlistkala)(mostCurrent._mcode.listKala.Get(_l));
if ((_itm.FldC_Kala).equals(_cid)) { 
_itm.FldTedadJoz = (int) (0);
 };
 }
};
return "";
}
/**
 * Runs for each new instance before activity_create and replaces every view wrapper and list with
 * a new object, so these fields carry nothing over from an earlier instance.
 */
public static String  _globals() throws Exception{
mostCurrent._layoutview = new Hitex_LayoutView();
mostCurrent._glide = new Hitex_Glide();
mostCurrent._ime = new anywheresoftware.b4a.objects.IME();
mostCurrent._adapteritems = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._listitems = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._lblbasketcount = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblback = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnsabtsefaresh = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnltozihat = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txttozihat = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txttedadjoz = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btntaiidjoz = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncanceljoz = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnltedadjoz = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txttedadkol = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btntaiidkol = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncancelkol = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnltedadkol = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnltop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbltop = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblbasket = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * The row count comes straight from _adapteritems, so every add to or removal from that list is
 * followed by a notify call on _layoutview.
 */
public static int  _hlv_getitemcount() throws Exception{
if (true) return mostCurrent._adapteritems.getSize();
return 0;
}
/**
 * Fills the reused row panel for _position. Children are found by index, so the order 0 to 11 here
 * must match the order in which _hlv_oncreateviewholder adds them: image, name, two FldFee labels,
 * BtnDownJoz, BtnUpJoz, LblTedadJoz, BtnDownKol, BtnUpKol, LblTedadKol, LblExit, LblTozihat.
 */
public static String  _hlv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _panel, int _position) throws Exception{
mcode._adapterlistkala _itm = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblfee1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblfee2 = null;
anywheresoftware.b4a.objects.ButtonWrapper _btndownjoz = null;
anywheresoftware.b4a.objects.ButtonWrapper _btnupjoz = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltedadjoz = null;
anywheresoftware.b4a.objects.ButtonWrapper _btndownkol = null;
anywheresoftware.b4a.objects.ButtonWrapper _btnupkol = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltedadkol = null;
anywheresoftware.b4a.objects.LabelWrapper _lblexit = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltozihat = null;
_itm = (mcode._adapterlistkala)(mostCurrent._adapteritems.Get(_position));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.setObject((android.widget.ImageView)(_panel.GetView((int) (0)).getObject()));
// FldLink is loaded with SkipMemoryCache(True), so Glide does not serve it from its memory cache.
mostCurrent._glide.Load2(mostCurrent.activityBA,_itm.FldLink).Apply(mostCurrent._glide.getRequestOptions().SkipMemoryCache(anywheresoftware.b4a.keywords.Common.True)).Into(_img);
_lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl1.setObject((android.widget.TextView)(_panel.GetView((int) (1)).getObject()));
_lbl1.setText(BA.ObjectToCharSequence(_itm.FldN_Kala));
_lblfee1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblfee1.setObject((android.widget.TextView)(_panel.GetView((int) (2)).getObject()));
_lblfee2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblfee2.setObject((android.widget.TextView)(_panel.GetView((int) (3)).getObject()));
// A non-numeric FldFeeBadAzTakhfif, or a value of 0 or less, shows only FldFee in _lblfee1 and
// empties _lblfee2. For example, FldFee 12000 with FldFeeBadAzTakhfif 10000 fills both labels.
if (anywheresoftware.b4a.keywords.Common.IsNumber(_itm.FldFeeBadAzTakhfif)) { 
if (Double.parseDouble(_itm.FldFeeBadAzTakhfif)>0) { 
// the original price is shown struck through in red next to the discounted one
mostCurrent._mcode.richString.Initialize(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_itm.FldFee),(int) (0),(int) (3))+" "+mostCurrent._mcode.currencyUnit));
mostCurrent._mcode.richString.Strikethrough((int) (0),mostCurrent._mcode.richString.getLength());
mostCurrent._mcode.richString.Color(anywheresoftware.b4a.keywords.Common.Colors.Red,(int) (0),mostCurrent._mcode.richString.getLength());
_lblfee1.setText(BA.ObjectToCharSequence(mostCurrent._mcode.richString.getObject()));
_lblfee2.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_itm.FldFeeBadAzTakhfif),(int) (0),(int) (3))+" "+mostCurrent._mcode.currencyUnit));
 }else {
_lblfee1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_itm.FldFee),(int) (0),(int) (3))+" "+mostCurrent._mcode.currencyUnit));
_lblfee2.setText(BA.ObjectToCharSequence(""));
 };
 }else {
_lblfee1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(Double.parseDouble(_itm.FldFee),(int) (0),(int) (3))+" "+mostCurrent._mcode.currencyUnit));
_lblfee2.setText(BA.ObjectToCharSequence(""));
 };
_btndownjoz = new anywheresoftware.b4a.objects.ButtonWrapper();
_btndownjoz.setObject((android.widget.Button)(_panel.GetView((int) (4)).getObject()));
// Each control that raises a row event gets the position as its tag, and the handlers read it back
// with ObjectToNumber. Binding again after notifyDataSetChanged rewrites the tags, so they follow
// removals.
_btndownjoz.setTag((Object)(_position));
_btnupjoz = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnupjoz.setObject((android.widget.Button)(_panel.GetView((int) (5)).getObject()));
_btnupjoz.setTag((Object)(_position));
_lbltedadjoz = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltedadjoz.setObject((android.widget.TextView)(_panel.GetView((int) (6)).getObject()));
_lbltedadjoz.setText(BA.ObjectToCharSequence(BA.NumberToString(_itm.FldTedadJoz)+"  "+_itm.FldN_Vahed));
_lbltedadjoz.setTag((Object)(_position));
_btndownkol = new anywheresoftware.b4a.objects.ButtonWrapper();
_btndownkol.setObject((android.widget.Button)(_panel.GetView((int) (7)).getObject()));
_btndownkol.setTag((Object)(_position));
_btnupkol = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnupkol.setObject((android.widget.Button)(_panel.GetView((int) (8)).getObject()));
_btnupkol.setTag((Object)(_position));
_lbltedadkol = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltedadkol.setObject((android.widget.TextView)(_panel.GetView((int) (9)).getObject()));
_lbltedadkol.setText(BA.ObjectToCharSequence(BA.NumberToString(_itm.FldTedadkol)+"  "+_itm.FldN_Vahed_Kol));
_lbltedadkol.setTag((Object)(_position));
_lblexit = new anywheresoftware.b4a.objects.LabelWrapper();
_lblexit.setObject((android.widget.TextView)(_panel.GetView((int) (10)).getObject()));
_lblexit.setTag((Object)(_position));
_lbltozihat = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltozihat.setObject((android.widget.TextView)(_panel.GetView((int) (11)).getObject()));
_lbltozihat.setTag((Object)(_position));
// items without a carton size cannot be ordered by carton
if (_itm.FldTedadKarton==0) { 
_btnupkol.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_btndownkol.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_lbltedadkol.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 }else {
_btnupkol.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_btndownkol.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_lbltedadkol.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
// Runs for every bound row. Each bind therefore repeats the total queries, and it can clear
// TblSabad and leave the screen when the total is 0.
_updateorderbutton();
// A mcode.doVahedi of "0" gives 19%Y rows, and any other value gives 25%Y rows.
if ((mostCurrent._mcode.doVahedi).equals(BA.NumberToString(0))) { 
_panel.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (19),mostCurrent.activityBA));
 }else {
_panel.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA));
 };
return "";
}
/**
 * Builds one row's controls once. Sizes are percentages of the screen (%X, %Y), not of the row.
 * The event names given to Initialize, such as BtnDownJoz and LblExit, route clicks to the
 * matching _click subs in this file.
 */
public static String  _hlv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _panel, int _position) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl1 = null;
anywheresoftware.b4a.objects.LabelWrapper _lblfee = null;
anywheresoftware.b4a.objects.LabelWrapper _lblfeebadaztakhifid = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn1 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn2 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _d2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl2 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _d3 = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn3 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _d4 = null;
anywheresoftware.b4a.objects.ButtonWrapper _btn4 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _d5 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl3 = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _d6 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl5 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl6 = null;
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"ImageRow");
_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_panel.AddView((android.view.View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (68),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (27),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA));
_lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl1.Initialize(mostCurrent.activityBA,"LblSharh");
_lbl1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl1.setTextSize((float) (15));
_lbl1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbl1.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_lbl1.setTypeface((android.graphics.Typeface)(mostCurrent._mcode.appTypeface.getObject()));
_lbl1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_panel.AddView((android.view.View)(_lbl1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
_lblfee = new anywheresoftware.b4a.objects.LabelWrapper();
_lblfee.Initialize(mostCurrent.activityBA,"LblFee");
_lblfee.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblfee.setTextSize((float) (14));
_lblfee.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_lblfee.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_lblfee.setTypeface((android.graphics.Typeface)(mostCurrent._mcode.drawerTypeface.getObject()));
_lblfee.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_panel.AddView((android.view.View)(_lblfee.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lblfeebadaztakhifid = new anywheresoftware.b4a.objects.LabelWrapper();
_lblfeebadaztakhifid.Initialize(mostCurrent.activityBA,"LblFeeBadAzTakhfid");
_lblfeebadaztakhifid.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblfeebadaztakhifid.setTextSize((float) (14));
_lblfeebadaztakhifid.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
_lblfeebadaztakhifid.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_lblfeebadaztakhifid.setTypeface((android.graphics.Typeface)(mostCurrent._mcode.drawerTypeface.getObject()));
_lblfeebadaztakhifid.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_panel.AddView((android.view.View)(_lblfeebadaztakhifid.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (38),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_btn1 = new anywheresoftware.b4a.objects.ButtonWrapper();
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Transparent fill with a 5 dip corner and a 1 dip border in RGB 255,163,0. Each control gets its
// own drawable object.
_d.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (163),(int) (0)));
_btn1.Initialize(mostCurrent.activityBA,"BtnDownJoz");
_btn1.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
_btn1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_btn1.setTextSize((float) (14));
_btn1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_btn1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
_btn1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf068))));
_panel.AddView((android.view.View)(_btn1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_btn2 = new anywheresoftware.b4a.objects.ButtonWrapper();
_d2 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_d2.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (163),(int) (0)));
_btn2.Initialize(mostCurrent.activityBA,"BtnUpJoz");
_btn2.setBackground((android.graphics.drawable.Drawable)(_d2.getObject()));
_btn2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_btn2.setTextSize((float) (14));
_btn2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_btn2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
_btn2.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf067))));
_panel.AddView((android.view.View)(_btn2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (37),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lbl2 = new anywheresoftware.b4a.objects.LabelWrapper();
_d3 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_d3.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (163),(int) (0)));
_lbl2.Initialize(mostCurrent.activityBA,"LblTedadJoz");
_lbl2.setBackground((android.graphics.drawable.Drawable)(_d3.getObject()));
_lbl2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl2.setTextSize((float) (15));
_lbl2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbl2.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_lbl2.setTypeface((android.graphics.Typeface)(mostCurrent._mcode.drawerTypeface.getObject()));
// The count label fills the gap between its two buttons. The buttons span 2 to 14 %X and 37 to 49
// %X, and the label starts 1 dip after 14 %X with a width of 23 %X minus 1 dip, so it ends at 37
// %X.
_panel.AddView((android.view.View)(_lbl2.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (13),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (23),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_btn3 = new anywheresoftware.b4a.objects.ButtonWrapper();
_d4 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_d4.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (163),(int) (0)));
_btn3.Initialize(mostCurrent.activityBA,"BtnDownKol");
_btn3.setBackground((android.graphics.drawable.Drawable)(_d4.getObject()));
_btn3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_btn3.setTextSize((float) (14));
_btn3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_btn3.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
_btn3.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf068))));
_panel.AddView((android.view.View)(_btn3.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (19),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_btn4 = new anywheresoftware.b4a.objects.ButtonWrapper();
_d5 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_d5.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (163),(int) (0)));
_btn4.Initialize(mostCurrent.activityBA,"BtnUpKol");
_btn4.setBackground((android.graphics.drawable.Drawable)(_d5.getObject()));
_btn4.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_btn4.setTextSize((float) (14));
_btn4.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_btn4.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
_btn4.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf067))));
_panel.AddView((android.view.View)(_btn4.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (37),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (19),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (12),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lbl3 = new anywheresoftware.b4a.objects.LabelWrapper();
_d6 = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_d6.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (163),(int) (0)));
_lbl3.Initialize(mostCurrent.activityBA,"LblTedadKol");
_lbl3.setBackground((android.graphics.drawable.Drawable)(_d6.getObject()));
_lbl3.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl3.setTextSize((float) (15));
_lbl3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbl3.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_lbl3.setTypeface((android.graphics.Typeface)(mostCurrent._mcode.drawerTypeface.getObject()));
_panel.AddView((android.view.View)(_lbl3.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA)+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (19),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (23),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1))),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_lbl5 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl5.Initialize(mostCurrent.activityBA,"LblExit");
_lbl5.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_lbl5.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_lbl5.setTextSize((float) (15));
_lbl5.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbl5.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_lbl5.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
_lbl5.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf00d))));
_panel.AddView((android.view.View)(_lbl5.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
_lbl6 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl6.Initialize(mostCurrent.activityBA,"LblTozihat");
_lbl6.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_lbl6.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.LightGray);
_lbl6.setTextSize((float) (20));
_lbl6.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbl6.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_lbl6.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
_lbl6.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf0e5))));
_panel.AddView((android.view.View)(_lbl6.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (85),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
return "";
}
/**
 * Takes the same path as the Back key, so an open panel is closed before the screen finishes.
 */
public static String  _lblback_click() throws Exception{
_activity_keypress(anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK);
return "";
}
/**
 * Asks before deleting, and only a positive answer acts. It removes the TblSabad row and the list
 * item at the tag position, clears FldTedadJoz in mcode.listKala, and refreshes the count label
 * and the order button. Removal shifts later positions down by one, and notifyDataSetChanged binds
 * the rows again so their tags match.
 */
public static String  _lblexit_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
mcode._adapterlistkala _itm = null;
int _msgboxanswer = 0;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_itm = (mcode._adapterlistkala)(mostCurrent._adapteritems.Get((int)(BA.ObjectToNumber(_l.getTag()))));
_msgboxanswer = 0;
_msgboxanswer = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u06cc \u062e\u0648\u0627\u0647\u06cc\u062f \u0627\u06cc\u0646 \u0631\u062f\u06cc\u0641 \u062d\u0630\u0641 \u06af\u0631\u062f\u062f\u061f"),BA.ObjectToCharSequence("\u062a\u0648\u062c\u0647"),"\u0628\u0644\u0647","","\u062e\u06cc\u0631",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_msgboxanswer==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
mostCurrent._mcode._executenonquery(mostCurrent.activityBA,"Delete From TblSabad Where FldC_Kala = '"+_itm.FldC_Kala+"'");
mostCurrent._adapteritems.RemoveAt((int)(BA.ObjectToNumber(_l.getTag())));
mostCurrent._layoutview.notifyItemRemoved((int)(BA.ObjectToNumber(_l.getTag())));
mostCurrent._layoutview.notifyDataSetChanged();
_resetjoz(_itm.FldC_Kala);
_refreshlblsabad();
// If no remaining row has a positive total, _updateorderbutton empties TblSabad and leaves the
// screen.
_updateorderbutton();
 }else {
 };
return "";
}
/**
 * Saves the _txttozihat text as TozihatKala for the item whose position _lbltozihat_click stored
 * in _pnltozihat's tag, both in memory and in TblSabad.
 */
public static String  _lblok_click() throws Exception{
mcode._adapterlistkala _itm = null;
_itm = (mcode._adapterlistkala)(mostCurrent._adapteritems.Get((int)(BA.ObjectToNumber(mostCurrent._pnltozihat.getTag()))));
_itm.TozihatKala = mostCurrent._txttozihat.getText();
// quotes typed by the user are doubled so they stay inside the SQL literal
mostCurrent._mcode._executenonquery(mostCurrent.activityBA,"Update TblSabad Set FldTozihat = '"+_itm.TozihatKala.replace("'", "''")+"' Where FldC_Kala = '"+_itm.FldC_Kala+"'");
mostCurrent._pnltozihat.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mcode._hidewithscale(mostCurrent.activityBA,(android.view.ViewGroup)(mostCurrent._pnltozihat.getObject()));
mostCurrent._ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Only opens the panel and passes the row position on through _txttedadjoz's tag.
 * _btntaiidjoz_click reads that tag, so it must be set before confirming.
 */
public static String  _lbltedadjoz_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._pnltedadjoz.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mcode._showwithscale(mostCurrent.activityBA,(android.view.ViewGroup)(mostCurrent._pnltedadjoz.getObject()));
mostCurrent._txttedadjoz.setTag(_l.getTag());
mostCurrent._ime.ShowKeyboard((android.widget.EditText)(mostCurrent._txttedadjoz.getObject()));
return "";
}
/**
 * Same as _lbltedadjoz_click, but for _pnltedadkol and _txttedadkol, which _btntaiidkol_click
 * reads.
 */
public static String  _lbltedadkol_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
mostCurrent._pnltedadkol.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._mcode._showwithscale(mostCurrent.activityBA,(android.view.ViewGroup)(mostCurrent._pnltedadkol.getObject()));
mostCurrent._txttedadkol.setTag(_l.getTag());
mostCurrent._ime.ShowKeyboard((android.widget.EditText)(mostCurrent._txttedadkol.getObject()));
return "";
}
/**
 * Stores the position in _pnltozihat's tag for _lblok_click and fills the field with the item's
 * TozihatKala, or with an empty string when that is null.
 */
public static String  _lbltozihat_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
mcode._adapterlistkala _itm = null;
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
_itm = (mcode._adapterlistkala)(mostCurrent._adapteritems.Get((int)(BA.ObjectToNumber(_l.getTag()))));
mostCurrent._pnltozihat.setTag(_l.getTag());
mostCurrent._pnltozihat.setVisible(anywheresoftware.b4a.keywords.Common.True);
// AddView in _activity_create placed the list above the loaded layout, and BringToFront lifts this
// panel above it.
mostCurrent._pnltozihat.BringToFront();
mostCurrent._mcode._showwithscale(mostCurrent.activityBA,(android.view.ViewGroup)(mostCurrent._pnltozihat.getObject()));
if (_itm.TozihatKala== null) { 
mostCurrent._txttozihat.setText(BA.ObjectToCharSequence(""));
 }else {
mostCurrent._txttozihat.setText(BA.ObjectToCharSequence(_itm.TozihatKala));
 };
return "";
}
/**
 * Clears _adapteritems and rebuilds it from TblSabad in cursor order. The count, FldTedadKarton
 * and FldMande columns are parsed with Double.parseDouble and truncated, so "2.0" becomes 2.
 * FldMin and FldMax stay as text, and the count handlers parse FldMax when they check it.
 */
public static String  _loadbasketitems() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
int _i = 0;
mcode._adapterlistkala _itm = null;
mostCurrent._adapteritems.Clear();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cur.setObject((android.database.Cursor)(mostCurrent._mcode._executequery(mostCurrent.activityBA,"Select * From TblSabad").getObject()));
{
final int step5 = 1;
final int limit5 = (int) (_cur.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit5 ;_i = _i + step5 ) {
_cur.setPosition(_i);
_itm = new mcode._adapterlistkala();
_itm.FldC_Kala = _cur.GetString("FldC_Kala");
_itm.FldN_Kala = _cur.GetString("FldN_Kala");
_itm.FldFee = _cur.GetString("FldFee");
_itm.FldFeeBadAzTakhfif = _cur.GetString("FldFeeBadAzTakhfif");
_itm.FldN_Vahed = _cur.GetString("FldN_Vahed");
_itm.FldN_Vahed_Kol = _cur.GetString("FldN_Vahed_Kol");
_itm.FldLink = _cur.GetString("FldLink");
_itm.FldTedadJoz = (int) (Double.parseDouble(_cur.GetString("FldTedadJoz")));
_itm.FldTedadkol = (int) (Double.parseDouble(_cur.GetString("FldTedadKol")));
_itm.FldTedadKarton = (int) (Double.parseDouble(_cur.GetString("FldTedadKarton")));
_itm.TozihatKala = _cur.GetString("FldTozihat");
_itm.FldMande = (int) (Double.parseDouble(_cur.GetString("FldMande")));
_itm.FldMin = _cur.GetString("FldMin");
_itm.FldMax = _cur.GetString("FldMax");
mostCurrent._adapteritems.Add((Object)(_itm));
 }
};
_cur.Close();
return "";
}
public static String  _pnltedadjoz_click() throws Exception{
return "";
}
public static String  _pnltedadkol_click() throws Exception{
return "";
}
public static String  _pnltozihat_click() throws Exception{
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Shows the number of TblSabad rows in _lblbasketcount, so 3 rows show 3. With no rows the label
 * is hidden rather than showing 0.
 */
public static String  _refreshlblsabad() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(mostCurrent._mcode._executequery(mostCurrent.activityBA,"Select * From TblSabad").getObject()));
if (_c.getRowCount()>0) { 
mostCurrent._lblbasketcount.setText(BA.ObjectToCharSequence(_c.getRowCount()));
mostCurrent._lblbasketcount.setVisible(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._lblbasketcount.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_c.Close();
return "";
}
/**
 * Colors come from mcode. The background is a two-stop gradient from colorBackGround1Value at the
 * top to colorBackGround2Value at the bottom.
 */
public static String  _applytheme() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
int[] _colors = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
mostCurrent._pnltop.setColor(mostCurrent._mcode.colorPanelTopValue);
mostCurrent._lbltop.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._lblback.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
// The count badge uses the top panel's colors swapped: the text color as its background and the
// panel color as its text.
mostCurrent._lblbasketcount.setColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._lblbasketcount.setTextColor(mostCurrent._mcode.colorPanelTopValue);
mostCurrent._lblbasket.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_d.Initialize2(mostCurrent._mcode.colorButtonBackGroundValue,mostCurrent._mcode.cornerButtonValue,mostCurrent._mcode.borderButtonValue,mostCurrent._mcode.colorButtonBorderValue);
mostCurrent._btnsabtsefaresh.setBackground((android.graphics.drawable.Drawable)(_d.getObject()));
mostCurrent._btnsabtsefaresh.setTextColor(mostCurrent._mcode.colorButtonTextValue);
_colors = new int[(int) (2)];
;
_colors[(int) (0)] = mostCurrent._mcode.colorBackGround1Value;
_colors[(int) (1)] = mostCurrent._mcode.colorBackGround2Value;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colors);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
return "";
}
/**
 * Sums (FldTedadKol*FldTedadKarton + FldTedadJoz)*FldFee over all rows in SQL and returns the
 * result as text. For example, FldTedadKol 2, FldTedadKarton 12, FldTedadJoz 3 and FldFee 1000
 * give 27*1000 = 27000. An empty table gives a null sum, which is returned as "0" so callers can
 * parse it.
 */
public static String  _getrawinvoicetotal() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
String _totalraw = "";
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(mostCurrent._mcode._executequery(mostCurrent.activityBA,"SELECT Sum(((FldTedadKol*FldTedadKarton) + FldTedadJoz)*FldFee) as SumFaktor FROM TblSabad").getObject()));
_c.setPosition((int) (0));
_totalraw = "";
_totalraw = BA.ObjectToString((((_c.GetString("SumFaktor")== null)) ? ((Object)(0)) : ((Object)(_c.GetString("SumFaktor")))));
_c.Close();
// Logged on every call. _updateorderbutton calls this method twice per run.
anywheresoftware.b4a.keywords.Common.LogImpl("722282250","\u0645\u0628\u0644\u063a \u062e\u0627\u0645 \u0641\u0627\u06a9\u062a\u0648\u0631 : "+_totalraw,0);
if (true) return _totalraw;
return "";
}
/**
 * Sums (FldFee - FldFeeBadAzTakhfif) times the same unit count, only over rows whose
 * FldFeeBadAzTakhfif casts to an integer above 0, and truncates the result to long. For example,
 * FldFee 1000, FldFeeBadAzTakhfif 900 and 27 units give 2700. No such rows give 0.
 */
public static long  _getdiscounttotal() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
String _sumtakhfif = "";
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(mostCurrent._mcode._executequery(mostCurrent.activityBA,"SELECT Sum((FldFee - FldFeeBadAzTakhfif) * ((FldTedadKol*FldTedadKarton) + FldTedadJoz)) as SumTakhfif FROM TblSabad Where Cast(FldFeeBadAzTakhfif AS Int) > 0 ").getObject()));
_c.setPosition((int) (0));
_sumtakhfif = "";
_sumtakhfif = BA.ObjectToString((((_c.GetString("SumTakhfif")== null)) ? ((Object)(0)) : ((Object)(_c.GetString("SumTakhfif")))));
_c.Close();
anywheresoftware.b4a.keywords.Common.LogImpl("722151177","\u062a\u062e\u0641\u06cc\u0641 \u06a9\u0627\u0644\u0627 : "+_sumtakhfif,0);
if (true) return (long) (Double.parseDouble(_sumtakhfif));
return 0L;
}
/**
 * Does nothing when mcode.userMobile is "0". Otherwise only the first basket row's FldFeeTip is
 * compared with mcode.feeTip. A difference shows a non-cancellable progress dialog and
 * queues GetKala on service_conection.
 */
public static String  _updatefeetipinsabad() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
if (!(mostCurrent._mcode.userMobile).equals(BA.NumberToString(0))) { 
// mcode.feeTip is read below only after _load_setting has run.
mostCurrent._mcode._load_setting(mostCurrent.activityBA);
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(mostCurrent._mcode._executequery(mostCurrent.activityBA,"Select * From TblSabad").getObject()));
if (_c.getRowCount()>0) { 
_c.setPosition((int) (0));
anywheresoftware.b4a.keywords.Common.LogImpl("720840454",mostCurrent._mcode.feeTip,0);
// prices in the basket are reloaded when the price group has changed
if ((mostCurrent._mcode.feeTip).equals(_c.GetString("FldFeeTip"))==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062c\u0647\u062a \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc \u0642\u06cc\u0645\u062a \u0647\u0627 \u0627\u0646\u062f\u06a9\u06cc \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._service_conection.getObject()),"GetKala","Select * From TblKala");
 };
 };
 };
return "";
}
/**
 * Shows the result of _getrawinvoicetotal minus _getdiscounttotal on the order button. For
 * example, 27000 and 2700 show 24300, formatted and followed by mcode.currencyUnit. A raw total of
 * 0 or less takes the other branch.
 */
public static String  _updateorderbutton() throws Exception{
if (Double.parseDouble(_getrawinvoicetotal())>0) { 
mostCurrent._btnsabtsefaresh.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat((Double.parseDouble(_getrawinvoicetotal())-_getdiscounttotal()),(int) (0),(int) (3))+" "+mostCurrent._mcode.currencyUnit+"    \u062b\u0628\u062a \u0633\u0641\u0627\u0631\u0634  >"));
 }else {
// an empty basket is cleared and the screen is left
mostCurrent._mcode._executenonquery(mostCurrent.activityBA,"Delete From TblSabad");
_activity_keypress(anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK);
 };
return "";
}
}
