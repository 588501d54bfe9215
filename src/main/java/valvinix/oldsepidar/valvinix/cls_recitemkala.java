/*
 * Builds one product tile for a list and fills it from a product record. _initialize loads the
 * tile layout into a screen-sized host panel, and _getpanel detaches the tile panel so a caller
 * can place it elsewhere. _show_data sets the title and price, then loads the picture from the
 * internal cache or downloads it. When the download ends, _jobdone shows the image and writes it
 * to the cache under the same name that _show_data derived. A click on the tile hands the current
 * record to the product screen and opens it.
 */
package valvinix.oldsepidar.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class cls_recitemkala extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first instance fills it with this class's sub methods, and
     * later instances reuse that table instead of scanning the class again.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created only once per instance, so calling _initialize again only
        // re-runs the globals setup below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.oldsepidar.valvinix.cls_recitemkala");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.oldsepidar.valvinix.cls_recitemkala.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _rootpanel = null;
public valvinix.oldsepidar.valvinix.mcode._adapterlistkala _currentitem = null;
public String _imagefilename = "";
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_price = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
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
 * Runs during innerInitialize and replaces every view wrapper and the current record with fresh
 * objects, so it must come before any use of those fields.
 */
public String  _class_globals() throws Exception{
_rootpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_currentitem = new valvinix.oldsepidar.valvinix.mcode._adapterlistkala();
_imagefilename = "";
_imageview1 = new anywheresoftware.b4a.objects.ImageViewWrapper();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl_price = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Encodes the bitmap as JPEG into memory at the given quality. The stream starts with a one-byte
 * buffer and grows as data is written.
 */
public byte[] _bitmaptobytes(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,int _quality) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
byte[] _data = null;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out.InitializeToBytesArray((int) (1));
_bmp.WriteToStream((java.io.OutputStream)(_out.getObject()),_quality,BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
_data = _out.ToBytesArray();
_out.Close();
return _data;
}
/**
 * Gives the tile height plus 10 dip, presumably as the spacing a list needs between tiles.
 */
public int  _getpanelheightpadded() throws Exception{
return (int) (_pnl_bk.getHeight()+__c.DipToCurrent((int) (10)));
}
/**
 * Detaches the tile panel from its current parent, the host panel after _initialize, so the caller
 * can add it to another view without the panel having two parents.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * Same idea as the height, but with only 5 dip added to the width.
 */
public int  _getpanelwidthpadded() throws Exception{
return (int) (_pnl_bk.getWidth()+__c.DipToCurrent((int) (5)));
}
/**
 * The host panel is sized to the whole screen before the layout loads, so any screen-relative
 * sizes in the layout resolve against the full screen.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_rootpanel.Initialize(ba,"");
_rootpanel.SetLayout((int) (0),(int) (0),__c.PerXToCurrent((float) (100),ba),__c.PerYToCurrent((float) (100),ba));
_rootpanel.LoadLayout("L_RecItemKala",ba);
return "";
}
/**
 * Runs when the HTTP job started in _show_data finishes, since that job was given this object as
 * its target.
 */
public String  _jobdone(valvinix.oldsepidar.valvinix.httpjob _job) throws Exception{
if (_job._success) { 
_imageview1.setBitmap((android.graphics.Bitmap)(_job._getbitmap().getObject()));
// cache the downloaded image for later use
final anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.setObject((android.graphics.Bitmap)(_imageview1.getBitmap()));
// Quality 90 here means a later _show_data for the same file name finds the file and skips the
// download.
_savebitmaptofile(_bmp,(int) (90),_imagefilename);
 }else {
// On failure only the link is logged, and the image view keeps whatever it already showed.
__c.LogImpl("761210629",_currentitem.FldLink,0);
 };
return "";
}
public String  _pnl_bk_click() throws Exception{
// The record is stored in the product screen's static field before that screen starts, so it can
// be read when the screen opens.
act_showkala._currentkala = _currentitem;
__c.StartActivity(ba,(Object)(act_showkala.getObject()));
return "";
}
public String  _savebitmaptofile(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp,int _quality,String _filename) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
byte[] _data = null;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Append is false, so an existing cache file with this name is overwritten.
_out = __c.File.OpenOutput(__c.File.getDirInternalCache(),_filename,__c.False);
_data = _bitmaptobytes(_bmp,_quality);
// Only the write is caught: a failed write is logged, its file deleted (so it is not taken for a
// cached picture) and the stream is still closed.
try { 
_out.WriteBytes(_data,(int) (0),_data.length);} 
catch (Exception e) {
			ba.setLastException(e); 
__c.LogImpl("761276166","WriteBitmap2File",0);
__c.File.Delete(__c.File.getDirInternalCache(),_filename);};
_out.Close();
return "";
}
public String  _show_data(valvinix.oldsepidar.valvinix.mcode._adapterlistkala _kala) throws Exception{
valvinix.oldsepidar.valvinix.httpjob _job = null;
String[] _lnks = null;
int _lastslash = 0;
String _httpurl = "";
// The record is kept so a later click and a failed download can refer to it.
_currentitem = _kala;
_lbl_title.setText(BA.ObjectToCharSequence(_kala.FldN_Kala));
// The job is created on every call, even when the picture comes from the cache and no download
// starts.
_job = new valvinix.oldsepidar.valvinix.httpjob();
_job._initialize(ba,"",this);
_kala.FldLink = _kala.FldLink.trim();
// Links shorter than 5 characters are treated as having no image.
if (_kala.FldLink.length()>=5) { 
_lnks = __c.Regex.Split(",",_kala.FldLink);
if (_lnks.length>0) { 
_lastslash = _lnks[(int) (0)].lastIndexOf("/");
_imagefilename = _lnks[(int) (0)].substring((int) (_lastslash+1)).trim();
// use the cached image if present, otherwise download the first link
if (__c.File.Exists(__c.File.getDirInternalCache(),_imagefilename) && _imagefilename.length()>3) { 
_imageview1.setBitmap((android.graphics.Bitmap)(__c.LoadBitmap(__c.File.getDirInternalCache(),_imagefilename).getObject()));
 }else {
// The URL is rebuilt as everything before that slash, then "/", then the URL-encoded file name, so
// only the name part is escaped.
_httpurl = _lnks[(int) (0)].substring((int) (0),_lastslash)+"/"+new anywheresoftware.b4a.objects.StringUtils().EncodeUrl(_imagefilename,"utf-8");
_job._download(_httpurl);
 };
 };
 };
// FldFeeCall = 1 means the price is given on request
if ((_kala.FldFeeCall).equals(BA.NumberToString(1))) { 
_lbl_price.setText(BA.ObjectToCharSequence("با ما تماس بگیرید"));
 }else 
{ 
// A discounted price above zero wins over the base fee. Both are parsed as doubles and shown with
// no decimals and with digit grouping, so a blank or non-numeric value makes parseDouble throw.
if (Double.parseDouble(_kala.FldFeeBadAzTakhfif)>0) { 
_lbl_price.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_kala.FldFeeBadAzTakhfif),(int) (0),(int) (0),(int) (0),__c.True)));
 }else {
_lbl_price.setText(BA.ObjectToCharSequence(__c.NumberFormat2(Double.parseDouble(_kala.FldFee),(int) (0),(int) (0),(int) (0),__c.True)));
 }};
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only GETPANEL and JOBDONE are dispatched directly by name here, and any other name returns
// SubNotFound.
return BA.fastSubCompare(sub, "GETPANEL") ? _getpanel()
        : BA.fastSubCompare(sub, "JOBDONE") ? _jobdone((valvinix.oldsepidar.valvinix.httpjob) args[0]) : BA.SubDelegator.SubNotFound;
}
}
