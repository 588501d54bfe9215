/*
 * Shows one mcode._adapterlistkala item as a list row and keeps its joz and kol counts in sync
 * with the TblSabad table. _initialize must run first: innerInitialize creates the BA context and
 * the globals, and then mainPanel loads the l_reckalalisti layout. _show then binds an item and
 * fills the labels, and _getpanel hands _pnl_bk to the caller's container. The four count buttons
 * change the bound item's counts and FldMande, then call _savetocart, which writes the change and
 * asks _eventtarget to run RefreshLblSabad. callSub lets other modules reach GETPANEL, SHOW and
 * the two label clicks by name.
 */
package valvinix.oldsepidar.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import de.amberhome.objects.appcompat.ACButtonWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cls_reckalalisti extends B4AClass.ImplB4AClass implements BA.SubDelegator
{
	/**
	 * Static, so every instance shares it: the first innerInitialize fills it by reflection over
	 * this class, and later instances pass the filled map straight to their BA.
	 */
	private static HashMap<String, Method> htSubs;
	/**
	 * Creates this instance's BA only once, then runs class_globals, either by reflection in shell
	 * mode or by raising the event. No field may be used before this has run.
	 */
	private void innerInitialize(BA ba)
	    throws Exception
	{
	    if (this.ba == null)
	    {
	        this.ba = new BA(ba, this, htSubs, "valvinix.oldsepidar.valvinix.cls_reckalalisti");
	        if (htSubs == null)
	        {
	            this.ba.loadHtSubs(getClass());
	            htSubs = this.ba.htSubs;
	        }
	    }
	    if (BA.isShellModeRuntimeCheck(this.ba)) {
	        getClass().getMethod("_class_globals", new Class[] { cls_reckalalisti.class }).invoke(this, new Object[] { null });
	    } else
	        this.ba.raiseEvent2(null, true, "class_globals", false);
	}
	public Common __c=null;
public PanelWrapper mainPanel=null;
public PanelWrapper _pnl_bk=null;
public ImageViewWrapper _imageoff=null;
public ImageViewWrapper _imagegift=null;
public LabelWrapper _lbl_title=null;
public LabelWrapper _lblfee=null;
public LabelWrapper _lblfeebadaztakhfid=null;
public LabelWrapper _lblc_kala=null;
public ImageViewWrapper _imagetozihat=null;
public LabelWrapper _lblmojoodi=null;
public LabelWrapper _lbltedadkarton=null;
public ACButtonWrapper _btnupjoz=null;
public LabelWrapper _lbltedadjoz=null;
public ACButtonWrapper _btndownjoz=null;
public ACButtonWrapper _btndownkol=null;
public LabelWrapper _lbltedadkol=null;
public ACButtonWrapper _btnupkol=null;
/**
 * The item bound by _show, held by reference: the click handlers change its counts and FldMande in
 * place, so any other holder of the same object sees those changes too.
 */
public mcode._adapterlistkala _kalaitem=null;
public anywheresoftware.b4a.objects.IME _ime=null;
/**
 * Receives the deferred calls LblTedadJoz_Click, LblTedadKol_Click and RefreshLblSabad.
 */
public Object _eventtarget = null;
public b4a.example.dateutils _dateutils=null;
public main _main=null;
public act_home _act_home=null;
public mcode _mcode=null;
public act_showkala _act_showkala=null;
public act_address _act_address=null;
public act_register_name _act_register_name=null;
public service_conection _service_conection=null;
public act_camera _act_camera=null;
public act_color _act_color=null;
public act_imageslideshow _act_imageslideshow=null;
public act_kala _act_kala=null;
public act_kala_listi _act_kala_listi=null;
public act_list_kala _act_list_kala=null;
public act_maingroup _act_maingroup=null;
public act_notif _act_notif=null;
public act_qavanin _act_qavanin=null;
public act_register_code _act_register_code=null;
public act_register_mob _act_register_mob=null;
public act_sabad _act_sabad=null;
public act_sabtfaktor _act_sabtfaktor=null;
public act_search _act_search=null;
public act_search_listi _act_search_listi=null;
public act_sefareshha _act_sefareshha=null;
public act_sefareshriz _act_sefareshriz=null;
public act_send_ticat _act_send_ticat=null;
public act_shobe _act_shobe=null;
public act_tamas _act_tamas=null;
public act_ticket_list _act_ticket_list=null;
public firebasemessaging _firebasemessaging=null;
public imagedownloader _imagedownloader=null;
public mycode _mycode=null;
public starter _starter=null;
public httputils2service _httputils2service=null;
public String  _btn_call_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("جهت دریافت قیمت همکار لطفا با شماره\n\t\t 021-55500100 \n\t\t تماس بگیرید"),BA.ObjectToCharSequence("قیمت همکاری"),ba);
return "";
}
/**
 * Lowers the joz count only while it is above zero and gives one unit back to FldMande.
 * _savetocart still runs at zero, so the cart row is rewritten and the refresh is still raised.
 */
public String  _btndownjoz_click() throws Exception{
int _tedad = 0;
_tedad = _kalaitem.FldTedadJoz;
if (_tedad>0) { 
_tedad = (int) (_tedad-1);
_kalaitem.FldMande = _kalaitem.FldMande+1;
_kalaitem.FldTedadJoz = _tedad;
 };
_savetocart();
return "";
}
/**
 * Each carton removed gives FldTedadKarton units back: with kol 2, karton 12 and mande 5, one
 * click leaves kol 1 and mande 17.
 */
public String  _btndownkol_click() throws Exception{
int _tedad = 0;
_tedad = _kalaitem.FldTedadkol;
if (_tedad>0) { 
_tedad = (int) (_tedad-1);
_kalaitem.FldMande = _kalaitem.FldMande+_kalaitem.FldTedadKarton;
_kalaitem.FldTedadkol = _tedad;
 };
_savetocart();
return "";
}
/**
 * With forooshBishAzMojoodi "1" the count rises with no checks, so FldMande can go below zero.
 * With "0" it needs FldMande above zero and, when FldMax is above zero, a total below FldMax. For
 * any other flag value nothing changes, though the save still runs.
 */
public String  _btnupjoz_click() throws Exception{
int _tedad = 0;
_tedad = _kalaitem.FldTedadJoz;
if (_mcode.forooshBishAzMojoodi.equals(BA.NumberToString(1))) { 
_tedad = (int) (_tedad+1);
_kalaitem.FldMande = _kalaitem.FldMande-1;
 }else if(_mcode.forooshBishAzMojoodi.equals(BA.NumberToString(0))) { 
if (_kalaitem.FldMande>0) { 
if ((double)(Double.parseDouble(_kalaitem.FldMax))>0) { 
// The total is kol*karton+joz before the increment, and < lets it reach FldMax exactly: with kol
// 1, karton 12, joz 3 and max 16, 15<16 allows joz 4, and the next click fails because 16<16 is
// false.
if (_kalaitem.FldTedadkol*_kalaitem.FldTedadKarton+_kalaitem.FldTedadJoz<(double)(Double.parseDouble(_kalaitem.FldMax))) { 
_tedad = (int) (_tedad+1);
_kalaitem.FldMande = _kalaitem.FldMande-1;
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("مقدار انتخابی شما بیشتر از حد مجاز است."),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
_tedad = (int) (_tedad+1);
_kalaitem.FldMande = _kalaitem.FldMande-1;
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما بیشتر از موجودی می باشد"),anywheresoftware.b4a.keywords.Common.True);
 };
 };
// Assigned on every path, including the rejected ones, where _tedad still holds the old count.
_kalaitem.FldTedadJoz = _tedad;
_savetocart();
return "";
}
/**
 * A full carton must be in stock (FldMande >= FldTedadKarton). The max check counts the total
 * after the increment and uses <=: with kol 1, karton 10, joz 2 and max 25, 22<=25 passes, and the
 * next click fails because 32>25.
 */
public String  _btnupkol_click() throws Exception{
int _tedad = 0;
_tedad = _kalaitem.FldTedadkol;
if (_mcode.forooshBishAzMojoodi.equals(BA.NumberToString(1))) { 
_tedad = (int) (_tedad+1);
_kalaitem.FldMande = _kalaitem.FldMande-_kalaitem.FldTedadKarton;
 }else if(_mcode.forooshBishAzMojoodi.equals(BA.NumberToString(0))) { 
if (_kalaitem.FldMande>=_kalaitem.FldTedadKarton) { 
if ((double)(Double.parseDouble(_kalaitem.FldMax))>0) { 
if (((_kalaitem.FldTedadkol+1)*_kalaitem.FldTedadKarton)+_kalaitem.FldTedadJoz<=(double)(Double.parseDouble(_kalaitem.FldMax))) { 
_tedad = (int) (_tedad+1);
_kalaitem.FldMande = _kalaitem.FldMande-_kalaitem.FldTedadKarton;
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("مقدار انتخابی شما بیشتر از حد مجاز است."),anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
_tedad = (int) (_tedad+1);
_kalaitem.FldMande = _kalaitem.FldMande-_kalaitem.FldTedadKarton;
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("سفارش شما بیشتر از موجودی می باشد"),anywheresoftware.b4a.keywords.Common.True);
 };
 };
_kalaitem.FldTedadkol = _tedad;
_savetocart();
return "";
}
/**
 * Runs from innerInitialize and replaces _eventtarget and _kalaitem with new objects, which is why
 * _initialize assigns _eventtarget only after innerInitialize returns.
 */
public String  _class_globals() throws Exception{
mainPanel = new PanelWrapper();
_pnl_bk = new PanelWrapper();
_imageoff = new ImageViewWrapper();
_imagegift = new ImageViewWrapper();
_lbl_title = new LabelWrapper();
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
_kalaitem = new mcode._adapterlistkala();
_ime = new anywheresoftware.b4a.objects.IME();
_eventtarget = new Object();
return "";
}
/**
 * Reports the height of _pnl_bk, the view handed out by _getpanel, not the height of mainPanel.
 */
public int  _getpanelheight() throws Exception{
return _pnl_bk.getHeight();
}
/**
 * Android lets a view have only one parent, so the caller could not add _pnl_bk to its own
 * container while it is still inside the layout.
 */
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// detach the panel from its current parent before handing it out
_pnl_bk.RemoveView();
return _pnl_bk;
}
/**
 * Builds up to five offer lines from Eshan1 to Eshan5. The unit name is FldN_Kala when Esh_C_Kala
 * is "0" and Esh_N_Kala otherwise. Each non-"0,0" field must split into at least two parts,
 * because indexes 0 and 1 are read.
 */
public String  _imagegift_click() throws Exception{
String _unitname = "";
String _offer1 = "";
String[] _eshan1 = null;
String _offer2 = "";
String[] _eshan2 = null;
String _offer3 = "";
String[] _eshan3 = null;
String _offer4 = "";
String[] _eshan4 = null;
String _offer5 = "";
String[] _eshan5 = null;
String _offers = "";
_unitname = "";
_offer1 = "";
_offer2 = "";
_offer3 = "";
_offer4 = "";
_offer5 = "";
_eshan1 = new String[(int) (0)];
java.util.Arrays.fill(_eshan1,"");
_eshan2 = new String[(int) (0)];
java.util.Arrays.fill(_eshan2,"");
_eshan3 = new String[(int) (0)];
java.util.Arrays.fill(_eshan3,"");
_eshan4 = new String[(int) (0)];
java.util.Arrays.fill(_eshan4,"");
_eshan5 = new String[(int) (0)];
java.util.Arrays.fill(_eshan5,"");
if (_kalaitem.Esh_C_Kala.equals(BA.NumberToString(0))) { 
_unitname = _kalaitem.FldN_Kala;
 }else {
_unitname = _kalaitem.Esh_N_Kala;
 };
// each Eshan field holds two comma-separated counts; "0,0" means unused
if ((_kalaitem.Eshan1).equals("0,0") == false) { 
_eshan1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_kalaitem.Eshan1);
_offer1 = "حالت اول: "+_eshan1[(int) (0)]+" عدد خرید ---------> "+_eshan1[(int) (1)]+" عدد "+_unitname+" اشانتیون";
 };
if ((_kalaitem.Eshan2).equals("0,0") == false) { 
_eshan2 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_kalaitem.Eshan2);
_offer2 = "حالت دوم: "+_eshan2[(int) (0)]+" عدد خرید ---------> "+_eshan2[(int) (1)]+" عدد "+_unitname+" اشانتیون";
 };
if ((_kalaitem.Eshan3).equals("0,0") == false) { 
_eshan3 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_kalaitem.Eshan3);
_offer3 = "حالت سوم: "+_eshan3[(int) (0)]+" عدد خرید ---------> "+_eshan3[(int) (1)]+" عدد "+_unitname+" اشانتیون";
 };
if ((_kalaitem.Eshan4).equals("0,0") == false) { 
_eshan4 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_kalaitem.Eshan4);
_offer4 = "حالت چهارم: "+_eshan4[(int) (0)]+" عدد خرید ---------> "+_eshan4[(int) (1)]+" عدد "+_unitname+" اشانتیون";
 };
if ((_kalaitem.Eshan5).equals("0,0") == false) { 
_eshan5 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",_kalaitem.Eshan5);
_offer5 = "حالت پنجم: "+_eshan5[(int) (0)]+" عدد خرید ---------> "+_eshan5[(int) (1)]+" عدد "+_unitname+" اشانتیون";
 };
// Unused offers stay empty but their CRLF separators are still joined, so when all five are "0,0"
// the text is only line breaks and the trim test below shows no dialog.
_offers = anywheresoftware.b4a.keywords.Common.CRLF+_offer1+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+_offer2+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+_offer3+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+_offer4+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+_offer5;
anywheresoftware.b4a.keywords.Common.LogImpl("761800482",_offers,0);
if (_offers.trim().length()>0) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_offers),BA.ObjectToCharSequence("اشانتیون به شرح ذیل می باشد:"),ba);
 };
return "";
}
/**
 * The dialog opens only when FldTozihat is not empty; _show always hides this icon.
 */
public String  _imagetozihat_click() throws Exception{
if ((_kalaitem.FldTozihat).equals("") == false) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence(_kalaitem.FldTozihat),BA.ObjectToCharSequence("توضیحات کالا"),ba);
 };
return "";
}
/**
 * innerInitialize comes first because it creates ba and runs class_globals, which the later lines
 * depend on. The panel is the full screen width minus 10 dip and the full screen height.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _eventtarget0) throws Exception{
innerInitialize(_ba);
_eventtarget = _eventtarget0;
_ime.Initialize("Key");
mainPanel.Initialize(ba,"");
mainPanel.SetLayout((int) (0),(int) (0),(int) (__c.PerXToCurrent((float) (100),ba)-__c.DipToCurrent((int) (10))),__c.PerYToCurrent((float) (100),ba));
mainPanel.LoadLayout("l_reckalalisti",ba);
return "";
}
/**
 * CallSubDelayed2 queues the target's handler with the bound item, so it runs after the current
 * event has finished.
 */
public String  _lbltedadjoz_click() throws Exception{
__c.CallSubDelayed2(ba,_eventtarget,"LblTedadJoz_Click",_kalaitem);
return "";
}
public String  _lbltedadkol_click() throws Exception{
__c.CallSubDelayed2(ba,_eventtarget,"LblTedadKol_Click",_kalaitem);
return "";
}
/**
 * The static _currentkala must be set before StartActivity so that act_showkala can read the item.
 */
public String  _pnl_bk_click() throws Exception{
act_showkala._currentkala = _kalaitem;
__c.StartActivity(ba,(Object)(act_showkala.getObject()));
return "";
}
// doubles single quotes so a value can be placed inside a quoted SQL literal
private static String escapeSql(String value) {
return value == null ? null : value.replace("'", "''");
}
// updates or removes this item's cart row, inserts it when missing, then asks the event target to refresh
public String  _savetocart() throws Exception{
// The whole table is read and FldC_Kala is matched in Java rather than in a WHERE clause; the loop
// stops at the first matching row.
anywheresoftware.b4a.sql.SQL.CursorWrapper _cursabad = null;
boolean _recordfinded = false;
int _i = 0;
_cursabad = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_recordfinded = false;
_cursabad = mcode._executequery(ba,"Select * From TblSabad");
{
final int step = 1;
// With an empty table the limit is -1, so the loop is skipped and only the insert branch can run.
final int limit = (int) (_cursabad.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_cursabad.setPosition(_i);
if ((_cursabad.GetString("FldC_Kala")).equals(_kalaitem.FldC_Kala)) { 
// When both counts are zero the row is deleted. Otherwise only the two counts are rewritten, and
// FldMande keeps the value stored at insert.
if (_kalaitem.FldTedadJoz==0 && _kalaitem.FldTedadkol==0) { 
mcode._executenonquery(ba,"Delete From TblSabad Where FldC_Kala = '"+escapeSql(_kalaitem.FldC_Kala)+"'");
 }else {
mcode._executenonquery(ba,"Update TblSabad Set FldTedadJoz = '"+BA.NumberToString(_kalaitem.FldTedadJoz)+"',FldTedadKol = '"+BA.NumberToString(_kalaitem.FldTedadkol)+"' Where  FldC_kala = '"+escapeSql(_kalaitem.FldC_Kala)+"'");
 };
_recordfinded = __c.True;
if (true) break;
 };
 }
};
_cursabad.Close();
if (_recordfinded==__c.False) { 
// A row is inserted only when some count is above zero, so lowering an item that has no row adds
// nothing.
if (_kalaitem.FldTedadJoz>0 || _kalaitem.FldTedadkol>0) { 
mcode._executenonquery(ba,"Insert Into TblSabad (FldC_kala,FldN_Kala,FldFee,FldFeeBadAzTakhfif,FldN_Vahed,FldN_Vahed_Kol,FldMande,FldLink,FldTedadJoz,FldTedadKol,FldTedadKarton,FldMin,FldMax,Eshan1,Eshan2,Eshan3,Eshan4,Eshan5,FldEsh_C_Kala,FldFeeTip) Values ('"+escapeSql(_kalaitem.FldC_Kala)+"','"+escapeSql(_kalaitem.FldN_Kala)+"','"+escapeSql(_kalaitem.FldFee)+"','"+escapeSql(_kalaitem.FldFeeBadAzTakhfif)+"','"+escapeSql(_kalaitem.FldN_Vahed)+"','"+escapeSql(_kalaitem.FldN_Vahed_Kol)+"','"+BA.NumberToString(_kalaitem.FldMande)+"','"+escapeSql(_kalaitem.FldLink1)+"','"+BA.NumberToString(_kalaitem.FldTedadJoz)+"','"+BA.NumberToString(_kalaitem.FldTedadkol)+"','"+BA.NumberToString(_kalaitem.FldTedadKarton)+"','"+escapeSql(_kalaitem.FldMin)+"','"+escapeSql(_kalaitem.FldMax)+"','"+escapeSql(_kalaitem.Eshan1)+"','"+escapeSql(_kalaitem.Eshan2)+"','"+escapeSql(_kalaitem.Eshan3)+"','"+escapeSql(_kalaitem.Eshan4)+"','"+escapeSql(_kalaitem.Eshan5)+"','"+escapeSql(_kalaitem.Esh_C_Kala)+"','"+mcode.feeTip+"')");
 };
 };
// Raised after every save, even when no row changed.
__c.CallSubDelayed(ba,_eventtarget,"RefreshLblSabad");
return "";
}
/**
 * Takes the item by reference, then sets every label and every visibility on both branches, so a
 * repeated call on this instance leaves nothing from the previous item behind.
 */
public String  _show(mcode._adapterlistkala _item,int _index) throws Exception{
_kalaitem = _item;
_imagetozihat.setVisible(__c.False);
_lbl_title.setText(BA.ObjectToCharSequence(_kalaitem.FldN_Kala));
// A numeric FldFeeBadAzTakhfif above zero shows FldFee struck through in red beside the lower
// price. NumberFormat(x,0,3) prints at most three decimals, so 12500.5 shows as "12,500.5". A
// non-numeric value takes the plain branch.
if (__c.IsNumber(_kalaitem.FldFeeBadAzTakhfif)) { 
if ((double)(Double.parseDouble(_kalaitem.FldFeeBadAzTakhfif))>0) { 
// original price is shown struck through in red
_mcode.richString.Initialize(BA.ObjectToCharSequence(__c.NumberFormat(Double.parseDouble(_kalaitem.FldFee),(int) (0),(int) (3))+" "+_mcode.currencyUnit));
_mcode.richString.Strikethrough((int) (0),_mcode.richString.getLength());
_mcode.richString.Color(__c.Colors.Red,(int) (0),_mcode.richString.getLength());
_lblfee.setText(BA.ObjectToCharSequence(_mcode.richString.getObject()));
_lblfeebadaztakhfid.setText(BA.ObjectToCharSequence(__c.NumberFormat(Double.parseDouble(_kalaitem.FldFeeBadAzTakhfif),(int) (0),(int) (3))+" "+_mcode.currencyUnit));
_lblc_kala.setText(BA.ObjectToCharSequence("قیمت کالا: "+__c.NumberFormat(Double.parseDouble(_kalaitem.FldFeeBadAzTakhfif),(int) (0),(int) (3))+" "+_mcode.currencyUnit));
_imageoff.setVisible(__c.True);
 }else {
_lblfee.setText(BA.ObjectToCharSequence(__c.NumberFormat(Double.parseDouble(_kalaitem.FldFee),(int) (0),(int) (3))+" "+_mcode.currencyUnit));
_lblc_kala.setText(BA.ObjectToCharSequence("قیمت کالا: "+__c.NumberFormat(Double.parseDouble(_kalaitem.FldFee),(int) (0),(int) (3))+" "+_mcode.currencyUnit));
_lblfeebadaztakhfid.setText(BA.ObjectToCharSequence(""));
_imageoff.setVisible(__c.False);
 };
 }else {
_lblfee.setText(BA.ObjectToCharSequence(__c.NumberFormat(Double.parseDouble(_kalaitem.FldFee),(int) (0),(int) (3))+" "+_mcode.currencyUnit));
_lblc_kala.setText(BA.ObjectToCharSequence("قیمت کالا: "+__c.NumberFormat(Double.parseDouble(_kalaitem.FldFee),(int) (0),(int) (3))+" "+_mcode.currencyUnit));
_lblfeebadaztakhfid.setText(BA.ObjectToCharSequence(""));
 };
_lbltedadjoz.setText(BA.ObjectToCharSequence(BA.NumberToString(_kalaitem.FldTedadJoz)+"  "+_kalaitem.FldN_Vahed));
_lbltedadkol.setText(BA.ObjectToCharSequence(BA.NumberToString(_kalaitem.FldTedadkol)+"  "+_kalaitem.FldN_Vahed_Kol));
// The gift icon depends only on Eshan1, although the dialog also reads Eshan2 to Eshan5.
if ((_kalaitem.Eshan1).equals("0,0") == false) { 
_imagegift.setVisible(__c.True);
 }else {
_imagegift.setVisible(__c.False);
 };
__c.LogImpl("761669409",_kalaitem.FldTozihat,0);
// A FldTedadKarton of zero disables the kol controls, since they add and subtract stock in whole
// cartons.
if (_kalaitem.FldTedadKarton==0) { 
_lbltedadkarton.setText(BA.ObjectToCharSequence("تعداد در "+_kalaitem.FldN_Vahed_Kol+":  - "));
_btnupkol.setEnabled(__c.False);
_btndownkol.setEnabled(__c.False);
_lbltedadkol.setEnabled(__c.False);
 }else {
_lbltedadkarton.setText(BA.ObjectToCharSequence("تعداد در "+_kalaitem.FldN_Vahed_Kol+": "+BA.NumberToString(_kalaitem.FldTedadKarton)+" "+_kalaitem.FldN_Vahed));
_btnupkol.setEnabled(__c.True);
_btndownkol.setEnabled(__c.True);
_lbltedadkol.setEnabled(__c.True);
 };
// Stock is shown only when showMande is "1" and the user is logged in.
if (_mcode.showMande.equals(BA.NumberToString(1)) && _mycode._isloggedin(ba)) { 
_lblmojoodi.setText(BA.ObjectToCharSequence("موجودی: "+BA.NumberToString(_kalaitem.FldMande)));
 }else {
_lblmojoodi.setText(BA.ObjectToCharSequence(""));
 };
// Runs after the title was set above, so FldFeeCall "1" replaces the title and hides the prices
// and all count controls.
if (_kalaitem.FldFeeCall.equals(BA.NumberToString(1))) { 
_lbl_title.setText(BA.ObjectToCharSequence("لطفا تماس بگیرید"));
_lblfee.setVisible(__c.False);
_lblfeebadaztakhfid.setVisible(__c.False);
_btnupjoz.setVisible(__c.False);
_btndownjoz.setVisible(__c.False);
_btnupkol.setVisible(__c.False);
_btndownkol.setVisible(__c.False);
_lbltedadjoz.setVisible(__c.False);
_lbltedadkol.setVisible(__c.False);
 }else {
_lblfee.setVisible(__c.True);
_lblfeebadaztakhfid.setVisible(__c.True);
_btnupjoz.setVisible(__c.True);
_btndownjoz.setVisible(__c.True);
_btnupkol.setVisible(__c.True);
_btndownkol.setVisible(__c.True);
_lbltedadjoz.setVisible(__c.True);
_lbltedadkol.setVisible(__c.True);
 };
return "";
}
/**
 * Only these four names are dispatched; any other name returns SubNotFound. SHOW expects the item
 * in args[0] and any Number in args[1].
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "GETPANEL"))
	return _getpanel();
if (BA.fastSubCompare(sub, "LBLTEDADJOZ_CLICK"))
	return _lbltedadjoz_click();
if (BA.fastSubCompare(sub, "LBLTEDADKOL_CLICK"))
	return _lbltedadkol_click();
if (BA.fastSubCompare(sub, "SHOW"))
	return _show((mcode._adapterlistkala) args[0], ((Number) args[1]).intValue());
return BA.SubDelegator.SubNotFound;
}
}
