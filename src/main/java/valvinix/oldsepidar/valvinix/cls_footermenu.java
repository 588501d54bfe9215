/*
 * Builds a bottom navigation bar for a host activity and routes its button clicks to other
 * screens. _initialize must run before any handler: it sets up the BA through innerInitialize,
 * which raises class_globals to create the wrapper objects, then loads the "L_FooterMenu" layout
 * and moves _pnl_bk into the activity. Each click handler starts one activity, then calls
 * mcode._overridetransition. Some handlers check state first: mcode.listMainGroohKala, the
 * TblSabad row count, login status, or whether the chat app is installed.
 */
package valvinix.oldsepidar.valvinix;

import android.graphics.Bitmap;
import android.view.View;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import com.whatsapp.Whatssapp;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cls_footermenu
        extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static cache shared by every instance; it is filled by loadHtSubs on the first
     * innerInitialize and passed to each later BA construction.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public PanelWrapper footerPanel = null;
    public ButtonWrapper _btn_alert = null;
    public PanelWrapper _pnl_bk = null;
    public ButtonWrapper _btn_sefareshat = null;
    public ButtonWrapper _btn_home = null;
    public ButtonWrapper _btn_tiket = null;
    public ButtonWrapper _btn_sabad = null;
    public ActivityWrapper activity = null;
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
 * The BA is built only while this.ba is null, so a repeated call reuses it, but the class_globals
 * step below runs on every call and replaces all wrapper fields with new objects.
 */
private void innerInitialize(BA _ba) throws Exception {
    if (this.ba == null) {
        this.ba = new BA(_ba, this, htSubs, "valvinix.oldsepidar.valvinix.cls_footermenu");
        if (htSubs == null) {
            this.ba.loadHtSubs(this.getClass());
            htSubs = this.ba.htSubs;
        }
    }
    // In shell mode the globals sub is invoked reflectively, otherwise raised as an event
    if (BA.isShellModeRuntimeCheck(this.ba))
        this.getClass().getMethod("_class_globals", cls_footermenu.class).invoke(this, new Object[]{null});
    else
        this.ba.raiseEvent2(null, true, "class_globals", false);
}

public String _class_globals() throws Exception{
// These wrappers start uninitialized; _initialize then overwrites activity with the caller's
// instance and initializes footerPanel before loading views into it.
footerPanel = new PanelWrapper();
_btn_alert = new ButtonWrapper();
_pnl_bk = new PanelWrapper();
_btn_sefareshat = new ButtonWrapper();
_btn_home = new ButtonWrapper();
_btn_tiket = new ButtonWrapper();
_btn_sabad = new ButtonWrapper();
activity = new ActivityWrapper();
return "";
}
public String  _initialize(BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity) throws Exception{
innerInitialize(_ba);
activity = _activity;
// footerPanel gets event prefix "p" and is sized to full width by 50 dip at the origin before the
// layout is loaded into it.
footerPanel.Initialize(this.ba,"p");
footerPanel.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),this.ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
footerPanel.LoadLayout("L_FooterMenu",this.ba);
// Move the footer panel from the loaded layout to the bottom of the activity
_pnl_bk.RemoveView();
// Places the bar at y = 100%y − 55dip with a height of 55dip, so its bottom edge meets the
// activity's bottom: on an 800 px tall screen at density 1 it lands at y = 745. This height
// differs from footerPanel's 50 dip.
activity.AddView((View)(_pnl_bk.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),this.ba)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55))),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),this.ba),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55)));
// Raises the bar above views the activity added earlier, so content does not cover it.
_pnl_bk.BringToFront();
return "";
}
public String  _btn_alert_click() throws Exception{
// Opens act_notif without finishing the host activity, so the current screen stays on the back
// stack.
anywheresoftware.b4a.keywords.Common.StartActivity(this.ba,(Object)(act_notif.getObject()));
mcode._overridetransition(this.ba,"zoom_enter1","zoom_exit1");
return "";
}
public String  _btn_home_click() throws Exception{
// Finishing the host before starting the target makes the home button replace the current screen
// instead of stacking on it; this is the only handler that finishes.
activity.Finish();
// An empty listMainGroohKala leads to act_home; any entries lead to act_maingroup.
if (mcode.listMainGroohKala.getSize()==0) { 
anywheresoftware.b4a.keywords.Common.StartActivity(this.ba,(Object)(act_home.getObject()));
mcode._overridetransition(this.ba,"zoom_enter1","zoom_exit1");
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(this.ba,(Object)(act_maingroup.getObject()));
mcode._overridetransition(this.ba,"zoom_enter1","zoom_exit1");
 };
return "";
}
public String  _btn_sabad_click() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c1 = null;
_c1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Any row in TblSabad opens act_sabad; zero rows shows a long toast and stays on the current
// screen. The cursor is closed after either branch.
_c1 = mcode._executequery(this.ba,"Select * From TblSabad");
if (_c1.getRowCount()>0) { 
anywheresoftware.b4a.keywords.Common.StartActivity(this.ba,(Object)(act_sabad.getObject()));
mcode._overridetransition(this.ba,"zoom_enter1","zoom_exit1");
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("سبد خرید خالی است"),anywheresoftware.b4a.keywords.Common.True);
 };
_c1.Close();
return "";
}
public String  _btn_sefareshat_click() throws Exception{
int _btn = 0;
if (mycode._isloggedin(this.ba)==anywheresoftware.b4a.keywords.Common.False) { 
_btn = 0;
_btn = anywheresoftware.b4a.keywords.Common.Msgbox2(BA.ObjectToCharSequence("جهت مشاهده سفارشات لازم است یک حساب کاربری ایجاد کنید یا وارد حساب کاربری خود شوید"),BA.ObjectToCharSequence("توجه"),"ورود/ثبت نام","منصرف","",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),this.ba);
if (_btn==DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.StartActivity(this.ba,(Object)(act_register_mob.getObject()));
mcode._overridetransition(this.ba,"file2","file1");
 };
 }else {
// Logged-in users go straight to act_sefareshha with the zoom transition.
anywheresoftware.b4a.keywords.Common.StartActivity(this.ba,(Object)(act_sefareshha.getObject()));
mcode._overridetransition(this.ba,"zoom_enter1","zoom_exit1");
 };
return "";
}
public String  _btn_tiket_click() throws Exception{
Whatssapp _whatsapp = null;
// The WhatsApp number is read from setting.dat, with an empty default, and overwrites the shared
// mcode.supportPhone.
mcode.supportPhone = mycode._getsetting(this.ba,"setting.dat","WhatsAppNumber","");
_whatsapp = new Whatssapp();
// If the app is installed, the chat opens with mcode.supportPhone exactly as read. Otherwise a
// toast is shown and launchMarket is called instead.
if (_whatsapp.isInstalled(this.ba)==anywheresoftware.b4a.keywords.Common.True) { 
_whatsapp.OpenChatWithNumber(this.ba,mcode.supportPhone);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لطفا واتس آپ را نصب کنید"),anywheresoftware.b4a.keywords.Common.True);
_whatsapp.launchMarket(this.ba);
 };
return "";
}

/**
 * No sub is dispatched here: the sender is stored in BA.senderHolder and SubNotFound is returned
 * for every name and argument list.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
    BA.senderHolder.set(sender);
    return BA.SubDelegator.SubNotFound;
}
}
