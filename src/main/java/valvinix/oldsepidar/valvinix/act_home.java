/*
 * Home screen of the app. Android lifecycle callbacks are forwarded through processBA as named
 * events such as activity_create, activity_resume, activity_pause and activity_keypress, and these
 * land in the static underscore subs further down. Creation waits until the root layout has a
 * measured width, then builds the per-instance activityBA, runs globals and activity_create, and
 * then raises resume. Resume starts the first-start sequence, handles the contacts permissions,
 * refreshes the basket badge and reacts to mcode.currentPage. Groups from mcode.listGroohKala feed
 * a recycler view through the HLV callbacks, drawer items are routed in _md_itemclick, and two
 * timers scroll etelaResani through a 42-character window. All subs reach views through the static
 * mostCurrent, so they only work while an instance is current.
 */
package valvinix.oldsepidar.valvinix;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class act_home extends Activity implements B4AActivity{
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause when this instance is not finishing. A later onCreate finishes that activity
     * if it is still alive and is not the new instance. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still logs and raises activity_pause, but the process is not marked
     * paused and mostCurrent is kept.
     */
    public static boolean dontPause;
    /**
     * Instance that every static sub reads its views from. It is set in onCreate and onResume and
     * cleared in onPause unless dontPause is set. WaitForLayout and ResumeMessage check it before
     * use.
     */
    public static act_home mostCurrent;	
	/**
	 * Reset by each onCreate and set once WaitForLayout sees a laid-out root, which stops further
	 * polling and prevents a second afterFirstLayout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in this process. It is passed to that event as its
	 * flag and then cleared in afterFirstLayout.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, created by the first onCreate and kept across activity instances. Subs
	 * found by loadHtSubs on this class are raised through it.
	 */
	public static BA processBA;
    /**
     * Per-instance BA, null until afterFirstLayout builds it. onResume uses that null to tell the
     * first resume after create apart from later ones.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached result of subExists for activity_keypress. It stays null until the first key press,
     * so the lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
   public anywheresoftware.b4a.keywords.Common __c = null;
public wir.hitex.recycler.Hitex_LayoutView _layoutview = null;
public hitex.nice.spinner.Hitex_NiceSpinner _spinner = null;
public com.glide.Hitex_Glide _glide = null;
public ir.hitex.image.slider.Hitex_ImageSlider _imageslider = null;
public anywheresoftware.b4a.objects.IME _keyboard = null;
public valvinix.oldsepidar.valvinix.httpjob _httpjob = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbasketcount = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbletelaresani = null;
/**
 * Exclusive end index of the slice of etelaResani shown in lbletelaresani. With _textstart it
 * forms a window 42 characters wide while the text scrolls.
 */
public static int _textend = 0;
public static int _textstart = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pnltop = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltop = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsearch = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblmenu = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblbasket = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_listview = null;
/**
 * T_Exit bounds the double-back exit window to 1500 ms. T_1 (100 ms) and T_2 (1000 ms) drive the
 * scrolling text and are initialized in _continues.
 */
public static anywheresoftware.b4a.objects.Timer _t_exit = null;
public static anywheresoftware.b4a.objects.Timer _t_1 = null;
public static anywheresoftware.b4a.objects.Timer _t_2 = null;
/**
 * Sent as the argument of GetGorooKala when _first_start asks service_conection for the groups.
 */
public static String _c_grooh = "";
public static anywheresoftware.b4a.objects.RuntimePermissions _permissions = null;
public b4a.example.dateutils _dateutils = null;
/**
 * Back presses counted inside the T_Exit window. The code only moves it between 0 and 1: a press
 * at 0 raises it, and _t_exit_tick sets it back to 0.
 */
public static byte _backpresscount = 0;
public valvinix.oldsepidar.valvinix.main _main = null;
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
        mostCurrent = this;
        // The first instance in the process creates processBA and stores the display density for
        // BALayout scaling. Any later instance instead finishes a still-living previous instance
        // that is not this one.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.act_home");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_home).");
                p.finish();
            }
        }
        // Kept paused until afterFirstLayout raises resume, so no event treats the activity as
        // running before its views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // no title bar, full screen
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Cleared so nothing reaches the old instance's activity BA before afterFirstLayout
        // publishes a new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        // Starts a 5 ms layout poll. The poll is posted here only when startFromActivity returns
        // true; otherwise this method posts nothing.
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

/**
 * Polls every 5 ms until the root layout has a nonzero width. It then pins the layout params to
 * the measured size and runs afterFirstLayout once. It stops early if the layout step already ran
 * or no instance is current.
 */
static class WaitForLayout implements Runnable {
    public void run() {
        if (afterFirstLayout)
            return;
        if (mostCurrent == null)
            return;
        if (mostCurrent.layout.getWidth() == 0) {
            BA.handler.postDelayed(this, 5);
        } else {
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
/**
 * Order matters here: build activityBA, publish it weakly to sharedProcessBA, reset view ids, wrap
 * the activity, run process globals and then globals, raise activity_create with isFirst, and
 * finally raise resume. Globals must come before create because _activity_create calls _keyboard
 * and _httpjob, which _globals creates. An instance that is no longer current does nothing.
 */
private void afterFirstLayout() {
    if (this != mostCurrent)
		return;
    activityBA = new BA(this, layout, processBA, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.act_home");
    
    processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // View ids restart from zero for each new activity instance.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    anywheresoftware.b4a.Msgbox.isDismissing = false;
    // Shell-mode runs get the SHELL and CREATE events and rewrap the activity before the normal
    // create path continues.
    if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.oldsepidar.valvinix.act_home", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
    }
    initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (act_home) Create, isFirst = " + isFirst + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
	isFirst = false;
	// activity_create can lead to another instance becoming current. In that case this instance
	// skips its resume.
	if (this != mostCurrent)
		return;
  		processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_home) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // Calls invalidateOptionsMenu through reflection so the menu is rebuilt with any items added
    // during activity_create.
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
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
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
                    if (bmi.addToBar) {
				        // A value of 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items flagged
				        // addToBar appear in the action bar when there is space.
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The click event name is the item's eventName in lower case plus "_click". For
			// example, an item with event "Refresh" raises refresh_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The action bar home button is routed to activity_actionbarhomeclick and consumed; every
    // other item goes to the default handling.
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the item's click event from the UI thread, passing the item title as the sender, and
	 * always reports the click as handled.
	 */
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
    /**
     * Class handed to StartActivity and to httpjob's initializer so they can target this activity.
     */
    public static Class<?> getObject() {
		return act_home.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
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
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it rather than the one that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (act_home) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (act_home) Pause event (activity is not paused). **");
         if (mostCurrent != null)
             processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// Cleared by whichever instance is destroyed, not only the one stored there.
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
     * Holds the activity weakly. When run, it drops the resume if a different instance became
     * current or the activity paused in the meantime.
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
	        BA.LogInfo("** Activity (act_home) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		// Result delivery is forwarded to processBA. The hook receives only the request and result
		// codes, not the intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Each permission in the answer is raised as its own activity_permissionresult event with a
     * granted flag (0 is PERMISSION_GRANTED). A WaitFor in _activity_resume consumes the event.
     * For example, two permissions produce two events.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
               
    }
    /**
     * Runs initializeProcessGlobals on the package's main class through reflection. Any failure,
     * such as a missing class or method, is rethrown as a RuntimeException.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * The first call builds the recycler. mcode.gridGroohKala "1" gives a two-column grid and "2"
 * gives a single column. Later calls only notify the adapter, which makes it re-read listGroohKala
 * through the HLV callbacks.
 */
public static String _createlistview() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._layoutview.IsInitialized())) { 
if ((mostCurrent._mcode.gridGroohKala).equals(BA.NumberToString(1))) { 
mostCurrent._layoutview.Initializer(mostCurrent.activityBA,"HLV").GridView((int) (2)).Build();
 }else if((mostCurrent._mcode.gridGroohKala).equals(BA.NumberToString(2))) { 
mostCurrent._layoutview.Initializer(mostCurrent.activityBA,"HLV").GridView((int) (1)).Build();
 };
// Placed at 1% x and 30% y, 98% wide and 70% of the height minus 50 dip. On a 1000 px tall screen
// at density 1 it spans y 300 to 950, leaving 50 px below it.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._layoutview.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (98),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (70),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))));
mostCurrent._layoutview.Ripple().Color((int) (-7303024));
mostCurrent._layoutview.CardView().CardElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))).Radius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
mostCurrent._layoutview.Show();
// The footer menu is created together with the first list build, so it is not added again on later
// refreshes.
new cls_footermenu()._initialize(mostCurrent.activityBA,mostCurrent._activity);
 }else {
mostCurrent._layoutview.notifyDataSetChanged();
 };
return "";
}
/**
 * Starts the first-start sequence. Its resume returns at the first Sleep, so the caller continues
 * while the 500 ms wait runs.
 */
public static void _first_start() throws Exception{
ResumableSub_First_Start rsub = new ResumableSub_First_Start(null);
rsub.resume(processBA, null);
}
/**
 * A state machine. Each case runs a step and sets the next state. Sleep registers this object and
 * returns, and the runtime later calls resume again, which continues at the stored state.
 */
public static class ResumableSub_First_Start extends BA.ResumableSub {
public ResumableSub_First_Start(valvinix.oldsepidar.valvinix.act_home parent) {
this.parent = parent;
}
valvinix.oldsepidar.valvinix.act_home parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
// A non-cancelable progress dialog. It is hidden later by _continues or _continues2, not by this
// sequence.
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0645\u0646\u062a\u0638\u0631 \u0628\u0627\u0634\u06cc\u062f..."),anywheresoftware.b4a.keywords.Common.False);
// mcode must be initialized before _applycolors, which reads its colour values after the sleep.
mostCurrent._mcode._initialize(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (500));
this.state = 1;
return;
case 1:
this.state = -1;
_applycolors();
anywheresoftware.b4a.keywords.Common.LogImpl("71900550",mostCurrent._mcode.firebaseMessage.getToken(),0);
// Asks service_conection to run GetGorooKala with _c_grooh. CallSubDelayed2 delivers the call once
// the service is available.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._service_conection.getObject()),"GetGorooKala",(Object)(_c_grooh));
 if (true) break;

default:
break;
}
}
}
}
/**
 * Views in l_main fill the matching view fields. The keyboard helper, the http job and mcode's
 * lists are then prepared for the later subs.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("l_main",mostCurrent.activityBA);
mostCurrent._keyboard.Initialize("Key");
// The job is given this activity's class as its target.
mostCurrent._httpjob._initialize(processBA,"jobInternet",act_home.getObject());
mostCurrent._mcode.listKala.Initialize();
mostCurrent._mcode.listSearch.Initialize();
mostCurrent._mcode.listGroohKala.Initialize();
mostCurrent._mcode.listGroohKalaAlias.Initialize();
mostCurrent._mcode.listSefareshRiz.Initialize();
mostCurrent._mcode.listSefareshRizAlias.Initialize();
mostCurrent._mcode.listShobe.Initialize();
mostCurrent._mcode.listColor.Initialize();
// Created here but only enabled on the first back press, in _activity_keypress.
_t_exit.Initialize(processBA,"T_Exit",(long) (1500));
// Starting at "Main" means the first resume does not reload data through the currentPage
// branch.
mostCurrent._mcode.currentPage = "Main";
return "";
}
/**
 * Back handling. An open drawer is closed first. With an empty listMainGroohKala, the first press shows a
 * toast and starts the 1.5 s T_Exit window, and a second press inside it exits. Otherwise the
 * activity finishes. True is returned for back, so HandleKeyDelayed never finishes on its own.
 * Other keys, such as volume, return False and get the framework's default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._mcode.navigationDrawer.IsInitialized() && mostCurrent._mcode.navigationDrawer.IsDrawerOpen()) { 
mostCurrent._mcode.navigationDrawer.CloseDrawer();
return anywheresoftware.b4a.keywords.Common.True;
 };
if (mostCurrent._mcode.listMainGroohKala.getSize()==0) { 
if (_backpresscount==1) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 }else if(_backpresscount==0) { 
_backpresscount = (byte) (_backpresscount+1);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u062e\u0631\u0648\u062c \u06a9\u0644\u06cc\u062f Back \u0631\u0627 \u0645\u062c\u062f\u062f\u0627\u064b \u0641\u0634\u0627\u0631 \u062f\u0647\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.False);
_t_exit.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
mostCurrent._activity.Finish();
 };
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Stops the scrolling and resets the window to the first 42 characters, so a later resume starts
// the text from its beginning.
_t_1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_t_2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_textend = (int) (42);
_textstart = (int) (0);
return "";
}
/**
 * Runs the resume sequence. _first_start is started first and yields at its sleep, so the
 * permission checks below run during that 500 ms wait.
 */
public static void  _activity_resume() throws Exception{
ResumableSub_Activity_Resume rsub = new ResumableSub_Activity_Resume(null);
rsub.resume(processBA, null);
}
/**
 * Missing WRITE_CONTACTS is requested. If granted, the flow jumps to the badge step, and if denied
 * the flow ends. With WRITE present, missing READ_CONTACTS is requested, and either answer goes to
 * the badge step. Only when both permissions are already held is the support contact looked up and
 * added if absent. The badge refresh and currentPage handling follow.
 */
public static class ResumableSub_Activity_Resume extends BA.ResumableSub {
public ResumableSub_Activity_Resume(valvinix.oldsepidar.valvinix.act_home parent) {
this.parent = parent;
}
valvinix.oldsepidar.valvinix.act_home parent;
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
_first_start();
if (true) break;

case 1:
this.state = 26;
if (anywheresoftware.b4a.keywords.Common.Not(_permissions.Check("android.permission.WRITE_CONTACTS"))) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
_permissions.CheckAndRequest(processBA,"android.permission.WRITE_CONTACTS");
// Suspends until activity_permissionresult fires. State 37 then reads result[0] as the permission
// name and result[1] as the grant flag.
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 37;
return;
case 37:
this.state = 4;
_permission = (String) result[0];
_result = (Boolean) result[1];
if (true) break;

case 4:
this.state = 9;
if (_result) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
 if (true) break;

case 8:
this.state = 9;
// A denied WRITE_CONTACTS ends the whole resume here. The basket badge refresh and the
// currentPage handling below are skipped.
anywheresoftware.b4a.keywords.Common.LogImpl("71572872","\u0644\u0637\u0641\u0627 \u062f\u0633\u062a\u0631\u0633\u06cc \u0644\u0627\u0632\u0645 \u062c\u0647\u062a \u0630\u062e\u06cc\u0631\u0647 \u0634\u0645\u0627\u0631\u0647 \u0631\u0627 \u062a\u0627\u06cc\u06cc\u062f \u06a9\u0646\u06cc\u062f",0);
return;

case 9:
this.state = 26;
 if (true) break;

case 11:
this.state = 12;
 if (true) break;

case 12:
this.state = 25;
if (anywheresoftware.b4a.keywords.Common.Not(_permissions.Check("android.permission.READ_CONTACTS"))) { 
this.state = 14;
}else {
this.state = 20;
}if (true) break;

case 14:
this.state = 15;
_permissions.CheckAndRequest(processBA,"android.permission.READ_CONTACTS");
// Same request-and-wait as above for READ_CONTACTS, resuming in state 38.
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 38;
return;
case 38:
this.state = 15;
_permission = (String) result[0];
_result = (Boolean) result[1];
if (true) break;

case 15:
this.state = 18;
if (_result) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
 if (true) break;

case 18:
this.state = 25;
 if (true) break;

case 20:
this.state = 21;
_contacthelper = new valvinix.oldsepidar.valvinix.contactsutils();
_contacthelper._initialize(processBA);
_contactlist = new anywheresoftware.b4a.objects.collections.List();
// Looks up contacts by mcode.supportPhone. An empty result leads to state 23, which adds
// supportName with that number.
_contactlist = _contacthelper.getContacts(mostCurrent._mcode.supportPhone,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.False);
if (true) break;

case 21:
this.state = 24;
if (_contactlist.getSize()==0) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
_contacthelper.addContact(mostCurrent._mcode.supportName,mostCurrent._mcode.supportPhone);
 if (true) break;

case 24:
this.state = 25;
 if (true) break;

case 25:
this.state = 26;
 if (true) break;

case 26:
this.state = 27;
_refreshlblsabad();
if (true) break;

case 27:
this.state = 36;
// "Shobe" is simply reset to "Main". Any page other than "Main" gets the keyboard hidden, the
// badge refreshed again, the drawer rebuilt and the text timers restarted when needed. "Main"
// falls through with no extra work.
if ((mostCurrent._mcode.currentPage).equals("Shobe")) { 
this.state = 29;
}else if (!(mostCurrent._mcode.currentPage).equals("Main")) {
this.state = 31;
}if (true) break;

case 29:
this.state = 36;
mostCurrent._mcode.currentPage = "Main";
 if (true) break;

case 31:
this.state = 32;
mostCurrent._keyboard.HideKeyboard(mostCurrent.activityBA);
_refreshlblsabad();
mostCurrent._mcode._buildnavigationdrawer(mostCurrent.activityBA);
if (true) break;

case 32:
this.state = 35;
// The timers are restarted only for text longer than 42 characters, matching the length check in
// _continues.
if (mostCurrent._mcode.etelaResani.length()>(int) (42)) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
_t_1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_t_2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 35:
this.state = 36;
 if (true) break;

case 36:
this.state = -1;
 if (true) break;

default:
break;
}
}
}
}
/**
 * Left empty because the WaitFor calls in _activity_resume receive this event's values directly.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static String  _btnsearch_click() throws Exception{
// The search activity is opened with an empty search group.
mostCurrent._act_search._searchgroup = "";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_search.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
return "";
}
/**
 * Starts the sequence that finishes the home screen once group data is ready. Its resume returns
 * at the first Sleep.
 */
public static void  _continues() throws Exception{
ResumableSub_Continues rsub = new ResumableSub_Continues(null);
rsub.resume(processBA, null);
}
/**
 * Rebuilds the drawer and slider, waits 100 ms, and then hides the progress dialog. Text longer
 * than 42 characters shows its first 42, waits 1 s and starts T_1. Shorter text is shown whole.
 * The list is built last. For a 50-character text, T_1 moves the window from 0–42 to 8–50 in eight
 * ticks, about 0.8 s.
 */
public static class ResumableSub_Continues extends BA.ResumableSub {
public ResumableSub_Continues(valvinix.oldsepidar.valvinix.act_home parent) {
this.parent = parent;
}
valvinix.oldsepidar.valvinix.act_home parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
mostCurrent._mcode._buildnavigationdrawer(mostCurrent.activityBA);
_setupslider();
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (100));
this.state = 7;
return;
case 7:
this.state = 1;
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 if (true) break;

case 1:
this.state = 6;
if (mostCurrent._mcode.etelaResani.length()>(int) (42)) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_textend = (int) (42);
mostCurrent._lbletelaresani.setText(BA.ObjectToCharSequence(mostCurrent._mcode.etelaResani.substring((int) (0),_textend)));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 8;
return;
case 8:
this.state = 6;
// The timers are initialized here, and only T_1 is enabled. T_1 hands over to T_2 when the window
// reaches the end of the text.
_t_1.Initialize(processBA,"T_1",(long) (100));
_t_2.Initialize(processBA,"T_2",(long) (1000));
_t_1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 5:
this.state = 6;
mostCurrent._lbletelaresani.setText(BA.ObjectToCharSequence(mostCurrent._mcode.etelaResani));
 if (true) break;

case 6:
this.state = -1;
_createlistview();
 if (true) break;

default:
break;
}
}
}
}
public static String  _continues2() throws Exception{
// Hides the dialog shown by _first_start.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
// With no items in listGroohKala, this screen is skipped: search opens and this activity finishes.
if (mostCurrent._mcode.listGroohKala.getSize()==0) { 
mostCurrent._act_search._searchgroup = "";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_search.getObject()));
mostCurrent._activity.Finish();
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 };
// Reached whether or not search was opened above.
mostCurrent._mcode.currentPage = "Main";
return "";
}
/**
 * Fresh wrappers for each activity instance. The text window and the back-press count start at 0
 * again.
 */
public static String  _globals() throws Exception{
mostCurrent._layoutview = new wir.hitex.recycler.Hitex_LayoutView();
mostCurrent._spinner = new hitex.nice.spinner.Hitex_NiceSpinner();
mostCurrent._glide = new com.glide.Hitex_Glide();
mostCurrent._imageslider = new ir.hitex.image.slider.Hitex_ImageSlider();
mostCurrent._keyboard = new anywheresoftware.b4a.objects.IME();
mostCurrent._httpjob = new valvinix.oldsepidar.valvinix.httpjob();
mostCurrent._lblbasketcount = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbletelaresani = new anywheresoftware.b4a.objects.LabelWrapper();
_textend = 0;
_textstart = 0;
mostCurrent._pnltop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbltop = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btnsearch = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._lblmenu = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblbasket = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbl_listview = new anywheresoftware.b4a.objects.LabelWrapper();
_backpresscount = 0;
return "";
}
/**
 * Count, click and bind all index listGroohKala. That list must not change without
 * notifyDataSetChanged.
 */
public static int  _hlv_getitemcount() throws Exception{
return mostCurrent._mcode.listGroohKala.getSize();
}
/**
 * Copies the tapped group's codes and name into mcode, sets kalaListMode to "show" and opens
 * act_kala for that group.
 */
public static String  _hlv_itemclick(anywheresoftware.b4a.objects.PanelWrapper _p,int _index) throws Exception{
valvinix.oldsepidar.valvinix.mcode._adapterlistgroohkala _adapter = null;
_adapter = (valvinix.oldsepidar.valvinix.mcode._adapterlistgroohkala)(mostCurrent._mcode.listGroohKala.Get(_index));
mostCurrent._mcode._c_m_groohkala = _adapter.FldC_M_GroohKala;
mostCurrent._mcode._c_s_groohkala = _adapter.FldC_S_GroohKala;
mostCurrent._mcode._n_groohkala = _adapter.FldN_S_GroohKala;
mostCurrent._mcode.kalaListMode = "show";
// FldId is parsed as a double and truncated, so "7" and "7.0" both give 7. A non-numeric id throws
// NumberFormatException.
mostCurrent._act_kala._selectedgroupid = (int)(Double.parseDouble(_adapter.FldId));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_kala.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
return "";
}
/**
 * Child 0 is the image and child 1 is the label, the order _hlv_oncreateviewholder adds them in.
 * Glide loads FldLink without the memory cache.
 */
public static String  _hlv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemlayout,int _index) throws Exception{
valvinix.oldsepidar.valvinix.mcode._adapterlistgroohkala _adapter = null;
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
anywheresoftware.b4a.objects.LabelWrapper _sharh = null;
_adapter = (valvinix.oldsepidar.valvinix.mcode._adapterlistgroohkala)(mostCurrent._mcode.listGroohKala.Get(_index));
_img = (ImageViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ImageViewWrapper(), (ImageView)(_itemlayout.GetView((int) (0)).getObject()));
mostCurrent._glide.Load2(mostCurrent.activityBA,_adapter.FldLink).Apply(mostCurrent._glide.getRequestOptions().SkipMemoryCache(anywheresoftware.b4a.keywords.Common.True)).Into(_img);
_sharh = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_itemlayout.GetView((int) (1)).getObject()));
_sharh.setText(BA.ObjectToCharSequence(_adapter.FldN_S_GroohKala));
// Heights match the rows built in _hlv_oncreateviewholder. Mode "2" rows are 27% tall. Mode "1"
// rows are 23% tall and 47% wide, so on a 1080 px wide screen each cell is about 507 px.
if ((mostCurrent._mcode.gridGroohKala).equals(BA.NumberToString(2))) { 
_itemlayout.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (27),mostCurrent.activityBA));
 }else if((mostCurrent._mcode.gridGroohKala).equals(BA.NumberToString(1))) { 
_itemlayout.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (23),mostCurrent.activityBA));
_itemlayout.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (47),mostCurrent.activityBA));
 };
return "";
}
public static String  _hlv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _parent,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
anywheresoftware.b4a.objects.LabelWrapper _sharh = null;
anywheresoftware.b4a.objects.ImageViewWrapper _iv2 = null;
anywheresoftware.b4a.objects.LabelWrapper _sharh2 = null;
// In mode "2" the image spans 1% to 20% of the screen height and the label 21% to 27%, filling the
// 27% row. In mode "1" the image spans 1% to 15% and the label 16% to 22%, inside a 23% row.
if ((mostCurrent._mcode.gridGroohKala).equals(BA.NumberToString(2))) { 
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv.Initialize(mostCurrent.activityBA,"ImageRow");
_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_parent.AddView((android.view.View)(_iv.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (92),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (19),mostCurrent.activityBA));
_sharh = new anywheresoftware.b4a.objects.LabelWrapper();
_sharh.Initialize(mostCurrent.activityBA,"LblSharh");
_sharh.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_sharh.setTextSize((float) (15));
_sharh.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_sharh.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_sharh.setTypeface((android.graphics.Typeface)(mostCurrent._mcode.appTypeface.getObject()));
_parent.AddView((android.view.View)(_sharh.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (21),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (92),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
 }else if((mostCurrent._mcode.gridGroohKala).equals(BA.NumberToString(1))) {
_iv2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv2.Initialize(mostCurrent.activityBA,"ImageRow");
_iv2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_parent.AddView((android.view.View)(_iv2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (14),mostCurrent.activityBA));
_sharh2 = new anywheresoftware.b4a.objects.LabelWrapper();
_sharh2.Initialize(mostCurrent.activityBA,"LblSharh");
_sharh2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_sharh2.setTextSize((float) (15));
_sharh2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_sharh2.setSingleLine(anywheresoftware.b4a.keywords.Common.False);
_sharh2.setTypeface((android.graphics.Typeface)(mostCurrent._mcode.appTypeface.getObject()));
_parent.AddView((android.view.View)(_sharh2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (6),mostCurrent.activityBA));
 };
return "";
}
public static String  _lbl_listview_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_list_kala.getObject()));
return "";
}
public static String  _lblbasketcount_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_sabad.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
return "";
}
public static String  _lblmenu_click() throws Exception{
mostCurrent._mcode.navigationDrawer.OpenDrawer();
return "";
}
/**
 * Routing depends only on _value1. Values 4 and any value without a case do nothing.
 */
public static String  _md_itemclick(int _position,int _value1) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
int _result = 0;
switch (_value1) {
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_sefareshha.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 break; }
case 2: {
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Opens the basket only when TblSabad has rows; otherwise a toast is shown. The cursor is closed
// on both branches.
_rs = mostCurrent._mcode._executequery(mostCurrent.activityBA,"Select * From TblSabad");
if (_rs.getRowCount()>0) { 
_rs.Close();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_sabad.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 }else {
_rs.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0628\u062f \u062e\u0631\u06cc\u062f \u062e\u0627\u0644\u06cc \u0627\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
case 3: {
// A logged-in user only gets a toast. Otherwise the basket table is emptied before the mobile
// registration screen opens.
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
_result = 0;
// A modal choice. Only the positive button opens registration, with the file2/file1 transition.
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u062c\u0647\u062a \u0627\u0631\u0633\u0627\u0644 \u062a\u06cc\u06a9\u062a \u0644\u0627\u0632\u0645 \u0627\u0633\u062a \u06cc\u06a9 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0627\u06cc\u062c\u0627\u062f \u06a9\u0646\u06cc\u062f \u06cc\u0627 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u0634\u0648\u06cc\u062f"),BA.ObjectToCharSequence("\u062a\u0648\u062c\u0647"),"\u0648\u0631\u0648\u062f/\u062b\u0628\u062a \u0646\u0627\u0645","\u0645\u0646\u0635\u0631\u0641","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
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
_result = 0;
_result = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u062c\u0647\u062a \u0627\u0631\u0633\u0627\u0644 \u062a\u06cc\u06a9\u062a \u0644\u0627\u0632\u0645 \u0627\u0633\u062a \u06cc\u06a9 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0627\u06cc\u062c\u0627\u062f \u06a9\u0646\u06cc\u062f \u06cc\u0627 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u0634\u0648\u06cc\u062f"),BA.ObjectToCharSequence("\u062a\u0648\u062c\u0647"),"\u0648\u0631\u0648\u062f/\u062b\u0628\u062a \u0646\u0627\u0645","\u0645\u0646\u0635\u0631\u0641","",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_register_mob.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"file2","file1");
 };
 };
 break; }
case 7: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_tamas.getObject()));
 break; }
case 8: {
// Logging out empties the basket and resets the settings row of the current branch code.
mostCurrent._mcode._executenonquery(mostCurrent.activityBA,"Delete From TblSabad");
// quotes are doubled so the branch code cannot break out of the SQL literal
mostCurrent._mcode._executenonquery(mostCurrent.activityBA,"Update TblSetting Set FldMob = '0' ,FldRegister = '' , FldName = '\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc' , FldV_Hesab = 0 , FldFeeTip = 0 , FldShowMande = 0  where FldC_Shobe='"+String.valueOf(mostCurrent._mcode.shobeCode).replace("'", "''")+"'");
// mcode is re-initialized after the update and before the drawer is rebuilt.
mostCurrent._mcode._initialize(mostCurrent.activityBA);
mostCurrent._mcode._buildnavigationdrawer(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c \u0627\u0632 \u062d\u0633\u0627\u0628 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
 break; }
case 9: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_notif.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 break; }
case 10: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_shobe.getObject()));
// This activity finishes after starting the branch screen, so back does not return here.
mostCurrent._activity.Finish();
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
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
try {
// Opens mcode.siteUrl in a browser. If starting the activity throws, the exception is stored and
// logged and the drawer click ends normally.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(new anywheresoftware.b4a.phone.Phone.PhoneIntents().OpenBrowser(mostCurrent._mcode.siteUrl)));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
			anywheresoftware.b4a.keywords.Common.LogImpl("7720952",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 break; }
}
;
return "";
}
/**
 * Process-level objects, created once per process, before any activity globals.
 */
public static String  _process_globals() throws Exception{
_t_exit = new anywheresoftware.b4a.objects.Timer();
_t_1 = new anywheresoftware.b4a.objects.Timer();
_t_2 = new anywheresoftware.b4a.objects.Timer();
_c_grooh = "";
_permissions = new anywheresoftware.b4a.objects.RuntimePermissions();
return "";
}
/**
 * Counts the rows in TblSabad. For example, 3 rows show a visible badge reading 3, and 0 rows hide
 * the badge. The cursor is closed in both cases.
 */
public static String  _refreshlblsabad() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _rs = null;
_rs = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_rs = mostCurrent._mcode._executequery(mostCurrent.activityBA,"Select * From TblSabad");
if (_rs.getRowCount()>0) { 
mostCurrent._lblbasketcount.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblbasketcount.setText(BA.ObjectToCharSequence(_rs.getRowCount()));
 }else {
mostCurrent._lblbasketcount.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_rs.Close();
return "";
}
/**
 * The slider sits at 7% y, full width and 21% tall, so it spans 7% to 28%, just above the list,
 * which starts at 30%.
 */
public static String  _setupslider() throws Exception{
int _i = 0;
mostCurrent._imageslider.Initialize(mostCurrent.activityBA,"HIS");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._imageslider.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (7),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (21),mostCurrent.activityBA));
// The top bar is raised above the slider that was just added.
mostCurrent._pnltop.BringToFront();
mostCurrent._imageslider.setLabelColor((int) (2029353984));
mostCurrent._imageslider.setTypeface((TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("neirizi.ttf")));
mostCurrent._imageslider.setPresetIndicator("Left_Bottom");
mostCurrent._imageslider.setPresetTransformer("Accordion");
mostCurrent._imageslider.setDuration((int) (3000));
mostCurrent._imageslider.setDefaultIndicatorShape("Rectangle");
mostCurrent._imageslider.setColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._imageslider.setIndicatorVisibility(anywheresoftware.b4a.keywords.Common.False);
// Loading.png from assets is shown, centred, while each slide image loads.
mostCurrent._imageslider.getRequestOptions().Placeholder(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Loading.png")).FitCenter();
// "None" means no slides. The slider is still added and configured.
if ((mostCurrent._mcode.imageSliderLink).equals("None") == false) { 
String[] _links = new String[(int) (0)];
java.util.Arrays.fill(_links,"");
// comma separated list of slide image links
_links = anywheresoftware.b4a.keywords.Common.Regex.Split(",",mostCurrent._mcode.imageSliderLink);
{
final int step11 = 1;
final int limit11 = (int) (_links.length-1);
_i = (int) (0) ;
for (;_i <= limit11 ;_i = _i + step11 ) {
// Each split link is added as one slide, using the same link for both of the last two arguments.
mostCurrent._imageslider.AddSlider("",_links[_i],_links[_i]);
 }
};
 };
// Raised last so the scrolling text stays above the slider.
mostCurrent._lbletelaresani.BringToFront();
return "";
}
/**
 * Moves the window one character every 100 ms until its end reaches the text length, then hands
 * over to T_2. For a 45-character text the windows are 1–43, 2–44 and 3–45, and then T_1 stops.
 */
public static String  _t_1_tick() throws Exception{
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
 * Restarts the scroll. Its resume returns at the 1 s sleep.
 */
public static void  _t_2_tick() throws Exception{
ResumableSub_T_2_Tick rsub = new ResumableSub_T_2_Tick(null);
rsub.resume(processBA, null);
}
/**
 * Shows the first 42 characters again, waits 1 s, then switches from T_2 back to T_1, so the text
 * loops between scrolling and a pause at the start.
 */
public static class ResumableSub_T_2_Tick extends BA.ResumableSub {
public ResumableSub_T_2_Tick(valvinix.oldsepidar.valvinix.act_home parent) {
this.parent = parent;
}
valvinix.oldsepidar.valvinix.act_home parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = -1;
mostCurrent._lbletelaresani.setText(BA.ObjectToCharSequence(""));
_textend = (int) (42);
_textstart = (int) (0);
// Needs at least 42 characters. Within these subs, T_2 is only enabled on paths that checked the
// length is greater than 42.
mostCurrent._lbletelaresani.setText(BA.ObjectToCharSequence(mostCurrent._mcode.etelaResani.substring((int) (0),(int) (42))));
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (1000));
this.state = 1;
return;
case 1:
this.state = -1;
_t_2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_t_1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

default:
break;
}
}
}
}
/**
 * Closes the double-back window 1.5 s after the first press, so a later back shows the toast again
 * instead of exiting.
 */
public static String  _t_exit_tick() throws Exception{
_backpresscount = (byte) (0);
_t_exit.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * kc carries the key code for the posted run. runDirectly treats a null or true result as handled.
 * A false result for back finishes the activity; for other keys it returns false so onKeyDown
 * falls back to the default.
 */
private class HandleKeyDelayed implements Runnable {
    int kc;
	public void run() {
		runDirectly(kc);
	}
	public boolean runDirectly(int keyCode) {
        Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
        if (res == null || res == true)
            return true;
        else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
            finish();
            return true;
        }
        return false;
	}
}
/**
 * Takes its colours from mcode, so it must run after mcode is initialized and after l_main has
 * filled the view fields.
 */
public static String _applycolors() throws Exception{
anywheresoftware.b4a.objects.drawable.GradientDrawable _g = null;
mostCurrent._pnltop.setColor(mostCurrent._mcode.colorPanelTopValue);
mostCurrent._lbltop.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._lbl_listview.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._lblmenu.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
// The badge reverses the bar colours, using the bar's text colour as its background and the bar
// colour as its text.
mostCurrent._lblbasketcount.setColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._lblbasketcount.setTextColor(mostCurrent._mcode.colorPanelTopValue);
mostCurrent._lblbasket.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._lbletelaresani.setTextColor(mostCurrent._mcode.colorTextOmoomiValue);
mostCurrent._btnsearch.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
_g = new anywheresoftware.b4a.objects.drawable.GradientDrawable();
// The background is a top-to-bottom gradient from colorBackGround1Value to colorBackGround2Value.
_g.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{mostCurrent._mcode.colorBackGround1Value,mostCurrent._mcode.colorBackGround2Value});
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(_g.getObject()));
return "";
}

}
