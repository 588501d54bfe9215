/*
 * Shows one item held in the static _currentkala and lets the user change its piece count
 * FldTedadJoz and carton count FldTedadkol, moving FldMande in the opposite direction and
 * mirroring the counts into the TblSabad table. The Android lifecycle methods create a
 * process-wide BA once, wait until the root layout has a size, then build a per-activity BA and
 * raise the globals, activity_create and activity_resume events that reach the static underscore
 * methods. Those static methods touch views through mostCurrent, so they expect an instance to be
 * current. Button clicks and accepted dialog entries finish in _refreshdisplay, which redraws the
 * counts and the sum, writes the basket row and updates the badge through _refreshlblsabad.
 */
package valvinix.oldsepidar.valvinix;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import de.amberhome.objects.appcompat.ACButtonWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

public class act_showkala extends  Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set; every static
	 * event method reads views through it.
	 */
	public static act_showkala mostCurrent;
	/**
	 * Static so the WaitForLayout poll can see it; reset to false by each onCreate so the new
	 * instance runs afterFirstLayout once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; passed to
	 * activity_create as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created once per process in onCreate and reused by later instances; it routes events to this
	 * class's static methods.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Holds an instance that paused without finishing, so the next onCreate can finish it and
     * leave one instance alive.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Static and shared across the static methods; the click handlers change its counts and
     * FldMande in place and _refreshdisplay persists them.
     */
    public static mcode._adapterlistkala _currentkala = null;
/**
 * Row count of TblSabad as last read by _refreshlblsabad; the basket labels open the basket screen
 * only when it is above 0.
 */
public static int _basketcount = 0;
public Common __c = null;
public PanelWrapper _pnl_bk = null;
public LabelWrapper _lbl_title = null;
public LabelWrapper _lblfee = null;
public ImageViewWrapper _imagerow = null;
public LabelWrapper _label1 = null;
public PanelWrapper _panel1 = null;
public ACButtonWrapper _btnupjoz = null;
public ACButtonWrapper _btndownjoz = null;
public LabelWrapper _lbltedadjoz = null;
public PanelWrapper _panel2 = null;
public ACButtonWrapper _btnupkol = null;
public ACButtonWrapper _btndownkol = null;
public LabelWrapper _lbltedadkol = null;
public PanelWrapper _panel3 = null;
public LabelWrapper _lbl_sum = null;
public LabelWrapper _label4 = null;
public ImageViewWrapper _imageoff = null;
public LabelWrapper _lblfeebadaztakhfid = null;
public LabelWrapper _lbltedadkarton = null;
public ImageViewWrapper _imagetozihat = null;
public LabelWrapper _lblmojoodi = null;
public ImageViewWrapper _imagegift = null;
public LabelWrapper _lblc_kala = null;
public LabelWrapper _lblbasketcount = null;
public b4xlisttemplate _listtemplate = null;
public b4xdialog _dialog = null;
public B4XViewWrapper.XUI _xui = null;
public B4XViewWrapper _dialogview = null;
public LabelWrapper _lbl_changeprice = null;
public PanelWrapper _pnltop = null;
public LabelWrapper _lblbasket = null;
public ImageViewWrapper _imagecall = null;
public dateutils _dateutils = null;
public main _main = null;
public act_home _act_home = null;
public mcode _mcode = null;
public act_address _act_address = null;
public act_register_name _act_register_name = null;
public service_conection _service_conection = null;
public act_camera _act_camera = null;
public act_color _act_color = null;
public act_imageslideshow _act_imageslideshow = null;
public act_kala _act_kala = null;
public act_kala_listi _act_kala_listi = null;
public act_list_kala _act_list_kala = null;
public act_maingroup _act_maingroup = null;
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
        // Published before anything else so the layout poll and the event methods find this
        // instance.
        mostCurrent = this;
		// processBA survives while the process lives, so this branch runs on the first creation
		// only; later creations instead finish a leftover paused instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.act_showkala");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_showkala).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout raises activity_resume, so events are not
        // dispatched to a half-built activity.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Clears the link to the previous activity BA; afterFirstLayout stores a weak reference to
        // the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset here so the WaitForLayout run posted below performs the first-layout setup for
		// this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The poll is handed to the starter helper; when it returns true the poll is started here
        // after 5 ms, otherwise the helper is left to run it.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then freezes its measured size
	 * into the layout params and runs afterFirstLayout once.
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
			// Copying the measured size into the params fixes the root layout at that size for the
			// views the layout file adds.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; only the
        // current one builds its BA.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.act_showkala");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering so views loaded for this instance get ids from a fresh start.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.oldsepidar.valvinix.act_showkala", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run before globals, so _process_globals has created _currentkala before
        // activity_create reads it.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (act_showkala) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared before the resume step so later creations pass false to activity_create.
		isFirst = false;
		// activity_create may have started another activity or finished this one; the resume step
		// is skipped if this is no longer current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_showkala) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				// Called through reflection so the menu is rebuilt from menuItems once the create
				// event has had a chance to add items.
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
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
	public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
		try {
            // The home button is enabled only when an activity_actionbarhomeclick handler exists,
            // which onOptionsItemSelected then raises.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over the menu completely and the stored items are not
        // added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false with no items tells Android not to show a menu.
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
			            // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, set when the item asks
			            // to be placed on the action bar.
			            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased with BA.cul so the raised "<name>_click" matches the
			// lower-case sub names the BA looks up.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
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
	 * Raises "<eventName>_click" with the item title as sender and reports the click as handled.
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
    public static Class<?> getObject() {
		return act_showkala.class;
	}
	/**
	 * Cached on the first key press so subExists is not queried for every key event; null means
	 * not checked yet.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is posted to the handler and reported as handled at
			// once; the keypress event then runs later and may finish the activity.
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys run the keypress event synchronously so its result decides whether
				// the key is consumed.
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
		 * A null or true result from activity_keypress consumes the key; false for the back key
		 * finishes the activity, and false for any other key falls through to Android.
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
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true result consumes the key; false lets the default key handling run.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls see it instead of the one that started
		// the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Pause can arrive before afterFirstLayout has built _activity; nothing has been raised
        // yet, so there is nothing to pause.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Closes any open modal message box before the pause event runs.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (act_showkala) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (act_showkala) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the pause event is raised but the activity stays current and
        // unpaused.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused but unfinished instance is remembered so a later onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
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
        Msgbox.isDismissing = false;
        // During creation, activityBA is still null and afterFirstLayout raises activity_resume
        // itself; later resumes post ResumeMessage instead.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Holds the activity weakly and raises activity_resume only if that same instance is still
      * current when the message runs.
      */
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
    	 public ResumeMessage(Activity activity) {
    		 this.activity = new WeakReference<Activity>(activity);
    	 }
		public void run() {
            act_showkala mc = mostCurrent;
            if (mc == null || mc != activity.get())
                return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_showkala) Resume **");
		    // The log call sits between the two checks; resume is raised only if mostCurrent has
		    // not changed meanwhile.
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// The BA gets the result first, then the onactivityresult hook sees the request and result
		// codes without the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which lands in _globals and creates fresh view wrappers for
		// this instance.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // One activity_permissionresult event is raised per permission; a grant value of 0
        // (PackageManager.PERMISSION_GRANTED) maps to true.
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
 * Runs the main class's process-global initializer found by reflection; any failure is rethrown
 * wrapped in a RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
public static String  _activity_create(boolean _firsttime) throws Exception{
// Loads the screen layout first; the later steps style and initialize views it contains.
mostCurrent._activity.LoadLayout("L_showKala",mostCurrent.activityBA);
// The whole activity is wrapped as the parent view in which the dialog is shown.
mostCurrent._dialogview = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._activity.getObject());
mostCurrent._dialog._initialize(mostCurrent.activityBA,mostCurrent._dialogview);
mostCurrent._dialog._title = "انتخاب تیپ قیمت";
mostCurrent._listtemplate._initialize(mostCurrent.activityBA);
// The price list is a plain single-column pick list with no search box.
mostCurrent._listtemplate._issearchable = false;
mostCurrent._listtemplate._columncount = 1;
// The dialog offers the shown product's prices as the server sent them; _add_item skips unset ones.
for (String _tip : new String[] {"FldFee","FldFeeBadAzTakhfif","FldTipFee3","FldTipFee4","FldTipFee5","FldTipFee6","FldTipFee7","FldTipFee8","FldTipFee9","FldTipFee10"}) {
Object _fee = _currentkala.KalaRow.Get((Object)(_tip));
_add_item(_fee == null ? null : BA.ObjectToString(_fee));
}
// Colors come from mcode; the badge swaps them so its text uses the panel color on a panel-text
// background.
mostCurrent._pnltop.setColor(mostCurrent._mcode.colorPanelTopValue);
mostCurrent._lblbasketcount.setColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._lblbasketcount.setTextColor(mostCurrent._mcode.colorPanelTopValue);
mostCurrent._lblbasket.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
GradientDrawable _gd = new GradientDrawable();
// The background is a top-to-bottom gradient between mcode's two background colors.
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, "TOP_BOTTOM"), new int[]{mostCurrent._mcode.colorBackGround1Value, mostCurrent._mcode.colorBackGround2Value});
mostCurrent._activity.setBackground(_gd.getObject());
// The footer menu is attached to this activity; the local reference is not kept.
cls_footermenu _footermenu = new cls_footermenu();
_footermenu._initialize(mostCurrent.activityBA,mostCurrent._activity);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// Runs on every resume, so the screen is redrawn from _currentkala after returning from other
// screens.
String[] _links = null;
int _slash = 0;
_refreshlblsabad();
// FldLink is trimmed in place; a value of 5 characters or fewer is treated as no image.
_currentkala.FldLink = _currentkala.FldLink.trim();
if (_currentkala.FldLink.length()>5) { 
_links = Regex.Split(",",_currentkala.FldLink);
// The cache file name is the first link's text from its last slash on, slash included; for example
// "x/y/a.jpg" looks for "/a.jpg" in the internal cache.
_slash = _links[0].lastIndexOf("/");
// The image is loaded only when that file is already in the cache; otherwise the layout's image
// stays.
if (File.Exists(File.getDirInternalCache(),_links[0].substring(_slash))) { 
mostCurrent._imagerow.setBitmap(Common.LoadBitmap(File.getDirInternalCache(),_links[0].substring(_slash)).getObject());
 };
 };
mostCurrent._lbl_title.setText(BA.ObjectToCharSequence(_currentkala.FldN_Kala));
mostCurrent._lblc_kala.setText(BA.ObjectToCharSequence("کد کالا: "+_currentkala.FldACode_C));
// A numeric FldFeeBadAzTakhfif above 0 shows FldFee struck through in red next to the discounted
// price, with imageoff visible; otherwise FldFee is shown plainly.
if (Common.IsNumber(_currentkala.FldFeeBadAzTakhfif)) { 
if (Double.parseDouble(_currentkala.FldFeeBadAzTakhfif)>0) { 
// NumberFormat with 0 minimum integer digits and 3 maximum fraction digits; for example "1500"
// shows as 1,500 followed by the currency unit.
mostCurrent._mcode.richString.Initialize(BA.ObjectToCharSequence(Common.NumberFormat(Double.parseDouble(_currentkala.FldFee),0,3)+" "+mostCurrent._mcode.currencyUnit));
mostCurrent._mcode.richString.Strikethrough(0,mostCurrent._mcode.richString.getLength());
mostCurrent._mcode.richString.Color(Colors.Red,0,mostCurrent._mcode.richString.getLength());
mostCurrent._lblfee.setText(BA.ObjectToCharSequence(mostCurrent._mcode.richString.getObject()));
mostCurrent._lblfeebadaztakhfid.setText(BA.ObjectToCharSequence(Common.NumberFormat(Double.parseDouble(_currentkala.FldFeeBadAzTakhfif),0,3)+" "+mostCurrent._mcode.currencyUnit));
mostCurrent._imageoff.setVisible(true);
 }else {
mostCurrent._lblfee.setText(BA.ObjectToCharSequence(Common.NumberFormat(Double.parseDouble(_currentkala.FldFee),0,3)+" "+mostCurrent._mcode.currencyUnit));
mostCurrent._lblfeebadaztakhfid.setText(BA.ObjectToCharSequence(""));
mostCurrent._imageoff.setVisible(false);
 };
 }else {
mostCurrent._lblfee.setText(BA.ObjectToCharSequence(Common.NumberFormat(Double.parseDouble(_currentkala.FldFee),0,3)+" "+mostCurrent._mcode.currencyUnit));
mostCurrent._lblfeebadaztakhfid.setText(BA.ObjectToCharSequence(""));
 };
mostCurrent._lbltedadjoz.setText(BA.ObjectToCharSequence(BA.NumberToString(_currentkala.FldTedadJoz)+"  "+_currentkala.FldN_Vahed));
mostCurrent._lbltedadkol.setText(BA.ObjectToCharSequence(BA.NumberToString(_currentkala.FldTedadkol)+"  "+_currentkala.FldN_Vahed_Kol));
// Items with FldTedadKarton 0 cannot be ordered by carton, so the carton buttons and count label
// are disabled.
if (_currentkala.FldTedadKarton==0) { 
mostCurrent._lbltedadkarton.setText(BA.ObjectToCharSequence("تعداد در "+_currentkala.FldN_Vahed_Kol+": - "));
mostCurrent._btnupkol.setEnabled(false);
mostCurrent._lbltedadkol.setEnabled(false);
mostCurrent._btndownkol.setEnabled(false);
mostCurrent._lbltedadkol.setEnabled(false);
 }else {
mostCurrent._lbltedadkarton.setText(BA.ObjectToCharSequence("تعداد در "+_currentkala.FldN_Vahed_Kol+":"+BA.NumberToString(_currentkala.FldTedadKarton)));
mostCurrent._btnupkol.setEnabled(true);
mostCurrent._lbltedadkol.setEnabled(true);
mostCurrent._btndownkol.setEnabled(true);
mostCurrent._lbltedadkol.setEnabled(true);
 };
// Stock is shown here only with a valid session. _refreshdisplay checks only mcode.showMande.
if ((mostCurrent._mcode.showMande).equals(BA.NumberToString(1)) && (mostCurrent._mycode._isloggedin(mostCurrent.activityBA))) { 
mostCurrent._lblmojoodi.setText(BA.ObjectToCharSequence("موجودی: "+BA.NumberToString(_currentkala.FldMande)));
 }else {
mostCurrent._lblmojoodi.setText(BA.ObjectToCharSequence(""));
 };
// The gift icon shows whenever the first tier is not "0,0"; _imagegift_click builds the text from
// all five tiers.
if ((_currentkala.Eshan1).equals("0,0") == false) { 
mostCurrent._imagegift.setVisible(true);
 }else {
mostCurrent._imagegift.setVisible(false);
 };
if ((_currentkala.FldTozihat).equals("") == false) { 
mostCurrent._imagetozihat.setVisible(true);
 }else {
mostCurrent._imagetozihat.setVisible(false);
 };
// The carton-size label is shown only when mcode.doVahedi is "1".
if ((mostCurrent._mcode.doVahedi).equals(BA.NumberToString(1))) { 
mostCurrent._lbltedadkarton.setVisible(true);
 }else {
mostCurrent._lbltedadkarton.setVisible(false);
 };
// This block runs after the one above, so its text, which adds the unit name after the carton
// size, is what the label ends up showing.
if (_currentkala.FldTedadKarton==0) { 
mostCurrent._lbltedadkarton.setText(BA.ObjectToCharSequence("تعداد در "+_currentkala.FldN_Vahed_Kol+":  - "));
mostCurrent._btnupkol.setEnabled(false);
mostCurrent._btndownkol.setEnabled(false);
mostCurrent._lbltedadkol.setEnabled(false);
 }else {
mostCurrent._lbltedadkarton.setText(BA.ObjectToCharSequence("تعداد در "+_currentkala.FldN_Vahed_Kol+": "+BA.NumberToString(_currentkala.FldTedadKarton)+" "+_currentkala.FldN_Vahed));
mostCurrent._btnupkol.setEnabled(true);
mostCurrent._btndownkol.setEnabled(true);
mostCurrent._lbltedadkol.setEnabled(true);
 };
// With FldFeeCall "1" the prices and all count controls are hidden and imagecall is shown instead.
if ((_currentkala.FldFeeCall).equals(BA.NumberToString(1))) { 
mostCurrent._imagecall.setVisible(true);
mostCurrent._lblfee.setVisible(false);
mostCurrent._lblfeebadaztakhfid.setVisible(false);
mostCurrent._btnupjoz.setVisible(false);
mostCurrent._btndownjoz.setVisible(false);
mostCurrent._btnupkol.setVisible(false);
mostCurrent._btndownkol.setVisible(false);
mostCurrent._lbltedadjoz.setVisible(false);
mostCurrent._lbltedadkol.setVisible(false);
 }else {
mostCurrent._imagecall.setVisible(false);
mostCurrent._lblfee.setVisible(true);
mostCurrent._lblfeebadaztakhfid.setVisible(true);
mostCurrent._btnupjoz.setVisible(true);
mostCurrent._btndownjoz.setVisible(true);
mostCurrent._btnupkol.setVisible(true);
mostCurrent._btndownkol.setVisible(true);
mostCurrent._lbltedadjoz.setVisible(true);
mostCurrent._lbltedadkol.setVisible(true);
 };
return "";
}
/**
 * Adds a price to the selection list unless it is null, blank or "0" after trimming; for example
 * "0 " is only logged, while "1500" is added as given.
 */
public static String  _add_item(String _text) throws Exception{
if (_text== null) { 
Common.LogImpl("73932163","Null",0);
 }else 
{ if (_text.trim().equals("")) { 
Common.LogImpl("73932165","empty",0);
 }else 
{ if ((_text.trim()).equals("0")) { 
Common.LogImpl("73932167","zeroo",0);
 }else {
mostCurrent._listtemplate._items.Add(_text);
 }}}
;
return "";
}
public static String  _btn_back_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _btn_close_click() throws Exception{
// Closing goes through the same path as the back button and finishes the activity.
_btn_back_click();
return "";
}
public static String  _btndownjoz_click() throws Exception{
// At a count of 0 nothing changes, but _refreshdisplay still runs and rewrites the basket row.
int _tedadjoz = 0;
// Removing one piece returns one to FldMande; for example 3 pieces with FldMande 10 become 2
// pieces with FldMande 11.
_tedadjoz = _currentkala.FldTedadJoz;
if (_tedadjoz>0) { 
_tedadjoz = _tedadjoz-1;
_currentkala.FldMande = _currentkala.FldMande+1;
_currentkala.FldTedadJoz = _tedadjoz;
 };
_refreshdisplay();
return "";
}
/**
 * One carton back: FldMande gets back FldTedadKarton. For example, with 3 cartons of 12, FldMande
 * rises by 12 and the count becomes 2.
 */
public static String  _btndownkol_click() throws Exception{
int _tedadkol = 0;
_tedadkol = _currentkala.FldTedadkol;
if (_tedadkol>0) { 
_tedadkol = _tedadkol-1;
_currentkala.FldMande = _currentkala.FldMande+_currentkala.FldTedadKarton;
_currentkala.FldTedadkol = _tedadkol;
 };
_refreshdisplay();
return "";
}
/**
 * If mcode.forooshBishAzMojoodi is "1", the count rises without limit and FldMande can go negative. If
 * it is "0", the count needs stock above 0 and stays under FldMax when FldMax is above 0. Any
 * other value leaves the counts unchanged. _refreshdisplay still runs in every case.
 */
public static String  _btnupjoz_click() throws Exception{
if ((mostCurrent._mcode.forooshBishAzMojoodi).equals(BA.NumberToString(1))) { 
_currentkala.FldTedadJoz = _currentkala.FldTedadJoz+1;
_currentkala.FldMande = _currentkala.FldMande-1;
 }else 
{ if ((mostCurrent._mcode.forooshBishAzMojoodi).equals(BA.NumberToString(0))) { 
if (_currentkala.FldMande>0) { 
if (Double.parseDouble(_currentkala.FldMax)>0) { 
// The total in pieces must stay below FldMax; for example with 1 carton of 12, 7 pieces and FldMax
// 20, 19 < 20 allows an eighth piece, and at 20 the next click is refused with a toast.
if (_currentkala.FldTedadkol*_currentkala.FldTedadKarton+_currentkala.FldTedadJoz<Double.parseDouble(_currentkala.FldMax)) { 
_currentkala.FldTedadJoz = _currentkala.FldTedadJoz+1;
_currentkala.FldMande = _currentkala.FldMande-1;
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("مقدار انتخابی شما بیشتر از حد مجاز است."),true);
 };
 }else {
_currentkala.FldTedadJoz = _currentkala.FldTedadJoz+1;
_currentkala.FldMande = _currentkala.FldMande-1;
 };
 }else {
// Reached when FldMande is 0 or below; the count is unchanged and a toast is shown.
Common.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما بیشتر از موجودی می باشد"),true);
 };
 }}
;
_refreshdisplay();
return "";
}
/**
 * One more carton: FldMande is reduced by FldTedadKarton. For example, going from 1 to 2 cartons
 * of 12 takes 12. Any mcode.forooshBishAzMojoodi value other than "0" or "1" leaves the count as it was.
 */
public static String  _btnupkol_click() throws Exception{
int _tedadkol = 0;
_tedadkol = _currentkala.FldTedadkol;
if ((mostCurrent._mcode.forooshBishAzMojoodi).equals(BA.NumberToString(1))) { 
_tedadkol = _tedadkol+1;
_currentkala.FldMande = _currentkala.FldMande-_currentkala.FldTedadKarton;
 }else 
{ if ((mostCurrent._mcode.forooshBishAzMojoodi).equals(BA.NumberToString(0))) { 
// A whole carton's worth must remain; for example FldMande 10 with cartons of 12 refuses the
// increment.
if (_currentkala.FldMande>=_currentkala.FldTedadKarton) { 
_tedadkol = _tedadkol+1;
_currentkala.FldMande = _currentkala.FldMande-_currentkala.FldTedadKarton;
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما بیشتر از موجودی می باشد"),true);
 };
 }}
;
// Written back even when no branch changed it, so a refused click leaves the count as it was.
_currentkala.FldTedadkol = _tedadkol;
_refreshdisplay();
return "";
}
/**
 * Fresh wrappers are created for each new activity instance before activity_create loads the
 * layout that uses them.
 */
public static String  _globals() throws Exception{
_basketcount = 0;
mostCurrent._pnl_bk = new PanelWrapper();
mostCurrent._lbl_title = new LabelWrapper();
mostCurrent._lblfee = new LabelWrapper();
mostCurrent._imagerow = new ImageViewWrapper();
mostCurrent._label1 = new LabelWrapper();
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._btnupjoz = new ACButtonWrapper();
mostCurrent._btndownjoz = new ACButtonWrapper();
mostCurrent._lbltedadjoz = new LabelWrapper();
mostCurrent._panel2 = new PanelWrapper();
mostCurrent._btnupkol = new ACButtonWrapper();
mostCurrent._btndownkol = new ACButtonWrapper();
mostCurrent._lbltedadkol = new LabelWrapper();
mostCurrent._panel3 = new PanelWrapper();
mostCurrent._lbl_sum = new LabelWrapper();
mostCurrent._label4 = new LabelWrapper();
mostCurrent._imageoff = new ImageViewWrapper();
mostCurrent._lblfeebadaztakhfid = new LabelWrapper();
mostCurrent._lbltedadkarton = new LabelWrapper();
mostCurrent._imagetozihat = new ImageViewWrapper();
mostCurrent._lblmojoodi = new LabelWrapper();
mostCurrent._imagegift = new ImageViewWrapper();
mostCurrent._lblc_kala = new LabelWrapper();
mostCurrent._lblbasketcount = new LabelWrapper();
mostCurrent._listtemplate = new b4xlisttemplate();
mostCurrent._dialog = new b4xdialog();
mostCurrent._xui = new B4XViewWrapper.XUI();
mostCurrent._dialogview = new B4XViewWrapper();
mostCurrent._lbl_changeprice = new LabelWrapper();
mostCurrent._pnltop = new PanelWrapper();
mostCurrent._lblbasket = new LabelWrapper();
mostCurrent._imagecall = new ImageViewWrapper();
return "";
}
/**
 * Builds one line per gift tier Eshan1..Eshan5, each split as "bought,gift", for example "10,1".
 * Index 0 of _lines is never filled. A tier of "0,0" leaves its line empty. Split errors are logged
 * and never rethrown.
 */
public static String  _imagegift_click() throws Exception{
String[] _lines = null;
String[] _tier = null;
String[] _arf = null;
String[] _ajj = null;
String[] _agh = null;
String[] _abz = null;
String _txt = "";
// Six slots so tiers 1 to 5 use their own index; filling with "" keeps unused slots out of the
// text as empty strings rather than null.
try { _lines = new String[6];
Arrays.fill(_lines,"");
_tier = new String[0];
Arrays.fill(_tier,"");
_arf = new String[0];
Arrays.fill(_arf,"");
_ajj = new String[0];
Arrays.fill(_ajj,"");
_agh = new String[0];
Arrays.fill(_agh,"");
_abz = new String[0];
Arrays.fill(_abz,"");
if ((_currentkala.Eshan1).equals("0,0") == false) { 
_tier = Regex.Split(",",_currentkala.Eshan1);
_lines[1] = "حالت اول: "+_tier[0]+" عدد خرید ---------> "+_tier[1]+" عدد  اشانتیون";
 };
if ((_currentkala.Eshan2).equals("0,0") == false) { 
_tier = Regex.Split(",",_currentkala.Eshan2);
_lines[2] = "حالت دوم: "+_tier[0]+" عدد خرید ---------> "+_tier[1]+" عدد  اشانتیون";
 };
if ((_currentkala.Eshan3).equals("0,0") == false) { 
_tier = Regex.Split(",",_currentkala.Eshan3);
_lines[3] = "حالت سوم: "+_tier[0]+" عدد خرید ---------> "+_tier[1]+" عدد  اشانتیون";
 };
if ((_currentkala.Eshan4).equals("0,0") == false) { 
_tier = Regex.Split(",",_currentkala.Eshan4);
_lines[4] = "حالت چهارم: "+_tier[0]+" عدد خرید ---------> "+_tier[1]+" عدد  اشانتیون";
 };
if ((_currentkala.Eshan5).equals("0,0") == false) { 
_tier = Regex.Split(",",_currentkala.Eshan5);
_lines[5] = "حالت پنجم: "+_tier[0]+" عدد خرید ---------> "+_tier[1]+" عدد  اشانتیون";
 };
// Tiers are joined with blank lines between them, so a "0,0" tier leaves an empty gap in its
// place.
_txt = "\n"+_lines[1]+"\n\n"+_lines[2]+"\n\n"+_lines[3]+"\n\n"+_lines[4]+"\n\n"+_lines[5];
Common.LogImpl("73145764",_txt,0);
// When all tiers are "0,0" the text is only newlines, trims to empty, and no dialog is shown.
if (_txt.trim().length()>0) { 
Common.Msgbox(BA.ObjectToCharSequence(_txt),BA.ObjectToCharSequence("اشانتیون به شرح ذیل می باشد:"),mostCurrent.activityBA);
 };
 } 
       catch (Exception e45) {
			// Errors such as a tier with no comma are stored as the last exception and logged, and
			// the click returns normally.
			processBA.setLastException(e45);
Common.LogImpl("73145769",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _imagerow_click() throws Exception{
// The same _currentkala object is handed over, so the slideshow works on this item as it stands.
mostCurrent._act_imageslideshow._currentkala = _currentkala;
Common.StartActivity(processBA,mostCurrent._act_imageslideshow.getObject());
return "";
}
public static String  _imagetozihat_click() throws Exception{
// Only non-empty descriptions are shown; imagetozihat is also hidden on resume when FldTozihat is
// empty.
if ((_currentkala.FldTozihat).equals("") == false) { 
Common.Msgbox(BA.ObjectToCharSequence(_currentkala.FldTozihat),BA.ObjectToCharSequence("توضیحات کالا"),mostCurrent.activityBA);
 };
return "";
}
public static String  _label2_click() throws Exception{
_lblbasket_click();
return "";
}
public static void  _lbl_changeprice_click() throws Exception{
// Starts the resumable sub; it runs until the dialog opens, and the rest runs when the dialog
// completes.
ResumableSub_lbl_changePrice_Click rsub = new ResumableSub_lbl_changePrice_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for the price pick: state 0 opens the list dialog and waits, state 5 reads the
 * result, state 3 applies a positive choice, and state 4 ends.
 */
public static class ResumableSub_lbl_changePrice_Click extends BA.ResumableSub {
public ResumableSub_lbl_changePrice_Click(act_showkala parent) {
this.parent = parent;
}
act_showkala parent;
b4xtimedtemplate _timedtemplate = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;
            case 0:
                this.state = 1;
mostCurrent._dialog._title = "انتخاب تیپ قیمت";
_timedtemplate = new b4xtimedtemplate();
_timedtemplate._initialize(mostCurrent.activityBA,mostCurrent._listtemplate);
// The timed template wraps the price list with a duration of 10000 ms.
_timedtemplate._duration = 10000;
// The wait is registered for "complete" and the method returns; the BA later calls resume with the
// dialog result in result[0], entering state 5.
Common.WaitFor("complete", processBA, this, mostCurrent._dialog._showtemplate(_timedtemplate,"OK","","CANCEL"));
this.state = 5;
return;
case 5:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 4;
if (_result==Common.DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// The first selected entry replaces FldFee; the label is rewritten as a plain price without the
// discount styling set in _activity_resume.
_currentkala.FldFee = BA.ObjectToString(mostCurrent._listtemplate._selecteditems.Get(0));
mostCurrent._lblfee.setText(BA.ObjectToCharSequence(Common.NumberFormat(Double.parseDouble(_currentkala.FldFee),0,3)+" "+mostCurrent._mcode.currencyUnit));
break;

case 4:
this.state = -1;
break;

            }
        }
        
    }
}
/**
 * Named target of the WaitFor calls; the dialog result is delivered to the waiting resumable sub,
 * so nothing is done here.
 */
public static void  _complete(int _result) throws Exception{
}
public static String  _lblbasket_click() throws Exception{
// Navigation happens only when the basket has rows; this screen is finished and a zoom transition
// is applied.
if (_basketcount>0) { 
Common.StartActivity(processBA,mostCurrent._act_sabad.getObject());
mostCurrent._activity.Finish();
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 };
return "";
}
public static String  _lblbasketcount_click() throws Exception{
// Same behavior as _lblbasket_click for taps on the count badge.
if (_basketcount>0) { 
Common.StartActivity(processBA,mostCurrent._act_sabad.getObject());
mostCurrent._activity.Finish();
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 };
return "";
}
public static void  _lbltedadjoz_click() throws Exception{
ResumableSub_LblTedadJoz_Click rsub = new ResumableSub_LblTedadJoz_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for typing a piece count: state 0 opens a numeric input and waits, states 1 to 29
 * check and apply the value, state 30 stores it and redraws, and states 31 and 32 end.
 */
public static class ResumableSub_LblTedadJoz_Click extends BA.ResumableSub {
public ResumableSub_LblTedadJoz_Click(act_showkala parent) {
this.parent = parent;
}
act_showkala parent;
b4xinputtemplate _input = null;
Common.ResumableSubWrapper _rs = null;
int _result = 0;
float _res = 0f;
int _tedad = 0;
/**
 * Pieces that FldMande allows after the cartons are accounted for; set only when sales are limited
 * by FldMande.
 */
int _available = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;
            case 0:
                this.state = 1;
mostCurrent._dialog._title = "";
_input = new b4xinputtemplate();
_input._initialize(mostCurrent.activityBA);
_input._lbltitle.setText(BA.ObjectToCharSequence(" تعداد "+_currentkala.FldN_Vahed));
_input._configurefornumbers(true,true);
_rs = new Common.ResumableSubWrapper();
_rs = mostCurrent._dialog._showtemplate(_input,"OK","","CANCEL");
// center the dialog vertically
mostCurrent._dialog._view.setTop((int) (Common.PerYToCurrent(50f,mostCurrent.activityBA)-mostCurrent._dialog._view.getHeight()/2.0));
Common.WaitFor("complete", processBA, this, _rs);
this.state = 33;
return;
case 33:
this.state = 1;
// Any response other than POSITIVE jumps to state 32 and changes nothing.
_result = (Integer) result[0];
break;

case 1:
this.state = 32;
if (_result==Common.DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
// The typed text is parsed as a number and later cut to an int, so 2.7 becomes 2 pieces.
_res = (float) (Double.parseDouble(_input._text));
break;

case 4:
this.state = 31;
// A typed 0 or negative value ends the sub without touching the count or calling _refreshdisplay.
if (_res>0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
// Starts from the current count, so a refused entry or an unknown forooshBishAzMojoodi value
// writes the same count back in state 30.
_tedad = _currentkala.FldTedadJoz;
_available = 0;
break;

case 7:
this.state = 30;
if ((mostCurrent._mcode.forooshBishAzMojoodi).equals(BA.NumberToString(1))) { 
this.state = 9;
}
else if ((mostCurrent._mcode.forooshBishAzMojoodi).equals(BA.NumberToString(0))) { 
this.state = 11;
}
break;

case 9:
this.state = 30;
_tedad = (int) (_res);
// The carton terms cancel out, leaving FldMande + FldTedadJoz - new count; for example FldMande
// 20, 3 pieces and 5 typed give FldMande 18.
_currentkala.FldMande = _currentkala.FldMande+_currentkala.FldTedadJoz+_currentkala.FldTedadkol*_currentkala.FldTedadKarton-_currentkala.FldTedadkol*_currentkala.FldTedadKarton-_tedad;
break;

case 11:
this.state = 12;
// For example FldMande 30 with 2 cartons of 12 leaves 6 pieces available.
_available = _currentkala.FldMande-_currentkala.FldTedadkol*_currentkala.FldTedadKarton;
break;

case 12:
this.state = 29;
if (_available>=_res) { 
this.state = 14;
}else {
this.state = 28;
}
break;

case 14:
this.state = 15;
break;

case 15:
this.state = 26;
if (Double.parseDouble(_currentkala.FldMax)>0) { 
this.state = 17;
}else {
this.state = 25;
}
break;

case 17:
this.state = 18;
break;

case 18:
this.state = 23;
// The limit here is inclusive; with 1 carton of 12 and FldMax 20, typing 8 gives 20 and is
// accepted while 9 gives 21 and is refused.
if ((_currentkala.FldTedadkol*_currentkala.FldTedadKarton+_res)<=Double.parseDouble(_currentkala.FldMax)) { 
this.state = 20;
}else {
this.state = 22;
}
break;

case 20:
this.state = 23;
_tedad = (int) (_res);
_currentkala.FldMande = _currentkala.FldMande+_currentkala.FldTedadJoz+_currentkala.FldTedadkol*_currentkala.FldTedadKarton-_currentkala.FldTedadkol*_currentkala.FldTedadKarton-_tedad;
break;

case 22:
this.state = 23;
Common.ToastMessageShow(BA.ObjectToCharSequence("مقدار انتخابی شما بیش از حد مجاز است"),true);
break;

case 23:
this.state = 26;
break;

case 25:
this.state = 26;
_tedad = (int) (_res);
_currentkala.FldMande = _currentkala.FldMande+_currentkala.FldTedadJoz+_currentkala.FldTedadkol*_currentkala.FldTedadKarton-_currentkala.FldTedadkol*_currentkala.FldTedadKarton-_tedad;
break;

case 26:
this.state = 29;
break;

case 28:
this.state = 29;
Common.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما بیشتر از موجودی می باشد"),true);
// The count is reset to its current value, so state 30 keeps it unchanged.
_tedad = _currentkala.FldTedadJoz;
break;

case 29:
this.state = 30;
break;

case 30:
this.state = 31;
// Reached from every path that accepted a positive value, including refusals, which store the
// unchanged count.
_currentkala.FldTedadJoz = _tedad;
_refreshdisplay();
break;

case 31:
this.state = 32;
break;

case 32:
this.state = -1;
break;

            }
        }
        
    }
}
public static void  _lbltedadkol_click() throws Exception{
ResumableSub_LblTedadkol_Click rsub = new ResumableSub_LblTedadkol_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine for typing a carton count, laid out like the piece-count sub but working in whole
 * cartons of FldTedadKarton pieces.
 */
public static class ResumableSub_LblTedadkol_Click extends BA.ResumableSub {
public ResumableSub_LblTedadkol_Click(act_showkala parent) {
this.parent = parent;
}
act_showkala parent;
b4xinputtemplate _input = null;
Common.ResumableSubWrapper _rs = null;
int _result = 0;
float _res = 0f;
int _tedad = 0;
int _available = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;
            case 0:
                this.state = 1;
mostCurrent._dialog._title = "";
_input = new b4xinputtemplate();
_input._initialize(mostCurrent.activityBA);
_input._lbltitle.setText(BA.ObjectToCharSequence(" تعداد "+_currentkala.FldN_Vahed_Kol));
_input._configurefornumbers(true,true);
_rs = new Common.ResumableSubWrapper();
_rs = mostCurrent._dialog._showtemplate(_input,"OK","","CANCEL");
// center the dialog vertically
mostCurrent._dialog._view.setTop((int) (Common.PerYToCurrent(50f,mostCurrent.activityBA)-mostCurrent._dialog._view.getHeight()/2.0));
Common.WaitFor("complete", processBA, this, _rs);
this.state = 33;
return;
case 33:
this.state = 1;
_result = (Integer) result[0];
break;

case 1:
this.state = 32;
if (_result==Common.DialogResponse.POSITIVE) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_res = (float) (Double.parseDouble(_input._text));
break;

case 4:
this.state = 31;
if (_res>0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_tedad = 0;
_available = 0;
// Starting from the current carton count makes a refused entry or an unknown mode store the count
// unchanged.
_tedad = _currentkala.FldTedadkol;
break;

case 7:
this.state = 30;
if ((mostCurrent._mcode.forooshBishAzMojoodi).equals(BA.NumberToString(1))) { 
this.state = 9;
}
else if ((mostCurrent._mcode.forooshBishAzMojoodi).equals(BA.NumberToString(0))) { 
this.state = 11;
}
break;

case 9:
this.state = 30;
_tedad = (int) (_res);
// FldMande moves by the carton difference times the carton size; for example going from 2 to 5
// cartons of 12 takes 36 from FldMande.
_currentkala.FldMande = _currentkala.FldMande+(_currentkala.FldTedadkol-_tedad)*_currentkala.FldTedadKarton;
break;

case 11:
this.state = 12;
// For example FldMande 50 with 2 cartons of 12 and 5 pieces leaves 21 available.
_available = _currentkala.FldMande-(_currentkala.FldTedadkol*_currentkala.FldTedadKarton+_currentkala.FldTedadJoz);
break;

case 12:
this.state = 29;
// The typed cartons must fit in that stock.
if (_available>=_res*_currentkala.FldTedadKarton) { 
this.state = 14;
}else {
this.state = 28;
}
break;

case 14:
this.state = 15;
break;

case 15:
this.state = 26;
if (Double.parseDouble(_currentkala.FldMax)>0) { 
this.state = 17;
}else {
this.state = 25;
}
break;

case 17:
this.state = 18;
break;

case 18:
this.state = 23;
// Checks the total with the typed cartons. For example, 3 cartons of 12 plus 5 pieces gives 41,
// which must not exceed FldMax.
if ((_res*_currentkala.FldTedadKarton+_currentkala.FldTedadJoz)<=Double.parseDouble(_currentkala.FldMax)) { 
this.state = 20;
}else {
this.state = 22;
}
break;

case 20:
this.state = 23;
_tedad = (int) (_res);
// Same carton-difference update as state 9; going from 3 to 1 carton of 12 gives 24 back to
// FldMande.
_currentkala.FldMande = _currentkala.FldMande+(_currentkala.FldTedadkol-_tedad)*_currentkala.FldTedadKarton;
break;

case 22:
this.state = 23;
Common.ToastMessageShow(BA.ObjectToCharSequence("مقدار انتخابی شما بیشتر از حد مجاز است."),true);
break;

case 23:
this.state = 26;
break;

case 25:
this.state = 26;
_tedad = (int) (_res);
_currentkala.FldMande = _currentkala.FldMande+(_currentkala.FldTedadkol-_tedad)*_currentkala.FldTedadKarton;
break;

case 26:
this.state = 29;
break;

case 28:
this.state = 29;
// The count stays at the value loaded in state 6.
Common.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما بیشتر از موجودی می باشد"),true);
break;

case 29:
this.state = 30;
break;

case 30:
this.state = 31;
_currentkala.FldTedadkol = _tedad;
_refreshdisplay();
break;

case 31:
this.state = 32;
break;

case 32:
this.state = -1;
break;

            }
        }
        
    }
}
public static String  _process_globals() throws Exception{
// Runs once per process, before the first activity_create, so _currentkala is never null for the
// event methods.
_currentkala = new mcode._adapterlistkala();
return "";
}
// doubles single quotes so a text value stays inside its SQL literal
private static String escapeSql(String value) {
// For example a'b becomes a''b; null is returned unchanged.
return value == null ? null : value.replace("'", "''");
}
/**
 * Redraws the count labels, FldMande and the line sum, then syncs TblSabad: the item's row is
 * deleted when both counts are 0, updated when found, or inserted when missing and a count is
 * positive.
 */
public static String  _refreshdisplay() throws Exception{
SQL.CursorWrapper _rscheck = null;
int _x = 0;
boolean _isfound = false;
mostCurrent._lbltedadjoz.setText(BA.ObjectToCharSequence(BA.NumberToString(_currentkala.FldTedadJoz)+"  "+_currentkala.FldN_Vahed));
mostCurrent._lbltedadkol.setText(BA.ObjectToCharSequence(BA.NumberToString(_currentkala.FldTedadkol)+"  "+_currentkala.FldN_Vahed_Kol));
// Unlike _activity_resume, this shows FldMande whenever showMande is "1", without the login check.
if ((mostCurrent._mcode.showMande).equals(BA.NumberToString(1))) { 
mostCurrent._lblmojoodi.setText(BA.ObjectToCharSequence("موجودی: "+BA.NumberToString(_currentkala.FldMande)));
 }else {
mostCurrent._lblmojoodi.setText(BA.ObjectToCharSequence(""));
 };
if (Common.IsNumber(_currentkala.FldFeeBadAzTakhfif)) { 
if (Double.parseDouble(_currentkala.FldFeeBadAzTakhfif)>0) { 
// The sum prices all pieces at the discounted fee; for example 5 pieces plus 2 cartons of 12 is 29
// pieces, and at 1000 each shows 29,000.
mostCurrent._lbl_sum.setText(BA.ObjectToCharSequence(Common.NumberFormat2((_currentkala.FldTedadJoz+_currentkala.FldTedadkol*_currentkala.FldTedadKarton)*Double.parseDouble(_currentkala.FldFeeBadAzTakhfif),0,0,0,true)));
 }else {
mostCurrent._lbl_sum.setText(BA.ObjectToCharSequence(Common.NumberFormat2((_currentkala.FldTedadJoz+_currentkala.FldTedadkol*_currentkala.FldTedadKarton)*Double.parseDouble(_currentkala.FldFee),0,0,0,true)));
 };
 }else {
mostCurrent._lbl_sum.setText(BA.ObjectToCharSequence(Common.NumberFormat2((_currentkala.FldTedadJoz+_currentkala.FldTedadkol*_currentkala.FldTedadKarton)*Double.parseDouble(_currentkala.FldFee),0,0,0,true)));
 };
_rscheck = new SQL.CursorWrapper();
// The whole table is read and scanned in code for the matching FldC_Kala; the loop stops at the
// first match.
_rscheck = mostCurrent._mcode._executequery(mostCurrent.activityBA,"Select * From TblSabad");
_isfound = false;
final int limit = _rscheck.getRowCount()-1;
for (_x = 0 ; _x <= limit; _x++) {
_rscheck.setPosition(_x);
if ((_rscheck.GetString("FldC_Kala")).equals(_currentkala.FldC_Kala)) { 
_isfound = true;
if (_currentkala.FldTedadJoz==0 && _currentkala.FldTedadkol==0) { 
mostCurrent._mcode._executenonquery(mostCurrent.activityBA,"Delete From TblSabad Where FldC_Kala = '"+escapeSql(_currentkala.FldC_Kala)+"'");
 }else {
// Only the two counts are updated on an existing row; the other columns keep the values from when
// the row was inserted.
mostCurrent._mcode._executenonquery(mostCurrent.activityBA,"Update TblSabad Set FldTedadJoz = '"+BA.NumberToString(_currentkala.FldTedadJoz)+"',FldTedadKol = '"+BA.NumberToString(_currentkala.FldTedadkol)+"' Where  FldC_kala = '"+escapeSql(_currentkala.FldC_Kala)+"'");
 };
break;
 };
 };
_rscheck.Close();
if (!_isfound) { 
// A missing row with both counts 0 is not inserted, so pressing minus at 0 never creates an empty
// basket row.
if (_currentkala.FldTedadJoz>0 || _currentkala.FldTedadkol>0) { 
// The link column is filled from FldLink1 and FldFeeTip from mcode.feeTip, not from fields of the
// item.
mostCurrent._mcode._executenonquery(mostCurrent.activityBA,"Insert Into TblSabad (FldC_kala,FldN_Kala,FldFee,FldFeeBadAzTakhfif,FldN_Vahed,FldN_Vahed_Kol,FldMande,FldLink,FldTedadJoz,FldTedadKol,FldTedadKarton,FldMin,FldMax,Eshan1,Eshan2,Eshan3,Eshan4,Eshan5,FldEsh_C_Kala,FldFeeTip) Values ('"
        +escapeSql(_currentkala.FldC_Kala)+"','"+escapeSql(_currentkala.FldN_Kala)+"','"+escapeSql(_currentkala.FldFee)+"','"+escapeSql(_currentkala.FldFeeBadAzTakhfif)+"','"
        +escapeSql(_currentkala.FldN_Vahed)+"','"+escapeSql(_currentkala.FldN_Vahed_Kol)+"','"+BA.NumberToString(_currentkala.FldMande)+"','"+escapeSql(_currentkala.FldLink1)+"','"
        +BA.NumberToString(_currentkala.FldTedadJoz)+"','"+BA.NumberToString(_currentkala.FldTedadkol)+"','"+BA.NumberToString(_currentkala.FldTedadKarton)+"','"
        +escapeSql(_currentkala.FldMin)+"','"+escapeSql(_currentkala.FldMax)+"','"+escapeSql(_currentkala.Eshan1)+"','"+escapeSql(_currentkala.Eshan2)+"','"
        +escapeSql(_currentkala.Eshan3)+"','"+escapeSql(_currentkala.Eshan4)+"','"+escapeSql(_currentkala.Eshan5)+"','"+escapeSql(_currentkala.Esh_C_Kala)+"','"
        +escapeSql(mostCurrent._mcode.feeTip)+"')");
 };
 };
// The badge is refreshed last so it counts any row inserted or deleted above.
_refreshlblsabad();
return "";
}
/**
 * Stores the TblSabad row count in _basketcount and shows it on the badge, hiding the badge when
 * the table is empty.
 */
public static String  _refreshlblsabad() throws Exception{
SQL.CursorWrapper _rssabad = null;
_rssabad = new SQL.CursorWrapper();
_rssabad = mostCurrent._mcode._executequery(mostCurrent.activityBA,"Select * From TblSabad");
_basketcount = _rssabad.getRowCount();
if (_rssabad.getRowCount()>0) { 
mostCurrent._lblbasketcount.setVisible(true);
mostCurrent._lblbasketcount.setText(BA.ObjectToCharSequence(_rssabad.getRowCount()));
 }else {
mostCurrent._lblbasketcount.setVisible(false);
 };
_rssabad.Close();
return "";
}
}
