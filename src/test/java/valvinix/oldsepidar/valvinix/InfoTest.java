/*
 * Drives the order, support-message, notice, contact and terms screens through Robolectric,
 * starting each test from a registered customer's main-groups screen. start stores a mobile number
 * and register flag in TblSetting and only then taps the west branch. drawer opens the side menu
 * and taps one item. rows walks the visible view tree for labels containing a fragment, and row
 * requires exactly one match, so a doubled or hidden row fails with the screen's texts as the
 * message. The order of entries is checked by comparing their indexes in Host.texts().
 */
package valvinix.oldsepidar.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Orders, tickets, notices, contact and terms (act_sefareshha, _sefareshriz, _send_ticat, _ticket_list, _notif, _tamas, _qavanin). */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {
    /** Main groups of branch West for {@code mob}, registered as a completed registration leaves TblSetting. */
    static Host start(String mob) throws Exception {
        // The settings update runs after launch, so the database must already exist by then; the
        // statement has no Where clause and so changes every TblSetting row.
        Host h = Host.launch(false);
        // The B4A list holds the bound values in placeholder order: mobile, register flag, then
        // display name.
        anywheresoftware.b4a.objects.collections.List args = new anywheresoftware.b4a.objects.collections.List();
        args.Initialize();
        args.Add(mob);
        args.Add("Register");
        args.Add("مشتری نمونه");
        mcode.database.ExecNonQuery2("Update TblSetting Set FldMob = ?, FldRegister = ?, FldName = ?", args);
        // The branch is tapped only after the update, so whatever the next screen reads from
        // TblSetting already holds this customer.
        return h.click("شعبه غرب");
    }

    /**
     * Two chained taps: the menu label opens the drawer, then the item label is tapped inside it.
     * The Host returned is the one left after the second tap.
     */
    static Host drawer(Host h, String item) throws Exception {
        return h.click("منو").click(item);
    }

    /** The visible labels in front whose text contains {@code part}, in view order. */
    static List<TextView> rows(Host h, String part) {
        List<TextView> out = new ArrayList<>();
        // Starting from the decor view searches the whole window of the front activity rather than
        // one layout.
        collect(h.activity().getWindow().getDecorView(), part, out);
        return out;
    }

    private static void collect(View v, String part, List<TextView> out) {
        // A view that is not visible prunes its whole subtree, so labels inside a hidden panel are
        // never collected even if they are marked visible themselves.
        if (v.getVisibility() != View.VISIBLE) return;
        // Matching is by substring, so one fragment such as an invoice label selects a row whose
        // single text also carries the item count, total and status.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(part)) out.add((TextView) v);
        // Children are visited depth first in index order, which gives the view order that callers
        // compare against.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), part, out);
    }

    static String row(Host h, String part) {
        List<TextView> r = rows(h, part);
        // The failure message is the full list of texts on screen, so a missing or duplicated row
        // shows what was there instead.
        assertEquals(h.texts().toString(), 1, r.size());
        return r.get(0).getText().toString();
    }

    @Test
    public void myOrdersListsEachOrderAndATapShowsItsLinesAndTotal() throws Exception {
        Host h = drawer(start("09120000001"), "سفارش های من");
        assertEquals(act_sefareshha.class, h.activity().getClass());
        // Each order row is one label holding number, item count, total with thousands separators
        // and status, so every containment check runs against one string.
        String o = row(h, "فاکتور 1001");
        assertTrue(o, o.contains("14030507") && o.contains("2 قلم") && o.contains("179,000 تومان") && o.contains("ارسال شده"));
        o = row(h, "فاکتور 1000");
        assertTrue(o, o.contains("1 قلم") && o.contains("560,000 تومان") && o.contains("تحویل شده"));
        // The parent container of the matched label is tapped, treating it as the row.
        h.click((View) rows(h, "فاکتور 1001").get(0).getParent());
        assertEquals(act_sefareshriz.class, h.activity().getClass());
        assertTrue(h.texts().containsAll(List.of("فاکتور 1001", "جمع فاکتور: 179,000 تومان")));
        o = row(h, "شیر کم چرب");
        assertTrue(o, o.contains("2 عدد") && o.contains("45,000") && o.contains("با تخفیف: 42,000"));
        assertTrue(row(h, "چیپس نمکی").contains("3 عدد"));
    }

    @Test
    public void aCustomerWithoutOrdersGetsTheNoOrderToast() throws Exception {
        Host h = drawer(start("09129999999"), "سفارش های من");
        assertEquals("سفارشی موجود نمی باشد", Host.lastToast());
        assertTrue(rows(h, "فاکتور").isEmpty());
    }

    @Test
    public void sendTicketNeedsATextThenStoresSubjectPriorityAndTextAndCloses() throws Exception {
        // Tapping send while the text box is empty must only toast a request for the text and
        // leave the send screen open.
        Host h = drawer(start("09120000001"), "ارسال تیکت به مدیریت").click("ارسال");
        assertEquals("لطفا متن تیکت را وارد کنید", Host.lastToast());
        assertEquals(act_send_ticat.class, h.activity().getClass());
        // The fields are set directly on the live activity through mostCurrent, not by simulated
        // typing.
        act_send_ticat.mostCurrent._txtonvan.setText("هزینه ارسال, پیک");
        act_send_ticat.mostCurrent._txttozihat.setText("برای خرید بالای یک میلیون، ارسال رایگان است؟");
        // The priority label is tapped before sending; the later listing shows that choice.
        h.click("زیاد").click("ارسال");
        assertEquals("تیکت شما با موفقیت ارسال شد", Host.lastToast());
        assertEquals(act_maingroup.class, h.activity().getClass());
        // The drawer item label ends with a space, and the tap matches it as written.
        String t = row(drawer(h, "تیکت های من "), "هزینه ارسال");
        // The subject was entered with a Latin comma and is listed with an Arabic comma. The row
        // starts with subject, priority and a new-status marker, and the message text follows on
        // the second line.
        assertTrue(t, t.startsWith("هزینه ارسال، پیک   اولویت: زیاد   (جدید)\nبرای خرید بالای یک میلیون، ارسال رایگان است؟"));
    }

    @Test
    public void myTicketsListsTheNewestFirstWithTheAnswers() throws Exception {
        Host h = drawer(start("09120000001"), "تیکت های من ");
        assertEquals(act_ticket_list.class, h.activity().getClass());
        List<String> t = h.texts();
        // Both indexes come from the same texts snapshot, so they give display order; the newer
        // entry must come first.
        int newer = t.indexOf(row(h, "پرسش درباره کالا")), older = t.indexOf(row(h, "تاخیر در ارسال"));
        assertTrue(t.toString(), newer >= 0 && newer < older);
        // Only the older entry has an answer, appended at the end of its row after the answer
        // label.
        assertTrue(t.get(older).endsWith("پاسخ: پوزش می خواهیم، پیگیری شد"));
        assertFalse(t.get(newer).contains("پاسخ"));
    }

    @Test
    public void noticesFromTheFooterListTheShownOnesNewestFirst() throws Exception {
        // Notices are opened from the footer label rather than from the drawer.
        Host h = start("09120000001").click("اعلان");
        assertEquals(act_notif.class, h.activity().getClass());
        List<String> t = h.texts();
        assertTrue(t.contains("تابلو اعلانات"));
        // The first notice must sit above the second, and no row containing the draft word may
        // appear at all.
        assertTrue(t.indexOf(row(h, "تخفیف ویژه آبمیوه")) < t.indexOf(row(h, "ساعات کاری")));
        assertTrue(rows(h, "پیش نویس").isEmpty());
    }

    @Test
    public void contactShowsBranchPhoneAndSupportNumberAndOpensWhatsApp() throws Exception {
        Host h = drawer(start("09120000001"), "تماس با ما");
        assertEquals(act_tamas.class, h.activity().getClass());
        assertTrue(h.texts().containsAll(List.of("تلفن فروشگاه: 02100000002", "پشتیبانی (واتس آپ): 09120000000")));
        // The first tap runs with WhatsApp not installed: the screen toasts and launches a store
        // intent, which is the last entry in h.external.
        h.click("گفتگو در واتس آپ");
        assertEquals("لطفا واتس آپ را نصب کنید", Host.lastToast());
        assertEquals("market://details?id=com.whatsapp", h.external.get(h.external.size() - 1).getDataString());
        // Registering the package with Robolectric's shadow package manager makes the second tap
        // see the app as installed.
        PackageInfo wa = new PackageInfo();
        wa.packageName = "com.whatsapp";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wa);
        // The second tap's intent carries the support number in the send URL and is restricted to
        // the WhatsApp package.
        Intent chat = h.click("گفتگو در واتس آپ").external.get(h.external.size() - 1);
        assertEquals("https://api.whatsapp.com/send?phone=09120000000", chat.getDataString());
        assertEquals("com.whatsapp", chat.getPackage());
    }

    @Test
    public void termsShowTheTermsText() throws Exception {
        Host h = drawer(start("09120000001"), "قوانین و مقررات");
        assertEquals(act_qavanin.class, h.activity().getClass());
        assertTrue(h.texts().contains("قوانین و مقررات"));
        // The terms body is one label: the row that contains item one must also contain item four.
        assertTrue(row(h, "۱. ").contains("۴. "));
    }

    @Test
    public void backKeyAndBackLabelLeaveEachScreen() throws Exception {
        Host h = drawer(start("09120000001"), "سفارش های من");
        // Hardware back from the order detail returns to the order list, and the back label there
        // returns to the main groups.
        h.click((View) rows(h, "فاکتور 1001").get(0).getParent()).back();
        assertEquals(act_sefareshha.class, h.activity().getClass());
        assertEquals(act_maingroup.class, h.click("بازگشت").activity().getClass());
        // These three screens are left with the back key, and each must return to the main groups.
        for (String item : new String[] {"ارسال تیکت به مدیریت", "تابلو اعلانات", "قوانین و مقررات"})
            assertEquals(act_maingroup.class, drawer(h, item).back().activity().getClass());
        // These two are left with their own back label instead of the key.
        for (String item : new String[] {"تیکت های من ", "تماس با ما"})
            assertEquals(act_maingroup.class, drawer(h, item).click("بازگشت").activity().getClass());
    }
}
