/*
 * Binds one product record to a row panel loaded from the L_RecHomeItem layout. _initialize builds
 * and sizes the panel, _show fills the labels and images from an mcode._adapterlistkala, and
 * _getpanel detaches _pnl_bk so a host can place it. The plus and minus handlers change
 * FldTedadJoz or FldTedadkol together with FldMande on that same record, then _savetocart mirrors
 * the counts into TblSabad and asks callbackModule to run RefreshLblSabad. Images come from a file
 * cache in starter._storagedir, keyed by the last URL segment, or from an HTTP download that is
 * then written to that cache.
 */
package valvinix.oldsepidar.valvinix;

import android.graphics.Bitmap;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import de.amberhome.objects.appcompat.ACButtonWrapper;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;

public class cls_rechomeitem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first innerInitialize fills it through loadHtSubs, and every
     * later BA is built from the same map.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA only once, so a repeated _initialize reuses it, but
     * _class_globals still runs each time and replaces every view wrapper and currentKala with
     * fresh objects.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.oldsepidar.valvinix.cls_rechomeitem");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // When the runtime check reports shell mode, _class_globals is invoked directly by
        // reflection; otherwise it is raised as the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.oldsepidar.valvinix.cls_rechomeitem.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public Common __c = null;
    /**
     * Sized and filled by _initialize; _getpanel hands out _pnl_bk, not this panel.
     */
    public PanelWrapper rootPanel = null;
    //Home item panel
    public PanelWrapper _pnl_bk = null;
    public ImageViewWrapper _imagerow = null;
    public ImageViewWrapper _imageoff = null;
    public ImageViewWrapper _imagegift = null;
    public LabelWrapper _lbl_title = null;
    public ImageViewWrapper _imagecall = null;
    public LabelWrapper _lblfee = null;
    public LabelWrapper _lblfeebadaztakhfid = null;
    public LabelWrapper _lblc_kala = null;
    public ImageViewWrapper _imagetozihat = null;
    public LabelWrapper _lblmojoodi = null;
    public LabelWrapper _lbltedadkarton = null;
    //Btn
    public ACButtonWrapper _btnupjoz = null;
    public LabelWrapper _lbltedadjoz = null;
    public ACButtonWrapper _btndownjoz = null;
    public ACButtonWrapper _btndownkol = null;
    public LabelWrapper _lbltedadkol = null;
    public ACButtonWrapper _btnupkol = null;
    //Selected Kala
    public mcode._adapterlistkala currentKala = null;
    public IME ime = null;
    //Callback module that receives the CallSubDelayed calls
    public Object callbackModule = null;
    public dateutils dateUtils = null;
    public valvinix.oldsepidar.valvinix.main mainActivity = null;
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
 * Shows a fixed message box and returns; no state changes.
 */
public String  _btn_call_click() throws Exception{
Common.Msgbox(BA.ObjectToCharSequence("جهت دریافت قیمت همکار لطفا با شماره\n\t\t 021-55550100 \n\t\t تماس بگیرید"),BA.ObjectToCharSequence("قیمت همکاری"),ba);
 return "";
}
/**
 * Lowers FldTedadJoz by one and adds one to FldMande; at zero nothing changes, yet _savetocart
 * still runs. Example: FldTedadJoz 3 and FldMande 7 become 2 and 8.
 */
public String  _btndownjoz_click() throws Exception{
int _tedad = 0;
_tedad = currentKala.FldTedadJoz;
if (_tedad>0) { 
_tedad = (int) (_tedad-1);
currentKala.FldMande = (int) (currentKala.FldMande+1);
currentKala.FldTedadJoz = _tedad;
 };
_savetocart();
return "";
}
/**
 * Like the single-unit minus, but one step adds a whole FldTedadKarton to FldMande. Example:
 * FldTedadkol 2, FldTedadKarton 12, FldMande 5 become 1 and 17.
 */
public String  _btndownkol_click() throws Exception{
int _tedad = 0;
_tedad = currentKala.FldTedadkol;
if (_tedad>0) { 
_tedad = (int) (_tedad-1);
currentKala.FldMande = (int) (currentKala.FldMande+currentKala.FldTedadKarton);
currentKala.FldTedadkol = _tedad;
 };
_savetocart();
return "";
}
/**
 * Adds one unit and subtracts one from FldMande under the mode in mcode.forooshBishAzMojoodi. With
 * "1" it always adds, so FldMande can go below zero. With "0" it needs FldMande above zero and, if
 * FldMax is positive, a total below FldMax. With any other value nothing changes. The count is
 * written back and _savetocart runs in every case, refusals included.
 */
public String  _btnupjoz_click() throws Exception{
int _tedad = 0;
_tedad = currentKala.FldTedadJoz;
if (mcode.forooshBishAzMojoodi.equals(BA.NumberToString(1))) { 
_tedad = (int) (_tedad+1);
currentKala.FldMande = (int) (currentKala.FldMande-1);
 }else if(mcode.forooshBishAzMojoodi.equals(BA.NumberToString(0))) { 
if (currentKala.FldMande >0) { 
// FldMax is text parsed here, so a non-numeric value throws NumberFormatException; zero or less
// means no upper limit.
if (Double.parseDouble(currentKala.FldMax)>0) { 
// The total in single units is taken before the step, as kol*karton+joz. Example: 1 carton of 12
// plus 3 singles is 15; with FldMax 16 the step is allowed and gives 16, with FldMax 15 it is
// refused.
if ((currentKala.FldTedadkol*currentKala.FldTedadKarton+currentKala.FldTedadJoz)<Double.parseDouble(currentKala.FldMax)) { 
_tedad = (int) (_tedad+1);
currentKala.FldMande = (int) (currentKala.FldMande-1);
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("مقدار انتخابی شما بیشتر از حد مجاز است."),Common.True);
 };
 }else {
_tedad = (int) (_tedad+1);
currentKala.FldMande = (int) (currentKala.FldMande-1);
 };
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما بیشتر از موجودی می باشد"),Common.True);
 };
 };
currentKala.FldTedadJoz = _tedad;
_savetocart();
return "";
}
/**
 * Adds one carton and subtracts a whole FldTedadKarton from FldMande, under the same three modes
 * as the single-unit plus.
 */
public String  _btnupkol_click() throws Exception{
int _tedad = 0;
_tedad = currentKala.FldTedadkol;
if (mcode.forooshBishAzMojoodi.equals(BA.NumberToString(1))) { 
_tedad = (int) (_tedad+1);
currentKala.FldMande = (int) (currentKala.FldMande-currentKala.FldTedadKarton);
 }else if(mcode.forooshBishAzMojoodi.equals(BA.NumberToString(0))) { 
// A full carton must remain in FldMande, not just one unit.
if (currentKala.FldMande>=currentKala.FldTedadKarton) { 
if (Double.parseDouble(currentKala.FldMax)>0) { 
// This check tests the total after the step, with <=. Example: FldTedadKarton 12, one carton plus
// 3 singles, FldMax 27: (1+1)*12+3 is 27, so the step is allowed.
if (((currentKala.FldTedadkol+1)*currentKala.FldTedadKarton+currentKala.FldTedadJoz)<=Double.parseDouble(currentKala.FldMax)) { 
_tedad = (int) (_tedad+1);
currentKala.FldMande = (int) (currentKala.FldMande-currentKala.FldTedadKarton);
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("مقدار انتخابی شما بیشتر از حد مجاز است."),Common.True);
 };
 }else {
_tedad = (int) (_tedad+1);
currentKala.FldMande = (int) (currentKala.FldMande-currentKala.FldTedadKarton);
 };
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما بیشتر از موجودی می باشد"),Common.True);
 };
 };
currentKala.FldTedadkol = _tedad;
_savetocart();
return "";
}
/**
 * Creates empty wrappers for every view and a blank record, before the layout is loaded.
 */
public String  _class_globals() throws Exception{
rootPanel = new PanelWrapper();
_pnl_bk = new PanelWrapper();
_imagerow = new ImageViewWrapper();
_imageoff = new ImageViewWrapper();
_imagegift = new ImageViewWrapper();
_lbl_title = new LabelWrapper();
_imagecall = new ImageViewWrapper();
_lblfee = new LabelWrapper();
_lblfeebadaztakhfid = new LabelWrapper();
_lblc_kala = new LabelWrapper();
_imagetozihat = new ImageViewWrapper();
_lblmojoodi = new LabelWrapper();
_lbltedadkarton = new LabelWrapper();
_btnupjoz = new ACButtonWrapper();
_lbltedadjoz = new LabelWrapper();
_btndownjoz = new ACButtonWrapper();
_btndownkol = new ACButtonWrapper();
_lbltedadkol = new LabelWrapper();
_btnupkol = new ACButtonWrapper();
currentKala = new mcode._adapterlistkala();
ime = new IME();
callbackModule = new Object();
return "";
}
/**
 * Starts the resumable routine, which returns to the caller at its first wait, so _show does not
 * block on the network.
 */
public void  _downloadimage(String _link) throws Exception{
ResumableSub_Download rsub = new ResumableSub_Download(this,_link);
rsub.resume(ba, null);
}
// Shows the item image from the local cache, or downloads and caches it.
public static class ResumableSub_Download extends BA.ResumableSub {
public ResumableSub_Download(valvinix.oldsepidar.valvinix.cls_rechomeitem parent,String _link) {
this.parent = parent;
this._link = _link;
}
/**
 * These fields keep the routine's locals across calls to resume, because it leaves resume while
 * waiting and enters again later.
 */
valvinix.oldsepidar.valvinix.cls_rechomeitem parent;
String _link;
String _filename = "";
httpjob _job = null;
httpjob _j = null;
CanvasWrapper.BitmapWrapper _bmp = null;

/**
 * State machine in which each case sets the next state before doing its work. The loop ends at -1,
 * and after WaitFor the method returns so the runtime can call it again at state 13 with the job
 * in result[0]. Cache hit: 0, 1, 3, 12. Download: 0, 1, 5, 13, 6, then 8 or 10, 11, 12.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_filename = "";
_filename = parent._getfilenamefromurl(_link);
 break;

case 1:
this.state = 12;
// The cache key is only the file name, so two URLs ending in the same name share one cached file.
if (File.Exists(starter._storagedir,_filename)) { 
this.state = 3;
}else {
this.state = 5;
}
 break;

case 3:
this.state = 12;
// The sampled load decodes the file scaled toward 300 by 300 dip rather than at full size.
parent._imagerow.setBitmap((Bitmap)(Common.LoadBitmapSample(starter._storagedir,_filename,Common.DipToCurrent((int) (300)),Common.DipToCurrent((int) (300))).getObject()));
 break;

case 5:
this.state = 6;
_j = new httpjob();
// The job reports to parent, and WaitFor ties this routine to that job's jobdone event.
_j._initialize(ba,_link,parent);
_j._download(_link);
Common.WaitFor("jobdone", ba, this, (Object)(_j));
this.state = 13;
return;
case 13:
this.state = 6;
_job = (httpjob) result[0];
 break;

case 6:
this.state = 11;
if (_job._success) { 
this.state = 8;
}else {
this.state = 10;
}
 break;

case 8:
this.state = 11;
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp = _job._getbitmap();
// A row rebound to another item while this download ran keeps the other item's picture.
if (Regex.Split(",",parent.currentKala.FldLink.trim())[0].equals(_link)) parent._imagerow.setBitmap((Bitmap)(_bmp.getObject()));
_filename = parent._getfilenamefromurl(_job._url);
// Saved as JPEG at quality 90 after the bitmap is shown, so the file write does not delay display.
parent._writebitmaptofile(_bmp,(int) (90),_filename);
 break;

case 10:
this.state = 11;
// On failure the bundled Logo.png is shown, again only if the row still holds the same link;
// nothing is cached, so the next _show tries the download again.
if (Regex.Split(",",parent.currentKala.FldLink.trim())[0].equals(_link)) parent._imagerow.setBitmap((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Logo.png").getObject()));
 break;

case 11:
this.state = 12;
 break;

case 12:
this.state = -1;
 break;

default:
 break;
            }
        }
    }
}
public void  _jobdone(httpjob _j) throws Exception{
}
/**
 * Compresses to JPEG in memory; the byte buffer starts at one byte and grows as it is written.
 * Quality runs from 0 to 100.
 */
public byte[]  _bitmaptojpegbytes(CanvasWrapper.BitmapWrapper _bmp,int _quality) throws Exception{
File.OutputStreamWrapper _out = null;
byte[] _data = null;
_out = new File.OutputStreamWrapper();
_out.InitializeToBytesArray((int) (1));
_bmp.WriteToStream(_out.getObject(),_quality,BA.getEnumFromString(Bitmap.CompressFormat.class,"JPEG"));
_data = _out.ToBytesArray();
_out.Close();
return _data;
}
/**
 * Returns the text after the last slash, or the whole string when there is no slash, since
 * lastIndexOf gives -1 and substring(0) follows. Example: a/b/c.jpg gives c.jpg.
 */
public String  _getfilenamefromurl(String _url) throws Exception{
return _url.substring((int) (_url.lastIndexOf("/")+1));
}
/**
 * Height of _pnl_bk, not of rootPanel.
 */
public int  _getpanelheight() throws Exception{
return _pnl_bk.getHeight();
}
/**
 * Detaches _pnl_bk from its parent before returning it, so the caller can add it elsewhere;
 * rootPanel no longer holds it afterwards.
 */
public PanelWrapper  _getpanel() throws Exception{
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * Builds up to five offer lines from Eshan1 to Eshan5 and skips any equal to "0,0"; slot 0 of the
 * array is never filled. The unit name is FldN_Kala when Esh_C_Kala is "0", otherwise Esh_N_Kala.
 */
public String  _imagegift_click() throws Exception{
String[] _offers = null;
String _unitname = "";
String[] _split = null;
_offers = new String[(int) (6)];
Arrays.fill(_offers,"");
if (currentKala.Esh_C_Kala.equals(BA.NumberToString(0))) { 
_unitname = currentKala.FldN_Kala;
 }else {
_unitname = currentKala.Esh_N_Kala;
 };
if ((currentKala.Eshan1).equals("0,0") == false) { 
// Each EshanN must hold two comma-separated parts; with fewer, reading index 1 throws
// ArrayIndexOutOfBoundsException.
_split = Regex.Split(",",currentKala.Eshan1);
_offers[(int) (1)] = "حالت اول: "+_split[(int) (0)]+" عدد خرید ---------> "+_split[(int) (1)]+" عدد "+_unitname+" اشانتیون";
 };
if ((currentKala.Eshan2).equals("0,0") == false) { 
_split = Regex.Split(",",currentKala.Eshan2);
_offers[(int) (2)] = "حالت دوم: "+_split[(int) (0)]+" عدد خرید ---------> "+_split[(int) (1)]+" عدد "+_unitname+" اشانتیون";
 };
if ((currentKala.Eshan3).equals("0,0") == false) { 
_split = Regex.Split(",",currentKala.Eshan3);
_offers[(int) (3)] = "حالت سوم: "+_split[(int) (0)]+" عدد خرید ---------> "+_split[(int) (1)]+" عدد "+_unitname+" اشانتیون";
 };
if ((currentKala.Eshan4).equals("0,0") == false) { 
_split = Regex.Split(",",currentKala.Eshan4);
_offers[(int) (4)] = "حالت چهارم: "+_split[(int) (0)]+" عدد خرید ---------> "+_split[(int) (1)]+" عدد "+_unitname+" اشانتیون";
 };
if ((currentKala.Eshan5).equals("0,0") == false) { 
_split = Regex.Split(",",currentKala.Eshan5);
_offers[(int) (5)] = "حالت پنجم: "+_split[(int) (0)]+" عدد خرید ---------> "+_split[(int) (1)]+" عدد "+_unitname+" اشانتیون";
 };
Common.LogImpl("759768866",Common.CRLF+_offers[(int) (1)]+Common.CRLF+Common.CRLF+_offers[(int) (2)]+Common.CRLF+Common.CRLF+_offers[(int) (3)]+Common.CRLF+Common.CRLF+_offers[(int) (4)]+Common.CRLF+Common.CRLF+_offers[(int) (5)],0);
// Trimming removes the CRLF separators, so when all five slots are empty the length is zero and no
// box is shown.
if ((Common.CRLF+_offers[(int) (1)]+Common.CRLF+Common.CRLF+_offers[(int) (2)]+Common.CRLF+Common.CRLF+_offers[(int) (3)]+Common.CRLF+Common.CRLF+_offers[(int) (4)]+Common.CRLF+Common.CRLF+_offers[(int) (5)]).trim().length()>0) { 
Common.Msgbox(BA.ObjectToCharSequence(Common.CRLF+_offers[(int) (1)]+Common.CRLF+Common.CRLF+_offers[(int) (2)]+Common.CRLF+Common.CRLF+_offers[(int) (3)]+Common.CRLF+Common.CRLF+_offers[(int) (4)]+Common.CRLF+Common.CRLF+_offers[(int) (5)]),BA.ObjectToCharSequence("اشانتیون به شرح ذیل می باشد:"),ba);
 };
return "";
}
/**
 * The record reaches act_imageslideshow through its static _currentkala, set before the activity
 * starts, not as an intent extra.
 */
public String  _imagerow_click() throws Exception{
act_imageslideshow._currentkala = currentKala;
Common.StartActivity(ba,(Object)(act_imageslideshow.getObject()));
return "";
}
/**
 * Shows FldTozihat only when it is non-empty; _show hides the icon in that case as well.
 */
public String  _imagetozihat_click() throws Exception{
if ((currentKala.FldTozihat).equals("") == false) { 
Common.Msgbox(BA.ObjectToCharSequence(currentKala.FldTozihat),BA.ObjectToCharSequence("توضیحات کالا"),ba);
 };
return "";
}
/**
 * Must be called before _show. It creates BA, stores the callback module and sizes rootPanel
 * before loading the layout. With mcode.gridKala "2" the panel is 90% of screen width, otherwise
 * 45%; the height is 100% of the screen in both cases.
 */
public String  _initialize(BA _ba,Object _module) throws Exception{
innerInitialize(_ba);
callbackModule = _module;
ime.Initialize("Key");
rootPanel.Initialize(ba,"");
if (mcode.gridKala.equals(BA.NumberToString(2))) { 
rootPanel.SetLayout((int) (0),(int) (0),Common.PerXToCurrent((float) (90),ba),Common.PerYToCurrent((float) (100),ba));
 }else {
rootPanel.SetLayout((int) (0),(int) (0),Common.PerXToCurrent((float) (45),ba),Common.PerYToCurrent((float) (100),ba));
 };
rootPanel.LoadLayout("L_RecHomeItem",ba);
return "";
}
/**
 * CallSubDelayed2 runs the target after the current event finishes and starts the module first if
 * it is an activity or service that is not running.
 */
public String  _lbltedadjoz_click() throws Exception{
Common.CallSubDelayed2(ba,callbackModule,"LblTedadJoz_Click",(Object)(currentKala));
return "";
}
public String  _lbltedadkol_click() throws Exception{
Common.CallSubDelayed2(ba,callbackModule,"LblTedadKol_Click",(Object)(currentKala));
return "";
}
/**
 * Opens act_showkala with the record passed through its static _currentkala.
 */
public String  _pnl_bk_click() throws Exception{
act_showkala._currentkala = currentKala;
Common.StartActivity(ba,(Object)(act_showkala.getObject()));
return "";
}
// Doubles single quotes so a value can be placed inside a quoted SQL literal.
private static String escapeSql(String value) {
if (value == null) return null;
return value.replace("'", "''");
}
/**
 * Looks through TblSabad for the row with this FldC_Kala. If found with both counts zero, the row
 * is deleted; if found otherwise, its two counts are updated; if not found and either count is
 * positive, a full row is inserted. The scan stops at the first match, and RefreshLblSabad is
 * always requested. Example: the first plus tap on a new item inserts a row with FldTedadJoz 1.
 */
public String  _savetocart() throws Exception{
boolean _isexist = false;
int _i = 0;
SQL.CursorWrapper _cur = null;
_cur = new SQL.CursorWrapper();
_cur = mcode._executequery(ba,"Select * From TblSabad");
// An inclusive bound of row count minus one; an empty table gives -1, so the loop body never runs.
final int _limit = (int) (_cur.getRowCount()-1);
for (_i = 0 ; _i <= _limit; _i++) {
_cur.setPosition(_i);
if ((_cur.GetString("FldC_Kala")).equals(currentKala.FldC_Kala)) { 
_isexist = Common.True;
if (currentKala.FldTedadJoz==0 && currentKala.FldTedadkol==0) { 
mcode._executenonquery(ba,"Delete From TblSabad Where FldC_Kala = '"+escapeSql(currentKala.FldC_Kala)+"'");
 }else {
// Counts are written as quoted text, and FldMande is not updated for an existing row, only stored
// on insert.
mcode._executenonquery(ba,"Update TblSabad Set FldTedadJoz = '"+BA.NumberToString(currentKala.FldTedadJoz)+"',FldTedadKol = '"+BA.NumberToString(currentKala.FldTedadkol)+"' Where  FldC_kala = '"+escapeSql(currentKala.FldC_Kala)+"'");
 };
break;
 };
 }
_cur.Close();
if (_isexist==Common.False) { 
if (currentKala.FldTedadJoz>0 || currentKala.FldTedadkol>0) { 
// Stores FldLink1, not FldLink. Text values go through escapeSql and numbers through
// NumberToString, and mcode.feeTip is saved with each row.
mcode._executenonquery(ba,"Insert Into TblSabad (FldC_kala,FldN_Kala,FldFee,FldFeeBadAzTakhfif,FldN_Vahed,FldN_Vahed_Kol,FldMande,FldLink,FldTedadJoz,FldTedadKol,FldTedadKarton,FldMin,FldMax,Eshan1,Eshan2,Eshan3,Eshan4,Eshan5,FldEsh_C_Kala,FldFeeTip) Values ('"+escapeSql(currentKala.FldC_Kala)+"','"+escapeSql(currentKala.FldN_Kala)+"','"+escapeSql(currentKala.FldFee)+"','"+escapeSql(currentKala.FldFeeBadAzTakhfif)+"','"+escapeSql(currentKala.FldN_Vahed)+"','"+escapeSql(currentKala.FldN_Vahed_Kol)+"','"+BA.NumberToString(currentKala.FldMande)+"','"+escapeSql(currentKala.FldLink1)+"','"+BA.NumberToString(currentKala.FldTedadJoz)+"','"+BA.NumberToString(currentKala.FldTedadkol)+"','"+BA.NumberToString(currentKala.FldTedadKarton)+"','"+escapeSql(currentKala.FldMin)+"','"+escapeSql(currentKala.FldMax)+"','"+escapeSql(currentKala.Eshan1)+"','"+escapeSql(currentKala.Eshan2)+"','"+escapeSql(currentKala.Eshan3)+"','"+escapeSql(currentKala.Eshan4)+"','"+escapeSql(currentKala.Eshan5)+"','"+escapeSql(currentKala.Esh_C_Kala)+"','"+escapeSql(mcode.feeTip)+"')");
 }else if(currentKala.FldTedadJoz==0) { 
 };
 };
Common.CallSubDelayed(ba,callbackModule,"RefreshLblSabad");
return "";
}
/**
 * Rebinds the row: it stores the record, tags the image with the list index, starts the image load
 * and sets every label from the record. Each visibility is set on both branches, so a reused row
 * keeps nothing from its earlier record.
 */
public String  _show(valvinix.oldsepidar.valvinix.mcode._adapterlistkala _kala,int _index) throws Exception{
String[] _tmpsplit = null;
currentKala = _kala;
_imagerow.setTag((Object)(_index));
// A link shorter than five characters after trimming counts as absent and Logo.png is shown;
// otherwise only the first comma-separated link is loaded.
if (currentKala.FldLink.trim().length()<5) { 
_imagerow.setBitmap((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Logo.png").getObject()));
 }else {
_tmpsplit = Regex.Split(",",currentKala.FldLink.trim());
if (_tmpsplit.length>0) { 
_downloadimage(_tmpsplit[(int) (0)]);
 }else {
_imagerow.setBitmap((Bitmap)(Common.LoadBitmap(File.getDirAssets(),"Logo.png").getObject()));
 };
 };
_lbl_title.setText(BA.ObjectToCharSequence(currentKala.FldN_Kala));
_lblc_kala.setText(BA.ObjectToCharSequence("کد کالا: "+currentKala.FldACode_C));
// The red struck-through old price and the discount icon appear only when FldFeeBadAzTakhfif is
// numeric and above zero. FldFee is parsed on every path, so it must be numeric. Example: FldFee
// 120000 with FldFeeBadAzTakhfif 99000 shows 120,000 struck out and 99,000.
if (Common.IsNumber(currentKala.FldFeeBadAzTakhfif)) { 
if (Double.parseDouble(currentKala.FldFeeBadAzTakhfif)>0) { 
// mcode.richString is shared module state and is reinitialized here, so it holds only this row's
// text.
mcode.richString.Initialize(BA.ObjectToCharSequence(Common.NumberFormat(Double.parseDouble(currentKala.FldFee),(int) (0),(int) (3))+" "+mcode.currencyUnit));
mcode.richString.Strikethrough((int) (0),mcode.richString.getLength());
mcode.richString.Color(Colors.Red,(int) (0),mcode.richString.getLength());
_lblfee.setText(BA.ObjectToCharSequence(mcode.richString.getObject()));
_lblfeebadaztakhfid.setText(BA.ObjectToCharSequence(Common.NumberFormat(Double.parseDouble(currentKala.FldFeeBadAzTakhfif),(int) (0),(int) (3))+" "+mcode.currencyUnit));
_imageoff.setVisible(Common.True);
 }else {
_lblfee.setText(BA.ObjectToCharSequence(Common.NumberFormat(Double.parseDouble(currentKala.FldFee),(int) (0),(int) (3))+" "+mcode.currencyUnit));
_lblfeebadaztakhfid.setText(BA.ObjectToCharSequence(""));
_imageoff.setVisible(Common.False);
 };
 }else {
_lblfee.setText(BA.ObjectToCharSequence(Common.NumberFormat(Double.parseDouble(currentKala.FldFee),(int) (0),(int) (3))+" "+mcode.currencyUnit));
_lblfeebadaztakhfid.setText(BA.ObjectToCharSequence(""));
_imageoff.setVisible(Common.False);
 };
_lbltedadjoz.setText(BA.ObjectToCharSequence(BA.NumberToString(currentKala.FldTedadJoz)+"  "+currentKala.FldN_Vahed));
_lbltedadkol.setText(BA.ObjectToCharSequence(BA.NumberToString(currentKala.FldTedadkol)+"  "+currentKala.FldN_Vahed_Kol));
if ((currentKala.Eshan1).equals("0,0") == false) { 
_imagegift.setVisible(Common.True);
 }else {
_imagegift.setVisible(Common.False);
 };
Common.LogImpl("759637803",currentKala.FldTozihat,0);
if ((currentKala.FldTozihat).equals("") == false) { 
_imagetozihat.setVisible(Common.True);
 }else {
_imagetozihat.setVisible(Common.False);
 };
// With FldTedadKarton 0 the carton controls are disabled, since a carton step would move zero
// units.
if (currentKala.FldTedadKarton==0) { 
_lbltedadkarton.setText(BA.ObjectToCharSequence("تعداد در "+currentKala.FldN_Vahed_Kol+":  - "));
_btnupkol.setEnabled(Common.False);
_btndownkol.setEnabled(Common.False);
_lbltedadkol.setEnabled(Common.False);
 }else {
_lbltedadkarton.setText(BA.ObjectToCharSequence("تعداد در "+currentKala.FldN_Vahed_Kol+": "+BA.NumberToString(currentKala.FldTedadKarton)+" "+currentKala.FldN_Vahed));
_btnupkol.setEnabled(Common.True);
_btndownkol.setEnabled(Common.True);
_lbltedadkol.setEnabled(Common.True);
 };
// FldMande is shown only when mcode.showMande is "1" and mycode._isloggedin is true.
if (mcode.showMande.equals(BA.NumberToString(1))) {
if (mycode._isloggedin(ba)) { 
_lblmojoodi.setText(BA.ObjectToCharSequence("موجودی: "+BA.NumberToString(currentKala.FldMande)));
 }else {
_lblmojoodi.setText(BA.ObjectToCharSequence(""));
 };
 }else {
_lblmojoodi.setText(BA.ObjectToCharSequence(""));
 };
// With FldFeeCall "1", the price and all quantity controls are hidden and the call icon is shown
// instead.
if (currentKala.FldFeeCall.equals(BA.NumberToString(1))) { 
_imagecall.setVisible(Common.True);
_lblfee.setVisible(Common.False);
_lblfeebadaztakhfid.setVisible(Common.False);
_btnupjoz.setVisible(Common.False);
_btndownjoz.setVisible(Common.False);
_btnupkol.setVisible(Common.False);
_btndownkol.setVisible(Common.False);
_lbltedadjoz.setVisible(Common.False);
_lbltedadkol.setVisible(Common.False);
 }else {
_imagecall.setVisible(Common.False);
_lblfee.setVisible(Common.True);
_lblfeebadaztakhfid.setVisible(Common.True);
_btnupjoz.setVisible(Common.True);
_btndownjoz.setVisible(Common.True);
_btnupkol.setVisible(Common.True);
_btndownkol.setVisible(Common.True);
_lbltedadjoz.setVisible(Common.True);
_lbltedadkol.setVisible(Common.True);
 };
return "";
}
/**
 * Write errors are stored in ba and logged, not rethrown, so a failed cache write does not stop
 * the image display; the file of a failed write is deleted, so it is not taken for a cached picture.
 */
public String  _writebitmaptofile(CanvasWrapper.BitmapWrapper _bmp,int _quality,String _filename) throws Exception{
File.OutputStreamWrapper _os = null;
try {
_os = new File.OutputStreamWrapper();
// Append is false, so an existing file with the same name is overwritten.
_os = File.OpenOutput(starter._storagedir,_filename,Common.False);
byte[] _data = _bitmaptojpegbytes(_bmp,_quality);
_os.WriteBytes(_data,(int) (0),_data.length);
 } 
       catch (Exception e) {
			ba.setLastException(e);
Common.LogImpl("760555270",DateTime.Date(DateTime.getNow())+"=WriteBitmap2File",0);
File.Delete(starter._storagedir,_filename);
 };
// If OpenOutput threw, _os is still the empty wrapper created above, IsInitialized is false, and
// Close is skipped.
if (_os.IsInitialized()) _os.Close();
return "";
}
/**
 * Dispatches four subs by upper-case name and returns SubNotFound for any other name. The sender
 * is stored first for the Sender keyword, and SHOW expects the record in args[0] and any Number in
 * args[1].
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.fastSubCompare(sub, "GETPANEL") ? _getpanel()
        : BA.fastSubCompare(sub, "LBLTEDADJOZ_CLICK") ? _lbltedadjoz_click()
        : BA.fastSubCompare(sub, "LBLTEDADKOL_CLICK") ? _lbltedadkol_click()
        : BA.fastSubCompare(sub, "SHOW") ? _show((mcode._adapterlistkala) args[0], ((Number) args[1]).intValue())
        : BA.SubDelegator.SubNotFound;
}
}
