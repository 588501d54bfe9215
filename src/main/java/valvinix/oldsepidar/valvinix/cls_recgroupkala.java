/*
 * Builds one horizontal strip of item records for a single group record. _initialize loads a
 * layout, places a list view under a title label, and posts an HTTP job; the job's query depends
 * on the group's FldN_S_GroohKala value and, for other groups, on the WTypeApk setting. When the
 * job finishes, callSub routes JOBDONE to _jobdone, which parses the JSON array into _kalaitems
 * through _loadkalafromjson; _refreshlist then copies those items into _adapteritems and shows the
 * list. The list view pulls rows through the LV_ callbacks, which read _adapteritems and keep one
 * cls_recitemkala per row view. A host takes the finished strip with _getpanel, and tapping the
 * title opens act_kala after writing mode values into _mcode.
 */
package valvinix.oldsepidar.valvinix;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Implements SubDelegator so that events and calls made by sub name reach this instance through
 * callSub instead of reflection.
 */
public class cls_recgroupkala extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first instance fills it from its own class, and later
     * instances pass the filled map to their BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only once per instance, so calling innerInitialize again keeps the
        // existing event wiring.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "valvinix.oldsepidar.valvinix.cls_recgroupkala");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs _class_globals, so every field object exists before _initialize goes
        // on to use them.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", valvinix.oldsepidar.valvinix.cls_recgroupkala.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _layoutpanel = null;
public wir.hitex.recycler.Hitex_LayoutView _recyclerview = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbl_title = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnl_bk = null;
/**
 * Only this list is read by the LV_ callbacks; _kalaitems is filled first and copied here by
 * _refreshlist.
 */
public anywheresoftware.b4a.objects.collections.List _adapteritems = null;
public anywheresoftware.b4a.objects.collections.List _kalaitems = null;
/**
 * Holds the group record passed to _initialize, which _load_query_bytype and _lbl_title_click read
 * later.
 */
public valvinix.oldsepidar.valvinix.mcode._adapterlistgroohkala _groupitem = null;
/**
 * Of these module references, the code here uses only _mcode, _mycode and _act_kala.
 */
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
public String  _class_globals() throws Exception{
_layoutpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_recyclerview = new wir.hitex.recycler.Hitex_LayoutView();
_lbl_title = new anywheresoftware.b4a.objects.LabelWrapper();
_pnl_bk = new anywheresoftware.b4a.objects.PanelWrapper();
_adapteritems = new anywheresoftware.b4a.objects.collections.List();
_kalaitems = new anywheresoftware.b4a.objects.collections.List();
_groupitem = new valvinix.oldsepidar.valvinix.mcode._adapterlistgroohkala();
return "";
}
public String  _refreshlist() throws Exception{
valvinix.oldsepidar.valvinix.mcode._adapterlistkala _item = null;
int _limit = 0;
int _i = 0;
// Clearing first makes each refresh replace the rows instead of appending to them.
_adapteritems.Clear();
// The loop bound is size minus one: with 3 items it visits 0, 1 and 2, and with an empty list the
// bound is -1, so nothing is copied but Show still runs and the list is emptied.
_limit = (int) (_kalaitems.getSize()-1);
_i = 0;
{
final int step5 = 1;
final int limit5 = _limit;
for (_i = (int) (0) ; (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5)) ) {
_item = (valvinix.oldsepidar.valvinix.mcode._adapterlistkala)(_kalaitems.Get(_i));
_adapteritems.Add((Object)(_item));
 }
}
;
_recyclerview.Show();
return "";
}
/**
 * Returns the background panel's current height, which includes the list view added to it in
 * _initialize.
 */
public int  _getpnlbkheight() throws Exception{
if (true) return _pnl_bk.getHeight();
return 0;
}
public anywheresoftware.b4a.objects.PanelWrapper  _getpanel() throws Exception{
// Detaches the panel from its current parent so the caller can add it to another container without
// it already having a parent.
_pnl_bk.RemoveView();
if (true) return _pnl_bk;
return null;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,valvinix.oldsepidar.valvinix.mcode._adapterlistgroohkala _item) throws Exception{
innerInitialize(_ba);
String _shf_id = "";
httpjob _job = null;
String _typequery = "";
_groupitem = _item;
// Both lists must be initialized before the job reply arrives, because _loadkalafromjson and
// _refreshlist clear them.
_adapteritems.Initialize();
_kalaitems.Initialize();
_layoutpanel.Initialize(ba,"");
_layoutpanel.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba));
// The later lines read _lbl_title and _pnl_bk, so the layout has to be loaded before the list view
// is placed.
_layoutpanel.LoadLayout("L_RecGroupKala",ba);
// The "LV" event prefix is what routes the list view's callbacks to the _lv_ methods below.
_recyclerview.Initializer(ba,"LV").ListView().Horizontal().Build();
// Places the list view inside the background panel, 5 dip from the left and just below the title,
// at 99% of the screen width and the panel's full height.
_pnl_bk.AddView((android.view.View)(_recyclerview.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (_lbl_title.getHeight()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),ba),_pnl_bk.getHeight());
// Tags the list view with the group record.
_recyclerview.setTag((Object)(_item));
// Special groups load best sellers or discounted items; other groups load by their group code
if ((_item.FldN_S_GroohKala.equals("Porfrosh"))) { 
_shf_id = _item.FldC_M_GroohKala+_item.FldC_S_GroohKala;
_job = new httpjob();
// Passing this instance as the target means the reply comes back through callSub as JOBDONE.
_job._initialize(ba,"",cls_recgroupkala.this);
_job._jobname = "GetKala";
// All three branches post to the same endpoint with the same branch code and key; only the query,
// the title and the colour differ.
_job._download("https://"+_mcode.serverHost+"/storeservice.asmx/GetAndroid","Query=Select * From TblKala Where FldShow = 'True' Order by CAST(FldPorForoosh AS int) DESC"+"&Code="+_mcode.shobeCode+"&apikey1="+_mcode.apiKey);
_lbl_title.setText(BA.ObjectToCharSequence("کالاهای منتخب"));
_pnl_bk.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (239),(int) (57),(int) (78)));
 }else 
{ 
if ((_item.FldN_S_GroohKala.equals("Takhfif"))) { 
_shf_id = _item.FldC_M_GroohKala+_item.FldC_S_GroohKala;
_job = new httpjob();
_job._initialize(ba,"",cls_recgroupkala.this);
_job._jobname = "GetKala";
_job._download("https://"+_mcode.serverHost+"/storeservice.asmx/GetAndroid","Query=Select * From TblKala Where FldFeeBadAzTakhfif <> 0 And FldShow = 'True' Order by FldDate Desc"+"&Code="+_mcode.shobeCode+"&apikey1="+_mcode.apiKey);
_lbl_title.setText(BA.ObjectToCharSequence("تخفیف های روزانه"));
_pnl_bk.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (240),(int) (72),(int) (91)));
 }else 
{ 
_shf_id = _item.FldC_M_GroohKala+_item.FldC_S_GroohKala;
_job = new httpjob();
_job._initialize(ba,"",cls_recgroupkala.this);
_job._jobname = "GetKala";
// Builds the base query from the WTypeApk setting; this branch then appends the FldShow filter and
// the date ordering.
_typequery = _load_query_bytype();
_job._download("https://"+_mcode.serverHost+"/storeservice.asmx/GetAndroid","Query="+_typequery+" And FldShow = 'True' Order by FldDate Desc "+"&Code="+_mcode.shobeCode+"&apikey1="+_mcode.apiKey);
_lbl_title.setText(BA.ObjectToCharSequence(_item.FldN_S_GroohKala));
 }};
return "";
}
public String  _jobdone(httpjob _job) throws Exception{
String _jsonresult = "";
// Rows are loaded only when the job succeeded and the body is not "No Result"; every other case
// just shows a message or hides the progress dialog.
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
_jsonresult = _job._getstring();
if ((_jsonresult).equals("No Result")) { 
// On the "Sabad" page an empty result hides the progress dialog without showing the toast.
if ((_mcode.currentPage).equals("Sabad")) { 
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لیست کالا موجود نمی باشد"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
 }else {
_loadkalafromjson(_jsonresult);
 };
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("لیست کالا موجود نمی باشد"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
 };
// Runs on every path, so the job is released whether or not rows were loaded.
_job._release();
return "";
}
public String  _lbl_title_click() throws Exception{
// Every branch sets _mcode.kalaListMode before starting act_kala, so the values are in place
// before the activity starts.
if ((_groupitem.FldN_S_GroohKala.equals("Porfrosh"))) { 
_mcode.kalaListMode = "PorForoosh";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_kala.getObject()));
_mcode._overridetransition(ba,"zoom_enter1","zoom_exit1");
 }else 
{ 
if ((_groupitem.FldN_S_GroohKala.equals("Takhfif"))) { 
_mcode.kalaListMode = "Takhfifat";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_kala.getObject()));
_mcode._overridetransition(ba,"zoom_enter1","zoom_exit1");
 }else {
// Other groups also copy their codes and name into _mcode ahead of the mode value.
_mcode._c_m_groohkala = _groupitem.FldC_M_GroohKala;
_mcode._c_s_groohkala = _groupitem.FldC_S_GroohKala;
_mcode._n_groohkala = _groupitem.FldN_S_GroohKala;
_mcode.kalaListMode = "show";
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_act_kala.getObject()));
_mcode._overridetransition(ba,"zoom_enter1","zoom_exit1");
 };
 };
return "";
}
// Doubles single quotes so a value can be placed inside a quoted SQL literal of the posted query.
private static String escapeSql(String value) {
// For example, O'Neil becomes O''Neil; null is passed through unchanged.
return value == null ? null : value.replace("'", "''");
}
public String  _load_query_bytype() throws Exception{
String _query = "";
int _showtype = 0;
String _shf_id = "";
// The "WTypeApk" setting decides how items are matched to their group
_showtype = (int)(Double.parseDouble(_mycode._getsetting(ba,"data.dat","WTypeApk",BA.NumberToString(1))));
switch (_showtype) {
case 1: {
// Case 1 matches by prefix on the two concatenated group codes, e.g. "01" and "05" give FldC_Kala
// Like '0105%'.
_shf_id = _groupitem.FldC_M_GroohKala+_groupitem.FldC_S_GroohKala;
_query = "Select * From TblKala Where FldC_Kala Like '"+escapeSql(_shf_id)+"%' ";
 break; }
case 2: {
_query = "Select * From TblKala Where FldC_S_GroohKala = '"+escapeSql(_groupitem.FldId)+"' ";
 break; }
case 3: {
_query = "Select * From TblKala Where FldC_S_GroohKala = '"+escapeSql(_groupitem.FldC_S_GroohKala)+"' ";
 break; }
}
;
// A setting outside 1 to 3 matches no case, so the empty string is returned.
if (true) return _query;
return "";
}
public String  _loadkalafromjson(String _jsonresult) throws Exception{
anywheresoftware.b4a.objects.collections.List _data = null;
anywheresoftware.b4a.objects.collections.Map _map1 = null;
valvinix.oldsepidar.valvinix.mcode._adapterlistkala _kala = null;
int _i = 0;
_data = new anywheresoftware.b4a.objects.collections.List();
_map1 = new anywheresoftware.b4a.objects.collections.Map();
_i = 0;
// The body is trimmed and read as a single JSON array, with each element expected to be an object.
_mcode.jsonParser.Initialize(_jsonresult.trim());
_data = _mcode.jsonParser.NextArray();
// Clearing here means a second reply replaces the earlier items instead of adding to them.
_kalaitems.Clear();
{
final int step8 = 1;
final int limit8 = (int) (_data.getSize()-1);
for (_i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
_kala = new valvinix.oldsepidar.valvinix.mcode._adapterlistkala();
_map1 = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (anywheresoftware.b4a.objects.collections.Map.MyMap)(_data.Get(_i))));
_kala.FldC_Kala = BA.ObjectToString(_map1.Get((Object)("FldC_Kala")));
_kala.FldN_Kala = BA.ObjectToString(_map1.Get((Object)("FldN_Kala")));
_kala.FldACode_C = BA.ObjectToString(_map1.Get((Object)("FldACode_C")));
_kala.FldN_Vahed_Kol = BA.ObjectToString(_map1.Get((Object)("FldN_Vahed_Kol")));
_kala.FldN_Vahed = BA.ObjectToString(_map1.Get((Object)("FldN_Vahed")));
_kala.FldMande = (int) (BA.ObjectToNumber(_map1.Get((Object)("FldMande"))));
_kala.FldTedadKarton = (int) (BA.ObjectToNumber(_map1.Get((Object)("FldTedadKarton"))));
// The price column to show depends on the configured price tier
switch (BA.switchObjectToInt(_mcode.feeTip,BA.NumberToString(0),BA.NumberToString(1),BA.NumberToString(2),BA.NumberToString(3),BA.NumberToString(4),BA.NumberToString(5),BA.NumberToString(6),BA.NumberToString(7),BA.NumberToString(8),BA.NumberToString(9),BA.NumberToString(10))) {
case 0: {
// Only tier 0 keeps the discounted price; every other tier sets it to 0 and puts a single price in
// FldFee.
_kala.FldFee = BA.ObjectToString(_map1.Get((Object)("FldFee")));
_kala.FldFeeBadAzTakhfif = BA.ObjectToString(_map1.Get((Object)("FldFeeBadAzTakhfif")));
 break; }
case 1: {
_kala.FldFee = BA.ObjectToString(_map1.Get((Object)("FldFee")));
_kala.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 2: {
// Tier 2 shows the discounted column as the main price.
_kala.FldFee = BA.ObjectToString(_map1.Get((Object)("FldFeeBadAzTakhfif")));
_kala.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 3: {
_kala.FldFee = BA.ObjectToString(_map1.Get((Object)("FldTipFee3")));
_kala.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 4: {
_kala.FldFee = BA.ObjectToString(_map1.Get((Object)("FldTipFee4")));
_kala.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 5: {
_kala.FldFee = BA.ObjectToString(_map1.Get((Object)("FldTipFee5")));
_kala.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 6: {
_kala.FldFee = BA.ObjectToString(_map1.Get((Object)("FldTipFee6")));
_kala.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 7: {
_kala.FldFee = BA.ObjectToString(_map1.Get((Object)("FldTipFee7")));
_kala.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 8: {
_kala.FldFee = BA.ObjectToString(_map1.Get((Object)("FldTipFee8")));
_kala.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 9: {
_kala.FldFee = BA.ObjectToString(_map1.Get((Object)("FldTipFee9")));
_kala.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
case 10: {
_kala.FldFee = BA.ObjectToString(_map1.Get((Object)("FldTipFee10")));
_kala.FldFeeBadAzTakhfif = BA.NumberToString(0);
 break; }
}
;
_kala.FldTozihat = BA.ObjectToString(_map1.Get((Object)("FldTozihat")));
_kala.FldLink = BA.ObjectToString(_map1.Get((Object)("FldLink")));
// Keeps the first entry of the comma-separated FldLink, e.g. "a.jpg,b.jpg" gives "a.jpg".
_kala.FldLink1 = anywheresoftware.b4a.keywords.Common.Regex.Split(",",BA.ObjectToString(_map1.Get((Object)("FldLink"))))[(int) (0)];
_kala.FldMin = BA.ObjectToString(_map1.Get((Object)("FldMin")));
_kala.FldMax = BA.ObjectToString(_map1.Get((Object)("FldMax")));
_kala.Eshan1 = BA.ObjectToString(_map1.Get((Object)("Eshan1")));
_kala.Eshan2 = BA.ObjectToString(_map1.Get((Object)("Eshan2")));
_kala.Eshan3 = BA.ObjectToString(_map1.Get((Object)("Eshan3")));
_kala.Eshan4 = BA.ObjectToString(_map1.Get((Object)("Eshan4")));
_kala.Eshan5 = BA.ObjectToString(_map1.Get((Object)("Eshan5")));
_kala.Esh_C_Kala = BA.ObjectToString(_map1.Get((Object)("FldEsh_C_Kala")));
_kala.Esh_N_Kala = BA.ObjectToString(_map1.Get((Object)("FldEsh_N_Kala")));
_kala.FldFeeCall = BA.ObjectToString(_map1.Get((Object)("FldFeeCall")));
// Keeps the whole parsed row alongside the copied fields.
_kala.KalaRow = _map1;
_kalaitems.Add((Object)(_kala));
 }
};
// The list refreshes only after every row has been parsed, so the view never shows a half-filled
// list.
_refreshlist();
return "";
}
public int  _lv_getitemcount() throws Exception{
// The row count comes from _adapteritems, so it stays 0 until the first successful reply has been
// loaded.
if (true) return (int) (_adapteritems.getSize());
return 0;
}
public String  _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _position) throws Exception{
valvinix.oldsepidar.valvinix.mcode._adapterlistkala _item = null;
valvinix.oldsepidar.valvinix.cls_recitemkala _vh = null;
_item = (valvinix.oldsepidar.valvinix.mcode._adapterlistkala)(_adapteritems.Get(_position));
// Reuses the cls_recitemkala that _lv_oncreateviewholder stored in the row view's tag, so creation
// must come before binding for the same view.
_vh = (valvinix.oldsepidar.valvinix.cls_recitemkala)(_itemview.getTag());
_vh._show_data(_item);
// The row is resized after the data is shown, using the holder's padded width and height.
_itemview.setWidth(_vh._getpanelwidthpadded());
_itemview.setHeight(_vh._getpanelheightpadded());
return "";
}
public String  _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _itemview,int _viewtype) throws Exception{
valvinix.oldsepidar.valvinix.cls_recitemkala _item = null;
_item = new valvinix.oldsepidar.valvinix.cls_recitemkala();
_item._initialize(ba);
// The holder's panel fills the new row view at its padded size, and the holder is then stored in
// the tag for later binds.
_itemview.AddView((android.view.View)(_item._getpanel().getObject()),(int) (0),(int) (0),_item._getpanelwidthpadded(),_item._getpanelheightpadded());
_itemview.setTag((Object)(_item));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender first so that code inside the called sub can read it.
BA.senderHolder.set(sender);
// Only "GETPANEL" and "JOBDONE" are dispatched here; any other name returns SubNotFound.
return BA.fastSubCompare(sub, "GETPANEL") ? _getpanel()
        : BA.fastSubCompare(sub, "JOBDONE") ? _jobdone((httpjob) args[0]) : BA.SubDelegator.SubNotFound;
}
}
