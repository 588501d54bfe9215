/*
 * Holds the app-wide state that the activities and services share: settings loaded from the local
 * SQLite file, theme colors, typefaces, bitmaps and the lists that screens fill. _process_globals
 * must run first, because it creates the SQL, parser, drawer and string-function objects that
 * every other method calls. _initialize then makes sure the database file and the Atach folder
 * exist under the internal directory, runs _upgradedatabase and copies TblSetting's first row into
 * the static fields. _load_setting re-reads the row for the current shobeCode, and
 * _buildnavigationdrawer turns the loaded name, balance and currency into the side menu. The
 * nested classes are plain records that list screens fill and read.
 */
package valvinix.oldsepidar.valvinix;

import adr.stringfunctions.stringfunctions;

import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4a.student.PersianDate;

import b4a.example.dateutils;

import com.maximussoft.msmaterialdrawer.IconicDrawable;
import com.maximussoft.msmaterialdrawer.MSMaterialDrawer;
import com.maximussoft.msmaterialdrawer.MSMaterialDrawerBuilder;

import java.util.Arrays;

public class mcode
{
    /**
     * Single instance through which static code reaches module references such as _mycode.
     */
    private static mcode mostCurrent = new mcode();
    /**
     * A code module has no wrapper object, so asking for one always throws.
     */
    public static Object getObject()
    {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Text of the last drawer item, shown next to the envelope icon; assigned in _process_globals.
     */
    public static String drawerFooterItemText = "";
    public static FirebaseNotificationsService.FirebaseMessageWrapper firebaseMessage = null;
    public static String serverHost = "";
    public static String apiKey = "";
    public static String shobeCodePrefix = "";
    public static String supportPhone = "";
    public static String supportName = "";
    public static String siteUrl = "";
    public static String sixthDecodedText = "";
    public static String seventhDecodedText = "";
    public static String eighthDecodedText = "";
    public static String shobeCode = "";
    public static Phone.PhoneWakeState phoneWakeState = null;
    public static RichStringBuilder.RichString richString = null;
    public static PersianDate persianDate = null;
    public static SQL database = null;
    public static stringfunctions stringFunctions = null;
    public static MSMaterialDrawer navigationDrawer = null;
    public static JSONParser jsonParser = null;
    public static TypefaceWrapper appTypeface = null;
    public static TypefaceWrapper drawerTypeface = null;
    public static CanvasWrapper.BitmapWrapper firstAssetBitmap = null;
    public static CanvasWrapper.BitmapWrapper secondAssetBitmap = null;
    /**
     * Built-in theme defaults assigned in _process_globals. _upgradedatabase writes them into
     * TblSetting as text when the color columns are first added.
     */
    public static int colorPanelTop = 0;
    public static int colorPanelTopText = 0;
    public static int colorBackGround1 = 0;
    public static int colorBackGround2 = 0;
    public static int colorButtonBackGround = 0;
    public static int colorButtonBorder = 0;
    public static int colorButtonText = 0;
    public static int colorTextOmoomi = 0;
    public static int cornerButton = 0;
    public static int borderButton = 0;
    /**
     * Lists shared between screens; each call to _process_globals replaces every one of them with
     * a new List object.
     */
    public static List listMainGroohKala = null;
    public static List listGroohKala = null;
    public static List listGroohKalaAlias = null;
    public static List listKala = null;
    public static List listSearch = null;
    public static List listNotif = null;
    public static List listTicket = null;
    public static List listSefaresh = null;
    public static List listSefareshAlias = null;
    public static List listSefareshRiz = null;
    public static List listSefareshRizAlias = null;
    public static List listShobe = null;
    public static List listColor = null;
    public static String _c_kala = "";
    public static String _c_m_groohkala = "";
    public static String _c_s_groohkala = "";
    public static String _n_groohkala = "";
    public static String currentPage = "";
    public static String selectedGroup = "";
    public static String userMobile = "";
    public static String registerStatus = "";
    public static String userName = "";
    public static String forooshBishAzMojoodi = "";
    public static String forooshStatus = "";
    public static String currencyUnit = "";
    /**
     * Parsed from TblSetting.FldV_Hesab with any fraction cut off. Its sign picks the suffix shown
     * in the drawer, and 0 covers missing or unparsable text.
     */
    public static long accountBalance = 0L;
    /**
     * Two slots, both set to "" in _process_globals.
     */
    public static String[] pendingFactorNumbers = null;
    public static long sendAmount = 0L;
    /**
     * Set to true in _process_globals, even though the field's declared default is false.
     */
    public static boolean isFromAddress = false;
    public static String educationLink = "";
    public static String doVahedi = "";
    public static String feeTip = "";
    public static String onlinePayment = "";
    public static String etelaResani = "";
    public static String _ersal_tozih1 = "";
    public static String _ersal_mablagh1 = "";
    public static String _ersal_tozih2 = "";
    public static String _ersal_mablagh2 = "";
    public static String takhfifVizhe = "";
    public static String darsadTakhfifRiali = "";
    public static String kharidBiashAz = "";
    public static String showMande = "";
    public static String imageSliderLink = "";
    public static String gridKala = "";
    public static String gridGroohKala = "";
    public static String kalaListMode = "";
    /**
     * Values read from TblSetting's color and corner columns in _initialize, each passed through
     * _mycode._is_int. They stay 0 until then, and _load_setting does not refresh them.
     */
    public static int colorPanelTopValue = 0;
    public static int colorPanelTopTextValue = 0;
    public static int colorBackGround1Value = 0;
    public static int colorBackGround2Value = 0;
    public static int colorButtonBackGroundValue = 0;
    public static int colorButtonBorderValue = 0;
    public static int colorButtonTextValue = 0;
    public static int colorTextOmoomiValue = 0;
    public static int cornerButtonValue = 0;
    public static int borderButtonValue = 0;
    public Common __c = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public act_home _act_home = null;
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
     * Starts the settings load as a resumable sub that has no parent instance, handing it
     * processBA when there is one. This method returns before loading finishes, because the sub
     * pauses on Sleep after the upgrade and reads TblSetting only when it is resumed.
     */
    public static void _initialize(final BA _ba) throws Exception {
        ResumableSub_Initialize rsub = new ResumableSub_Initialize(null, _ba);
        rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
    }

    /**
     * Runs initialization as numbered states so that it can return at Sleep and continue later.
     * state holds where to resume, and catchState names the state that handles an exception thrown
     * while catchState is nonzero.
     */
    public static class ResumableSub_Initialize extends BA.ResumableSub {
        public ResumableSub_Initialize(mcode parent, BA _ba) {
            this.parent = parent;
            this._ba = _ba;
        }
        mcode parent;
        BA _ba;
        /**
         * The TblSetting cursor is a field so that it survives across states 26, 14 and 25; it is
         * closed at the end of state 25.
         */
        SQL.CursorWrapper _c = null;

        /**
         * Loops through the states until one of them returns. State -1 means done; state 13
         * returns after scheduling Sleep, which calls resume again and lands in state 26.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    switch (state) {
                        case -1:
                            return;

                        // stringFunctions must already exist at this point, so _process_globals
                        // has to have run first.
                        case 0:
                            this.state = 1;
                            stringFunctions._initialize(_ba.processBA == null ? _ba : _ba.processBA);
                            break;

                        // Picks the setup path. Without the Valvinix folder, state 3 makes the
                        // folder and copies the bundled database. With the folder, states 5, 6 and
                        // 8 copy valvinix.db only if it is missing. Both paths meet at state 10,
                        // and an existing database file is never overwritten.
                        case 1:
                            this.state = 10;
                            if (Common.Not(File.Exists(File.getDirInternal(), "Valvinix"))) {
                                this.state = 3;
                            } else if (File.Exists(File.getDirInternal(), "Valvinix")) {
                                this.state = 5;
                            }
                            break;

                        case 3:
                            this.state = 10;
                            File.MakeDir(File.getDirInternal(), "Valvinix");
                            // Copies the database shipped in assets into the new folder under the
                            // same file name.
                            File.Copy(File.getDirAssets(), "valvinix.db", File.getDirInternal() + "/Valvinix", "valvinix.db");
                            break;

                        case 5:
                            this.state = 6;
                            break;

                        case 6:
                            this.state = 9;
                            if (Common.Not(File.Exists(File.getDirInternal() + "/Valvinix", "valvinix.db"))) {
                                this.state = 8;
                            }
                            break;

                        case 8:
                            this.state = 9;
                            File.Copy(File.getDirAssets(), "valvinix.db", File.getDirInternal() + "/Valvinix", "valvinix.db");
                            break;

                        case 9:
                            this.state = 10;
                            break;

                        // Ensures the Atach subfolder exists on every start, whichever path
                        // produced the database.
                        case 10:
                            this.state = 13;
                            if (Common.Not(File.Exists(File.getDirInternal() + "/Valvinix", "Atach"))) {
                                this.state = 12;
                            }
                            break;

                        case 12:
                            this.state = 13;
                            File.MakeDir(File.getDirInternal() + "/Valvinix", "Atach");
                            break;

                        // Opens the database with the create flag false, so the file copied above
                        // must be present. _upgradedatabase adds any missing columns before
                        // anything reads TblSetting. Setting state 26 just before returning sends
                        // the resume that follows the 100 ms Sleep into state 26, which then
                        // continues into state 14.
                        case 13:
                            this.state = 14;
                            database.Initialize(File.getDirInternal() + "/Valvinix", "valvinix.db", false);
                            _upgradedatabase(_ba);
                            Common.Sleep(_ba, this, 100);
                            this.state = 26;
                            return;

                        case 26:
                            this.state = 14;
                            // The Firebase message wrapper is initialized with an empty event
                            // name, and only after the database is open and upgraded.
                            firebaseMessage.Initialize(_ba.processBA == null ? _ba : _ba.processBA, "");
                            _c = new SQL.CursorWrapper();
                            // Reads TblSetting without filtering by branch code, unlike
                            // _load_setting. Position 0 assumes that at least one row exists.
                            _c = _executequery(_ba, "Select * From TblSetting");
                            _c.setPosition(0);
                            userMobile = _c.GetString("FldMob");
                            registerStatus = _c.GetString("FldRegister");
                            forooshBishAzMojoodi = _c.GetString("fldP_ForooshBishAzMojoodi");
                            forooshStatus = _c.GetString("fldS_Foroosh");
                            currencyUnit = _c.GetString("fldV_Pool");
                            break;

                        // The literal text "null" in FldV_Hesab means no balance and gives 0. Any
                        // other text goes to the guarded parse in states 17 and 19.
                        case 14:
                            this.state = 25;
                            if (!_c.GetString("FldV_Hesab").equals("null")) {
                                this.state = 16;
                            } else {
                                this.state = 24;
                            }
                            break;

                        case 16:
                            this.state = 17;
                            break;

                        // Arms catchState 21 before the parse, so a NumberFormatException jumps to
                        // state 21 instead of leaving resume.
                        case 17:
                            this.state = 22;
                            this.catchState = 21;
                            this.state = 19;
                            break;

                        case 19:
                            this.state = 22;
                            this.catchState = 21;
                            // Parses as a double and then casts, truncating toward zero: "12345.7"
                            // gives 12345 and "-250.9" gives -250.
                            accountBalance = (long) Double.parseDouble(_c.GetString("FldV_Hesab"));
                            break;

                        // Logs the stored exception, falls back to 0 and clears catchState so that
                        // later failures propagate.
                        case 21:
                            this.state = 22;
                            this.catchState = 0;
                            Common.LogImpl("", BA.ObjectToString(Common.LastException(_ba)), 0);
                            accountBalance = 0L;
                            break;

                        case 22:
                            this.state = 25;
                            this.catchState = 0;
                            break;

                        case 24:
                            this.state = 25;
                            accountBalance = 0L;
                            break;

                        // Copies the remaining settings, converts the ten color and corner fields
                        // through _mycode._is_int and closes the cursor. FldName is not read here,
                        // so userName keeps its current value.
                        case 25:
                            this.state = -1;
                            educationLink = _c.GetString("fldLinkAmoozesh");
                            doVahedi = _c.GetString("fldDoVahedi");
                            onlinePayment = _c.GetString("fldPay");
                            _ersal_tozih1 = _c.GetString("fldErsal_Tozih1");
                            _ersal_mablagh1 = _c.GetString("fldErsal_Mablagh1");
                            _ersal_tozih2 = _c.GetString("fldErsal_Tozih2");
                            _ersal_mablagh2 = _c.GetString("fldErsal_Mablagh2");
                            feeTip = _c.GetString("FldFeeTip");
                            kharidBiashAz = _c.GetString("fldKharidBiashAz");
                            darsadTakhfifRiali = _c.GetString("fldDarsadTakhfifRiali");
                            takhfifVizhe = _c.GetString("FldTakhfifVizhe");
                            etelaResani = _c.GetString("fldEtelaResani");
                            showMande = _c.GetString("FldShowMande");
                            imageSliderLink = _c.GetString("fldImageSliderLink");
                            gridKala = _c.GetString("fldGridKala");
                            gridGroohKala = _c.GetString("fldGridGroohKala");
                            colorPanelTopValue = mostCurrent._mycode._is_int(_ba, _c.GetString("FldColorPanelTop"));
                            colorPanelTopTextValue = mostCurrent._mycode._is_int(_ba, _c.GetString("FldColorPanelTopText"));
                            colorBackGround1Value = mostCurrent._mycode._is_int(_ba, _c.GetString("FldColorBackGround1"));
                            colorBackGround2Value = mostCurrent._mycode._is_int(_ba, _c.GetString("FldColorBackGround2"));
                            colorButtonBackGroundValue = mostCurrent._mycode._is_int(_ba, _c.GetString("FldColorButtonBackGround"));
                            colorButtonBorderValue = mostCurrent._mycode._is_int(_ba, _c.GetString("FldColorButtonBorder"));
                            colorButtonTextValue = mostCurrent._mycode._is_int(_ba, _c.GetString("FldColorButtonText"));
                            colorTextOmoomiValue = mostCurrent._mycode._is_int(_ba, _c.GetString("FldColorTextOmoomi"));
                            cornerButtonValue = mostCurrent._mycode._is_int(_ba, _c.GetString("FldCornerButton"));
                            borderButtonValue = mostCurrent._mycode._is_int(_ba, _c.GetString("FldBorderButton"));
                            _c.Close();
                            break;

                        default:
                            break;
                    }
                } catch (Exception e) {
                    // With no handler armed, the exception leaves resume. Otherwise the loop
                    // continues at the handler state, with the exception recorded for
                    // LastException.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
                }
            }
        }
    }

    /**
     * Resets every shared field to its starting value and creates the wrapper objects the other
     * methods rely on. It must run before _initialize, _load_setting or _upgradedatabase, whose
     * calls on database, stringFunctions and firebaseMessage would otherwise reach null. Running
     * it again replaces the existing lists and the SQL object.
     */
    public static String _process_globals() throws Exception {
        drawerFooterItemText = main.decodeXorBytes(new byte[]{}, 575998);
        firebaseMessage = new FirebaseNotificationsService.FirebaseMessageWrapper();
        serverHost = "";
        apiKey = main.decodeXorBytes(new byte[]{}, 681697);
        shobeCodePrefix = main.decodeXorBytes(new byte[]{}, 393455);
        supportPhone = main.decodeXorBytes(new byte[]{}, 396886);
        supportName = main.decodeXorBytes(new byte[]{}, 12569);
        siteUrl = main.decodeXorBytes(new byte[]{}, 151874);
        sixthDecodedText = main.decodeXorBytes(new byte[]{}, 852312);
        seventhDecodedText = main.decodeXorBytes(new byte[]{}, 275807);
        eighthDecodedText = main.decodeXorBytes(new byte[]{}, 206184);
        shobeCode = "";
        phoneWakeState = new Phone.PhoneWakeState();
        richString = new RichStringBuilder.RichString();
        persianDate = new PersianDate();
        database = new SQL();
        stringFunctions = new stringfunctions();
        navigationDrawer = new MSMaterialDrawer();
        jsonParser = new JSONParser();
        appTypeface = new TypefaceWrapper();
        // The first TypefaceWrapper is replaced right away by one that wraps the font loaded from
        // assets.
        appTypeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                TypefaceWrapper.LoadFromAssets(main.decodeXorBytes(new byte[]{}, 875067)));
        drawerTypeface = new TypefaceWrapper();
        drawerTypeface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(),
                TypefaceWrapper.LoadFromAssets(main.decodeXorBytes(new byte[]{}, 628495)));
        firstAssetBitmap = new CanvasWrapper.BitmapWrapper();
        // Each bitmap object created on the line above is replaced by the bitmap that LoadBitmap
        // returns.
        firstAssetBitmap = Common.LoadBitmap(File.getDirAssets(), main.decodeXorBytes(new byte[]{}, 225553));
        secondAssetBitmap = new CanvasWrapper.BitmapWrapper();
        secondAssetBitmap = Common.LoadBitmap(File.getDirAssets(), main.decodeXorBytes(new byte[]{}, 797677));
        // Colors are packed ARGB ints: RGB(255,255,255) and White both equal -1, Black is
        // -16777216 and RGB(255,69,0) is -47872. These are the numbers _upgradedatabase stores as
        // text.
        colorPanelTop = Colors.RGB(255, 255, 255);
        colorPanelTopText = Colors.Black;
        colorBackGround1 = Colors.RGB(255, 255, 255);
        colorBackGround2 = Colors.White;
        colorButtonBackGround = Colors.White;
        colorButtonBorder = Colors.RGB(255, 255, 255);
        colorButtonText = Colors.RGB(255, 69, 0);
        colorTextOmoomi = Colors.White;
        // Default corner radius 25 and border width 5, written to FldCornerButton and
        // FldBorderButton when those columns are first added.
        cornerButton = 25;
        borderButton = 5;
        listMainGroohKala = new List();
        listGroohKala = new List();
        listGroohKalaAlias = new List();
        listKala = new List();
        listSearch = new List();
        listNotif = new List();
        listTicket = new List();
        listSefaresh = new List();
        listSefareshAlias = new List();
        listSefareshRiz = new List();
        listSefareshRizAlias = new List();
        listShobe = new List();
        listColor = new List();
        _c_kala = "";
        _c_m_groohkala = "";
        _c_s_groohkala = "";
        _n_groohkala = "";
        currentPage = "";
        selectedGroup = "";
        userMobile = "";
        registerStatus = "";
        userName = "";
        forooshBishAzMojoodi = "";
        forooshStatus = "";
        currencyUnit = "";
        accountBalance = 0L;
        // Each of the two slots starts as an empty string rather than null.
        pendingFactorNumbers = new String[2];
        Arrays.fill(pendingFactorNumbers, "");
        sendAmount = 0L;
        isFromAddress = true;
        educationLink = "";
        doVahedi = "";
        feeTip = "";
        onlinePayment = "";
        etelaResani = "";
        _ersal_tozih1 = "";
        _ersal_mablagh1 = "";
        _ersal_tozih2 = "";
        _ersal_mablagh2 = "";
        // Starts as "0", unlike the empty string the other setting strings get.
        takhfifVizhe = BA.NumberToString(0);
        darsadTakhfifRiali = "";
        kharidBiashAz = "";
        showMande = "";
        imageSliderLink = "";
        gridKala = "";
        gridGroohKala = "";
        kalaListMode = "";
        colorPanelTopValue = 0;
        colorPanelTopTextValue = 0;
        colorBackGround1Value = 0;
        colorBackGround2Value = 0;
        colorButtonBackGroundValue = 0;
        colorButtonBorderValue = 0;
        colorButtonTextValue = 0;
        colorTextOmoomiValue = 0;
        cornerButtonValue = 0;
        borderButtonValue = 0;
        return "";
    }

    /**
     * Re-reads the TblSetting row whose FldC_Shobe matches shobeCode, passed as a bound parameter.
     * It takes row 0, so the query must match at least one row. Unlike _initialize, it also sets
     * userName but leaves the color Value fields alone.
     */
    public static String _load_setting(final BA _ba) throws Exception {
        SQL.CursorWrapper _c = null;
        _c = new SQL.CursorWrapper();
        _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                database.ExecQuery2("Select * From TblSetting where FldC_Shobe=?", new String[]{String.valueOf(shobeCode)}));
        _c.setPosition(0);
        userMobile = _c.GetString("FldMob");
        registerStatus = _c.GetString("FldRegister");
        forooshBishAzMojoodi = _c.GetString("fldP_ForooshBishAzMojoodi");
        forooshStatus = _c.GetString("fldS_Foroosh");
        currencyUnit = _c.GetString("fldV_Pool");
        // Same rule as in _initialize: the text "null" or an unparsable balance gives 0, and other
        // values are truncated to whole units, so "980.99" gives 980.
        if (!_c.GetString("FldV_Hesab").equals("null")) {
            try {
                accountBalance = (long) Double.parseDouble(_c.GetString("FldV_Hesab"));
            } catch (Exception e) {
                (_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
                Common.LogImpl("", BA.ObjectToString(Common.LastException(_ba)), 0);
                accountBalance = 0L;
            }
        } else {
            accountBalance = 0L;
        }
        educationLink = _c.GetString("fldLinkAmoozesh");
        userName = _c.GetString("FldName");
        doVahedi = _c.GetString("fldDoVahedi");
        onlinePayment = _c.GetString("fldPay");
        _ersal_tozih1 = _c.GetString("fldErsal_Tozih1");
        _ersal_mablagh1 = _c.GetString("fldErsal_Mablagh1");
        _ersal_tozih2 = _c.GetString("fldErsal_Tozih2");
        _ersal_mablagh2 = _c.GetString("fldErsal_Mablagh2");
        feeTip = _c.GetString("FldFeeTip");
        kharidBiashAz = _c.GetString("fldKharidBiashAz");
        darsadTakhfifRiali = _c.GetString("fldDarsadTakhfifRiali");
        takhfifVizhe = _c.GetString("FldTakhfifVizhe");
        etelaResani = _c.GetString("fldEtelaResani");
        showMande = _c.GetString("FldShowMande");
        imageSliderLink = _c.GetString("fldImageSliderLink");
        gridKala = _c.GetString("fldGridKala");
        gridGroohKala = _c.GetString("fldGridGroohKala");
        _c.Close();
        return "";
    }

    /**
     * Builds the right-side drawer and stores it in navigationDrawer. It has a header with the
     * logo and an empty label, two section rows with the user name and balance, then primary
     * items. Each item's number (1 to 15) is what the "MD" click handlers receive. userName,
     * accountBalance and currencyUnit should be loaded before this runs.
     */
    public static String _buildnavigationdrawer(final BA _ba) throws Exception {
        MSMaterialDrawerBuilder _drawer = null;
        PanelWrapper _header = null;
        BitmapDrawable _headerpic = null;
        ImageViewWrapper _imglogo = null;
        LabelWrapper _lblshobe = null;
        SQL.CursorWrapper _c = null;
        IconicDrawable _icon_shoping = null;
        IconicDrawable _icon_tamas = null;
        IconicDrawable _icon_download = null;
        IconicDrawable _icon_noicon = null;
        IconicDrawable _icon_shop = null;
        IconicDrawable _icon_setting = null;
        String _balancestate = "";
        _drawer = new MSMaterialDrawerBuilder();
        _header = new PanelWrapper();
        _headerpic = new BitmapDrawable();
        _imglogo = new ImageViewWrapper();
        _lblshobe = new LabelWrapper();
        _header.Initialize(_ba, "");
        _imglogo.Initialize(_ba, "ImgLogo");
        _lblshobe.Initialize(_ba, "");
        // Head.png becomes the header background, and logo1.png fills the image view.
        _headerpic.Initialize(Common.LoadBitmap(File.getDirAssets(), "Head.png").getObject());
        _header.setBackground(_headerpic.getObject());
        _imglogo.setGravity(Gravity.FILL);
        _imglogo.setBitmap(Common.LoadBitmap(File.getDirAssets(), "logo1.png").getObject());
        _lblshobe.setText(BA.ObjectToCharSequence(""));
        _lblshobe.setTextSize(18.0F);
        _lblshobe.setTextColor(Colors.Black);
        _lblshobe.setTypeface(drawerTypeface.getObject());
        _lblshobe.setGravity(Gravity.CENTER);
        // The logo sits 27% across and 3% down, 25% wide and 12% tall. The label starts 15% down,
        // spans 80% of the width and is 7% tall. Both sit inside a header that withHeader makes
        // 25% of the screen height.
        _header.AddView((View) _imglogo.getObject(), Common.PerXToCurrent(27.0F, _ba), Common.PerYToCurrent(3.0F, _ba),
                Common.PerXToCurrent(25.0F, _ba), Common.PerYToCurrent(12.0F, _ba));
        _header.AddView((View) _lblshobe.getObject(), 0, Common.PerYToCurrent(15.0F, _ba), Common.PerXToCurrent(80.0F, _ba),
                Common.PerYToCurrent(7.0F, _ba));
        // Only a logged-in user's name is reloaded, from the row for shobeCode. Otherwise the
        // drawer shows whatever userName already holds, which is "" right after _process_globals.
        if (mostCurrent._mycode._isloggedin(_ba)) {
            _c = new SQL.CursorWrapper();
            _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                    database.ExecQuery2("Select * From TblSetting where FldC_Shobe=?", new String[]{String.valueOf(shobeCode)}));
            _c.setPosition(0);
            userName = _c.GetString("FldName");
            _c.Close();
        }
        _icon_shoping = new IconicDrawable();
        _icon_shoping.Initialize(_ba.processBA == null ? _ba : _ba.processBA, "");
        // Each icon is tinted with alpha 140 out of 255, so it is drawn partly transparent.
        _icon_shoping.setColor(Colors.ARGB(140, 199, 195, 100));
        _icon_tamas = new IconicDrawable();
        _icon_tamas.Initialize(_ba.processBA == null ? _ba : _ba.processBA, "faw_envelope_o");
        _icon_tamas.setColor(Colors.ARGB(140, 199, 195, 100));
        _icon_download = new IconicDrawable();
        _icon_download.Initialize(_ba.processBA == null ? _ba : _ba.processBA, "faw_arrow_circle_o_down");
        _icon_download.setColor(Colors.ARGB(140, 199, 195, 100));
        _icon_noicon = new IconicDrawable();
        _icon_noicon.Initialize(_ba.processBA == null ? _ba : _ba.processBA, "");
        _icon_noicon.setColor(Colors.ARGB(140, 199, 195, 100));
        _icon_shop = new IconicDrawable();
        _icon_shop.Initialize(_ba.processBA == null ? _ba : _ba.processBA, "gmd_shopping_cart");
        _icon_shop.setColor(Colors.ARGB(140, 199, 195, 100));
        _icon_setting = new IconicDrawable();
        _icon_setting.Initialize(_ba.processBA == null ? _ba : _ba.processBA, "gmd_settings");
        _icon_setting.setColor(Colors.ARGB(140, 199, 195, 100));
        // "MD" is the event prefix that drawer clicks are raised under.
        _drawer.Initialize(_ba, "MD");
        _drawer.withHeader((View) _header.getObject(), Colors.White, Common.PerYToCurrent(25.0F, _ba));
        _drawer.AddSectionDrawerItem(userName, false);
        // Marks the balance as creditor or debtor
        if (accountBalance > 0L) {
            _balancestate = " (\u0628\u0633\u062a\u0627\u0646\u06a9\u0627\u0631) ";
        } else if (accountBalance < 0L) {
            _balancestate = " (\u0628\u062f\u0647\u06a9\u0627\u0631) ";
        }
        // A zero balance leaves _balancestate empty, so no suffix is added. NumberFormat groups
        // thousands and allows up to 3 fraction digits, so 1234567 shows as 1,234,567 followed by
        // the currency unit.
        _drawer.AddSectionDrawerItem("\u0648\u0636\u0639\u06cc\u062a \u062d\u0633\u0627\u0628 : "
                + Common.NumberFormat(accountBalance, 0, 3) + " " + currencyUnit + _balancestate, false);
        _drawer.AddDividerItem();
        // The number argument (12 here) is what click handling gets back. Items appear in the
        // order added, not in number order.
        _drawer.AddPrimaryDrawerItem("\u06a9\u0627\u0644\u0627\u06cc \u062a\u062e\u0641\u06cc\u0641 \u062f\u0627\u0631",
                _icon_shoping.getDrawable(), (Drawable) Common.Null, "", true, 12, "");
        _drawer.AddPrimaryDrawerItem("\u06a9\u0627\u0644\u0627\u06cc \u0647\u0627\u06cc \u0645\u0646\u062a\u062e\u0628",
                _icon_shoping.getDrawable(), (Drawable) Common.Null, "", true, 13, "");
        _drawer.AddDividerItem();
        _drawer.AddPrimaryDrawerItem("\u0633\u0641\u0627\u0631\u0634 \u0647\u0627\u06cc \u0645\u0646",
                _icon_shoping.getDrawable(), (Drawable) Common.Null, "", true, 1, "");
        _drawer.AddPrimaryDrawerItem("\u0633\u0628\u062f \u062e\u0631\u06cc\u062f",
                _icon_shoping.getDrawable(), (Drawable) Common.Null, "", true, 2, "");
        _drawer.AddPrimaryDrawerItem("\u0627\u0631\u0633\u0627\u0644 \u062a\u06cc\u06a9\u062a \u0628\u0647 \u0645\u062f\u06cc\u0631\u06cc\u062a",
                _icon_shoping.getDrawable(), (Drawable) Common.Null, "", true, 5, "");
        _drawer.AddPrimaryDrawerItem("\u062a\u06cc\u06a9\u062a \u0647\u0627\u06cc \u0645\u0646 ",
                _icon_shoping.getDrawable(), (Drawable) Common.Null, "", true, 6, "");
        _drawer.AddPrimaryDrawerItem("\u062a\u0627\u0628\u0644\u0648 \u0627\u0639\u0644\u0627\u0646\u0627\u062a",
                _icon_shoping.getDrawable(), (Drawable) Common.Null, "", true, 9, "");
        _drawer.AddPrimaryDrawerItem("\u062a\u063a\u06cc\u06cc\u0631 \u0634\u0639\u0628\u0647",
                _icon_shoping.getDrawable(), (Drawable) Common.Null, "", true, 10, "");
        _drawer.AddDividerItem();
        _drawer.AddPrimaryDrawerItem("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0631\u0646\u06af",
                _icon_shoping.getDrawable(), (Drawable) Common.Null, "", true, 11, "");
        _drawer.AddDividerItem();
        _drawer.AddPrimaryDrawerItem("\u062b\u0628\u062a \u0646\u0627\u0645/\u0648\u0631\u0648\u062f \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc",
                _icon_shoping.getDrawable(), (Drawable) Common.Null, "", true, 3, "");
        _drawer.AddPrimaryDrawerItem("\u062a\u0645\u0627\u0633 \u0628\u0627 \u0645\u0627",
                _icon_tamas.getDrawable(), (Drawable) Common.Null, "", true, 7, "");
        _drawer.AddPrimaryDrawerItem("\u0642\u0648\u0627\u0646\u06cc\u0646 \u0648 \u0645\u0642\u0631\u0631\u0627\u062a",
                _icon_tamas.getDrawable(), (Drawable) Common.Null, "", true, 14, "");
        _drawer.AddPrimaryDrawerItem("\u0648\u0631\u0648\u062f \u0628\u0647 \u0648\u0628 \u0633\u0627\u06cc\u062a",
                _icon_tamas.getDrawable(), (Drawable) Common.Null, "", true, 15, "");
        _drawer.AddPrimaryDrawerItem("\u062e\u0631\u0648\u062c \u0627\u0632 \u062d\u0633\u0627\u0628 \u06a9\u0627\u0631\u0628\u0631\u06cc",
                _icon_shoping.getDrawable(), (Drawable) Common.Null, "", true, 8, "");
        _drawer.AddDividerItem();
        // The footer item reuses number 15, the same as the website item above it.
        _drawer.AddPrimaryDrawerItem(drawerFooterItemText, _icon_tamas.getDrawable(), (Drawable) Common.Null, "", true, 15, "");
        _drawer.withDrawerGravity(Gravity.RIGHT);
        // Build makes a new drawer object; the previous navigationDrawer is replaced, not reused.
        navigationDrawer = _drawer.Build();
        return "";
    }

    // Builds a JSON array string from all rows of the cursor
    public static String _cursortojson(final BA _ba, SQL.CursorWrapper _c) throws Exception {
        // Builds a template object once. Each column becomes a pair whose value is a quoted
        // placeholder made of the column name plus its index, so columns Id and Title give
        // "Id":"Id0","Title":"Title1",. The index suffix keeps each placeholder different from its
        // key, so replacing a placeholder never touches the key.
        int _i = 0;
        String _fld = "";
        String _str = "";
        for (_i = 0; _i <= _c.getColumnCount() - 1; _i++) {
            _fld = _fld + BA.ObjectToString(Common.Chr(34)) + _c.GetColumnName(_i) + BA.ObjectToString(Common.Chr(34))
                    + ":" + BA.ObjectToString(Common.Chr(34)) + _c.GetColumnName(_i) + BA.NumberToString(_i)
                    + BA.ObjectToString(Common.Chr(34)) + ",";
        }
        // The template is wrapped in braces and followed by a comma so that rows can be appended
        // one after another.
        _fld = "{" + stringFunctions._vvv6(_fld, _fld.length() - 1) + "},";
        for (_i = 0; _i <= _c.getRowCount() - 1; _i++) {
            _c.setPosition(_i);
            // Each row starts from a fresh copy of the template. Every placeholder is then
            // replaced by the JSON-quoted value, or by bare null for a SQL NULL, so Id 7 becomes
            // "Id":"7" and the value a"b becomes "a\"b".
            String _row = _fld;
            for (int _j = 0; _j <= _c.getColumnCount() - 1; _j++) {
                Common.LogImpl("", _c.GetString2(_j), 0);
                _row = _row.replace(BA.ObjectToString(Common.Chr(34)) + _c.GetColumnName(_j) + BA.NumberToString(_j) + BA.ObjectToString(Common.Chr(34)),
                        _c.GetString2(_j) == null ? "null" : org.json.JSONObject.quote(_c.GetString2(_j)));
            }
            _str = _str + _row;
        }
        // Square brackets wrap all rows, and the result is logged before it is returned.
        _str = "[" + stringFunctions._vvv6(_str, _str.length() - 1) + "]";
        Common.LogImpl("", _str, 0);
        return _str;
    }

    /**
     * Runs the SQL text exactly as given, with no parameters, so callers must build any values
     * into the string themselves.
     */
    public static String _executenonquery(final BA _ba, String _query) throws Exception {
        database.ExecNonQuery(_query);
        return "";
    }

    /**
     * Returns an open cursor over the whole result. The caller owns it and has to Close it, as
     * _initialize does.
     */
    public static SQL.CursorWrapper _executequery(final BA _ba, String _query) throws Exception {
        SQL.CursorWrapper _cursor = null;
        _cursor = new SQL.CursorWrapper();
        _cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor) (database.ExecQuery(_query)));
        return _cursor;
    }

    /**
     * Plays custom activity transitions. It reads the app's package name from BA, looks up the
     * R.anim fields named by _in and _out to get their resource ids, and calls
     * overridePendingTransition on the current activity. Android applies this to the transition
     * that follows startActivity or finish, so it belongs right after one of those calls. A name
     * with no matching anim resource makes the field lookup fail.
     */
    public static String _overridetransition(final BA _ba, String _in, String _out) throws Exception {
        Reflection _r = null;
        String _pkg = "";
        int _inid = 0;
        int _outid = 0;
        _r = new Reflection();
        _pkg = BA.ObjectToString(_r.GetStaticField("anywheresoftware.b4a.BA", "packageName"));
        _inid = (int) (BA.ObjectToNumber(_r.GetStaticField(_pkg + ".R$anim", _in)));
        _outid = (int) (BA.ObjectToNumber(_r.GetStaticField(_pkg + ".R$anim", _out)));
        _r.Target = _r.GetActivity(_ba.processBA != null ? _ba.processBA : _ba);
        _r.RunMethod4("overridePendingTransition", new Object[]{_inid, _outid}, new String[]{"java.lang.int", "java.lang.int"});
        return "";
    }

    /**
     * Replaces each Extended Arabic-Indic digit, U+06F0 to U+06F9, with the ASCII digit at the
     * same index, so "۱۴۰۲" becomes "1402". Every other character, including the Arabic-Indic
     * U+0660 set, is left as it is.
     */
    public static String _toenglishdigits(final BA _ba, String _word) throws Exception {
        String[] _persian = null;
        String[] _english = null;
        int _i = 0;
        _persian = new String[10];
        Arrays.fill(_persian, "");
        _english = new String[10];
        Arrays.fill(_english, "");
        _persian[0] = "\u06f0";
        _persian[1] = "\u06f1";
        _persian[2] = "\u06f2";
        _persian[3] = "\u06f3";
        _persian[4] = "\u06f4";
        _persian[5] = "\u06f5";
        _persian[6] = "\u06f6";
        _persian[7] = "\u06f7";
        _persian[8] = "\u06f8";
        _persian[9] = "\u06f9";
        _english[0] = "0";
        _english[1] = "1";
        _english[2] = "2";
        _english[3] = "3";
        _english[4] = "4";
        _english[5] = "5";
        _english[6] = "6";
        _english[7] = "7";
        _english[8] = "8";
        _english[9] = "9";
        for (_i = 0; _i <= _persian.length - 1; _i++) {
            _word = _word.replace(_persian[_i], _english[_i]);
        }
        return _word;
    }

    /**
     * Splits the Persian date text on "/" and zero-pads the second and third parts to two digits,
     * so "1402/3/7" becomes "14020307". The date text has to yield at least three parts.
     */
    public static String _gettodaydatecode(final BA _ba) throws Exception {
        String[] _splitdate = null;
        _splitdate = new String[0];
        Arrays.fill(_splitdate, "");
        _splitdate = Regex.Split("/", persianDate.getDate(0, 0, 0, "/"));
        if (_splitdate[1].length() == 1) {
            _splitdate[1] = "0" + _splitdate[1];
        }
        if (_splitdate[2].length() == 1) {
            _splitdate[2] = "0" + _splitdate[2];
        }
        return _splitdate[0] + _splitdate[1] + _splitdate[2];
    }

    /**
     * Shrinks the view from full size to nothing around its center over 300 ms. The empty event
     * name means no end event is raised.
     */
    public static String _hidewithscale(final BA _ba, Object _v) throws Exception {
        AnimationWrapper _a = null;
        _a = new AnimationWrapper();
        _a.InitializeScaleCenter(_ba, "", 1.0F, 1.0F, 0.0F, 0.0F, (View) _v);
        _a.setDuration(300L);
        _a.Start((View) _v);
        return "";
    }

    /**
     * Mirror of _hidewithscale: grows the view from zero to full size around its center over 300
     * ms.
     */
    public static String _showwithscale(final BA _ba, Object _v) throws Exception {
        AnimationWrapper _a = null;
        _a = new AnimationWrapper();
        _a.InitializeScaleCenter(_ba, "", 0.0F, 0.0F, 1.0F, 1.0F, (View) _v);
        _a.setDuration(300L);
        _a.Start((View) _v);
        return "";
    }

    // Adds columns missing from older local databases and reopens the database after each change
    public static String _upgradedatabase(final BA _ba) throws Exception {
        // Each check runs Select * only to read column names, so it works even on empty tables.
        // One marker column stands for a whole group: when FldTakhfifKala is absent from TblSabad,
        // all three discount columns plus TblSetting.FldShowMande are added together. Once added,
        // the marker is found on later starts, so no ALTER runs twice.
        SQL.CursorWrapper _c = null;
        boolean _hastakhfifkala = false;
        int _i = 0;
        boolean _hasfldcshobe = false;
        boolean _hasimageslider = false;
        boolean _hascolor = false;
        boolean _hasgrid = false;
        _c = new SQL.CursorWrapper();
        _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor) (database.ExecQuery("Select * From TblSabad")));
        _hastakhfifkala = false;
        for (_i = 0; _i <= _c.getColumnCount() - 1; _i++) {
            if (_c.GetColumnName(_i).equals("FldTakhfifKala")) {
                _hastakhfifkala = true;
                break;
            }
        }
        _c.Close();
        // The follow-up Update has no WHERE clause, so every TblSetting row gets FldShowMande = 0.
        if (Common.Not(_hastakhfifkala)) {
            database.ExecNonQuery("Alter Table TblSabad ADD FldTakhfifKala Text");
            database.ExecNonQuery("Alter Table TblSabad ADD FldTakhfifRiali Text");
            database.ExecNonQuery("Alter Table TblSabad ADD FldTakhfifVizhe Text");
            database.ExecNonQuery("Alter Table TblSetting ADD FldShowMande Text");
            database.Close();
            database.Initialize(File.getDirInternal() + "/Valvinix", "valvinix.db", false);
            _executenonquery(_ba, "Update TblSetting Set FldShowMande = 0");
        }
        _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor) (database.ExecQuery("Select * From TblSetting")));
        _hasfldcshobe = false;
        for (_i = 0; _i <= _c.getColumnCount() - 1; _i++) {
            if (_c.GetColumnName(_i).equals("FldC_Shobe")) {
                _hasfldcshobe = true;
                break;
            }
        }
        _c.Close();
        // The new branch-code column is seeded with 0 in every row.
        if (Common.Not(_hasfldcshobe)) {
            database.ExecNonQuery("Alter Table TblSetting ADD FldC_Shobe Text");
            database.Close();
            database.Initialize(File.getDirInternal() + "/Valvinix", "valvinix.db", false);
            _executenonquery(_ba, "Update TblSetting Set FldC_Shobe = 0");
        }
        _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor) (database.ExecQuery("Select * From TblSetting")));
        _hasimageslider = false;
        for (_i = 0; _i <= _c.getColumnCount() - 1; _i++) {
            if (_c.GetColumnName(_i).equals("fldImageSliderLink")) {
                _hasimageslider = true;
            }
        }
        _c.Close();
        // Every row gets the text 'None' as its slider link.
        if (Common.Not(_hasimageslider)) {
            database.ExecNonQuery("Alter Table TblSetting ADD fldImageSliderLink Text");
            database.Close();
            database.Initialize(File.getDirInternal() + "/Valvinix", "valvinix.db", false);
            _executenonquery(_ba, "Update TblSetting Set fldImageSliderLink = 'None'");
        }
        _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor) (database.ExecQuery("Select * From TblSetting")));
        _hascolor = false;
        for (_i = 0; _i <= _c.getColumnCount() - 1; _i++) {
            if (_c.GetColumnName(_i).equals("FldColorPanelTop")) {
                _hascolor = true;
                break;
            }
        }
        _c.Close();
        // Seeds the ten new columns with the default ints as text, for example FldColorButtonText
        // = '-47872'. These defaults must already have been set by _process_globals.
        if (Common.Not(_hascolor)) {
            database.ExecNonQuery("Alter Table TblSetting ADD FldColorPanelTop Text");
            database.ExecNonQuery("Alter Table TblSetting ADD FldColorPanelTopText Text");
            database.ExecNonQuery("Alter Table TblSetting ADD FldColorBackGround1 Text");
            database.ExecNonQuery("Alter Table TblSetting ADD FldColorBackGround2 Text");
            database.ExecNonQuery("Alter Table TblSetting ADD FldColorButtonBackGround Text");
            database.ExecNonQuery("Alter Table TblSetting ADD FldColorButtonBorder Text");
            database.ExecNonQuery("Alter Table TblSetting ADD FldColorButtonText Text");
            database.ExecNonQuery("Alter Table TblSetting ADD FldColorTextOmoomi Text");
            database.ExecNonQuery("Alter Table TblSetting ADD FldCornerButton Text");
            database.ExecNonQuery("Alter Table TblSetting ADD FldBorderButton Text");
            database.Close();
            database.Initialize(File.getDirInternal() + "/Valvinix", "valvinix.db", false);
            _executenonquery(_ba, "Update TblSetting Set FldColorPanelTop = '" + BA.NumberToString(colorPanelTop) + "', FldColorPanelTopText = '" + BA.NumberToString(colorPanelTopText) + "', FldColorBackGround1 = '" + BA.NumberToString(colorBackGround1) + "', FldColorBackGround2 = '" + BA.NumberToString(colorBackGround2) + "', FldColorButtonBackGround = '" + BA.NumberToString(colorButtonBackGround) + "', FldColorButtonBorder = '" + BA.NumberToString(colorButtonBorder) + "', FldColorButtonText = '" + BA.NumberToString(colorButtonText) + "',FldColorTextOmoomi = '" + BA.NumberToString(colorTextOmoomi) + "', FldCornerButton = '" + BA.NumberToString(cornerButton) + "', FldBorderButton = '" + BA.NumberToString(borderButton) + "'");
        }
        _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), (android.database.Cursor) (database.ExecQuery("Select * From TblSetting")));
        _hasgrid = false;
        for (_i = 0; _i <= _c.getColumnCount() - 1; _i++) {
            if (_c.GetColumnName(_i).equals("fldGridKala")) {
                _hasgrid = true;
                break;
            }
        }
        _c.Close();
        // Both grid columns start as '1' in every row.
        if (Common.Not(_hasgrid)) {
            database.ExecNonQuery("Alter Table TblSetting ADD fldGridKala Text");
            database.ExecNonQuery("Alter Table TblSetting ADD fldGridGroohKala Text");
            database.Close();
            database.Initialize(File.getDirInternal() + "/Valvinix", "valvinix.db", false);
            _executenonquery(_ba, "Update TblSetting Set fldGridKala = '1',fldGridGroohKala = '1'");
        }
        return "";
    }

    /**
     * Record for a branch row. Initialize marks it ready and sets every text to "", and toString
     * lists the fields through BA.TypeToString.
     */
    public static class _adapterlistshobe {
        public boolean IsInitialized;
        public String FldC_Shobe;
        public String FldN_Shobe;
        public String FldN_Forooshgah;
        public String FldTell;
        public String FldAddress;
        public String FldTozihat;
        public String FldLink;
        public String FldConnection;
        public void Initialize() {
            IsInitialized = true;
            FldC_Shobe = "";
            FldN_Shobe = "";
            FldN_Forooshgah = "";
            FldTell = "";
            FldAddress = "";
            FldTozihat = "";
            FldLink = "";
            FldConnection = "";
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Record for one order line; quantities and amounts are kept as strings, just as they were
     * read.
     */
    public static class _adapterlistsefareshriz {
        public boolean IsInitialized;
        public String FldLink;
        public String FldShomareFaktor;
        public String FldDate;
        public String FldTime;
        public String FldC_Kala;
        public String FldN_Kala;
        public String FldFee;
        public String FldFeeBadAzTakhfif;
        public String FldN_Vahed;
        public String FldN_Vahed_Kol;
        public String FldTedadJoz;
        public String FldTedadKol;
        public String FldTedadKarton;
        public String FldMablaghFaktor;
        public void Initialize() {
            IsInitialized = true;
            FldShomareFaktor = "";
            FldC_Kala = "";
            FldN_Kala = "";
            FldFee = "";
            FldFeeBadAzTakhfif = "";
            FldN_Vahed = "";
            FldN_Vahed_Kol = "";
            FldTedadJoz = "";
            FldTedadKol = "";
            FldTedadKarton = "";
            FldDate = "";
            FldTime = "";
            FldLink = "";
            FldMablaghFaktor = "";
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Record for a product subgroup row, carrying both the main and the sub group codes.
     */
    public static class _adapterlistgroohkala {
        public boolean IsInitialized;
        public String FldId;
        public String FldC_M_GroohKala;
        public String FldC_S_GroohKala;
        public String FldN_S_GroohKala;
        public String FldLink;
        public void Initialize() {
            IsInitialized = true;
            FldId = "";
            FldC_M_GroohKala = "";
            FldC_S_GroohKala = "";
            FldN_S_GroohKala = "";
            FldLink = "";
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Record for a product. The four count fields are ints that start at 0, and the rest are
     * strings. Initialize leaves KalaRow unchanged, so on a new record the map stays null until it
     * is assigned.
     */
    public static class _adapterlistkala {
        public boolean IsInitialized;
        public String FldC_Kala;
        public String FldN_Kala;
        public String FldACode_C;
        public String FldN_Vahed_Kol;
        public String FldN_Vahed;
        public String FldFee;
        public String FldFeeBadAzTakhfif;
        public String FldTozihat;
        public String FldLink1;
        public String FldLink;
        public int FldTedadJoz;
        public int FldTedadkol;
        public int FldTedadKarton;
        public int FldMande;
        public String TozihatKala;
        public String FldMin;
        public String FldMax;
        public String Eshan1;
        public String Eshan2;
        public String Eshan3;
        public String Eshan4;
        public String Eshan5;
        public String Esh_C_Kala;
        public String Esh_N_Kala;
        public String FldFeeCall;
        /** The server's TblKala row: its tier prices fill act_showkala's price-tier list. */
        public anywheresoftware.b4a.objects.collections.Map KalaRow;
        public void Initialize() {
            IsInitialized = true;
            FldC_Kala = "";
            FldN_Kala = "";
            FldACode_C = "";
            FldN_Vahed_Kol = "";
            FldN_Vahed = "";
            FldFee = "";
            FldFeeBadAzTakhfif = "";
            FldTozihat = "";
            FldLink1 = "";
            FldLink = "";
            FldTedadJoz = 0;
            FldTedadkol = 0;
            FldTedadKarton = 0;
            FldMande = 0;
            TozihatKala = "";
            FldMin = "";
            FldMax = "";
            Eshan1 = "";
            Eshan2 = "";
            Eshan3 = "";
            Eshan4 = "";
            Eshan5 = "";
            Esh_C_Kala = "";
            Esh_N_Kala = "";
            FldFeeCall = "";
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Record summarizing one order for the orders list; every field is text.
     */
    public static class _adapterlistsefaresh {
        public boolean IsInitialized;
        public String FldShomareFaktor;
        public String FldDate;
        public String FldTedadKalaDarFaktor;
        public String FldFeeFaktor;
        public String FldVaziat;
        public String WTozihatErsal;
        public void Initialize() {
            IsInitialized = true;
            FldShomareFaktor = "";
            FldDate = "";
            FldTedadKalaDarFaktor = "";
            FldFeeFaktor = "";
            FldVaziat = "";
            WTozihatErsal = "";
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Record holding the ten theme ints, the same set as the color Value fields.
     */
    public static class _adaptercolor {
        public boolean IsInitialized;
        public int ColorPanelTop;
        public int ColorPanelTopText;
        public int ColorBackGround1;
        public int ColorBackGround2;
        public int ColorButtonBackGround;
        public int ColorButtonBorder;
        public int ColorButtonText;
        public int ColorTextOmoomi;
        public int CornerButton;
        public int BorderButton;
        public void Initialize() {
            IsInitialized = true;
            ColorPanelTop = 0;
            ColorPanelTopText = 0;
            ColorBackGround1 = 0;
            ColorBackGround2 = 0;
            ColorButtonBackGround = 0;
            ColorButtonBorder = 0;
            ColorButtonText = 0;
            ColorTextOmoomi = 0;
            CornerButton = 0;
            BorderButton = 0;
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Record for a support ticket row; Initialize resets every text to "".
     */
    public static class _adapterlistticket {
        public boolean IsInitialized;
        public String FldCode;
        public String FldOnvan;
        public String FldOlaviat;
        public String FldTozihat;
        public String FldDate;
        public String FldTime;
        public String FldVaziat;
        public String FldAnswer;
        public void Initialize() {
            IsInitialized = true;
            FldCode = "";
            FldOnvan = "";
            FldOlaviat = "";
            FldTozihat = "";
            FldDate = "";
            FldTime = "";
            FldVaziat = "";
            FldAnswer = "";
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }

    /**
     * Record for a notification row; Initialize resets every text to "".
     */
    public static class _adapterlistnotif {
        public boolean IsInitialized;
        public String FldId;
        public String FldTitle;
        public String FldBody;
        public String FldDate;
        public String FldTime;
        public void Initialize() {
            IsInitialized = true;
            FldId = "";
            FldTitle = "";
            FldBody = "";
            FldDate = "";
            FldTime = "";
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
}
