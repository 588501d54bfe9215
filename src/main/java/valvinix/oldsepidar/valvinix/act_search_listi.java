/*
 * Shows a one-column product grid for search results, filters it as the user types or scans a
 * barcode, and edits basket quantities stored in the local TblSabad table. Android lifecycle
 * callbacks forward into the shared processBA runtime, which raises the lowercase-named event
 * methods below, such as activity_create and hlv_onbindviewholder. Search queries are built from
 * the filter switches and handed to service_conection's GetKalaSearch. Results are read from
 * mcode.listSearch, which text filtering also replaces. Quantity edits open a small panel whose
 * Tag holds the item, update the item's counts and FldMande, then write through to TblSabad and
 * refresh the basket badge.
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
import android.view.WindowManager;
import android.widget.EditText;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import de.amberhome.objects.appcompat.ACSwitchCompatWrapper;

import ice.zxing.b4aZXingLib;

import ir.photo.view.HitexPhotoView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wir.hitex.recycler.Hitex_LayoutView;
import wir.hitex.recycler.Hitex_Utils;

/**
 * One instance is live at a time; static fields hold the runtime and last-known instance, so event
 * methods reach views through mostCurrent and assume it is non-null.
 */
public class act_search_listi extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause when the pause is real; every static
	 * event method below dereferences it.
	 */
	public static act_search_listi mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has run in this process, then passed as its argument
	 * and cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime created once by the first onCreate and reused by later instances, so
	 * subs loaded by loadHtSubs stay bound to this class.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so two copies never stay on the stack.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the runtime unpaused and keeps
     * mostCurrent.
     */
    public static boolean dontPause;
    public static RuntimePermissions permissions = null;
    /**
     * Group filter for _search_sw; empty means no group clause is added. Reset to empty by
     * _process_globals.
     */
    public static String _searchgroupcode = "";
    /**
     * ORDER BY suffix appended to every search query; _globals starts it at name order and
     * _btn_sort_click toggles it.
     */
    public static String _str_sort = "";
    /**
     * Lazily cached result of subExists so the lookup runs once per instance; null means not yet
     * checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public Hitex_Utils _hitexutils = null;
    public b4aZXingLib _zxinglib = null;
    public Hitex_LayoutView _layoutview = null;
    public HitexPhotoView _photoview = null;
    public IME ime = null;
    public EditTextWrapper _txtsearch = null;
    public PanelWrapper _pnlfullscreen = null;
    public ImageViewWrapper _imagefullscreen = null;
    public LabelWrapper _lblbasketcount = null;
    public ACSwitchCompatWrapper _acswmojoodi = null;
    public ACSwitchCompatWrapper _acswtakhfif = null;
    public EditTextWrapper _txttedadjoz = null;
    public LabelWrapper _btntaiidjoz = null;
    public LabelWrapper _btncanceljoz = null;
    public PanelWrapper _pnltedadjoz = null;
    public LabelWrapper _lblmenu = null;
    public ACSwitchCompatWrapper _acswadvancesearch = null;
    public ACSwitchCompatWrapper _acswgift = null;
    public EditTextWrapper _txttedadkol = null;
    public LabelWrapper _btntaiidkol = null;
    public LabelWrapper _btncancelkol = null;
    public PanelWrapper _pnltedadkol = null;
    public PanelWrapper _pnltop = null;
    public PanelWrapper _pnlsearch = null;
    public LabelWrapper _lblback = null;
    public LabelWrapper _lbltop = null;
    public LabelWrapper _lblbasket = null;
    public LabelWrapper _lblbarcode = null;
    public LabelWrapper _btn_showlisti = null;
    public ButtonWrapper _btn_sort = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public act_home _act_home = null;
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
    public act_maingroup _act_maingroup = null;
    public act_notif _act_notif = null;
    public act_qavanin _act_qavanin = null;
    public act_register_code _act_register_code = null;
    public act_register_mob _act_register_mob = null;
    public act_sabad _act_sabad = null;
    public act_sabtfaktor _act_sabtfaktor = null;
    public act_search _act_search = null;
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
        mostCurrent = this;
        // The first instance in the process builds processBA and sets the device scale; later
        // instances only finish a stale paused one.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "valvinix.oldsepidar.valvinix",
                    "valvinix.oldsepidar.valvinix.act_search_listi");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (act_search_listi).");
                previous.finish();
            }
        }
        // Stays paused until afterFirstLayout or ResumeMessage runs, so events raised before the
        // layout exists are treated as paused.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Drops the old activity runtime reference; afterFirstLayout installs a fresh one once the
        // new layout is measured.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        // Reset so WaitForLayout runs afterFirstLayout exactly once for this instance.
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // When the starter helper returns true the layout poll starts here; otherwise the helper
        // is left to run waitForLayout itself.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have replaced this one while WaitForLayout polled; only the current
        // one builds its runtime and raises create.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "valvinix.oldsepidar.valvinix",
                    "valvinix.oldsepidar.valvinix.act_search_listi");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Restarts view id numbering so views loaded by the layout get ids from a known start.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // In shell mode the create event carries the runtime objects so the activity wrapper
            // can be rebuilt for the shell.
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.oldsepidar.valvinix.act_search_listi",
                        processBA, activityBA, _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Order matters: process globals first, then activity globals (which construct all
            // view wrappers), then activity_create, which loads the layout into those wrappers.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (act_search_listi) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            // Cleared after the create event so later instances get false, then resume is raised
            // straight away because onResume ran before the layout existed.
            isFirst = false;
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (act_search_listi) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // Reflection keeps invalidateOptionsMenu from being linked on API levels below 11;
                // a failure only prints a stack trace.
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // Items added before the options menu is built are kept here and turned into real menu
        // entries in onCreateOptionsMenu.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean created = false;
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only if an activity_actionbarhomeclick sub
            // exists; reflection failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that builds the menu wins; otherwise stored items are added. With neither, false
        // is returned and no menu shows.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            created = true;
        } else if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        if (item.addToBar) {
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Each entry raises eventName_click in lowercase through
                // B4AMenuItemsClickListener.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            created = true;
        }
        return created;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // Only the action bar home item is handled here; every other item goes to the platform
        // default.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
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
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Returned as the module object so views created by cls_reckalalisti can be tied to this
     * activity.
     */
    public static Class<?> getObject() {
        return act_search_listi.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        boolean handled = true;
        if (!processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            // subExists is checked once and cached; if no activity_keypress sub exists all keys
            // fall to the platform default.
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                // From API 18, Back is handled after onKeyDown returns. True is
                // returned at once, and HandleKeyDelayed decides later whether to finish.
                if (kc == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = kc;
                    BA.handler.post(delayed);
                    return handled;
                }
                // For keys other than Back, or Back below API 18, the key sub runs synchronously
                // and its answer decides whether the key is consumed.
                if (new HandleKeyDelayed().runDirectly(kc)) {
                    return handled;
                }
            }
            handled = super.onKeyDown(kc, event);
        }
        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled;
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            handled = true;
        } else {
            if (onKeyUpSubExist == null) {
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            }
            if (onKeyUpSubExist) {
                // A null return from the sub is treated as consumed, so only an explicit False
                // passes the key on.
                Boolean consumed = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                if (consumed == null || consumed) {
                    return true;
                }
            }
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Skips instances that never finished their first layout or have already been replaced.
        if (_activity != null && this == mostCurrent) {
            Msgbox.dismiss(true);
            if (!dontPause) {
                BA.LogInfo("** Activity (act_search_listi) Pause, UserClosed = " + activityBA.activity.isFinishing()
                        + " **");
            } else {
                BA.LogInfo("** Activity (act_search_listi) Pause event (activity is not paused). **");
            }
            if (mostCurrent != null) {
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            // Only a real pause marks the runtime paused and clears mostCurrent; the event above
            // is raised either way.
            if (!dontPause) {
                processBA.setActivityPaused(true);
                mostCurrent = null;
            }
            // A paused but unfinished instance is remembered so the next onCreate can finish it.
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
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
        // Reclaims mostCurrent before posting, so ResumeMessage can confirm this instance is still
        // current when it runs.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // On the very first resume activityBA is still null; afterFirstLayout raises
        // activity_resume instead.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is handed to the runtime first, then any registered hook sees the request and
        // result codes without the data.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

/**
 * Raises the globals sub, which is _globals below, to construct the view wrappers before the
 * layout is loaded.
 */
private static void initializeGlobals() {
 processBA.raiseEvent2(null,true, "globals", false, (Object[])null);
}

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissionNames, int[] grantResults) {
        // One activity_permissionresult event per requested permission; a grant result of 0 is
        // PackageManager.PERMISSION_GRANTED, so args[1] is true only when granted.
        for (int index = 0; index < permissionNames.length; index++) {
            Object[] args = {permissionNames[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

/**
 * Calls main.initializeProcessGlobals by reflection; any failure, including a missing class or
 * method, is rethrown unchecked and stops activity creation.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}

// Doubles single quotes so a value can be placed inside a quoted SQL literal
private static String escapeSql(String value) {
// Example: O'Neil becomes O''Neil, which reads back as O'Neil inside a quoted literal.
return value == null ? null : value.replace("'", "''");
}

/**
 * All three filter switches rerun the same query, which reads every switch state, so the checked
 * value itself is not used.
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
 * Builds the grid and the full-screen image viewer, applies theme colors and starts the first
 * search; the grid stays empty until mcode.listSearch is filled.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("L_Search",mostCurrent.activityBA);
// GridView(1) gives one column; events are raised with the prefix HLV, which maps to the _hlv_
// methods below.
mostCurrent._layoutview.Initializer(mostCurrent.activityBA,"HLV").GridView((int) (1)).Build();
// Placed 5dip from the left and at 20% of screen height, 100%x minus 5dip wide and 78%y minus
// 10dip tall, below the top panels.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._layoutview.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),mostCurrent.activityBA),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (78),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._mcode._initialize(mostCurrent.activityBA);
mostCurrent._mcode._buildnavigationdrawer(mostCurrent.activityBA);
_applycolors();
mostCurrent._photoview.Initialize(mostCurrent.activityBA,"Ph");
mostCurrent._photoview.setZoomable(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._imagefullscreen.Initialize(mostCurrent.activityBA,"ImgFullScreen");
mostCurrent._pnlfullscreen.AddView((android.view.View)(mostCurrent._photoview.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent.ime.Initialize("Key");
// Both quantity boxes accept only the characters 0123456789, so the Double.parseDouble calls in
// the confirm handlers see digits or an empty box.
mostCurrent.ime.SetCustomFilter((EditText)(mostCurrent._txttedadjoz.getObject()),2,"0123456789");
mostCurrent.ime.SetCustomFilter((EditText)(mostCurrent._txttedadkol.getObject()),2,"0123456789");
// Ripple color and card elevation and radius are set before Show so the first rows are drawn with
// them.
mostCurrent._layoutview.Ripple().Color((int) (-7303024));
mostCurrent._layoutview.CardView().CardElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))).Radius(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)));
mostCurrent._layoutview.Show();
// The first load is the switches' query, as in act_search: with none on, the shown products of the
// search group (all when none is set), in the current order.
_search_sw(anywheresoftware.b4a.keywords.Common.True);
// Set last, after the search request is queued.
mcode.currentPage = "Search_listi";
return "";
}
/**
 * Back closes, in order, the loose count panel, the carton panel and the full-screen image, then
 * clears a non-empty search box. Only when none of these applies does it finish. Every other key,
 * such as volume, returns False and gets the framework's default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Defaults to false, so any key other than Back is passed on.
boolean _handled = false;
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_handled = anywheresoftware.b4a.keywords.Common.True;
// Each branch handles one layer; a single Back press closes only the topmost visible layer.
if (mostCurrent._pnltedadjoz.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pnltedadjoz.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mcode._hidewithscale(mostCurrent.activityBA,(Object)(mostCurrent._pnltedadjoz.getObject()));
 }else if (mostCurrent._pnltedadkol.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pnltedadkol.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mcode._hidewithscale(mostCurrent.activityBA,(Object)(mostCurrent._pnltedadkol.getObject()));
 }else if (mostCurrent._pnlfullscreen.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._pnlfullscreen.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mcode._hidewithscale(mostCurrent.activityBA,(Object)(mostCurrent._pnlfullscreen.getObject()));
 }else if ((mostCurrent._txtsearch.getText()).equals("") == false) { 
mostCurrent._txtsearch.setText(BA.ObjectToCharSequence(""));
 }else {
if (mostCurrent._pnlfullscreen.getVisible()==anywheresoftware.b4a.keywords.Common.False) { 
// Both branches finish with the same animation. A non-empty mcode.listGroohKala also hides the
// keyboard first.
if (mcode.listGroohKala.getSize()>0) { 
mostCurrent.ime.HideKeyboard(mostCurrent.activityBA);
mostCurrent._activity.Finish();
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter2","zoom_exit2");
 }else {
mostCurrent._activity.Finish();
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter2","zoom_exit2");
 };
 };
// Returning False lets the back key through
_handled = anywheresoftware.b4a.keywords.Common.False;
 };
 };
return _handled;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Called on every resume so the badge and grid reflect basket changes made in another screen.
 */
public static String  _activity_resume() throws Exception{
_refreshlblsabad();
return "";
}
/**
 * Writes one item's current counts into TblSabad: deletes its row when both counts are 0, updates
 * it otherwise, or inserts a new row when none exists and a count is positive.
 */
public static String  _updatebasketitem(mcode._adapterlistkala _item) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _csrsabad = null;
boolean _itexistsinsabad = false;
int _idx = 0;
_csrsabad = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Reads all basket rows and scans for the item's code rather than querying by code.
_csrsabad.setObject((android.database.Cursor)(mostCurrent._mcode._executequery(mostCurrent.activityBA,"Select * From TblSabad").getObject()));
_itexistsinsabad = anywheresoftware.b4a.keywords.Common.False;
{
final int step5 = 1;
final int limit5 = (int) (_csrsabad.getRowCount()-1);
_idx = (int) (0) ;
for (;_idx <= limit5 ;_idx = _idx + step5 ) {
_csrsabad.setPosition(_idx);
// Codes are compared as exact strings, so the item's FldC_Kala must match the stored text exactly.
if ((_csrsabad.GetString("FldC_Kala")).equals(_item.FldC_Kala)) { 
// Both counts at 0 means the item was removed from the basket, so its row is deleted rather than
// kept with zeros.
if (_item.FldTedadJoz==0 && _item.FldTedadkol==0) { 
mostCurrent._mcode._executenonquery(mostCurrent.activityBA,"Delete From TblSabad Where FldC_Kala = '"+escapeSql(_item.FldC_Kala)+"'");
 }else {
// Counts are written as quoted text; the WHERE column spelled FldC_kala still matches because
// SQLite column names are not case-sensitive.
mostCurrent._mcode._executenonquery(mostCurrent.activityBA,"Update TblSabad Set FldTedadJoz = '"+BA.NumberToString(_item.FldTedadJoz)+"',FldTedadKol = '"+BA.NumberToString(_item.FldTedadkol)+"' Where  FldC_kala = '"+escapeSql(_item.FldC_Kala)+"'");
 };
_itexistsinsabad = anywheresoftware.b4a.keywords.Common.True;
// Stops at the first matching row; any later rows with the same code are left as they are.
if (true) break;
 };
 }
};
_csrsabad.Close();
// An item with no row and no positive count is not written at all, so clearing an item that was
// never added changes nothing.
if (_itexistsinsabad==anywheresoftware.b4a.keywords.Common.False) { 
if (_item.FldTedadJoz>0 || _item.FldTedadkol>0) { 
mostCurrent._mcode._executenonquery(mostCurrent.activityBA,"Insert Into TblSabad (FldC_kala,FldN_Kala,FldFee,FldFeeBadAzTakhfif,FldN_Vahed,FldN_Vahed_Kol,FldMande,FldLink,FldTedadJoz,FldTedadKol,FldTedadKarton,FldMin,FldMax,Eshan1,Eshan2,Eshan3,Eshan4,Eshan5,FldEsh_C_Kala,FldFeeTip) Values ('"+escapeSql(_item.FldC_Kala)+"','"+escapeSql(_item.FldN_Kala)+"','"+escapeSql(_item.FldFee)+"','"+escapeSql(_item.FldFeeBadAzTakhfif)+"','"+escapeSql(_item.FldN_Vahed)+"','"+escapeSql(_item.FldN_Vahed_Kol)+"','"+BA.NumberToString(_item.FldMande)+"','"+escapeSql(_item.FldLink1)+"','"+BA.NumberToString(_item.FldTedadJoz)+"','"+BA.NumberToString(_item.FldTedadkol)+"','"+BA.NumberToString(_item.FldTedadKarton)+"','"+escapeSql(_item.FldMin)+"','"+escapeSql(_item.FldMax)+"','"+escapeSql(_item.Eshan1)+"','"+escapeSql(_item.Eshan2)+"','"+escapeSql(_item.Eshan3)+"','"+escapeSql(_item.Eshan4)+"','"+escapeSql(_item.Eshan5)+"','"+escapeSql(_item.Esh_C_Kala)+"','"+mcode.feeTip+"')");
 };
 };
_refreshlblsabad();
return "";
}
/**
 * Swaps to act_search and closes this screen, so Back from there does not return here.
 */
public static String  _btn_showlisti_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_search.getObject()));
mostCurrent._activity.Finish();
return "";
}
public static String  _btn_sort_click() throws Exception{
// The tag records the current order: True means name order is showing, so the press switches to
// newest first by FldDate; any other tag, including an unset one, switches to name order.
if ((mostCurrent._btn_sort.getTag()).equals((Object)(anywheresoftware.b4a.keywords.Common.True))) { 
_str_sort = " Order by FldDate Desc";
mostCurrent._btn_sort.setTag((Object)(anywheresoftware.b4a.keywords.Common.False));
mostCurrent._btn_sort.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf073))));
 }else {
_str_sort = " order by FldN_Kala";
mostCurrent._btn_sort.setTag((Object)(anywheresoftware.b4a.keywords.Common.True));
mostCurrent._btn_sort.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf15d))));
 };
// Reruns the query with the new ORDER BY suffix and the current switch states.
_search_sw(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Closes the loose-count panel without touching the item; the typed text stays in the box for the
 * next open.
 */
public static String  _btncanceljoz_click() throws Exception{
mostCurrent._pnltedadjoz.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mcode._hidewithscale(mostCurrent.activityBA,(Object)(mostCurrent._pnltedadjoz.getObject()));
mostCurrent.ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
public static String  _btncancelkol_click() throws Exception{
mostCurrent._pnltedadkol.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mcode._hidewithscale(mostCurrent.activityBA,(Object)(mostCurrent._pnltedadkol.getObject()));
mostCurrent.ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Applies the typed loose count to the item stored in the panel's Tag, checks it against stock and
 * cap according to mcode.forooshBishAzMojoodi, then saves and closes the panel.
 */
public static String  _btntaiidjoz_click() throws Exception{
mcode._adapterlistkala _item = null;
int _tedadjoz = 0;
// Set by _lbltedadjoz_click; the item object is shared with mcode.listSearch, so changes here show
// in the grid directly.
_item = (mcode._adapterlistkala)(mostCurrent._pnltedadjoz.getTag());
// An empty box counts as 0, which later removes the loose part of the order.
if ((mostCurrent._txttedadjoz.getText()).equals("")) { 
mostCurrent._txttedadjoz.setText(BA.ObjectToCharSequence(0));
 };
// mcode.forooshBishAzMojoodi is compared as text. "1" accepts any count with no stock or cap
// check. "0" applies both checks. Any other value sets the count to 0.
if (mcode.forooshBishAzMojoodi.equals(BA.NumberToString(1))) { 
_tedadjoz = (int) (Double.parseDouble(mostCurrent._txttedadjoz.getText()));
// Reduces to FldMande + old loose count - new count. Example: FldMande 10, old count 2, new count
// 5 gives 10 + 2 - 5 = 7.
_item.FldMande = _item.FldMande+_item.FldTedadJoz+_item.FldTedadkol*_item.FldTedadKarton-_item.FldTedadkol*_item.FldTedadKarton-_tedadjoz;
 }else if (mcode.forooshBishAzMojoodi.equals(BA.NumberToString(0))) { 
// The stock check subtracts the carton part first. Example: FldMande 20, 1 carton of 12 leaves 8,
// so 8 passes and 9 fails with the second toast.
if (_item.FldMande-_item.FldTedadkol*_item.FldTedadKarton>=Double.parseDouble(mostCurrent._txttedadjoz.getText())) { 
// A cap of 0 or less means no cap; FldMax is parsed as a number, so non-numeric text throws here.
if ((double)(Double.parseDouble(_item.FldMax))>0) { 
if (_item.FldTedadkol*_item.FldTedadKarton+Double.parseDouble(mostCurrent._txttedadjoz.getText())<=(double)(Double.parseDouble(_item.FldMax))) { 
_tedadjoz = (int) (Double.parseDouble(mostCurrent._txttedadjoz.getText()));
_item.FldMande = _item.FldMande+_item.FldTedadJoz+_item.FldTedadkol*_item.FldTedadKarton-_item.FldTedadkol*_item.FldTedadKarton-_tedadjoz;
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0642\u062f\u0627\u0631 \u0627\u0646\u062a\u062e\u0627\u0628\u06cc \u0634\u0645\u0627 \u0628\u06cc\u0634 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
_tedadjoz = (int) (0);
// A request over the cap clears the loose count, and the old loose count goes back into FldMande.
_item.FldMande = _item.FldMande+_item.FldTedadJoz;
 };
 }else {
// No positive cap, so the count is accepted once the stock check above passed.
_tedadjoz = (int) (Double.parseDouble(mostCurrent._txttedadjoz.getText()));
_item.FldMande = _item.FldMande+_item.FldTedadJoz+_item.FldTedadkol*_item.FldTedadKarton-_item.FldTedadkol*_item.FldTedadKarton-_tedadjoz;
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
// Keep the quantity the item already had
_tedadjoz = _item.FldTedadJoz;
 };
 }else {
_tedadjoz = (int) (0);
 };
// In the last branch below FldMande is left unchanged while the count becomes 0.
_item.FldTedadJoz = _tedadjoz;
mostCurrent._layoutview.notifyDataSetChanged();
// Redraws first, then writes TblSabad; a count of 0 in both fields deletes the basket row.
_updatebasketitem(_item);
mostCurrent._txttedadjoz.setText(BA.ObjectToCharSequence(""));
mostCurrent._pnltedadjoz.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mcode._hidewithscale(mostCurrent.activityBA,(Object)(mostCurrent._pnltedadjoz.getObject()));
mostCurrent.ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Same flow as the loose-count confirm but for whole cartons; each carton counts as FldTedadKarton
 * units against stock and the cap.
 */
public static String  _btntaiidkol_click() throws Exception{
mcode._adapterlistkala _item = null;
int _tedadkol = 0;
int _available = 0;
_item = (mcode._adapterlistkala)(mostCurrent._pnltedadkol.getTag());
if ((mostCurrent._txttedadkol.getText()).equals("")) { 
mostCurrent._txttedadkol.setText(BA.ObjectToCharSequence(0));
 };
if (mcode.forooshBishAzMojoodi.equals(BA.NumberToString(1))) { 
_tedadkol = (int) (Double.parseDouble(mostCurrent._txttedadkol.getText()));
// Reduces to FldMande + (old cartons - new cartons) × FldTedadKarton. Example: FldMande 30, carton
// size 12, 1 carton raised to 2 gives 30 + 12 - 24 = 18.
_item.FldMande = _item.FldMande+_item.FldTedadJoz+_item.FldTedadkol*_item.FldTedadKarton-_item.FldTedadKarton*_tedadkol-_item.FldTedadJoz;
 }else if (mcode.forooshBishAzMojoodi.equals(BA.NumberToString(0))) { 
// Stock left for cartons after taking out the loose count.
_available = _item.FldMande-_item.FldTedadJoz;
// At least one whole carton must fit. Example: FldMande 30, loose 6, carton 12 gives 24, so 2
// cartons pass and 3 fail with a toast.
if (_available>=_item.FldTedadKarton) { 
if (_available>=(Double.parseDouble(mostCurrent._txttedadkol.getText())*_item.FldTedadKarton)) { 
if ((double)(Double.parseDouble(_item.FldMax))>0) { 
// The cap covers cartons in units plus the loose count. Example: carton 12, loose 4, cap 30 allows
// 2 cartons (28) but not 3 (40).
if ((Double.parseDouble(mostCurrent._txttedadkol.getText())*_item.FldTedadKarton+_item.FldTedadJoz)<=(double)(Double.parseDouble(_item.FldMax))) { 
_tedadkol = (int) (Double.parseDouble(mostCurrent._txttedadkol.getText()));
_item.FldMande = _item.FldMande+_item.FldTedadJoz+_item.FldTedadkol*_item.FldTedadKarton-_item.FldTedadKarton*_tedadkol-_item.FldTedadJoz;
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0645\u0642\u062f\u0627\u0631 \u0627\u0646\u062a\u062e\u0627\u0628\u06cc \u0634\u0645\u0627 \u0628\u06cc\u0634 \u0627\u0632 \u062d\u062f \u0645\u062c\u0627\u0632 \u0627\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
_tedadkol = (int) (0);
// Over the cap clears the carton count and returns the old carton units to FldMande.
_item.FldMande = _item.FldMande+_item.FldTedadkol*_item.FldTedadKarton;
 };
 }else {
_tedadkol = (int) (Double.parseDouble(mostCurrent._txttedadkol.getText()));
_item.FldMande = _item.FldMande+_item.FldTedadJoz+_item.FldTedadkol*_item.FldTedadKarton-_item.FldTedadKarton*_tedadkol-_item.FldTedadJoz;
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
// Not enough stock for the requested cartons: the item keeps its old carton count and FldMande is
// unchanged.
_tedadkol = _item.FldTedadkol;
 };
 }else {
// Less than one carton left: the request is refused the same way as above.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u0645\u0648\u062c\u0648\u062f\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
_tedadkol = _item.FldTedadkol;
 };
 }else {
_tedadkol = (int) (0);
 };
_item.FldTedadkol = _tedadkol;
mostCurrent._layoutview.notifyDataSetChanged();
_updatebasketitem(_item);
mostCurrent._txttedadkol.setText(BA.ObjectToCharSequence(""));
mostCurrent._pnltedadkol.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._mcode._hidewithscale(mostCurrent.activityBA,(Object)(mostCurrent._pnltedadkol.getObject()));
mostCurrent.ime.HideKeyboard(mostCurrent.activityBA);
return "";
}
/**
 * Copies basket counts onto the current results, returns to the top, redraws, hides the progress
 * dialog shown by _search_sw and toasts the result count.
 */
public static String  _createlistview() throws Exception{
_syncquantitiesfrombasket();
mostCurrent._layoutview.ScrollToPosition((int) (0));
mostCurrent._layoutview.notifyDataSetChanged();
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062a\u0639\u062f\u0627\u062f \u06a9\u0627\u0644\u0627: "+BA.NumberToString(mcode.listSearch.getSize())),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Run through initializeGlobals before activity_create; the layout file fills these wrappers, so
 * they must exist before LoadLayout.
 */
public static String  _globals() throws Exception{
mostCurrent._hitexutils = new Hitex_Utils();
mostCurrent._zxinglib = new b4aZXingLib();
mostCurrent._layoutview = new Hitex_LayoutView();
mostCurrent._photoview = new HitexPhotoView();
mostCurrent.ime = new IME();
mostCurrent._txtsearch = new EditTextWrapper();
mostCurrent._pnlfullscreen = new PanelWrapper();
mostCurrent._imagefullscreen = new ImageViewWrapper();
mostCurrent._lblbasketcount = new LabelWrapper();
mostCurrent._acswmojoodi = new ACSwitchCompatWrapper();
mostCurrent._acswtakhfif = new ACSwitchCompatWrapper();
mostCurrent._txttedadjoz = new EditTextWrapper();
mostCurrent._btntaiidjoz = new LabelWrapper();
mostCurrent._btncanceljoz = new LabelWrapper();
mostCurrent._pnltedadjoz = new PanelWrapper();
mostCurrent._lblmenu = new LabelWrapper();
mostCurrent._acswadvancesearch = new ACSwitchCompatWrapper();
mostCurrent._acswgift = new ACSwitchCompatWrapper();
mostCurrent._txttedadkol = new EditTextWrapper();
mostCurrent._btntaiidkol = new LabelWrapper();
mostCurrent._btncancelkol = new LabelWrapper();
mostCurrent._pnltedadkol = new PanelWrapper();
mostCurrent._pnltop = new PanelWrapper();
mostCurrent._pnlsearch = new PanelWrapper();
mostCurrent._lblback = new LabelWrapper();
mostCurrent._lbltop = new LabelWrapper();
mostCurrent._lblbasket = new LabelWrapper();
mostCurrent._lblbarcode = new LabelWrapper();
mostCurrent._btn_showlisti = new LabelWrapper();
mostCurrent._btn_sort = new ButtonWrapper();
// Every new instance starts in name order, so a sort chosen earlier does not carry over to a
// recreated screen.
_str_sort = " order by FldN_Kala";
return "";
}
/**
 * The item count is the size of mcode.listSearch, so that list must be replaced before
 * notifyDataSetChanged.
 */
public static int  _hlv_getitemcount() throws Exception{
return mcode.listSearch.getSize();
}
/**
 * Reuses the cls_reckalalisti stored in the holder's Tag by _hlv_oncreateviewholder, so binding
 * only refills views and sets the height.
 */
public static String  _hlv_onbindviewholder(PanelWrapper _parent,int _position) throws Exception{
cls_reckalalisti _record = null;
_record = (cls_reckalalisti)(_parent.getTag());
_record._show((mcode._adapterlistkala)(mcode.listSearch.Get(_position)),_position);
_parent.setHeight(_record._getpanelheight());
return "";
}
/**
 * Builds one row object per holder, sized 100%x minus 10dip wide, and keeps it in the Tag for
 * later binds.
 */
public static String  _hlv_oncreateviewholder(PanelWrapper _parent,int _viewtype) throws Exception{
cls_reckalalisti _record = null;
_record = new cls_reckalalisti();
_record._initialize(mostCurrent.activityBA,getObject());
_parent.AddView((android.view.View)(_record._getpanel().getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),_record._getpanelheight());
// Without this Tag, _hlv_onbindviewholder would get null and fail on its first call.
_parent.setTag((Object)(_record));
return "";
}
public static String  _lblback_click() throws Exception{
mostCurrent._activity.Finish();
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter2","zoom_exit2");
return "";
}
/**
 * Runs the camera check and scan as a resumable sub so it can wait for the permission answer
 * without blocking.
 */
public static void  _lblbarcode_click() throws Exception{
ResumableSub_lblBarcode_Click rsub = new ResumableSub_lblBarcode_Click(null);
rsub.resume(processBA, null);
}

/**
 * State machine for the barcode flow: 0 assumes granted, 1 checks the camera permission, 3
 * requests it and suspends, 8 reads the answer, 4 and 6 stop on refusal, 7 sets up the scanner and
 * starts it.
 */
public static class  ResumableSub_lblBarcode_Click extends BA.ResumableSub {

public ResumableSub_lblBarcode_Click(act_search_listi parent) {
this.parent = parent;
}
act_search_listi parent;
boolean _result = false;
String _permission = "";

@Override
public void resume(BA ba, Object[] result) throws Exception {

    // Each case sets the next state and breaks to loop again; return suspends or ends the sub.
    while (true) {
        switch (state) {
            case -1:
return;

// Starts as granted so an already-held permission skips straight to the scan.
case 0:
this.state = 1;
_result = anywheresoftware.b4a.keywords.Common.True;
if (true) break;

// Only a missing permission leads to the request in state 3; otherwise the flow goes to the check
// in state 4.
case 1:
this.state = 4;
if (anywheresoftware.b4a.keywords.Common.Not(permissions.Check("android.permission.CAMERA"))) { 
this.state = 3;
}if (true) break;

// The request is followed by a wait for activity_permissionresult; onRequestPermissionsResult
// raises it and the sub resumes at state 8.
case 3:
this.state = 4;
permissions.CheckAndRequest(processBA,"android.permission.CAMERA");
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 8;
return;
// The event arguments are the permission name and whether it was granted, as packed by
// onRequestPermissionsResult.
case 8:
this.state = 4;
_permission = (String) result[0];
_result = (Boolean) result[1];
 if (true) break;

// A refused permission ends the sub in state 6 without scanning.
case 4:
this.state = 7;
if (_result==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) return ;

// The scanner settings are static fields on b4aZXingLib, so they are set again before every scan;
// results arrive as myzx_ events.
case 7:
this.state = -1;
b4aZXingLib.isportrait = anywheresoftware.b4a.keywords.Common.True;
b4aZXingLib.displayOrientation = 90;
b4aZXingLib.useFrontCam = anywheresoftware.b4a.keywords.Common.False;
b4aZXingLib.timeoutDuration = 3000;
b4aZXingLib.islasteruptodown = anywheresoftware.b4a.keywords.Common.True;
b4aZXingLib.theViewFinderXfactor = 0.9;
b4aZXingLib.theViewFinderYfactor = 0.6;
b4aZXingLib.theFrameColor = Colors.Blue;
b4aZXingLib.theLaserColor = Colors.Yellow;
b4aZXingLib.theMaskColor = Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (255));
b4aZXingLib.theResultColor = Colors.Green;
b4aZXingLib.theResultPointColor = Colors.Red;
b4aZXingLib.theTopPromptMessage = "";
b4aZXingLib.theTopPromptTextSize = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
b4aZXingLib.topPromptColor = Colors.Green;
b4aZXingLib.topPromptDistanceFromTop = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA);
b4aZXingLib.textSkewnessTop = 0.0F;
b4aZXingLib.theBottomPromptMessage = "";
b4aZXingLib.theBottomPromptTextSize = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
b4aZXingLib.bottomPromptColor = Colors.Green;
b4aZXingLib.bottomPromptDistanceFromBottom = anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA);
b4aZXingLib.textSkewnessBottom = 0.0F;
b4aZXingLib.mustBeep = anywheresoftware.b4a.keywords.Common.True;
b4aZXingLib.mustVibrate = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._zxinglib.BeginScan(mostCurrent.activityBA,"myzx");
if (true) break;

            }
        }
    }
}
/**
 * Declared with no body; the barcode flow gets the same event through its WaitFor.
 */
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static String  _lblbasket_click() throws Exception{
_lblbasketcount_click();
return "";
}
/**
 * The badge is visible only while TblSabad has rows, so tapping with an empty basket does nothing.
 */
public static String  _lblbasketcount_click() throws Exception{
if (mostCurrent._lblbasketcount.getVisible()==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_sabad.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 };
return "";
}
public static String  _lbliconsearch_click() throws Exception{
return "";
}
public static String  _lblmenu_click() throws Exception{
mcode.navigationDrawer.OpenDrawer();
return "";
}
/**
 * Keeps the tapped item in the panel's Tag for _btntaiidjoz_click, then opens the panel with the
 * keyboard on the count box.
 */
public static String  _lbltedadjoz_click(mcode._adapterlistkala _item) throws Exception{
mostCurrent._pnltedadjoz.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnltedadjoz.setTag((Object)(_item));
mostCurrent._mcode._showwithscale(mostCurrent.activityBA,(Object)(mostCurrent._pnltedadjoz.getObject()));
mostCurrent.ime.ShowKeyboard((EditText)(mostCurrent._txttedadjoz.getObject()));
return "";
}
public static String  _lbltedadkol_click(mcode._adapterlistkala _item) throws Exception{
mostCurrent._pnltedadkol.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnltedadkol.setTag((Object)(_item));
mostCurrent._mcode._showwithscale(mostCurrent.activityBA,(Object)(mostCurrent._pnltedadkol.getObject()));
mostCurrent.ime.ShowKeyboard((EditText)(mostCurrent._txttedadkol.getObject()));
return "";
}
/**
 * Handles navigation drawer items by id; ids with no case, such as 4, fall to default and do
 * nothing.
 */
public static String  _md_itemclick(int _position,int _itemid) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _csrsabad = null;
switch (_itemid) {
case 1: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_sefareshha.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 break; }
case 2: {
// Opens the basket only when TblSabad has at least one row; the cursor is closed in both branches.
_csrsabad = mostCurrent._mcode._executequery(mostCurrent.activityBA,"Select * From TblSabad");
if (_csrsabad.getRowCount()>0) { 
_csrsabad.Close();
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_sabad.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 }else {
_csrsabad.Close();
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0628\u062f \u062e\u0631\u06cc\u062f \u062e\u0627\u0644\u06cc \u0627\u0633\u062a"),anywheresoftware.b4a.keywords.Common.True);
 };
 break; }
// A user who is already logged in gets a toast instead of the registration screen.
case 3: {
if (mostCurrent._mycode._isloggedin(mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0634\u0645\u0627 \u062f\u0631 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u0645\u06cc \u0628\u0627\u0634\u06cc\u062f!"),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_register_mob.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 };
 break; }
// Tickets need an account: logged-in users go to the ticket screen, others get a two-button dialog
// and only the positive answer opens registration.
case 5: {
if (mostCurrent._mycode._isloggedin(mostCurrent.activityBA)) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_send_ticat.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 }else {
// Msgbox2 is modal and returns the pressed button, so the check below runs only after the user
// answers.
int _answer = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("\u062c\u0647\u062a \u0627\u0631\u0633\u0627\u0644 \u062a\u06cc\u06a9\u062a \u0644\u0627\u0632\u0645 \u0627\u0633\u062a \u06cc\u06a9 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0627\u06cc\u062c\u0627\u062f \u06a9\u0646\u06cc\u062f \u06cc\u0627 \u0648\u0627\u0631\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc \u062e\u0648\u062f \u0634\u0648\u06cc\u062f"),BA.ObjectToCharSequence("\u062a\u0648\u062c\u0647"),"\u0648\u0631\u0648\u062f/\u062b\u0628\u062a \u0646\u0627\u0645","\u0645\u0646\u0635\u0631\u0641","",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
if (_answer==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_register_mob.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"file2","file1");
 };
 };
 break; }
case 6: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_ticket_list.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 break; }
case 7: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_tamas.getObject()));
 break; }
case 8: {
// Signing out resets the TblSetting row for mcode.shobeCode, then reruns mcode _initialize and
// _buildnavigationdrawer. This activity stays open.
mostCurrent._mcode._executenonquery(mostCurrent.activityBA,"Update TblSetting Set FldMob = '0' ,FldRegister = '' , FldName = '\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc' , FldV_Hesab = 0 where FldC_Shobe='"+escapeSql(mcode.shobeCode)+"'");
mostCurrent._mcode._initialize(mostCurrent.activityBA);
mostCurrent._mcode._buildnavigationdrawer(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c \u0627\u0632 \u062d\u0633\u0627\u0628 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.True);
 break; }
case 9: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_notif.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 break; }
// Opening the branch list also closes this screen, unlike the other entries.
case 10: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_shobe.getObject()));
mostCurrent._activity.Finish();
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 break; }
case 11: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_color.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 break; }
case 12: {
// mcode.kalaListMode is read by act_kala to choose its list, so it is set before that activity
// starts.
mcode.kalaListMode = "Takhfifat";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_kala.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 break; }
case 13: {
mcode.kalaListMode = "PorForoosh";
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_kala.getObject()));
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"zoom_enter1","zoom_exit1");
 break; }
case 14: {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._act_qavanin.getObject()));
 break; }
case 15: {
// A failure to open mcode.siteUrl is logged instead of propagating.
try {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(new Phone.PhoneIntents().OpenBrowser(mcode.siteUrl)));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("727066415",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
 break; }
default:
 break;
}
return "";
}
/**
 * The scanned value is put in the search box; any failure is logged and the screen stays as it
 * was.
 */
public static String  _myzx_result(String _type,String _value,CanvasWrapper.BitmapWrapper _bitmap) throws Exception{
try {
anywheresoftware.b4a.keywords.Common.LogImpl("728901378","type:"+_type+"values:"+_value,0);
// Setting the text raises the search box's text-changed event, which filters the list by the
// scanned code.
mostCurrent._txtsearch.setText(BA.ObjectToCharSequence(_value));
 } 
       catch (Exception e11) {
			processBA.setLastException(e11);
anywheresoftware.b4a.keywords.Common.LogImpl("728901381",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Timeouts and cancels are only logged; the search box keeps its text.
 */
public static String  _myzx_timedout(boolean _timedout) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("728966913","timedOut "+BA.ObjectToString(_timedout),0);
return "";
}
public static String  _myzx_usercancelled(boolean _usercancelled) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("729032449","userCancelled "+BA.ObjectToString(_usercancelled),0);
return "";
}
public static String  _pnltedadjoz_click() throws Exception{
return "";
}
public static String  _pnltedadkol_click() throws Exception{
return "";
}
/**
 * Runs once per process; permissions must exist before the barcode flow calls Check on it.
 */
public static String  _process_globals() throws Exception{
permissions = new RuntimePermissions();
_searchgroupcode = "";
return "";
}
/**
 * Shows the basket row count on the badge, or hides it for an empty basket, then redraws the grid.
 */
public static String  _refreshlblsabad() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _csrsabad = null;
_csrsabad = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_csrsabad.setObject((android.database.Cursor)(mostCurrent._mcode._executequery(mostCurrent.activityBA,"Select * From TblSabad").getObject()));
if (_csrsabad.getRowCount()>0) { 
mostCurrent._lblbasketcount.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblbasketcount.setText(BA.ObjectToCharSequence(_csrsabad.getRowCount()));
 }else {
mostCurrent._lblbasketcount.setVisible(anywheresoftware.b4a.keywords.Common.False);
 };
_csrsabad.Close();
mostCurrent._layoutview.notifyDataSetChanged();
return "";
}
/**
 * Copies FldTedadJoz and FldTedadKol from TblSabad onto each item in mcode.listSearch. Items with
 * no basket row keep their current counts. Cost is list size times basket rows.
 */
public static String  _syncquantitiesfrombasket() throws Exception{
// For each item every basket row is checked, so with repeated codes the last matching row wins.
// Stored counts that are not numeric throw here.
anywheresoftware.b4a.sql.SQL.CursorWrapper _csrsabad = null;
int _i = 0;
mcode._adapterlistkala _item = null;
int _j = 0;
_csrsabad = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_csrsabad.setObject((android.database.Cursor)(mostCurrent._mcode._executequery(mostCurrent.activityBA,"Select * From TblSabad").getObject()));
{
final int step3 = 1;
final int limit3 = (int) (mcode.listSearch.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_item = (mcode._adapterlistkala)(mcode.listSearch.Get(_i));
{
final int step5 = 1;
final int limit5 = (int) (_csrsabad.getRowCount()-1);
_j = (int) (0) ;
for (;_j <= limit5 ;_j = _j + step5 ) {
_csrsabad.setPosition(_j);
// Items are matched by code text; unmatched items keep whatever counts they had.
if ((_csrsabad.GetString("FldC_Kala")).equals(_item.FldC_Kala)) { 
// A stored value of 0 or less becomes 0, and values such as 3.0 become 3.
if (((double)(Double.parseDouble(_csrsabad.GetString("FldTedadJoz"))))>0) { 
_item.FldTedadJoz = (int) (Double.parseDouble(_csrsabad.GetString("FldTedadJoz")));
 }else {
_item.FldTedadJoz = (int) (0);
 };
// Negative carton counts are clamped to 0 the same way.
_item.FldTedadkol = (int) (Math.max(0, Double.parseDouble(_csrsabad.GetString("FldTedadKol"))));
 };
 }
};
 }
};
_csrsabad.Close();
return "";
}
/**
 * Builds the product query from the switches and group code, shows a progress dialog, and queues
 * it to service_conection's GetKalaSearch with the sort suffix.
 */
public static String  _search_sw(boolean _isrefresh) throws Exception{
String _query = "";
// FldShow, FldFeeBadAzTakhfif and FldMande are compared as quoted text, so each clause compares
// stored text values.
_query = "Select * From TblKala Where  FldShow = 'True' ";
if (mostCurrent._acswtakhfif.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_query = _query+" And FldFeeBadAzTakhfif <> '0' ";
 };
if (mostCurrent._acswmojoodi.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_query = _query+" And FldMande > '0' ";
 };
if (mostCurrent._acswgift.getChecked()==anywheresoftware.b4a.keywords.Common.True) { 
_query = _query+" And Eshan1 <> '0,0' ";
 };
// The group clause depends on the WTypeApk setting in data.dat, read with 1 as its default.
if (_searchgroupcode.length()>0) { 
// 1 matches codes that start with the group, for example 12 gives FldC_Kala Like '12%'; 2 and 3
// need an exact FldC_S_GroohKala; other values add no group clause.
switch ((int) (Double.parseDouble(mostCurrent._mycode._getsetting(mostCurrent.activityBA,"data.dat","WTypeApk",BA.NumberToString(1))))) {
case 1: {
_query = _query+" And FldC_Kala Like '"+escapeSql(_searchgroupcode)+"%' ";
 break; }
case 2: {
_query = _query+" And FldC_S_GroohKala = '"+escapeSql(_searchgroupcode)+"' ";
 break; }
case 3: {
_query = _query+" And FldC_S_GroohKala = '"+escapeSql(_searchgroupcode)+"' ";
 break; }
default:
 break;
}
;
 };
// The logged text is exactly what is sent to the service.
anywheresoftware.b4a.keywords.Common.LogImpl("728704799",_query+_str_sort,0);
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0645\u0646\u062a\u0638\u0631 \u0628\u0627\u0634\u06cc\u062f..."),anywheresoftware.b4a.keywords.Common.False);
// CallSubDelayed2 queues the call, so this returns at once while the progress dialog stays up.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._service_conection.getObject()),"GetKalaSearch",(Object)(_query+_str_sort));
return "";
}
/**
 * Paints the top bar views in the theme colors from mcode and sets a top-to-bottom gradient
 * background; the badge swaps bar and text colors so it stands out.
 */
public static String  _applycolors() throws Exception{
GradientDrawable _gd = null;
mostCurrent._pnltop.setColor(mcode.colorPanelTopValue);
mostCurrent._pnlsearch.setColor(mcode.colorPanelTopValue);
mostCurrent._lbltop.setTextColor(mcode.colorPanelTopTextValue);
mostCurrent._lblmenu.setTextColor(mcode.colorPanelTopTextValue);
mostCurrent._lblback.setTextColor(mcode.colorPanelTopTextValue);
mostCurrent._lblbasketcount.setColor(mcode.colorPanelTopTextValue);
mostCurrent._lblbasketcount.setTextColor(mcode.colorPanelTopValue);
mostCurrent._lblbasket.setTextColor(mcode.colorPanelTopTextValue);
mostCurrent._btn_showlisti.setTextColor(mcode.colorPanelTopTextValue);
mostCurrent._lblbarcode.setTextColor(mcode.colorPanelTopTextValue);
mostCurrent._acswgift.setTextColor(mcode.colorPanelTopTextValue);
mostCurrent._acswmojoodi.setTextColor(mcode.colorPanelTopTextValue);
mostCurrent._acswtakhfif.setTextColor(mcode.colorPanelTopTextValue);
mostCurrent._txtsearch.setTextColor(mcode.colorPanelTopTextValue);
mostCurrent._acswadvancesearch.setTextColor(mcode.colorPanelTopTextValue);
_gd = new GradientDrawable();
// The two background colors run from top to bottom in this order.
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),new int[]{mcode.colorBackGround1Value,mcode.colorBackGround2Value});
mostCurrent._activity.setBackground(_gd.getObject());
return "";
}
/**
 * Filters the full mcode.listKala into mcode.listSearch, which is the list the grid reads
 * through _hlv_getitemcount.
 */
public static String  _txtsearch_textchanged(String _oldtext,String _newtext) throws Exception{
_newtext = _newtext.replace("\u064a","\u06cc");
anywheresoftware.b4a.keywords.Common.LogImpl("728180483",_newtext,0);
// The choice of field below tests the box's raw text, while the filter uses this converted text.
_newtext = mostCurrent._mcode._toenglishdigits(mostCurrent.activityBA,_newtext);
anywheresoftware.b4a.keywords.Common.LogImpl("728180485",_newtext,0);
if (mostCurrent._acswadvancesearch.getChecked()==anywheresoftware.b4a.keywords.Common.False) { 
// Numeric text searches FldACode_C, other text searches FldN_Kala; the advanced switch turns
// prefix matching into substring matching.
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._txtsearch.getText())) { 
mcode.listSearch = mostCurrent._hitexutils.FilterSearchList("FldACode_C",mcode.listKala).StartsWith(_newtext);
 }else {
mcode.listSearch = mostCurrent._hitexutils.FilterSearchList("FldN_Kala",mcode.listKala).StartsWith(_newtext);
 };
 }else {
if (anywheresoftware.b4a.keywords.Common.IsNumber(mostCurrent._txtsearch.getText())) { 
mcode.listSearch = mostCurrent._hitexutils.FilterSearchList("FldACode_C",mcode.listKala).Contains(_newtext);
 }else {
mcode.listSearch = mostCurrent._hitexutils.FilterSearchList("FldN_Kala",mcode.listKala).Contains(_newtext);
 };
 };
// With no hits, a lowercase substring search on FldACode_C is tried whatever the mode, so a name
// search can still match a code.
if (mcode.listSearch.getSize()==0) { 
_newtext = _newtext.toLowerCase();
mcode.listSearch = mostCurrent._hitexutils.FilterSearchList("FldACode_C",mcode.listKala).Contains(_newtext);
 };
// The new list is a fresh filter of mcode.listKala, so basket counts are copied onto it again
// before redrawing.
_syncquantitiesfrombasket();
mostCurrent._layoutview.ScrollToPosition((int) (0));
mostCurrent._layoutview.notifyDataSetChanged();
return "";
}

    /**
     * Posted from onResume so activity_resume runs after the platform finishes resuming; the weak
     * reference lets a finished instance be collected.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            act_search_listi current = act_search_listi.mostCurrent;
            // Skips the resume when another instance became current between posting and running.
            if (current != null && current == activity.get()) {
                act_search_listi.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (act_search_listi) Resume **");
                if (current == act_search_listi.mostCurrent) {
                    act_search_listi.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }

    /**
     * Raises activity_keypress and turns its answer into key handling; used directly or posted for
     * Back on API 18 and above.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * A null answer counts as handled; only an explicit False lets the key through, and for
         * Back that finishes the activity here.
         */
        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean consumed = (Boolean) act_search_listi.processBA.raiseEvent2(act_search_listi.this._activity, false,
                    "activity_keypress", false, keyCode);
            // False for a key other than Back returns false, so onKeyDown passes it to the
            // platform default.
            if (consumed != null && !consumed) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    act_search_listi.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    /**
     * Raises eventName_click with the item title as the sender and always reports the click as
     * handled.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            act_search_listi.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Polls every 5 ms until the layout has a width, then runs afterFirstLayout once for the
     * current instance.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (!act_search_listi.afterFirstLayout && act_search_listi.mostCurrent != null) {
                // A width of 0 means the first layout pass has not happened yet, so the check is
                // posted again.
                if (act_search_listi.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // Freezes the layout to its measured size so later size changes, such as the
                    // keyboard showing, do not resize the root.
                    act_search_listi.mostCurrent.layout.getLayoutParams().height = act_search_listi.mostCurrent.layout.getHeight();
                    act_search_listi.mostCurrent.layout.getLayoutParams().width = act_search_listi.mostCurrent.layout.getWidth();
                    act_search_listi.afterFirstLayout = true;
                    act_search_listi.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
