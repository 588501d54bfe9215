/*
 * Creates an auto-playing image slider inside the layout's background panel and exposes that panel
 * for placement elsewhere. _initialize loads the layout into a full-screen host. _setupslider then
 * adds the slider at the panel's height and fills it from the comma-separated links in
 * mcode.imageSliderLink, or with a single bundled logo when that value is "None". _getpanel
 * detaches the filled panel so a caller can add it to its own view.
 */
package valvinix.oldsepidar.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_slider extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first instance fills it with this class's sub methods, and
     * later instances reuse that table.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.oldsepidar.valvinix.cls_slider");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.oldsepidar.valvinix.cls_slider.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
public ir.hitex.image.slider.Hitex_ImageSlider _imageslider = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public b4a.example.dateutils _dateutils = null;
public valvinix.oldsepidar.valvinix.main _main = null;
public valvinix.oldsepidar.valvinix.act_home _act_home = null;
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
/**
 * Called from innerInitialize, so every wrapper is a fresh, uninitialized object until _initialize
 * and _setupslider run.
 */
public String  _class_globals() throws Exception{
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_imageslider = new ir.hitex.image.slider.Hitex_ImageSlider();
_imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
return "";
}
/**
 * This must run after _initialize, because the slider's height is read from the background panel
 * that the loaded layout sizes. Calling it twice would add a second slider to the same panel.
 */
public String  _setupslider() throws Exception{
int _i = 0;
String[] _plinks = null;
_imageslider.Initialize(ba,"HIS");
// The slider fills the full screen width and the panel's current height at position 0,0.
_pnl_bk.AddView((android.view.View)(_imageslider.getObject()),(int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),_pnl_bk.getHeight());
_imageslider.setLabelColor(__c.Colors.Transparent);
_imageslider.setTypeface((anywheresoftware.b4a.keywords.constants.TypefaceWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), __c.Typeface.LoadFromAssets("neirizi.ttf")));
_imageslider.setPresetIndicator("Center_Bottom");
_imageslider.setPresetTransformer("Fade");
// Each slide is shown for 3000 milliseconds before the fade to the next one.
_imageslider.setDuration((int) (3000));
_imageslider.setDefaultIndicatorShape("Oval");
_imageslider.setColor(__c.Colors.White);
_imageslider.setIndicatorVisibility(__c.True);
// selected and unselected indicator colours (ARGB)
_imageslider.SetDefaultIndicatorColor((int) (-328966),(int) (1694169850));
// The bundled Loading.png is shown while each remote image loads, and images are center-cropped to
// fill the slider.
_imageslider.getRequestOptions().Placeholder(__c.LoadBitmap(__c.File.getDirAssets(),"Loading.png")).CenterCrop();
// "None" means no slider links are configured; show the logo instead
if ((mcode.imageSliderLink).equals("None") == false) { 
_plinks = new String[(int) (0)];
java.util.Arrays.fill(_plinks,"");
// Each comma-separated part becomes one slide. For example, "u1,u2" gives two slides, added in the
// order of the string, and each link is passed as both of the last two arguments.
_plinks = __c.Regex.Split(",",mcode.imageSliderLink);
{
final int _last = (int) (_plinks.length-1);
for (_i = (int) (0); _i <= _last; _i++) {
_imageslider.AddSlider("",_plinks[_i],_plinks[_i]);
 }
};
 }else {
// The logo path points into the app's assets, and no second value is given for this single slide.
_imageslider.AddSlider("",__c.File.Combine(__c.File.getDirAssets(),"Logo.png"),__c.Null);
 };
return "";
}
/**
 * The panel height is returned with no padding added.
 */
public int  _getpanelheight() throws Exception{
return _pnl_bk.getHeight();
}
/**
 * The panel is removed from the host panel so the caller can add it to its own parent.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * The host panel is sized to the full screen before L_SlideShow loads, so any screen-relative
 * sizes in the layout resolve against the whole screen.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _eventname) throws Exception{
innerInitialize(_ba);
_rootpanel.Initialize(ba,"");
_rootpanel.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_rootpanel.LoadLayout("L_SlideShow",ba);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only GETPANEL is dispatched directly by name here, and any other name returns SubNotFound.
return BA.fastSubCompare(sub, "GETPANEL") ? _getpanel() : BA.SubDelegator.SubNotFound;
}
}
