package valvinix.oldsepidar.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

/**
 * The basket (act_sabad), the delivery address (act_address), the invoice (act_sabtfaktor) and sending the order.
 * The basket is filled with the INSERT the product screens' + runs (cls_rechomeitem), since those screens are
 * being finished elsewhere: 2 pieces of milk (45,000, 42,000 after discount) and 1 carton of 24 + 3 chips (25,000).
 */
@RunWith(RobolectricTestRunner.class)
public class BasketTest {
    static final String INS = "Insert Into TblSabad (FldC_kala,FldN_Kala,FldFee,FldFeeBadAzTakhfif,FldN_Vahed,FldN_Vahed_Kol,FldMande,"
            + "FldLink,FldTedadJoz,FldTedadKol,FldTedadKarton,FldMin,FldMax,Eshan1,Eshan2,Eshan3,Eshan4,Eshan5,FldEsh_C_Kala,FldFeeTip) Values ";
    static final String MILK = "('1101001','شیر کم چرب یک لیتری','45000','42000','عدد','کارتن','50','','2','0','12','1','0','12,1','0,0','0,0','0,0','0,0','0','0')";
    static final String CHIPS = "('3301001','چیپس نمکی بزرگ','25000','0','عدد','کارتن','100','','3','1','24','1','0','0,0','0,0','0,0','0,0','0,0','0','0')";
    static final String PLUS = "\uf067", MINUS = "\uf068", DELETE = "\uf00d", NOTE = "\uf0e5";

    /** Branch West (server data edited from -> to when given), logged in or not, the basket filled and opened from the footer. */
    static Host basket(boolean login, String from, String to, String... rows) throws Exception {
        String sql = null;
        if (from != null) {
            sql = Host.sampleData(s -> {
                assertTrue(from, s.contains(from));
                return s.replace(from, to);
            });
        }
        Host h = Host.launch(false, sql).click("شعبه غرب");
        if (login) login(h);
        for (String r : rows.length > 0 ? rows : new String[] {MILK, CHIPS}) mcode._executenonquery(null, INS + r);
        return h.click(nth(h, "سبد", -1));
    }

    /** TblSetting as a completed registration of the sample customer leaves it, and mcode re-read. */
    static void login(Host h) throws Exception {
        anywheresoftware.b4a.objects.collections.List args = new anywheresoftware.b4a.objects.collections.List();
        args.Initialize();
        for (String v : new String[] {"09120000001", "Register", "مشتری نمونه"}) args.Add(v);
        mcode.database.ExecNonQuery2("Update TblSetting Set FldMob = ?, FldRegister = ?, FldName = ?", args);
        mcode._initialize(act_maingroup.processBA);
        h.settle();
    }

    static List<View> views(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** The n-th visible view in front with this text (-1: the last). */
    static View nth(Host h, String text, int n) {
        List<View> hits = new ArrayList<>();
        for (View v : views(h.activity().getWindow().getDecorView(), new ArrayList<>()))
            if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) hits.add(v);
        return hits.get(n < 0 ? hits.size() + n : n);
    }

    /** Types into the first visible text field of the screen in front (or of a dialog's window). */
    static void type(Object front, String text) {
        View root = front instanceof Host ? ((Host) front).activity().getWindow().getDecorView() : ((AlertDialog) front).getWindow().getDecorView();
        for (View v : views(root, new ArrayList<>())) if (v instanceof EditText) { ((EditText) v).setText(text); return; }
        throw new AssertionError("no text field");
    }

    static Button orderButton(Host h) {
        for (View v : views(h.activity().getWindow().getDecorView(), new ArrayList<>()))
            if (v instanceof Button && ((Button) v).getText().toString().endsWith("ثبت سفارش  >")) return (Button) v;
        throw new AssertionError("no order button in " + h.texts());
    }

    static Host order(Host h) throws Exception {
        return h.click(orderButton(h));
    }

    /** A TblSabad column of a product (null: no such row). */
    static String sabad(String kala, String col) {
        try (Cursor c = mcode.database.ExecQuery2("Select " + col + " From TblSabad Where FldC_Kala = ?", new String[] {kala})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    static int sabadRows() {
        try (Cursor c = mcode.database.ExecQuery("Select * From TblSabad")) {
            return c.getCount();
        }
    }

    /** The stand-in server's rows for a query, as it answers GetAndroid. */
    static String server(String sql) throws Exception {
        Method m = ShopServer.class.getDeclaredMethod("query", String.class);
        m.setAccessible(true);
        return (String) m.invoke(Host.server(), sql);
    }

    @Test
    public void basketListsItsRowsWithPricesAndTheOrderTotal() throws Exception {
        Host h = basket(false, null, null);
        assertEquals(act_sabad.class, h.activity().getClass());
        assertTrue(h.texts().toString(), h.texts().containsAll(List.of("2", "شیر کم چرب یک لیتری", "45,000 تومان", "42,000 تومان",
                "2  عدد", "0  کارتن", "چیپس نمکی بزرگ", "25,000 تومان", "3  عدد", "1  کارتن", "759,000 تومان    ثبت سفارش  >")));
    }

    @Test
    public void rowCountsChangeByButtonsAndTypingTakeANoteAndAreDeleted() throws Exception {
        Host h = basket(false, null, null);
        h.click(nth(h, PLUS, 0)).click(nth(h, MINUS, 3)); // milk +1 piece, chips -1 carton
        assertEquals("3", sabad("1101001", "FldTedadJoz"));
        assertEquals("0", sabad("3301001", "FldTedadKol"));
        h.click("3  عدد");                                // milk's pieces: type 5
        type(h, "5");
        h.click("تایید").click("0  کارتن").click("انصراف"); // milk's cartons: cancelled
        assertEquals("5", sabad("1101001", "FldTedadJoz"));
        assertFalse(h.texts().contains("انصراف"));
        h.click("5  عدد");                                // milk's pieces: 0, but the row is kept
        type(h, "0");
        Msgbox.answers.add(DialogResponse.NEGATIVE);
        h.click("تایید");
        assertEquals("1", sabad("1101001", "FldTedadJoz"));
        assertTrue(h.texts().contains("1  عدد"));
        h.click(nth(h, NOTE, 0));
        type(h, "بدون قند");
        h.click("تایید");
        assertEquals("بدون قند", sabad("1101001", "FldTozihat"));
        h.click("3  عدد");                                // chips' pieces: nothing typed counts as 0
        Msgbox.answers.add(DialogResponse.POSITIVE);       // no pieces and no cartons left: delete the row
        h.click("تایید");
        assertEquals(null, sabad("3301001", "FldN_Kala"));
        Msgbox.answers.add(DialogResponse.POSITIVE);
        h.click(nth(h, DELETE, 0));                       // the last row: the basket is empty and closes
        assertEquals(0, sabadRows());
        assertEquals(act_maingroup.class, h.activity().getClass());
    }

    @Test
    public void theOrderButtonShowsTheNewTotalAfterEachKindOfEditAndLeavesNoCursorOpen() throws Exception {
        Host h = basket(false, null, null);
        java.util.function.IntSupplier open = Host.openCursors();
        h.click(nth(h, PLUS, 0));                         // milk +1 piece
        assertEquals("801,000 تومان    ثبت سفارش  >", orderButton(h).getText().toString());
        h.click(nth(h, MINUS, 3));                        // chips -1 carton
        assertEquals("201,000 تومان    ثبت سفارش  >", orderButton(h).getText().toString());
        h.click("3  عدد");                                // milk's pieces: type 5
        type(h, "5");
        h.click("تایید");
        assertEquals("285,000 تومان    ثبت سفارش  >", orderButton(h).getText().toString());
        Msgbox.answers.add(DialogResponse.POSITIVE);
        h.click(nth(h, DELETE, 1));                       // chips deleted
        assertEquals("210,000 تومان    ثبت سفارش  >", orderButton(h).getText().toString());
        assertEquals(0, open.getAsInt());
    }

    @Test
    public void orderingAsksToLogInThenKeepsTheMinimumAmount() throws Exception {
        Host h = basket(false, "('0', '1', 'تومان'", "('0', '800000', 'تومان'");
        Msgbox.answers.add(DialogResponse.POSITIVE);       // "ورود"
        order(h);
        assertEquals(act_register_mob.class, h.activity().getClass());
        login(h);
        h.activity().finish();                             // registration done: its screens close over the basket
        order(h.settle());
        assertEquals("حداقل سقف خرید 800,000می باشد", Host.lastToast());
        assertEquals(act_sabad.class, h.activity().getClass());
        h.click(nth(h, PLUS, 3));                         // one more carton of chips: 1,365,000 before discounts
        order(h);                                          // not to the current address (dialog cancelled)
        assertEquals(act_address.class, h.activity().getClass());
    }

    @Test
    public void orderToATypedAddressShowsTheInvoiceAndTheServerStoresIt() throws Exception {
        Host h = basket(true, null, null);
        h.click(nth(h, NOTE, 0));
        type(h, "دو بسته \"کوچک\" + نی");                // quotes go into the order's JSON, + into its form
        h.click("تایید");
        Msgbox.answers.add(DialogResponse.NEGATIVE);       // not to the current address
        order(h);
        assertEquals(act_address.class, h.activity().getClass());
        type(h, "تهران، خیابان آزمون، پلاک ۹");
        h.click("ثبت آدرس");
        assertEquals(act_sabtfaktor.class, h.activity().getClass());
        // 765,000 less 6,000 item discount, 5% above 50,000 (37,950), no special discount
        assertTrue(h.texts().toString(), h.texts().containsAll(List.of("765,000 تومان", "6,000 تومان", "37,950 تومان", "0 تومان",
                "ارسال با پیک ", "20,000 تومان", "تحویل حضوری ", "721,050 تومان")));
        Msgbox.answers.add(DialogResponse.POSITIVE);       // add a note to the invoice
        h.click("ثبت نهایی");
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        type(d, "زنگ نزنید + در بزنید");
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        h.settle();
        assertTrue(ShadowToast.showedToast("درخواست شما با موفقیت ارسال گردید"));
        assertEquals(0, sabadRows());
        assertEquals(act_search.class, h.activity().getClass()); // NextPage: no sub-group list was loaded
        Method today = ShopServer.class.getDeclaredMethod("today");
        today.setAccessible(true);
        String line = ",\"FldMobile\":\"09120000001\",\"FldDate\":\"" + today.invoke(null) + "\",\"FldAddress\":\"تهران، خیابان آزمون، پلاک ۹\","
                + "\"WTozihatErsal\":\"زنگ نزنید + در بزنید\",\"FldTotalFaktor\":721050}";
        assertEquals("[{\"FldN_Kala\":\"شیر کم چرب یک لیتری\",\"FldTedad\":2,\"FldTedadKol\":0" + line
                + ",{\"FldN_Kala\":\"چیپس نمکی بزرگ\",\"FldTedad\":3,\"FldTedadKol\":1" + line + "]",
                server("Select FldN_Kala, FldTedad, FldTedadKol, FldMobile, FldDate, FldAddress, WTozihatErsal, FldTotalFaktor From TblFaktor"
                        + " Where FldShomareFaktor = (Select Max(FldShomareFaktor) From TblFaktor) Order By FldId"));
        assertEquals("[{\"FldTozihat\":\"دو بسته \\\"کوچک\\\" + نی\"}]",
                server("Select FldTozihat From TblFaktor Where FldC_Kala = '1101001' And FldShomareFaktor = (Select Max(FldShomareFaktor) From TblFaktor)"));
    }

    @Test
    public void aRefusedOrderStaysInTheBasketWithoutItsGiftRows() throws Exception {
        // 7 cartons of 6 orange juices (42 > the server's 40 in stock) reach the gift tier "12,3"
        Host h = basket(true, null, null, MILK, CHIPS,
                "('2201001','آب پرتقال یک لیتری','85000','79000','عدد','کارتن','40','','0','7','6','1','0','6,1','12,3','0,0','0,0','0,0','2201002','0')");
        Msgbox.answers.add(DialogResponse.POSITIVE);       // to the current address
        order(h);
        Msgbox.answers.add(DialogResponse.NEGATIVE);       // no note; pay on delivery
        h.click("ثبت نهایی");
        assertTrue(Host.lastToast(), Host.lastToast().startsWith("امکان ثبت سفارش این کالا ها : آب پرتقال یک لیتری وجود ندارد"));
        assertEquals(act_sabtfaktor.class, h.activity().getClass());
        assertEquals(3, sabadRows());                      // the gift row added for sending is gone again
        assertEquals("No Result", server("Select FldId From TblFaktor Where FldMobile = '09120000001' And FldShomareFaktor > 1001"));
    }

    @Test
    public void payingOnlineIsRefusedByTheGatewayAndNothingIsSent() throws Exception {
        Host h = basket(true, "'تحویل حضوری', '0', '0'", "'تحویل حضوری', '0', '1'"); // fldPay 1: online payment offered
        Msgbox.answers.add(DialogResponse.POSITIVE);
        order(h);
        Msgbox.answers.add(DialogResponse.NEGATIVE);
        h.click("ثبت نهایی");
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(d).clickOnItem(0);                        // "پرداخت از طریق درگاه بانک"
        d.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        h.settle();
        assertEquals("خطا در پرداخت", Host.lastToast());
        assertEquals(act_sabtfaktor.class, h.activity().getClass());
        assertEquals(2, sabadRows());
        assertEquals("No Result", server("Select FldId From TblFaktor Where FldShomareFaktor > 1001"));
    }

    @Test
    public void loggingInWithAnotherPriceTierRepricesTheBasket() throws Exception {
        Host h = basket(false, "150000, '0', '0', '1'", "150000, '3', '0', '1'"); // the customer buys at tier 3
        Msgbox.answers.add(DialogResponse.POSITIVE);
        AccountTest.type(order(h), R.id.mtxtmobile, "09120000001").click("ارسال کد");
        AccountTest.type(h, R.id.mtxtcode, Host.server().smsCode("09120000001")).click("تایید");
        assertEquals(act_sabad.class, h.activity().getClass());
        assertEquals("44000", sabad("1101001", "FldFee"));
        assertEquals("0", sabad("1101001", "FldFeeBadAzTakhfif"));
        assertEquals("24500", sabad("3301001", "FldFee"));
        assertTrue(h.texts().toString(), h.texts().containsAll(List.of("44,000 تومان", "24,500 تومان", "749,500 تومان    ثبت سفارش  >")));
    }

    @Test
    public void backLeadsToTheScreenBefore() throws Exception {
        Host h = basket(true, null, null);
        h.click("2  عدد").back();                          // an open typing panel closes first
        assertEquals(act_sabad.class, h.activity().getClass());
        assertFalse(h.texts().contains("انصراف"));
        Msgbox.answers.add(DialogResponse.NEGATIVE);
        order(h).back();                                   // address -> basket
        assertEquals(act_sabad.class, h.activity().getClass());
        Msgbox.answers.add(DialogResponse.NEGATIVE);
        type(order(h), "تهران، خیابان آزمون");
        h.click("ثبت آدرس").back();                        // invoice after an address -> address
        assertEquals(act_address.class, h.activity().getClass());
        Msgbox.answers.add(DialogResponse.POSITIVE);
        order(h.back()).back();                            // invoice to the current address -> basket
        assertEquals(act_sabad.class, h.activity().getClass());
        h.back();
        assertEquals(act_maingroup.class, h.activity().getClass());
    }
}
