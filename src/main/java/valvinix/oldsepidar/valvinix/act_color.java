/*
 * Runs a B4A-style Android activity that turns Android lifecycle callbacks into named events and
 * hooks sent through a per-process processBA, and hosts a screen for editing theme colours.
 * onCreate builds an empty layout, WaitForLayout polls until it has a size, and afterFirstLayout
 * then creates the per-instance activityBA, runs the process and instance globals, and raises
 * activity_create and then activity_resume. The static event handlers share one editable entry,
 * index 0 of mcode's listColor, and redraw preview views from it. Save and Reset each write one
 * UPDATE to TblSetting, re-run mcode's initialization and offer to exit the app. The static fields
 * mostCurrent, processBA, isFirst and afterFirstLayout are shared by all instances.
 */
package valvinix.oldsepidar.valvinix;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Screen for choosing theme colors, button corner radius and border width. Edits go into the first
 * entry of mcode's listColor and are previewed on the exam views; only Save or Reset writes
 * TblSetting. The static handlers below all go through mostCurrent, so they assume a current
 * instance exists.
 */
public class act_color extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; WaitForLayout,
	 * ResumeMessage and every static handler read it, so null means no instance is in the
	 * foreground.
	 */
	public static act_color mostCurrent;
	/**
	 * Reset to false by each onCreate and set to true by WaitForLayout once the layout has a
	 * non-zero width; while it is true, pending polls return at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create in this process has been raised; it is passed to
	 * that event as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process by the first onCreate that finds it null and reused by later
	 * instances; every event, hook and paused flag goes through it.
	 */
	public static BA processBA;
	/**
	 * Per-instance and created only in afterFirstLayout, so it stays null until the first layout
	 * pass; onResume relies on that to skip its resume message the first time through.
	 */
	BA activityBA;
	    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes it if
     * it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and keeps
     * mostCurrent.
     */
    public static boolean dontPause;
	
    public static Class<?> getObject() {
		return act_color.class;
	}
	/**
	 * Lazy caches for subExists lookups: null until the first key event, after which the stored
	 * answer is reused for the life of the instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this; 
		// Only the first creation in the process builds processBA, loads the event subs of this
		// class and sets the device scale; later creations instead finish the older instance still
		// held in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.act_color");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_color).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout has raised create and resume and
        // sets the flag back to false.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		
        // The shared reference to an activity BA is dropped here and replaced with the new one in
        // afterFirstLayout.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Cleared so that the WaitForLayout created for this instance goes through instead of
		// returning at once.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is posted here, 5 ms later, only when startFromActivity returns
        // true.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width. It then pins the layout params to the
	 * measured height and width and runs afterFirstLayout once for whichever instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout has not been measured yet, so the runnable posts
			// itself again rather than building views against a zero size.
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
        // Another instance may have become current while the poll was waiting; only the current
        // one goes on to create its BA and raise events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.act_color");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter before this instance's ActivityWrapper and layout views are
        // created.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // The shell-mode branch raises SHELL only on the first creation and CREATE every time,
        // then reinitializes the wrapper for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.oldsepidar.valvinix.act_color", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: the process globals from main come first, then _globals creates fresh
        // view wrappers, and only after that does activity_create load the layout that styles
        // them.
        initializeProcessGlobals();		
        initializeGlobals();
		
        BA.LogInfo("** Activity (act_color) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the first create event, so later creations in the same process report
		// false.
		isFirst = false;
		// mostCurrent is checked again because it can change while activity_create runs; only a
		// still-current instance is unpaused and receives activity_resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_color) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above, invalidateOptionsMenu is called through reflection so the menu is
        // rebuilt with items added during create; any reflection failure is only printed.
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
		// The list is created on the first item. Items keep the order in which they are added, and
		// duplicates are not checked.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists; reflection errors are printed and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the menu completely, and the B4A items are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // With no items added, false is returned so that Android shows no options menu.
        if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Only items flagged addToBar are passed to setShowAsAction through
                    // reflection, and only on API 11 and above.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each item raises "<eventName>_click" with the name lowercased using BA.cul, so event
			// names are matched without regard to case.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
    @Override 
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // Only this item id raises activity_actionbarhomeclick and is consumed; all other items go
        // to the default handling.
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
       // The event is raised only when the sub exists, so apps without it pay no event cost.
       if (processBA.subExists("activity_windowfocuschanged")) {
			processBA.raiseEvent2(null, true,"activity_windowfocuschanged", false, hasFocus);
		}
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item's title is passed as the sender of the click event.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// A hook gets the first chance at the key. After that the activity_keypress lookup is
		// cached on first use, and keys go to super only when no sub exists or the sub declines
		// them.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is posted to the handler and consumed at once; the posted
			// runDirectly then decides whether the activity finishes.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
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
		 * Returns true when the key was handled. A null or true result from activity_keypress
		 * consumes the key, while false consumes Back by finishing the activity and lets any other
		 * key fall through.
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
	@Override
	public boolean onKeyUp(final int keyCode, final KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event})) 
			return true;
		// Same lazy lookup as for key down: the key is consumed when activity_keyup returns null
		// or true, and otherwise goes to super.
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// The new intent replaces the stored one, so later calls to getIntent return it before the
		// hook runs.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		super.onPause();
        // A null _activity means afterFirstLayout never ran for this instance, so there is nothing
        // to pause.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (act_color) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (act_color) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause marks processBA as paused and clears mostCurrent; with dontPause both
        // stay as they are.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered so that the next onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// previousOne is cleared on any destroy, even when it pointed at a different instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will skip first time through
            // The resume event is posted rather than raised directly, so it runs after onResume
            // returns and only if this instance is still current at that time.
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds its activity weakly. It unpauses processBA and raises activity_resume only when that
      * activity is still mostCurrent, and it checks again just before raising the event.
      */
     private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            act_color mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_color) Resume **");
            if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// processBA receives the full result including data, but the hook receives only the
		// request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission, in array order, with the
        // permission name and a flag computed from the matching grantResults entry; both arrays
        // must have the same length.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
        }
            
    }
    // the process globals are initialized by the main module
    public static void initializeProcessGlobals() {
        try {
            // Looks up the main class of the app's package by reflection. Any failure, including a
            // missing class or method, is rethrown as a RuntimeException, which aborts
            // afterFirstLayout.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Every view wrapper from here to _btnreset is created unbound by _globals and is then tied to its
 * view when L_Color is loaded in activity_create.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnltop = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltop = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblback = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncolorpaneltop = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncolormatntop = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblexamback = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblexamtopcenter = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlexamtop = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsecundcolorbackground = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnfirstcolorbackground = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlexambackground = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnbackcolorbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnbordercolorbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntextcolorbutton = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnexambutton = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbarcorner = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbarborder = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblcorner = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblborder = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblexamomoomi = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btntextomoomicolor = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsave = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncancel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnreset = null;
public b4a.example.dateutils _dateutils = null;
public valvinix.oldsepidar.valvinix.main _main = null;
public valvinix.oldsepidar.valvinix.act_home _act_home = null;
public valvinix.oldsepidar.valvinix.mcode _mcode = null;
public valvinix.oldsepidar.valvinix.act_showkala _act_showkala = null;
public valvinix.oldsepidar.valvinix.act_address _act_address = null;
public valvinix.oldsepidar.valvinix.act_register_name _act_register_name = null;
public valvinix.oldsepidar.valvinix.service_conection _service_conection = null;
public valvinix.oldsepidar.valvinix.act_camera _act_camera = null;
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
/**
 * The layout must load before _applycolors, which styles its views. _filladaptercolors then
 * makes a snapshot of mcode's values the only entry of listColor, the one the handlers edit.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("L_Color",mostCurrent.activityBA);
_applycolors();
// This runs on every create, so edits left in listColor by an earlier visit are replaced with the
// values currently in use.
_filladaptercolors();
return "";
}
/**
 * Back finishes at once when mcode.listGroohKala has items. Otherwise it starts act_search first.
 * It always returns True, so runDirectly never finishes the activity itself.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._mcode.listGroohKala.getSize()>0) { 
mostCurrent._activity.Finish();
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_search.getObject()));
mostCurrent._activity.Finish();
 };
// The transition runs after Finish on both branches, so closing always uses the zoom animation.
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter2","zoom_exit2");
 };
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Nothing is saved on pause, so leaving by any route other than Save or Reset leaves TblSetting
 * unchanged.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Every color button follows this pattern. The HSV dialog opens at hue 360, saturation 0.5 and
 * value 1. Only a POSITIVE answer is kept, and the two results are compared as NumberToString
 * text. The pick goes to entry 0 of listColor, not to mcode's fields.
 */
public static String  _btnbackcolorbutton_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialogHSV _cddialog = null;
_cddialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialogHSV();
_cddialog.setHue((float) (360));
_cddialog.setSaturation((float) (0.5));
_cddialog.setValue((float) (1));
if ((anywheresoftware.b4a.BA.NumberToString(_cddialog.Show("انتخاب رنگ","تایید","منصرف","",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._mcode.firstAssetBitmap.getObject())))).equals(anywheresoftware.b4a.BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
((mcode._adaptercolor)mostCurrent._mcode.listColor.Get((int) (0))).ColorButtonBackGround = _cddialog.getRGB();
anywheresoftware.b4a.keywords.Common.LogImpl("710092555",anywheresoftware.b4a.BA.NumberToString(_cddialog.getRGB()),0);
// The preview button is rebuilt from all of entry 0, so earlier picks for border, text, corner and
// width remain visible.
_updateexambutton();
 };
return "";
}
public static String  _btnbordercolorbutton_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialogHSV _cddialog = null;
_cddialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialogHSV();
_cddialog.setHue((float) (360));
_cddialog.setSaturation((float) (0.5));
_cddialog.setValue((float) (1));
if ((anywheresoftware.b4a.BA.NumberToString(_cddialog.Show("انتخاب رنگ","تایید","منصرف","",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._mcode.firstAssetBitmap.getObject())))).equals(anywheresoftware.b4a.BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
((mcode._adaptercolor)mostCurrent._mcode.listColor.Get((int) (0))).ColorButtonBorder = _cddialog.getRGB();
anywheresoftware.b4a.keywords.Common.LogImpl("710027019",anywheresoftware.b4a.BA.NumberToString(_cddialog.getRGB()),0);
// A border colour pick redraws the preview button in the same way as a background pick.
_updateexambutton();
 };
return "";
}
/**
 * Cancel follows the Back path; picks in entry 0 are not written and are replaced by the next
 * _filladaptercolors.
 */
public static String  _btncancel_click() throws Exception{
_activity_keypress(anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK);
return "";
}
/**
 * Sets both preview top-bar labels to the picked colour directly and stores it as
 * ColorPanelTopText; it calls no rebuild helper, because only those two labels show this colour.
 */
public static String  _btncolormatntop_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialogHSV _cddialog = null;
_cddialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialogHSV();
_cddialog.setHue((float) (360));
_cddialog.setSaturation((float) (0.5));
_cddialog.setValue((float) (1));
if ((anywheresoftware.b4a.BA.NumberToString(_cddialog.Show("انتخاب رنگ","تایید","منصرف","",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._mcode.firstAssetBitmap.getObject())))).equals(anywheresoftware.b4a.BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
mostCurrent._lblexamtopcenter.setTextColor(_cddialog.getRGB());
mostCurrent._lblexamback.setTextColor(_cddialog.getRGB());
((mcode._adaptercolor)mostCurrent._mcode.listColor.Get((int) (0))).ColorPanelTopText = _cddialog.getRGB();
anywheresoftware.b4a.keywords.Common.LogImpl("79568269",anywheresoftware.b4a.BA.NumberToString(_cddialog.getRGB()),0);
 };
return "";
}
/**
 * Colours the preview top panel directly and stores the colour as ColorPanelTop; the real top bar
 * keeps its colour until the settings are reloaded.
 */
public static String  _btncolorpaneltop_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialogHSV _cddialog = null;
_cddialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialogHSV();
_cddialog.setHue((float) (360));
_cddialog.setSaturation((float) (0.5));
_cddialog.setValue((float) (1));
if ((anywheresoftware.b4a.BA.NumberToString(_cddialog.Show("انتخاب رنگ","تایید","منصرف","",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._mcode.firstAssetBitmap.getObject())))).equals(anywheresoftware.b4a.BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
mostCurrent._pnlexamtop.setColor(_cddialog.getRGB());
((mcode._adaptercolor)mostCurrent._mcode.listColor.Get((int) (0))).ColorPanelTop = _cddialog.getRGB();
anywheresoftware.b4a.keywords.Common.LogImpl("79633804",anywheresoftware.b4a.BA.NumberToString(_cddialog.getRGB()),0);
 };
return "";
}
/**
 * Stores the first gradient colour; with the TOP_BOTTOM orientation used by _updateexambackground,
 * index 0 is the top of the preview background.
 */
public static String  _btnfirstcolorbackground_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialogHSV _cddialog = null;
_cddialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialogHSV();
_cddialog.setHue((float) (360));
_cddialog.setSaturation((float) (0.5));
_cddialog.setValue((float) (1));
if ((anywheresoftware.b4a.BA.NumberToString(_cddialog.Show("انتخاب رنگ","تایید","منصرف","",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._mcode.firstAssetBitmap.getObject())))).equals(anywheresoftware.b4a.BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
((mcode._adaptercolor)mostCurrent._mcode.listColor.Get((int) (0))).ColorBackGround1 = _cddialog.getRGB();
anywheresoftware.b4a.keywords.Common.LogImpl("79699339",anywheresoftware.b4a.BA.NumberToString(_cddialog.getRGB()),0);
_updateexambackground();
 };
return "";
}
/**
 * Reset writes mcode's fields without the Value suffix rather than entry 0, so edits made on this
 * screen play no part. It then re-runs mcode's initialization and offers to exit.
 */
public static String  _btnreset_click() throws Exception{
int _msgboxanswer = 0;
// Each value is written as quoted text from NumberToString, and the statement has no WHERE clause,
// so every row of TblSetting receives the same ten values.
mostCurrent._mcode._executenonquery(mostCurrent.activityBA,"Update TblSetting Set FldColorPanelTop = '"+anywheresoftware.b4a.BA.NumberToString(mostCurrent._mcode.colorPanelTop)+"', FldColorPanelTopText = '"+anywheresoftware.b4a.BA.NumberToString(mostCurrent._mcode.colorPanelTopText)+"', FldColorBackGround1 = '"+anywheresoftware.b4a.BA.NumberToString(mostCurrent._mcode.colorBackGround1)+"', FldColorBackGround2 = '"+anywheresoftware.b4a.BA.NumberToString(mostCurrent._mcode.colorBackGround2)+"', FldColorButtonBackGround = '"+anywheresoftware.b4a.BA.NumberToString(mostCurrent._mcode.colorButtonBackGround)+"', FldColorButtonBorder = '"+anywheresoftware.b4a.BA.NumberToString(mostCurrent._mcode.colorButtonBorder)+"', FldColorButtonText = '"+anywheresoftware.b4a.BA.NumberToString(mostCurrent._mcode.colorButtonText)+"',FldColorTextOmoomi = '"+anywheresoftware.b4a.BA.NumberToString(mostCurrent._mcode.colorTextOmoomi)+"', FldCornerButton = '"+anywheresoftware.b4a.BA.NumberToString(mostCurrent._mcode.cornerButton)+"', FldBorderButton = '"+anywheresoftware.b4a.BA.NumberToString(mostCurrent._mcode.borderButton)+"'");
// mcode is re-initialized only after the UPDATE has been executed.
mostCurrent._mcode._initialize(mostCurrent.activityBA);
_msgboxanswer = anywheresoftware.b4a.keywords.Common.Msgbox2(anywheresoftware.b4a.BA.ObjectToCharSequence("جهت اعمال تغییرات مربوط به رنگ بندی بهتر است نرم افزار را مجدد راه اندازی کنید"),anywheresoftware.b4a.BA.ObjectToCharSequence("توجه"),"خروج","","ادامه",(android.graphics.Bitmap)(mostCurrent._mcode.firstAssetBitmap.getObject()),mostCurrent.activityBA);
// Only a POSITIVE answer exits the application; any other answer takes the same path as Back.
if (_msgboxanswer==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();
 }else {
_activity_keypress(anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK);
 };
return "";
}
/**
 * Save writes all ten fields of entry 0 in a single statement that has the same form as Reset,
 * then re-initializes mcode and offers the same exit choice.
 */
public static String  _btnsave_click() throws Exception{
int _msgboxanswer = 0;
mcode._adaptercolor _lc = null;
// Entry 0 must exist, which holds once _filladaptercolors has run in activity_create.
_lc = (mcode._adaptercolor)mostCurrent._mcode.listColor.Get((int) (0));
mostCurrent._mcode._executenonquery(mostCurrent.activityBA,"Update TblSetting Set FldColorPanelTop = '"+anywheresoftware.b4a.BA.NumberToString(_lc.ColorPanelTop)+"', FldColorPanelTopText = '"+anywheresoftware.b4a.BA.NumberToString(_lc.ColorPanelTopText)+"', FldColorBackGround1 = '"+anywheresoftware.b4a.BA.NumberToString(_lc.ColorBackGround1)+"', FldColorBackGround2 = '"+anywheresoftware.b4a.BA.NumberToString(_lc.ColorBackGround2)+"', FldColorButtonBackGround = '"+anywheresoftware.b4a.BA.NumberToString(_lc.ColorButtonBackGround)+"', FldColorButtonBorder = '"+anywheresoftware.b4a.BA.NumberToString(_lc.ColorButtonBorder)+"', FldColorButtonText = '"+anywheresoftware.b4a.BA.NumberToString(_lc.ColorButtonText)+"',FldColorTextOmoomi = '"+anywheresoftware.b4a.BA.NumberToString(_lc.ColorTextOmoomi)+"', FldCornerButton = '"+anywheresoftware.b4a.BA.NumberToString(_lc.CornerButton)+"', FldBorderButton = '"+anywheresoftware.b4a.BA.NumberToString(_lc.BorderButton)+"'");
mostCurrent._mcode._initialize(mostCurrent.activityBA);
_msgboxanswer = anywheresoftware.b4a.keywords.Common.Msgbox2(anywheresoftware.b4a.BA.ObjectToCharSequence("جهت اعمال تغییرات مربوط به رنگ بندی بهتر است نرم افزار را مجدد راه اندازی کنید"),anywheresoftware.b4a.BA.ObjectToCharSequence("توجه"),"خروج","","ادامه",(android.graphics.Bitmap)(mostCurrent._mcode.firstAssetBitmap.getObject()),mostCurrent.activityBA);
if (_msgboxanswer==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();
 }else {
_activity_keypress(anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK);
 };
return "";
}
/**
 * Stores the second gradient colour, which is the bottom of the preview background, and then
 * redraws that panel.
 */
public static String  _btnsecundcolorbackground_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialogHSV _cddialog = null;
_cddialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialogHSV();
_cddialog.setHue((float) (360));
_cddialog.setSaturation((float) (0.5));
_cddialog.setValue((float) (1));
if ((anywheresoftware.b4a.BA.NumberToString(_cddialog.Show("انتخاب رنگ","تایید","منصرف","",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._mcode.firstAssetBitmap.getObject())))).equals(anywheresoftware.b4a.BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
((mcode._adaptercolor)mostCurrent._mcode.listColor.Get((int) (0))).ColorBackGround2 = _cddialog.getRGB();
anywheresoftware.b4a.keywords.Common.LogImpl("79764875",anywheresoftware.b4a.BA.NumberToString(_cddialog.getRGB()),0);
_updateexambackground();
 };
return "";
}
/**
 * The picked text colour takes effect through _updateexambutton, which sets the preview button's
 * text colour from entry 0.
 */
public static String  _btntextcolorbutton_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialogHSV _cddialog = null;
_cddialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialogHSV();
_cddialog.setHue((float) (360));
_cddialog.setSaturation((float) (0.5));
_cddialog.setValue((float) (1));
if ((anywheresoftware.b4a.BA.NumberToString(_cddialog.Show("انتخاب رنگ","تایید","منصرف","",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._mcode.firstAssetBitmap.getObject())))).equals(anywheresoftware.b4a.BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
((mcode._adaptercolor)mostCurrent._mcode.listColor.Get((int) (0))).ColorButtonText = _cddialog.getRGB();
anywheresoftware.b4a.keywords.Common.LogImpl("79961483",anywheresoftware.b4a.BA.NumberToString(_cddialog.getRGB()),0);
_updateexambutton();
 };
return "";
}
/**
 * Stores ColorTextOmoomi and sets the preview label's text colour directly, without a rebuild
 * helper.
 */
public static String  _btntextomoomicolor_click() throws Exception{
anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialogHSV _cddialog = null;
_cddialog = new anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialogHSV();
_cddialog.setHue((float) (360));
_cddialog.setSaturation((float) (0.5));
_cddialog.setValue((float) (1));
if ((anywheresoftware.b4a.BA.NumberToString(_cddialog.Show("انتخاب رنگ","تایید","منصرف","",mostCurrent.activityBA,(android.graphics.Bitmap)(mostCurrent._mcode.firstAssetBitmap.getObject())))).equals(anywheresoftware.b4a.BA.NumberToString(anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE))) { 
((mcode._adaptercolor)mostCurrent._mcode.listColor.Get((int) (0))).ColorTextOmoomi = _cddialog.getRGB();
mostCurrent._lblexamomoomi.setTextColor(_cddialog.getRGB());
anywheresoftware.b4a.keywords.Common.LogImpl("710289164",anywheresoftware.b4a.BA.NumberToString(_cddialog.getRGB()),0);
 };
return "";
}
/**
 * Runs from initializeGlobals before activity_create, so each creation starts with new, unbound
 * wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent._pnltop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbltop = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblback = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btncolorpaneltop = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncolormatntop = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblexamback = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblexamtopcenter = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlexamtop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnsecundcolorbackground = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnfirstcolorbackground = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnlexambackground = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btnbackcolorbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnbordercolorbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btntextcolorbutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnexambutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._seekbarcorner = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._seekbarborder = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._lblcorner = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblborder = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblexamomoomi = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btntextomoomicolor = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnsave = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btncancel = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnreset = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * The back label takes the same path as the hardware Back key.
 */
public static String  _lblback_click() throws Exception{
_activity_keypress(anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK);
return "";
}
/**
 * Copies mcode's ...value fields (the colours in use) into a new entry, the only one in
 * listColor. Every editing handler reads and writes index 0.
 */
public static String  _filladaptercolors() throws Exception{
mcode._adaptercolor _lc = null;
_lc = new mcode._adaptercolor();
_lc.ColorPanelTop = mostCurrent._mcode.colorPanelTopValue;
_lc.ColorPanelTopText = mostCurrent._mcode.colorPanelTopTextValue;
_lc.ColorBackGround1 = mostCurrent._mcode.colorBackGround1Value;
_lc.ColorBackGround2 = mostCurrent._mcode.colorBackGround2Value;
_lc.ColorButtonBackGround = mostCurrent._mcode.colorButtonBackGroundValue;
_lc.ColorButtonBorder = mostCurrent._mcode.colorButtonBorderValue;
_lc.ColorButtonText = mostCurrent._mcode.colorButtonTextValue;
_lc.ColorTextOmoomi = mostCurrent._mcode.colorTextOmoomiValue;
_lc.CornerButton = mostCurrent._mcode.cornerButtonValue;
_lc.BorderButton = mostCurrent._mcode.borderButtonValue;
// Clear and then Add leaves exactly one entry, so index 0 is always this snapshot.
mostCurrent._mcode.listColor.Clear();
mostCurrent._mcode.listColor.Add((Object)(_lc));
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Runs for changes made in code as well as by the user, because _userchanged is not checked; the
 * label shows the raw value, which is stored as BorderButton and redrawn on the preview button.
 */
public static String  _seekbarborder_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._lblborder.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_value));
((mcode._adaptercolor)mostCurrent._mcode.listColor.Get((int) (0))).BorderButton = _value;
_updateexambutton();
return "";
}
/**
 * Same pattern for the corner radius: label text, then CornerButton in entry 0, then a preview
 * redraw.
 */
public static String  _seekbarcorner_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._lblcorner.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_value));
((mcode._adaptercolor)mostCurrent._mcode.listColor.Get((int) (0))).CornerButton = _value;
_updateexambutton();
return "";
}
/**
 * Styles both the real top bar and the preview views from mcode's Value fields rather than from
 * entry 0, which does not exist yet when activity_create calls this.
 */
public static String  _applycolors() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
int[] _colors = null;
mostCurrent._pnltop.setColor(mostCurrent._mcode.colorPanelTopValue);
mostCurrent._lbltop.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._lblback.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._lblexamomoomi.setTextColor(mostCurrent._mcode.colorTextOmoomiValue);
mostCurrent._pnlexamtop.setColor(mostCurrent._mcode.colorPanelTopValue);
mostCurrent._lblexamtopcenter.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._lblexamback.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Arguments are background colour, corner radius, border width and border colour, in that order.
_cd.Initialize2(mostCurrent._mcode.colorButtonBackGroundValue,mostCurrent._mcode.cornerButtonValue,mostCurrent._mcode.borderButtonValue,mostCurrent._mcode.colorButtonBorderValue);
mostCurrent._btnexambutton.setBackground(_cd.getObject());
mostCurrent._btnexambutton.setTextColor(mostCurrent._mcode.colorButtonTextValue);
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_colors = new int[(int) (2)];
_colors[(int) (0)] = mostCurrent._mcode.colorBackGround1Value;
_colors[(int) (1)] = mostCurrent._mcode.colorBackGround2Value;
// TOP_BOTTOM puts _colors[0] at the top and _colors[1] at the bottom; the same drawable is set on
// both the activity and the preview panel.
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colors);
mostCurrent._activity.setBackground(_gd.getObject());
mostCurrent._pnlexambackground.setBackground(_gd.getObject());
return "";
}
/**
 * Redraws only the preview panel from entry 0; the activity background keeps the colours that
 * _applycolors set.
 */
public static String  _updateexambackground() throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _gd = null;
int[] _colors = null;
mcode._adaptercolor _lc = null;
_gd = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
_colors = new int[(int) (2)];
_lc = (mcode._adaptercolor)mostCurrent._mcode.listColor.Get((int) (0));
_colors[(int) (0)] = _lc.ColorBackGround1;
_colors[(int) (1)] = _lc.ColorBackGround2;
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colors);
mostCurrent._pnlexambackground.setBackground(_gd.getObject());
return "";
}
/**
 * Rebuilds the preview button's drawable and text color from entry 0. _colors holds the background
 * color at index 0 and the border color at index 1.
 */
public static String  _updateexambutton() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
int[] _colors = null;
mcode._adaptercolor _lc = null;
int _textbutton = 0;
int _bordersize = 0;
int _corner = 0;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_colors = new int[(int) (2)];
_lc = (mcode._adaptercolor)mostCurrent._mcode.listColor.Get((int) (0));
_textbutton = 0;
_bordersize = 0;
_corner = 0;
_textbutton = _lc.ColorButtonText;
_bordersize = _lc.BorderButton;
_corner = _lc.CornerButton;
_colors[(int) (0)] = _lc.ColorButtonBackGround;
_colors[(int) (1)] = _lc.ColorButtonBorder;
// background color, corner radius, border width, border color
_cd.Initialize2(_colors[(int) (0)],_corner,_bordersize,_colors[(int) (1)]);
// A new drawable is built on every call, so the preview always reflects the whole current entry.
mostCurrent._btnexambutton.setBackground(_cd.getObject());
mostCurrent._btnexambutton.setTextColor(_textbutton);
return "";
}
}
