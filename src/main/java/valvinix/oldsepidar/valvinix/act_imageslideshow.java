/*
 * Shows one product's pictures full-screen, one at a time. onCreate waits for the layout through
 * WaitForLayout, then afterFirstLayout runs the globals and raises activity_create. That sub adds
 * one ImageView per usable link to the background panel and records each view in _pictures. It
 * also posts a map from each view to its link to imagedownloader, then shows the view at _index. A
 * tap goes through _imageview1_click, which advances the static _index and redraws through
 * _showpicture.
 */
package valvinix.oldsepidar.valvinix;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;

/**
 * Full-screen pictures of one product. act_showkala (:848) and cls_rechomeitem (:426) put the product
 * in _currentkala before starting it. Each link of its FldLink gets a picture view, one shown at a time
 * (a tap shows the next); imagedownloader fills the views from its cache or the links.
 */
public class act_imageslideshow extends Activity implements B4AActivity{
	/**
	 * Set by onCreate and onResume and cleared by onPause; every static sub reaches the views
	 * through it.
	 */
	public static act_imageslideshow mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	public static WeakReference<Activity> previousOne;
/**
 * Static so a caller can set it before this screen starts; _process_globals gives it an empty
 * starting value.
 */
public static mcode._adapterlistkala _currentkala = null;
/**
 * Position in _pictures of the visible view; after activity_create it always lies between 0 and
 * size-1.
 */
public static int _index = 0;
public LabelWrapper _lbltop = null;
public LabelWrapper _lblback = null;
public LabelWrapper _lblcount = null;
public PanelWrapper _pnl_bk = null;
/**
 * The picture views in link order; a view's position here plus one is the number shown in
 * _lblcount.
 */
public List _pictures = null;

	public static Class<?> getObject() {
		return act_imageslideshow.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first: WaitForLayout and the static subs read mostCurrent.
		mostCurrent = this;
		// Only the first instance in the process builds processBA; later instances instead finish
		// a leftover paused instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.act_imageslideshow");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
				BA.LogInfo("Killing previous instance (act_imageslideshow).");
				p.finish();
			}
		}
		// Events stay paused until afterFirstLayout has created the activity BA.
		processBA.setActivityPaused(true);
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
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
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * The poll can outlive this instance; a newer mostCurrent makes it skip setup.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "valvinix.oldsepidar.valvinix", "valvinix.oldsepidar.valvinix.act_imageslideshow");
		processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
		anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
		_activity = new ActivityWrapper(activityBA, "activity");
		anywheresoftware.b4a.Msgbox.isDismissing = false;
		// Process globals, then activity globals, both before activity_create.
		initializeProcessGlobals();
		initializeGlobals();
		BA.LogInfo("** Activity (act_imageslideshow) Create, isFirst = " + isFirst + " **");
		processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
		processBA.setActivityPaused(false);
		BA.LogInfo("** Activity (act_imageslideshow) Resume **");
		processBA.raiseEvent(null, "activity_resume");
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// No options menu on this screen.
	}
	@Override
	public void onPause() {
		super.onPause();
		if (_activity == null || this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
		BA.LogInfo("** Activity (act_imageslideshow) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
		processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
		processBA.setActivityPaused(true);
		// Cleared here, so a static sub running while the screen is paused finds no instance.
		mostCurrent = null;
		if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
		anywheresoftware.b4a.Msgbox.isDismissing = false;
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
	/**
	 * Raises activity_resume only if the instance captured in onResume is still mostCurrent when
	 * the handler runs it.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
		public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
			act_imageslideshow mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
			BA.LogInfo("** Activity (act_imageslideshow) Resume **");
			processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	// the process globals are initialized by the main module
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public static String  _activity_create(boolean _firsttime) throws Exception{
String[] _links = null;
Map _views = null;
ImageViewWrapper _iv = null;
mostCurrent._activity.LoadLayout("L_ImageSlideShow",mostCurrent.activityBA);
mostCurrent._lbltop.setText(BA.ObjectToCharSequence(_currentkala.FldN_Kala));
_views = new Map();
_views.Initialize();
// The whole string is trimmed, then split on commas; "aaaaaa,bb,cccccc" gives three pieces.
_links = Regex.Split(",",_currentkala.FldLink.trim());
for (int _i = 0; _i < _links.length; _i++) {
// Pieces of five characters or fewer after trimming are skipped, including empty pieces from
// doubled commas, so the example above yields two views.
if (_links[_i].trim().length()>5) { 
_iv = new ImageViewWrapper();
// Every view uses the imageview1 event prefix, so one click sub serves all of them.
_iv.Initialize(mostCurrent.activityBA,"imageview1");
// Each view covers the whole panel; the views are stacked, and only their visibility decides which
// one shows.
mostCurrent._pnl_bk.AddView((android.view.View)(_iv.getObject()),0,0,mostCurrent._pnl_bk.getWidth(),mostCurrent._pnl_bk.getHeight());
mostCurrent._pictures.Add(_iv.getObject());
// Keys are the view objects, so the downloader can match each bitmap to the view its link belongs
// to.
_views.Put(_iv.getObject(),_links[_i].trim());
 };
}
// A product without links shows the app's fallback picture.
if (mostCurrent._pictures.getSize()==0) { 
_iv = new ImageViewWrapper();
_iv.Initialize(mostCurrent.activityBA,"imageview1");
mostCurrent._pnl_bk.AddView((android.view.View)(_iv.getObject()),0,0,mostCurrent._pnl_bk.getWidth(),mostCurrent._pnl_bk.getHeight());
_iv.setBitmap(Common.LoadBitmap(File.getDirAssets(),"Logo.png").getObject());
mostCurrent._pictures.Add(_iv.getObject());
 }else {
// Posted rather than called, so the download starts after this sub returns and the views already
// exist; this only happens when at least one link was usable.
Common.CallSubDelayed2(processBA,imagedownloader.getObject(),"DownloadImages",_views);
 };
// Reset on every create, because the static _index would otherwise keep its value from an earlier
// product.
_index = 0;
_showpicture();
return "";
}
/** Shows the picture at _index and hides the others. */
public static String  _showpicture() throws Exception{
// Exactly one view is VISIBLE; GONE keeps the others out of layout.
for (int _i = 0; _i < mostCurrent._pictures.getSize(); _i++) {
((android.view.View) mostCurrent._pictures.Get(_i)).setVisibility(_i==_index ? android.view.View.VISIBLE : android.view.View.GONE);
}
// The position shown is 1-based: _index 0 of 3 pictures reads "1 / 3".
mostCurrent._lblcount.setText(BA.ObjectToCharSequence(BA.NumberToString(_index+1)+" / "+BA.NumberToString(mostCurrent._pictures.getSize())));
return "";
}
public static String  _imageview1_click() throws Exception{
// Wraps around: with 3 pictures, index 2 becomes (2+1)%3 = 0. activity_create always adds at least
// one view, so the divisor is never zero.
_index = (_index+1)%mostCurrent._pictures.getSize();
_showpicture();
return "";
}
/**
 * The back label closes the screen. This class has no onKeyDown, so the hardware Back key uses
 * Android's default handling.
 */
public static String  _lblback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _globals() throws Exception{
mostCurrent._lbltop = new LabelWrapper();
mostCurrent._lblback = new LabelWrapper();
mostCurrent._lblcount = new LabelWrapper();
mostCurrent._pnl_bk = new PanelWrapper();
// A new, initialized list on each create, so a previous product's views are not kept.
mostCurrent._pictures = new List();
mostCurrent._pictures.Initialize();
return "";
}
public static String  _process_globals() throws Exception{
// Only an empty placeholder; the caller's assignment supplies the real product.
_currentkala = new mcode._adapterlistkala();
return "";
}
}
