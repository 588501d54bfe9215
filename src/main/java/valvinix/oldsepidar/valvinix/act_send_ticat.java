/*
 * Shows a ticket form with a subject, a choice of three priorities, a text box and a send button,
 * all added in code on top of a shared header layout. The lifecycle methods create the BA objects,
 * wait for the first layout and then raise globals, activity_create and activity_resume,
 * forwarding later pause and resume events. Tapping a priority label goes through
 * _lblolaviat_click into _selectolaviat, which highlights that label and copies its tag into the
 * static _olaviat. The send button checks the text, shows a wait dialog and passes one
 * comma-joined string to the service. The service reply arrives at nextpage, which hides the
 * dialog and either reports the failure or closes the screen.
 */
package valvinix.oldsepidar.valvinix;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * New support ticket (drawer item 5) on L_Main_Faktor, with the form made here: subject, priority
 * and text go to service_conection.SendTicket, whose reply comes back verbatim to NextPage.
 */
public class act_send_ticat extends Activity implements B4AActivity{
	/**
	 * The static subs work through this instance's fields. It is cleared in onPause, so runnables
	 * that are already queued find null and stop.
	 */
	public static act_send_ticat mostCurrent;
	static boolean afterFirstLayout;
	/**
	 * Sent to activity_create as firstTime; true only before the first create in this process.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Holds a paused, unfinished instance so that the next onCreate can finish it; onDestroy drops
	 * the reference.
	 */
	public static WeakReference<Activity> previousOne;

	public static Class<?> getObject() {
		return act_send_ticat.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first: WaitForLayout and the static subs read mostCurrent.
		mostCurrent = this;
		// The first create in the process builds the static processBA; later creates go to the
		// else branch instead.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.act_send_ticat");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (act_send_ticat).");
				p.finish();
			}
		}
		// The module stays paused, with no shared activity BA, until afterFirstLayout has run.
		processBA.setActivityPaused(true);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// Polling for the layout begins only if startFromActivity returns true.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}
	/** Polls every 5 ms until the root layout has a width, then runs afterFirstLayout once. */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Stores the measured size in the layout params before the form views are placed using
			// screen percentages.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		// A new activityBA is built for each instance and shared through a weak reference, so that
		// reference does not keep a destroyed instance alive.
		activityBA = new BA(this, layout, processBA, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.act_send_ticat");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		anywheresoftware.b4a.Msgbox.isDismissing = false;
		// Process globals, then activity globals, both before activity_create.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (act_send_ticat) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If activity_create switched activities, mostCurrent may now be another instance, and the
		// resume is skipped.
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (act_send_ticat) Resume **");
		processBA.raiseEvent(null, "activity_resume");
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// No options menu on this screen.
	}
	@Override
	public void onPause() {
		super.onPause();
		// Skipped before afterFirstLayout, because _activity is still null, and also skipped for
		// an instance that is no longer current.
		if (_activity == null || this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
		BA.LogInfo("** Activity (act_send_ticat) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		mostCurrent = null;
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
		anywheresoftware.b4a.Msgbox.isDismissing = false;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Only the back key is redirected, and only when activity_keypress exists; the event is
		// posted so it runs after onKeyDown has returned true.
		if (keyCode == KeyCodes.KEYCODE_BACK && processBA.subExists("activity_keypress")) {
			BA.handler.post(() -> processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode));
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		previousOne = null;
	}
	@Override
	public void onResume() {
		super.onResume();
		mostCurrent = this;
		anywheresoftware.b4a.Msgbox.isDismissing = false;
		// The first resume comes before afterFirstLayout, which raises activity_resume itself.
		if (activityBA != null)
			BA.handler.post(new ResumeMessage(mostCurrent));
	}
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			act_send_ticat mc = mostCurrent;
			// Does nothing if another instance has become current or this one was paused before
			// the post ran.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (act_send_ticat) Resume **");
			processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	// the process globals are initialized by the main module
	public static void initializeProcessGlobals() {
		try {
			// Failures in the reflective call are rethrown as an unchecked RuntimeException.
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public anywheresoftware.b4a.objects.PanelWrapper _pnltop = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltop = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblback = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtonvan = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlolaviat = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txttozihat = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnsend = null;
/**
 * Holds the tag of the highlighted priority label, which is its visible text. The default
 * selection in activity_create ensures it is set before a send can happen.
 */
public static String _olaviat = "";
/** The form: subject, the three priorities (the middle one chosen), the text and the send button. */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = null;
mostCurrent._activity.LoadLayout("L_Main_Faktor",mostCurrent.activityBA);
mostCurrent._lbltop.setText(BA.ObjectToCharSequence("ارسال تیکت"));
mostCurrent._pnltop.setColor(mcode.colorPanelTopValue);
mostCurrent._lbltop.setTextColor(mcode.colorPanelTopTextValue);
mostCurrent._lblback.setTextColor(mcode.colorPanelTopTextValue);
mostCurrent._txtonvan.Initialize(mostCurrent.activityBA,"");
mostCurrent._txtonvan.setHint("موضوع");
mostCurrent._txtonvan.setSingleLine(Common.True);
// Subject field: full-width single line, 5% in from the left and 13% down, 90% wide and 8% tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._txtonvan.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerYToCurrent((float) (13),mostCurrent.activityBA),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA));
mostCurrent._pnlolaviat.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlolaviat.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerYToCurrent((float) (23),mostCurrent.activityBA),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
// Adds three labels at 0%, 30% and 60% of the width, each 28% wide with 2% gaps between them. All
// share the event name LblOlaviat, so a tap on any of them reaches _lblolaviat_click, and each
// label's tag is set to its own text.
for (int _i = 0; _i <= 2; _i++) {
_l = new anywheresoftware.b4a.objects.LabelWrapper();
_l.Initialize(mostCurrent.activityBA,"LblOlaviat");
_l.setText(BA.ObjectToCharSequence(new String[]{"کم","متوسط","زیاد"}[_i]));
_l.setTag((Object)(_l.getText()));
_l.setTextColor(Common.Colors.Black);
_l.setGravity(Common.Gravity.CENTER);
mostCurrent._pnlolaviat.AddView((android.view.View)(_l.getObject()),Common.PerXToCurrent((float) (_i*30),mostCurrent.activityBA),(int) (0),Common.PerXToCurrent((float) (28),mostCurrent.activityBA),Common.PerYToCurrent((float) (7),mostCurrent.activityBA));
}
// After the loop _l points at the last label (index 2); setObject points the same wrapper at view
// 1 so the middle priority is chosen at start.
_l.setObject((android.widget.TextView)(mostCurrent._pnlolaviat.GetView((int) (1)).getObject()));
_selectolaviat(_l);
mostCurrent._txttozihat.Initialize(mostCurrent.activityBA,"");
mostCurrent._txttozihat.setHint("متن تیکت");
mostCurrent._txttozihat.setGravity(Common.Gravity.RIGHT);
// The text area runs from 32% to 67% of the height and is right-aligned; the button below it
// starts at 70%.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._txttozihat.getObject()),Common.PerXToCurrent((float) (5),mostCurrent.activityBA),Common.PerYToCurrent((float) (32),mostCurrent.activityBA),Common.PerXToCurrent((float) (90),mostCurrent.activityBA),Common.PerYToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._btnsend.Initialize(mostCurrent.activityBA,"BtnSend");
mostCurrent._btnsend.setText(BA.ObjectToCharSequence("ارسال"));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btnsend.getObject()),Common.PerXToCurrent((float) (10),mostCurrent.activityBA),Common.PerYToCurrent((float) (70),mostCurrent.activityBA),Common.PerXToCurrent((float) (80),mostCurrent.activityBA),Common.PerYToCurrent((float) (9),mostCurrent.activityBA));
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
 };
return Common.True;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * An empty text stays here with a message. Otherwise SendTicket gets Str = "subject,priority,text"; a
 * comma in the subject becomes the Persian one, so that the server splits at the right places.
 */
public static String  _btnsend_click() throws Exception{
// Only the text must be non-blank after trimming; the subject may be empty, and then the string
// starts with a comma.
if ((mostCurrent._txttozihat.getText().trim()).equals("")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا متن تیکت را وارد کنید"),Common.False);
return "";
 };
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("لطفا منتظر باشید..."),Common.False);
// For subject "a,b", priority P and text "hi", the string sent is "a،b,P,hi". Only the subject's
// commas are replaced, and both fields are trimmed.
Common.CallSubDelayed2(processBA,(Object)(service_conection.getObject()),"SendTicket",(Object)(mostCurrent._txtonvan.getText().trim().replace(",","،")+","+_olaviat+","+mostCurrent._txttozihat.getText().trim()));
return "";
}
public static String  _globals() throws Exception{
mostCurrent._pnltop = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbltop = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblback = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._txtonvan = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._pnlolaviat = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._txttozihat = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._btnsend = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
public static String  _lblback_click() throws Exception{
_activity_keypress(KeyCodes.KEYCODE_BACK);
return "";
}
public static String  _lblolaviat_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _l = new anywheresoftware.b4a.objects.LabelWrapper();
// Sender is the label that was tapped; the wrapper is pointed at it so _selectolaviat can
// highlight it and read its tag.
_l.setObject((android.widget.TextView)(Common.Sender(mostCurrent.activityBA)));
_selectolaviat(_l);
return "";
}
/**
 * The server's reply to SendTicket (service_conection:376). "No Result" is the server's failure
 * answer; anything else means the ticket was stored, and the screen closes.
 */
public static String  _nextpage(String _result) throws Exception{
Common.ProgressDialogHide();
// The comparison is exact and case-sensitive, so any other reply, including an empty one, counts
// as success.
if ((_result).equals("No Result")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("خطا در ارسال تیکت"),Common.True);
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("تیکت شما با موفقیت ارسال شد"),Common.True);
// Closes the form only after the success toast, so a failure leaves the entered text in place for
// another try.
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _process_globals() throws Exception{
// Clears the priority; the default choice in activity_create sets it again.
_olaviat = "";
return "";
}
/** Marks the chosen priority (its label's tag) and clears the other two. */
public static String  _selectolaviat(anywheresoftware.b4a.objects.LabelWrapper _l) throws Exception{
for (int _i = 0; _i <= 2; _i++) {
// Assumes the panel holds exactly the three priority labels, at indexes 0 to 2; all of them are
// cleared before the chosen one is highlighted.
mostCurrent._pnlolaviat.GetView(_i).setColor(Common.Colors.Transparent);
}
_l.setColor(Common.Colors.LightGray);
// The tag, not the label's current text, is what goes into the ticket string.
_olaviat = BA.ObjectToString(_l.getTag());
return "";
}
}
