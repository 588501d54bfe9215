/*
 * Shows an invoice summary for the cart rows in TblSabad, works out the discounts and the payable
 * amount, and submits the invoice after either an online gateway payment or a choice to pay on
 * delivery. The Android lifecycle callbacks forward to processBA, which raises the underscore subs
 * such as _activity_create, _activity_resume and _activity_keypress. All static subs act on the
 * instance held in mostCurrent. The submit button runs a resumable state machine that may save a
 * note and then either offers a payment-method dialog or calls _savefaktor("0"). The gateway
 * results arrive through the ZP events, and a successful verification calls _savefaktor with the
 * reference id; _savefaktor adds extra rows, stamps every row and hands sending over to
 * service_conection.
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

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Activity shell that hosts the BA runtime; screen logic lives in the static underscore subs
 * further down.
 */
public class act_sabtfaktor extends Activity implements B4AActivity{
	/**
	 * Weak reference to an instance that paused without finishing; the next onCreate finishes it
	 * if it is a different instance.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * When true, onPause still raises activity_pause but leaves processBA unpaused and keeps
	 * mostCurrent set.
	 */
	public static boolean dontPause;
    /**
     * Instance every static sub works on; set in onCreate and onResume, and cleared in onPause
     * unless dontPause is set, so it is null between a pause and the next resume.
     */
    public static act_sabtfaktor mostCurrent;
    /**
     * Static flag; set once WaitForLayout sees a measured layout, and it stops any further
     * polling.
     */
    static boolean afterFirstLayout;
    /**
     * Passed to activity_create as the first-time flag; true only for the first creation in the
     * process.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA, built on the first onCreate and reused by later instances.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA built in afterFirstLayout; it stays null until then, which is why onResume
	 * posts no resume message before the first layout.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = true;

/**
 * Gross cart total as a numeric string; written by _updatesumlabels and read by _savefaktor, so
 * the labels must be computed before an invoice is saved.
 */
public static String _sumfactor = "";
public b4xdialog _dialog = null;
public B4XViewWrapper.XUI _xui = null;
public B4XViewWrapper _rootview = null;
public MaterialDialogBuilderWrapper _dialogbuilder = null;
public zarinpalpurchase _payment = null;
public LabelWrapper _lblmablaghkol = null;
public LabelWrapper _lbltakhfifkala = null;
public LabelWrapper _lblmablaghpardakhti = null;
public ButtonWrapper _btnsabtfaktor = null;
public LabelWrapper _lblpeyk1s = null;
public LabelWrapper _lblpeyk1 = null;
public LabelWrapper _lblpeyk2 = null;
public LabelWrapper _lblpeyk2s = null;
public LabelWrapper _lbltakhfifriali = null;
public LabelWrapper _lbltakhfifvizhe = null;
public PanelWrapper _pnltop = null;
public LabelWrapper _lblback = null;
public LabelWrapper _lbltop = null;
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
/**
 * State machine for the submit button; each resume call runs from the current state until a
 * WaitFor returns, and state -1 ends it. With a positive answer and a confirmed note, the states
 * run 0, 14, 1, 3, 15, 4, 6, 7, 8, then 10 or 12, then 13.
 */
public static class ResumableSub_BtnSabtFaktor_Click extends BA.ResumableSub {
public ResumableSub_BtnSabtFaktor_Click(act_sabtfaktor parent) {
this.parent = parent;
}
act_sabtfaktor parent;
/**
 * Handle of the async message box; the WaitFor below matches the result event against it.
 */
Object _sf = null;
int _result = 0;
b4xinputtemplate _input = null;
Common.ResumableSubWrapper _rs = null;
String _tozihat = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The loop keeps stepping through states until one of them returns.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
act_sabtfaktor.mostCurrent._xui = new B4XViewWrapper.XUI();
// Yes/no question with an empty cancel button and no icon.
_sf = B4XViewWrapper.XUI.Msgbox2Async(act_sabtfaktor.processBA,BA.ObjectToCharSequence("آیا مایلید توضیحی به فاکتور اضافه کنید؟"),BA.ObjectToCharSequence(""),"بله","","خیر",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null));
// Registers this sub for msgbox_result on _sf; the return below leaves the loop, and the next
// resume enters at state 14 with the answer in result[0].
Common.WaitFor("msgbox_result", act_sabtfaktor.processBA, this, _sf);
this.state = 14;
return;
case 14:
this.state = 1;
// result[0] holds the dialog response code for the button pressed.
_result = (Integer) result[0];

case 1:
this.state = 8;
// Any answer other than positive leaves state at 8, which skips the note input.
if (_result==act_sabtfaktor.mostCurrent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Input template shown inside _dialog; _dialog was bound to the root view in _activity_create.
_input = new b4xinputtemplate();
_input._initialize(act_sabtfaktor.mostCurrent.activityBA);
_input._lbltitle.setText(BA.ObjectToCharSequence("متن خود را وارد کنید:"));
_input._textfield1.SetTextAlignment("CENTER","RIGHT");
_input._lbltitle.SetTextAlignment("CENTER","RIGHT");
_rs = new Common.ResumableSubWrapper();
// The template dialog completes asynchronously; its response comes back through the complete wait
// below.
_rs = act_sabtfaktor.mostCurrent._dialog._showtemplate(_input,"OK","","CANCEL");
Common.WaitFor("complete", act_sabtfaktor.processBA, this, _rs);
this.state = 15;
return;
case 15:
this.state = 4;
// Response of the note dialog, compared against the positive code in state 4.
_result = (Integer) result[0];

case 4:
this.state = 7;
if (_result==act_sabtfaktor.mostCurrent._xui.DialogResponse_Positive) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// The note is written to settings only on a positive response; nothing is written on cancel.
_tozihat = _input._text;
act_sabtfaktor.mostCurrent._mycode._setsetting(act_sabtfaktor.mostCurrent.activityBA,"data.dat","FldTozihatFaktor",_tozihat);
if (true) break;

case 7:
this.state = 8;
if (true) break;

case 8:
this.state = 13;
// onlinePayment is held as a string, so the check is against "1"; any other value goes straight to
// pay on delivery.
if (act_sabtfaktor.mostCurrent._mcode.onlinePayment.equals(BA.NumberToString(1))) { 
this.state = 10;
}else {
this.state = 12;
}if (true) break;

case 10:
this.state = 13;
// The event prefix Dialog makes the selection raise _dialog_singlechoiceitemselected.
act_sabtfaktor.mostCurrent._dialogbuilder.Initialize(act_sabtfaktor.mostCurrent.activityBA,"Dialog");
act_sabtfaktor.mostCurrent._dialogbuilder.Title(BA.ObjectToCharSequence("روش پرداخت:"));
act_sabtfaktor.mostCurrent._dialogbuilder.Items(new CharSequence[]{(CharSequence)("پرداخت از طریق درگاه بانک"),(CharSequence)("پرداخت هنگام تحویل")});
act_sabtfaktor.mostCurrent._dialogbuilder.PositiveText(BA.ObjectToCharSequence("تایید"));
// The argument is the initially selected index, so the second item (pay on delivery) starts
// checked.
act_sabtfaktor.mostCurrent._dialogbuilder.ItemsCallbackSingleChoice(1);
act_sabtfaktor.mostCurrent._dialogbuilder.Show();
if (true) break;

case 12:
this.state = 13;
// "0" is stored as the pay id when no gateway reference exists.
act_sabtfaktor._savefaktor("0");
if (true) break;

case 13:
// Setting -1 and continuing lets the loop hit case -1 and return.
this.state = -1;
if (true) {
	continue;
}
}
}
}
}

private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;
public Common __c = null;
/**
 * Runs the process globals of the main class by reflection; any failure is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// First creation in the process builds processBA and records the display density for
		// layout scaling.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.act_sabtfaktor");
            processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (act_sabtfaktor).");
				p.finish();
			}
		}
		// Kept paused until afterFirstLayout has raised activity_create.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Clears the shared activity BA until afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // Layout polling is posted only when startFromActivity returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width, pins the layout params to the measured size,
	 * then runs afterFirstLayout once.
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
	 * Builds the activity BA, then raises globals, activity_create and activity_resume in that
	 * order. _globals must come first because _activity_create uses _dialog, which _globals
	 * creates.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.act_sabtfaktor");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance is about to create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell-mode runs raise the create handshake first and rebind the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "valvinix.oldsepidar.valvinix.act_sabtfaktor", processBA, activityBA, _activity, Common.Density, mostCurrent);
		    _activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (act_sabtfaktor) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can start other activities and change mostCurrent, so resume is raised
		// only if this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_sabtfaktor) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Asks the system to rebuild the options menu so items added during create appear;
        // reflection keeps the call off older API levels.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects menu items before the options menu is built; the list is created on first use.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) { 
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action-bar home button only when activity_actionbarhomeclick exists, then adds
	 * each collected item with its icon and bar flag.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            
			if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Clicks raise the item's event name, lowercased, with a _click suffix.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 /**
  * The action-bar home button raises activity_actionbarhomeclick; other items fall through to the
  * platform.
  */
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
	 * Bridges a platform menu click to the BA event named for that item.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return act_sabtfaktor.class;
	}
    /**
     * onKeySubExist is looked up once and cached. On API 18 and up, the back key is posted and
     * reported as handled at once, so activity_keypress runs after onKeyDown has returned.
     */
    private Boolean onKeyDownHandler(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return false;
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		@Override
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result consumes the key. A false result on the back key finishes the
		 * activity, but _activity_keypress here returns true on every path.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (onKeyDownHandler(keyCode, event))
            return true;
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Key-up follows the same rule: a null or true result from activity_keyup consumes the key.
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
	/**
	 * setIntent makes the newest intent the one _activity_resume later passes to payment
	 * verification.
	 */
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Returns early if afterFirstLayout never ran (_activity is still null) or if another instance
     * is current.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return; 
		// Open message boxes are dismissed before pausing.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (act_sabtfaktor) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else 
            BA.LogInfo("** Activity (act_sabtfaktor) Pause event (activity is not paused). **");
        // The pause event gets isFinishing as its user-closed flag.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that pauses without finishing is remembered so a later onCreate can finish
        // it.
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
    /**
     * The very first resume is raised by afterFirstLayout; later resumes are posted only once
     * activityBA exists.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { 
			ResumeMessage rm = new ResumeMessage(mostCurrent);
	        BA.handler.post(rm);
		}
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and drops the resume if a different instance has become current by
     * the time it runs.
     */
    private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		@Override
		public void run() {
            act_sabtfaktor mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (act_sabtfaktor) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
    /**
     * The result goes to processBA first, then to hooks along with the request and result codes.
     */
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, which runs _globals.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult event per permission; a grant code of 0 means the
     * permission was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Loads the layout, binds _dialog to the activity's root view, then applies the colours and fills
 * the totals.
 */
public static String _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("L_SabtFaktor",mostCurrent.activityBA);
mostCurrent._rootview = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), mostCurrent._activity.getObject());
mostCurrent._dialog._initialize(mostCurrent.activityBA,mostCurrent._rootview);
mostCurrent._dialog._title = "توضیحات فاکتور";
_applycolors();
_updatesumlabels();
return "";
}
/**
 * The back key returns to the address screen when isFromAddress is true and to the cart screen
 * otherwise, and finishes this screen with a transition. It returns true on every path, so every
 * key is consumed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._mcode.isFromAddress ==Common.True) { 
Common.StartActivity(processBA,act_address.getObject());
 }else {
Common.StartActivity(processBA,act_sabad.getObject());
 };
mostCurrent._activity.Finish();
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"file3","file4");
 };
return Common.True;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * The payment object is initialised once with the ZP event prefix, so its results raise the _zp_
 * subs. Every resume passes the starting intent for verification.
 */
public static String  _activity_resume() throws Exception{
if (Common.Not(mostCurrent._payment.IsInitialized())) { 
mostCurrent._payment._initialize(processBA,"ZP",act_sabtfaktor.getObject());
 };
mostCurrent._payment._verificationpayment(mostCurrent._activity.GetStartingIntent());
return "";
}

/**
 * Starts the submit state machine at state 0; it runs until its first WaitFor.
 */
public static void  _btnsabtfaktor_click() throws Exception{
ResumableSub_BtnSabtFaktor_Click rsub = new ResumableSub_BtnSabtFaktor_Click(null);
rsub.resume(processBA, null);
}
/**
 * Empty subs named after the events the resumable sub waits on.
 */
public static void  _msgbox_result(int _result) throws Exception{
}
public static void  _complete(int _result) throws Exception{
}
/**
 * For each cart row with pieces, picks a bonus count from five tiers and inserts a zero-fee Esh
 * row carrying that count. Each Eshan column holds "threshold,count"; the last tier whose
 * threshold is met wins. Example: Eshan1 "10,1", Eshan2 "20,3", the rest "0,0", FldTedadJoz 4,
 * FldTedadKarton 12, FldTedadKol 2 gives 4+12*2=28; tier 1 sets 1, tier 2 sets 3, and the zero
 * tiers are skipped, so the result is 3.
 */
public static String  _addeshanitems() throws Exception{
String[] _esh1item = null;
String[] _esh2item = null;
String[] _esh3item = null;
String[] _esh4item = null;
String[] _esh5item = null;
SQL.CursorWrapper _c = null;
int _i = 0;
int _eshcount = 0;
String _eshckala = "";
String _tedad = "";
String _eshlat = "";
String _eshlon = "";
String _eshaddress = "";
String _eshtozihat = "";
_esh1item = new String[(int) (2)];
Arrays.fill(_esh1item,"");
_esh2item = new String[(int) (2)];
Arrays.fill(_esh2item,"");
_esh3item = new String[(int) (2)];
Arrays.fill(_esh3item,"");
_esh4item = new String[(int) (2)];
Arrays.fill(_esh4item,"");
_esh5item = new String[(int) (2)];
Arrays.fill(_esh5item,"");
_c = new SQL.CursorWrapper();
// Only rows with single pieces or cartons are read.
_c = mostCurrent._mcode._executequery(mostCurrent.activityBA,"Select * From TblSabad Where FldTedadJoz > 0 Or FldTedadKol > 0 ");
// The inserts are committed only if the whole loop finishes; on an exception it is logged and
// EndTransaction runs without success, so the inserts roll back.
mostCurrent._mcode.database.BeginTransaction();
try {
{
final int step47 = 1;
final int limit47 = (int) (_c.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit47 ;_i = _i + step47 ) {
_c.setPosition(_i);
_esh1item = Regex.Split(",",_c.GetString("Eshan1"));
_esh2item = Regex.Split(",",_c.GetString("Eshan2"));
_esh3item = Regex.Split(",",_c.GetString("Eshan3"));
_esh4item = Regex.Split(",",_c.GetString("Eshan4"));
_esh5item = Regex.Split(",",_c.GetString("Eshan5"));
_eshcount = 0;
// total ordered pieces: single pieces plus cartons times pieces per carton
_tedad = BA.NumberToString(Double.parseDouble(_c.GetString("FldTedadJoz"))+Double.parseDouble(_c.GetString("FldTedadKarton"))*Double.parseDouble(_c.GetString("FldTedadKol")));
// Tier 1 has no check for a zero threshold, so a threshold of 0 always applies its count.
if (Double.parseDouble(_tedad)>=Double.parseDouble(_esh1item[(int) (0)])) { 
_eshcount = (int)(Double.parseDouble(_esh1item[(int) (1)]));
 };
if (Double.parseDouble(_esh2item[(int) (0)])>0 && Double.parseDouble(_tedad)>=Double.parseDouble(_esh2item[(int) (0)])) { 
_eshcount = (int)(Double.parseDouble(_esh2item[(int) (1)]));
 };
if (Double.parseDouble(_esh3item[(int) (0)])>0 && Double.parseDouble(_tedad)>=Double.parseDouble(_esh3item[(int) (0)])) { 
_eshcount = (int)(Double.parseDouble(_esh3item[(int) (1)]));
 };
if (Double.parseDouble(_esh4item[(int) (0)])>0 && Double.parseDouble(_tedad)>=Double.parseDouble(_esh4item[(int) (0)])) { 
_eshcount = (int)(Double.parseDouble(_esh4item[(int) (1)]));
 };
if (Double.parseDouble(_esh5item[(int) (0)])>0 && Double.parseDouble(_tedad)>=Double.parseDouble(_esh5item[(int) (0)])) { 
_eshcount = (int)(Double.parseDouble(_esh5item[(int) (1)]));
 };
if (_eshcount>0) { 
// The bonus row uses FldEsh_C_Kala when it is not "0"; otherwise it uses the row's own FldC_Kala.
if ((_c.GetString("FldEsh_C_Kala")).equals(BA.NumberToString(0)) == false) { 
_eshckala = _c.GetString("FldEsh_C_Kala");}
else {
_eshckala = _c.GetString("FldC_Kala");};
// Coordinates are copied unless the row holds "None", which is kept as is.
if ((_c.GetString("FldLat")).equals("None") == false) { 
_eshlat = _c.GetString("FldLat");
_eshlon = _c.GetString("FldLon");
 }else {
_eshlat = "None";
_eshlon = "None";
 };
_eshaddress = _c.GetString("FldAddress");
_eshtozihat = _c.GetString("FldTozihat");
// Single quotes in the address and notes are doubled so the SQL literal stays well formed.
mostCurrent._mcode._executenonquery(mostCurrent.activityBA,"Insert Into TblSabad (FldC_kala,FldN_Kala,FldFee,FldFeeBadAzTakhfif,FldN_Vahed,FldN_Vahed_Kol,FldMande,FldLink,FldTedadJoz,FldTedadKol,FldTedadKarton,FldMin,FldMax,Eshan1,Eshan2,Eshan3,Eshan4,Eshan5,FldEsh_C_Kala,FldLat,FldLon,FldAddress,FldTozihat) Values ('"+_eshckala+"','Esh','0','0','"+"عدد"+"','"+"کارتن"+"','0','0','"+BA.NumberToString(_eshcount)+"','0','0','0','0','0','0','0','0','0','0','"+_eshlat+"','"+_eshlon+"','"+_eshaddress.replace("'", "''")+"','"+_eshtozihat.replace("'", "''")+"')");
 };
 }
};
mostCurrent._mcode.database.TransactionSuccessful();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("724117303",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
_c.Close();
mostCurrent._mcode.database.EndTransaction();
return "";
}
/**
 * Index 0 starts a gateway payment; index 1 saves the invoice for pay on delivery.
 */
public static String  _dialog_singlechoiceitemselected(MaterialDialogWrapper _dialog,int _index,String _text) throws Exception{
switch (_index) {
case 0: {
// Non-cancelable progress dialog; _zp_resultpaymentrequest hides it.
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("درحال اتصال به بانک . . ."),Common.False);
zarinpalpurchase._zpaymentrequest _zpr = new zarinpalpurchase._zpaymentrequest();
_zpr.Initialize();
// The amount is sendAmount as computed by _updatesumlabels. If currencyUnit matches neither
// string, Amount is not assigned here.
if ((mostCurrent._mcode.currencyUnit).equals("ریال")) { 
// the gateway takes the amount in toman, so the last digit of the rial amount is dropped
_zpr.Amount = (long)(Double.parseDouble(mostCurrent._mcode.stringFunctions._vvv6(BA.NumberToString(mostCurrent._mcode.sendAmount),mostCurrent._mcode.stringFunctions._vvv7(BA.NumberToString(mostCurrent._mcode.sendAmount))-1L)));
 }else 
{ 
if ((mostCurrent._mcode.currencyUnit).equals("تومان")) { 
_zpr.Amount = mostCurrent._mcode.sendAmount;
 };};
_zpr.MerchantID = mostCurrent._mcode.sixthDecodedText;
_zpr.Description = "نرم افزار فروشگاهی نمونه";
_zpr.Email = "shop@mail.example";
_zpr.Mobile = "09120000000";
_zpr.CallbackURL = "yourapp1://app";
// The outcome returns through _zp_resultpaymentrequest.
mostCurrent._payment._requestpayment(_zpr);
 break; }
case 1: {
_savefaktor("0");
 break; }
}
;
return "";
}
/**
 * Creates fresh wrappers and resets _sumfactor on each creation; it runs before activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._dialog = new b4xdialog();
mostCurrent._xui = new B4XViewWrapper.XUI();
mostCurrent._rootview = new B4XViewWrapper();
mostCurrent._dialogbuilder = new MaterialDialogBuilderWrapper();
mostCurrent._payment = new zarinpalpurchase();
mostCurrent._lblmablaghkol = new LabelWrapper();
mostCurrent._lbltakhfifkala = new LabelWrapper();
mostCurrent._lblmablaghpardakhti = new LabelWrapper();
mostCurrent._btnsabtfaktor = new ButtonWrapper();
_sumfactor = "";
mostCurrent._lblpeyk1s = new LabelWrapper();
mostCurrent._lblpeyk1 = new LabelWrapper();
mostCurrent._lblpeyk2 = new LabelWrapper();
mostCurrent._lblpeyk2s = new LabelWrapper();
mostCurrent._lbltakhfifriali = new LabelWrapper();
mostCurrent._lbltakhfifvizhe = new LabelWrapper();
mostCurrent._pnltop = new PanelWrapper();
mostCurrent._lblback = new LabelWrapper();
mostCurrent._lbltop = new LabelWrapper();
return "";
}
/**
 * The back label behaves exactly like the back key.
 */
public static String  _lblback_click() throws Exception{
_activity_keypress(KeyCodes.KEYCODE_BACK);
return "";
}
/**
 * Gross total is the sum of FldFee times pieces, where pieces are FldTedadJoz plus FldTedadKol
 * times FldTedadKarton. Example: fee 1000, 2 singles and 1 carton of 12 give 14000. sendAmount is
 * the gross minus the item, riali and vizhe discounts; the delivery amounts are only displayed and
 * do not enter it.
 */
public static String  _updatesumlabels() throws Exception{
SQL.CursorWrapper _c = null;
_c = new SQL.CursorWrapper();
_c = mostCurrent._mcode._executequery(mostCurrent.activityBA,"SELECT Sum(FldFee * (FldTedadJoz+(FldTedadkol*FldTedadKarton))) as SumFaktor FROM TblSabad");
_c.setPosition((int) (0));
// Sum yields NULL on an empty table, which is stored as "0".
if (_c.GetString("SumFaktor")!= null) { 
_sumfactor = _c.GetString("SumFaktor");
 }else {
_sumfactor = BA.NumberToString(0);
 };
_c.Close();
// On a zero total the gross label keeps its layout text.
if ((_sumfactor).equals(BA.NumberToString(0)) == false) { 
mostCurrent._lblmablaghkol.setText(BA.ObjectToCharSequence(Common.NumberFormat(Double.parseDouble(_sumfactor),(int) (0),(int) (3))+" "+mostCurrent._mcode.currencyUnit));
 };
if (_getkaladiscount()!=0) { 
mostCurrent._lbltakhfifkala.setText(BA.ObjectToCharSequence(Common.NumberFormat(_getkaladiscount(),(int) (0),(int) (3))+" "+mostCurrent._mcode.currencyUnit));
 }else {
mostCurrent._lbltakhfifkala.setText(BA.ObjectToCharSequence(BA.NumberToString(0)+" "+mostCurrent._mcode.currencyUnit));
 };
if (_getrialidiscount((long)(Double.parseDouble(_sumfactor)))!=0) { 
mostCurrent._lbltakhfifriali.setText(BA.ObjectToCharSequence(Common.NumberFormat(_getrialidiscount((long)(Double.parseDouble(_sumfactor))),(int) (0),(int) (3))+" "+mostCurrent._mcode.currencyUnit));
 }else {
mostCurrent._lbltakhfifriali.setText(BA.ObjectToCharSequence(BA.NumberToString(0)+" "+mostCurrent._mcode.currencyUnit));
 };
if (_getvizhediscount((long)(Double.parseDouble(_sumfactor)))!=0) { 
mostCurrent._lbltakhfifvizhe.setText(BA.ObjectToCharSequence(Common.NumberFormat(_getvizhediscount((long)(Double.parseDouble(_sumfactor))),(int) (0),(int) (3))+" "+mostCurrent._mcode.currencyUnit));
 }else {
mostCurrent._lbltakhfifvizhe.setText(BA.ObjectToCharSequence(BA.NumberToString(0)+" "+mostCurrent._mcode.currencyUnit));
 };
mostCurrent._lblpeyk1s.setText(BA.ObjectToCharSequence(mostCurrent._mcode._ersal_tozih1 +" "));
mostCurrent._lblpeyk1.setText(BA.ObjectToCharSequence(Common.NumberFormat(Double.parseDouble(mostCurrent._mcode._ersal_mablagh1),(int) (0),(int) (3))+" "+mostCurrent._mcode.currencyUnit));
mostCurrent._lblpeyk2s.setText(BA.ObjectToCharSequence(mostCurrent._mcode._ersal_tozih2 +" "));
mostCurrent._lblpeyk2.setText(BA.ObjectToCharSequence(Common.NumberFormat(Double.parseDouble(mostCurrent._mcode._ersal_mablagh2),(int) (0),(int) (3))+" "+mostCurrent._mcode.currencyUnit));
// Example: gross 100000, item discount 10000, darsadTakhfifRiali 10 with the threshold met gives
// 9000, takhfifVizhe 5 gives 5% of 81000 = 4050, so sendAmount is 76950.
mostCurrent._mcode.sendAmount = (long)((Double.parseDouble(_sumfactor)-_getkaladiscount())-_getrialidiscount((long)(Double.parseDouble(_sumfactor)))-_getvizhediscount((long)(Double.parseDouble(_sumfactor))));
mostCurrent._lblmablaghpardakhti.setText(BA.ObjectToCharSequence(Common.NumberFormat(mostCurrent._mcode.sendAmount,(int) (0),(int) (3))+" "+mostCurrent._mcode.currencyUnit));
return "";
}

/**
 * Clears the selected counts, then closes this screen. If listGroohKala is empty it first opens
 * the search screen with no group. It sets isFromAddress to true afterwards.
 */
public static String  _nextpage() throws Exception{
_resettedadjoz();
if (mostCurrent._mcode.listGroohKala.getSize()>0) { 
mostCurrent._activity.Finish();
 }else {
mostCurrent._act_search._searchgroup = "";
Common.StartActivity(processBA,act_search.getObject());
mostCurrent._activity.Finish();
 };
mostCurrent._mcode._overridetransition(mostCurrent.activityBA,"file2","file1");
mostCurrent._mcode.isFromAddress = Common.True;
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Sets FldTedadJoz back to 0 on every item held in listKala.
 */
public static String  _resettedadjoz() throws Exception{
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (mostCurrent._mcode.listKala.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit1 ;_i = _i + step1 ) {
((mcode._adapterlistkala) mostCurrent._mcode.listKala.Get(_i)).FldTedadJoz = (int) (0);
 }
};
return "";
}
/**
 * Stamps the invoice and asks service_conection to send it. _addeshanitems runs before the update,
 * and the update has no Where clause, so the bonus rows get the same date, HHmm time (for example
 * 14:05 gives "1405"), pay id and discount totals as every other row.
 */
public static String  _savefaktor(String _refid) throws Exception{
String _faktordate = "";
String[] _dividedtime = null;
String _faktortime = "";
_faktordate = mostCurrent._mcode._toenglishdigits(mostCurrent.activityBA,mostCurrent._mcode._gettodaydatecode(mostCurrent.activityBA));
// The empty array is replaced by the split result on the next line.
_dividedtime = new String[(int) (0)];
Arrays.fill(_dividedtime,"");
_dividedtime = Regex.Split(":",DateTime.Time(DateTime.getNow()));
_faktortime = mostCurrent._mcode._toenglishdigits(mostCurrent.activityBA,_dividedtime[(int) (0)])+mostCurrent._mcode._toenglishdigits(mostCurrent.activityBA,_dividedtime[(int) (1)]);
_addeshanitems();
mostCurrent._mcode._executenonquery(mostCurrent.activityBA,"Update TblSabad Set FldDate = '"+_faktordate+"' , FldTime = '"+_faktortime+"' , FldPayId = '"+_refid+"' , FldTakhfifKala = '"+BA.NumberToString(_getkaladiscount())+"' , FldTakhfifRiali = '"+BA.NumberToString(_getrialidiscount((long)(Double.parseDouble(_sumfactor))))+"' , FldTakhfifVizhe = '"+BA.NumberToString(_getvizhediscount((long)(Double.parseDouble(_sumfactor))))+"'");
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("در حال ارسال درخواست"),Common.False);
// Sending is queued on service_conection after the progress dialog is shown.
Common.CallSubDelayed(processBA,(Object)(mostCurrent._service_conection.getObject()),"LoadSendFaktor");
return "";
}

/**
 * Applies the configured colours to the top panel, the back label, the submit button and a
 * top-to-bottom background gradient.
 */
public static String  _applycolors() throws Exception{
ColorDrawable _cd = null;
GradientDrawable _gd = null;
int[] _colors = null;
mostCurrent._pnltop.setColor(mostCurrent._mcode.colorPanelTopValue);
mostCurrent._lbltop.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
mostCurrent._lblback.setTextColor(mostCurrent._mcode.colorPanelTopTextValue);
_cd = new ColorDrawable();
// Arguments are fill colour, corner radius, border width and border colour.
_cd.Initialize2(mostCurrent._mcode.colorButtonBackGroundValue,mostCurrent._mcode.cornerButtonValue,mostCurrent._mcode.borderButtonValue,mostCurrent._mcode.colorButtonBorderValue);
mostCurrent._btnsabtfaktor.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
mostCurrent._btnsabtfaktor.setTextColor(mostCurrent._mcode.colorButtonTextValue);
_gd = new GradientDrawable();
_colors = new int[]{mostCurrent._mcode.colorBackGround1Value,mostCurrent._mcode.colorBackGround2Value};
_gd.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,"TOP_BOTTOM"),_colors);
mostCurrent._activity.setBackground((android.graphics.drawable.Drawable)(_gd.getObject()));
return "";
}
/**
 * Sums (FldFee - FldFeeBadAzTakhfif) times pieces over rows whose discounted fee is above zero.
 * Example: fee 1000, discounted fee 900 and 10 pieces add 1000. A NULL sum becomes 0.
 */
public static long  _getkaladiscount() throws Exception{
SQL.CursorWrapper _c = null;
String _stotaldiscount = "";
_c = new SQL.CursorWrapper();
_c = mostCurrent._mcode._executequery(mostCurrent.activityBA,"SELECT Sum((FldFee - FldFeeBadAzTakhfif) * ((FldTedadKol*FldTedadKarton) + FldTedadJoz)) as SumTakhfif FROM TblSabad Where Cast(FldFeeBadAzTakhfif AS Int) > 0 ");
_c.setPosition((int) (0));
if (_c.GetString("SumTakhfif")!= null) { 
_stotaldiscount = _c.GetString("SumTakhfif");
 }else {
_stotaldiscount = BA.NumberToString(0);
 };
_c.Close();
Common.LogImpl("723330825","تخفیف کالا : "+_stotaldiscount,0);
return (long)(Double.parseDouble(_stotaldiscount));
}
/**
 * Applies darsadTakhfifRiali percent to the amount minus the item discount, but only when
 * kharidBiashAz is above 0 and the amount reaches it; otherwise it returns 0. Example: amount
 * 100000, item discount 10000 and 10 percent give 9000.
 */
public static long  _getrialidiscount(long _amount) throws Exception{
long _totaldiscount = 0L;
_totaldiscount = (long) (0);
if (Double.parseDouble(mostCurrent._mcode.kharidBiashAz) >0 && _amount>=Double.parseDouble(mostCurrent._mcode.kharidBiashAz)) { 
_totaldiscount = (long) ((Double.parseDouble(mostCurrent._mcode.darsadTakhfifRiali)/100.0)*(_amount-_getkaladiscount()));
Common.LogImpl("723396357","تخفیف ریالی : "+BA.NumberToString(_totaldiscount),0);
 };
return _totaldiscount;
}
/**
 * Takes takhfifVizhe percent of what remains after the item and riali discounts; unlike the riali
 * discount it has no threshold. Each call re-runs the discount queries.
 */
public static long  _getvizhediscount(long _amount) throws Exception{
long _totaldiscount = (long) ((Double.parseDouble(mostCurrent._mcode.takhfifVizhe)/100.0)*(_amount-_getkaladiscount()-_getrialidiscount(_amount)));
Common.LogImpl("723461890","تخفیف ویژه : "+BA.NumberToString(_totaldiscount),0);
return _totaldiscount;
}
/**
 * Status 100 opens the gateway intent; any other status is logged and the user sees a payment
 * error.
 */
public static String  _zp_resultpaymentrequest(zarinpalpurchase._resultpaymentrequest _result) throws Exception{
Common.ProgressDialogHide();
if (_result.Status ==100) { 
Common.StartActivity(processBA,_result.Intent.getObject());
 }else {
Common.LogImpl("723920645",BA.NumberToString(_result.Status),0);
Common.ToastMessageShow(BA.ObjectToCharSequence("خطا در پرداخت"),Common.False);
 };
return "";
}

/**
 * The invoice is saved only when payment succeeded and RefId is neither "null" nor "0"; the
 * reference id becomes the row's FldPayId.
 */
public static String  _zp_resultverificationpayment(zarinpalpurchase._resultverificationpayment _result) throws Exception{
Common.LogImpl("723986177","refid:"+_result.RefId,0);
if (_result.IsPaymentSuccess ==Common.True) { 
if ((_result.RefId).equals("null") == false && (_result.RefId).equals(BA.NumberToString(0)) == false) { 
Common.ProgressDialogHide();
Common.ToastMessageShow(BA.ObjectToCharSequence("پرداخت با موفقیت انجام شد"),Common.True);
_savefaktor(_result.RefId);
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("خطا در پرداخت"),Common.False);
 };
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("خطا در پرداخت"),Common.False);
 };
return "";
}
}
