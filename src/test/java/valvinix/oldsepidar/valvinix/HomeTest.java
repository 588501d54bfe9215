/*
 * Exercises the main-group and sub-group screens end to end. Each test launches the app against a
 * freshly started local shop server, using the sample data or an edited copy, then picks a branch
 * through Host. It taps views by id or by text and checks which activity is in front, what the
 * views show and what reached the local database. Host.settle runs after every tap, so the
 * activities the app starts, finishes and resumes are on Host's stack before each assertion. Timed
 * behaviour, such as the scrolling notice, the delayed sub-group fill and the exit on a second
 * Back, is driven by idling the main looper for fixed spans.
 */
package valvinix.oldsepidar.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.sql.SQL;

/** Main groups (act_maingroup) and sub-groups (act_home) with their slider, notice, badge, drawer, footer and Back. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Writing a mobile number and the register flag into the settings row makes the app treat the
     * user as signed in; the tests rely on this to reach the ticket form directly and to get the
     * balance.
     */
    static final String LOGIN = "Update TblSetting Set FldMob = '09120000001', FldRegister = 'Register'";

    /** Start, choose the west branch: its main groups are in front. */
    static Host groups(String sql) throws Exception {
        // Passing null keeps the sample data; otherwise sql is a data file path such as the one
        // data returns.
        return Host.launch(false, sql).click("شعبه غرب");
    }

    /** The sample data with what a pattern matches replaced. */
    static String data(String regex, String to) throws Exception {
        // replaceAll edits the whole SQL text, so a pattern changes every statement it matches;
        // the edited copy goes to a new temp file whose path is returned.
        return Host.sampleData(s -> s.replaceAll(regex, to));
    }

    static View cell(Host h, String name) {
        // Returns the parent of the label with that exact text, since the grid cell holds the
        // layout params and is what gets clicked.
        return (View) h.find(name).getParent();
    }

    static View view(Host h, int id) {
        return h.activity().findViewById(id);
    }

    static Host menu(Host h, String item) throws Exception {
        // Opens the drawer from the top bar's menu label, then taps the item by its text; both
        // taps settle.
        return h.click(view(h, R.id.lblmenu)).click(item);
    }

    static Host close(Host h) throws Exception {
        // Finishing and then settling lets Host pop the activity and resume the one beneath, so
        // its resume code runs again as after a real return.
        h.activity().finish();
        return h.settle();
    }

    /** Lets the app run for a while (longer than settle's quiet second). */
    static Host later(Host h, long ms) throws Exception {
        // Advances the looper clock by ms, firing the timers due in that span, then settles
        // whatever they started.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        return h.settle();
    }

    static Class<?> front(Host h) {
        return h.activity().getClass();
    }

    static String setting(String col) throws Exception {
        SQL.CursorWrapper c = mcode._executequery(null, "Select " + col + " From TblSetting");
        c.setPosition(0);
        return c.GetString(col);
    }

    static int basket() throws Exception {
        return mcode._executequery(null, "Select * From TblSabad").getRowCount();
    }

    /** The texts a label shows over three seconds. */
    static java.util.Set<String> shownOver3s(TextView label) {
        java.util.Set<String> seen = new java.util.HashSet<>();
        // Thirty samples 100 ms apart make up the three seconds; a still label yields one text and
        // a scrolling one yields several.
        for (int i = 0; i < 30; i++) {
            seen.add(label.getText().toString());
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return seen;
    }

    static List<?> contactOps() {
        // Robolectric's content resolver shadow records batched operations per authority; these
        // are the ones sent to contacts.
        return shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).getContentProviderOperations(ContactsContract.AUTHORITY);
    }

    static int slides(ViewGroup slider) {
        int n = 0;
        // Only ImageView children are counted, so any other child of the slider is ignored.
        for (int i = 0; i < slider.getChildCount(); i++) if (slider.getChildAt(i) instanceof ImageView) n++;
        return n;
    }

    @Test
    public void mainGroupsComeInTwoColumnsAfterTheServerSettingsAreStored() throws Exception {
        Host h = groups(null);
        assertEquals(act_maingroup.class, front(h));
        assertEquals("به فروشگاه نمونه خوش آمدید", setting("fldEtelaResani"));
        assertEquals("5", setting("fldDarsadTakhfifRiali"));
        assertEquals("1", mycode._getsetting(null, "data.dat", "WTypeApk", ""));
        assertEquals("09120000000", mycode._getsetting(null, "setting.dat", "WhatsAppNumber", ""));
        BALayout.LayoutParams a = (BALayout.LayoutParams) cell(h, "لبنیات").getLayoutParams(),
                b = (BALayout.LayoutParams) cell(h, "نوشیدنی").getLayoutParams(),
                c = (BALayout.LayoutParams) cell(h, "تنقلات").getLayoutParams();
        // The first two groups share a row (same top, different left); the third has the first
        // one's left and sits lower, so it starts the second row and cells fill two per row.
        assertEquals(a.top, b.top);
        assertNotEquals(a.left, b.left);
        assertEquals(a.left, c.left);
        assertTrue(c.top > a.top);
    }

    @Test
    public void withNoMainGroupsEverySubGroupIsShown() throws Exception {
        // (?s) lets the dot cross line breaks, and the lazy .*? stops at the first semicolon, so
        // only the main-group INSERT statement is removed.
        Host h = groups(data("(?s)INSERT INTO TblMainGroohKala VALUES.*?;", ""));
        assertEquals(act_home.class, front(h));
        // With no main groups the app goes straight to the sub-groups and keeps a single activity
        // on the stack.
        assertEquals(1, h.stack.size());
        assertTrue(h.texts().toString(), h.texts().containsAll(List.of("شیر", "پنیر", "آبمیوه")));
    }

    @Test
    public void aMainGroupOpensItsSubGroupsWithTheBalanceFirstAndASubGroupItsProducts() throws Exception {
        Host h = groups(null);
        // Signing in before the tap means opening the main group also fetches the balance into
        // FldV_Hesab.
        mcode._executenonquery(null, LOGIN);
        h.click(cell(h, "لبنیات"));
        assertEquals(act_home.class, front(h));
        assertTrue(h.texts().containsAll(List.of("شیر", "پنیر")));
        assertFalse(h.texts().contains("آبمیوه"));
        assertEquals("150000", setting("FldV_Hesab"));
        h.click(cell(h, "شیر"));
        assertEquals(act_kala.class, front(h));
        // 101 is the id the product screen recorded for the tapped sub-group of the sample data.
        assertEquals(101, act_kala._selectedgroupid);
        // Closing the product list returns to the sub-groups, whose drawer then shows the balance
        // with thousands separators; the expected string includes its trailing space.
        h.click(view(close(h), R.id.lblmenu));
        assertTrue(h.texts().toString(), h.texts().contains("وضعیت حساب : 150,000 تومان (بستانکار) "));
    }

    @Test
    public void theSliderShowsTheSettingsLinksAndALongNoticeScrollsUntilPaused() throws Exception {
        String notice = "فروش ویژه پایان فصل با تخفیف های باورنکردنی برای همه مشتریان عزیز";
        // Swaps the welcome notice for a longer one, and the 'None' that follows it for two image
        // URLs on the local server.
        Host h = groups(data("'به فروشگاه نمونه خوش آمدید', 'None'", "'" + notice + "', 'https://localhost:8443/a.png,https://localhost:8443/b.png'"));
        later(h, 1000).click(cell(h, "لبنیات"));
        assertEquals(2, slides((ViewGroup) act_home.mostCurrent._imageslider.getObject()));
        TextView label = (TextView) view(h, R.id.lbletelaresani);
        java.util.Set<String> shown = shownOver3s(label);
        // More than five distinct texts within three seconds shows the notice moving; each text
        // must be a 42-character window cut from it.
        assertTrue(shown.toString(), shown.size() > 5);
        for (String s : shown) assertTrue(s, s.length() == 42 && notice.contains(s));
        h.click(view(h, R.id.btnsearch));
        // With the search screen in front the sub-groups are paused, so the label stops changing
        // and shows one text over three seconds.
        assertEquals(1, shownOver3s(label).size());
    }

    @Test
    public void theBadgeCountsTheBasketAndTheTopBarOpensBasketSearchAndList() throws Exception {
        Host h = groups(null);
        // The badge stays hidden while TblSabad is empty.
        assertEquals(View.GONE, view(h, R.id.lblbasketcount).getVisibility());
        h.click(view(h, R.id.btnsearch));
        assertEquals(act_search.class, front(h));
        // The row is added while search is in front, so the badge changes only when the main
        // groups resume after close.
        mcode._executenonquery(null, "Insert Into TblSabad (FldC_Kala, FldN_Kala, FldFee, FldTedadJoz) Values ('A1002', 'شیر', 48000, 1)");
        close(h);
        assertEquals(View.VISIBLE, view(h, R.id.lblbasketcount).getVisibility());
        assertEquals("1", ((TextView) view(h, R.id.lblbasketcount)).getText().toString());
        h.click(view(h, R.id.lblbasketcount));
        assertEquals(act_sabad.class, front(h));
        close(h).click(view(h, R.id.lbl_listview));
        assertEquals(act_list_kala.class, front(h));
    }

    @Test
    public void everyDrawerItemReachesItsScreenOrAction() throws Exception {
        Host h = groups(null);
        Object[][] screens = {{"سفارش های من", act_sefareshha.class}, {"تابلو اعلانات", act_notif.class},
                {"تماس با ما", act_tamas.class}, {"تنظیمات رنگ", act_color.class}, {"قوانین و مقررات", act_qavanin.class},
                {"کالای تخفیف دار", act_kala.class}, {"کالای های منتخب", act_kala.class}};
        for (Object[] s : screens) {
            // Each screen item is opened and then closed, returning to the main groups before the
            // next item; the item's text is the failure message.
            assertEquals((String) s[0], s[1], front(menu(h, (String) s[0])));
            close(h);
        }
        menu(h, "سبد خرید");
        // With an empty basket the basket item shows a toast instead of opening a screen.
        assertEquals("سبد خرید خالی است", Host.lastToast());
        // While signed out, the ticket item asks first: NEGATIVE stays on the main groups and
        // POSITIVE leads to mobile registration.
        Msgbox.answers.add(DialogResponse.NEGATIVE);
        assertEquals(act_maingroup.class, front(menu(h, "ارسال تیکت به مدیریت")));
        Msgbox.answers.add(DialogResponse.POSITIVE);
        assertEquals(act_register_mob.class, front(menu(h, "تیکت های من ")));
        mcode._executenonquery(null, "Insert Into TblSabad (FldC_Kala) Values ('A1001')");
        // Going to registration from the drawer leaves the basket empty, as the next check shows.
        assertEquals(act_register_mob.class, front(menu(close(h), "ثبت نام/ورود حساب کاربری")));
        assertEquals(0, basket());
        menu(close(h), "ورود به وب سایت");
        // The website item leaves the app, so Host records its intent in external instead of
        // starting it.
        assertEquals(Intent.ACTION_VIEW, h.external.get(h.external.size() - 1).getAction());
        mcode._executenonquery(null, LOGIN);
        // Once LOGIN is applied, the same item opens the ticket form directly.
        assertEquals(act_send_ticat.class, front(menu(h, "ارسال تیکت به مدیریت")));
        menu(close(h), "خروج از حساب کاربری");
        assertEquals("خروج از حساب با موفقیت انجام شد", Host.lastToast());
        // Signing out writes "0" into FldMob.
        assertEquals("0", setting("FldMob"));
        menu(h, "تغییر شعبه");
        assertEquals(act_shobe.class, front(h));
        // Changing branch leaves the branch list as the only activity.
        assertEquals(1, h.stack.size());
    }

    @Test
    public void theFooterReachesNoticesOrdersWhatsAppBasketAndHome() throws Exception {
        Host h = groups(null);
        h.click(cell(h, "لبنیات"));
        assertEquals(act_notif.class, front(h.click(view(h, R.id.btn_alert))));
        Msgbox.answers.add(DialogResponse.POSITIVE);
        assertEquals(act_register_mob.class, front(close(h).click(view(h, R.id.btn_sefareshat))));
        // While signed out, the orders button shows a dialog checked by the start of its message;
        // the POSITIVE queued above sends the user to registration.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("جهت مشاهده سفارشات"));
        close(h).click(view(h, R.id.btn_tiket));
        assertEquals("لطفا واتس آپ را نصب کنید", Host.lastToast());
        // Without WhatsApp installed, the app shows a toast and sends an outside intent whose data
        // names com.whatsapp.
        assertTrue(h.external.get(h.external.size() - 1).getDataString().contains("com.whatsapp"));
        h.click(view(h, R.id.btn_sabad));
        assertEquals("سبد خرید خالی است", Host.lastToast());
        h.click(view(h, R.id.btn_home));
        assertEquals(act_maingroup.class, front(h));
        // Home returns to the main groups as the only activity on the stack.
        assertEquals(1, h.stack.size());
    }

    @Test
    public void backClosesTheDrawerLeavesSubGroupsAndExitsOnASecondPressInTime() throws Exception {
        Host h = groups(null);
        h.click(view(h, R.id.lblmenu));
        assertTrue(mcode.navigationDrawer.IsDrawerOpen());
        // The first Back only closes the open drawer.
        h.back();
        assertFalse(mcode.navigationDrawer.IsDrawerOpen());
        h.click(cell(h, "لبنیات")).back();
        assertEquals(act_maingroup.class, front(h));
        h.back();
        // On the main groups the first Back only warns with a toast.
        assertEquals("برای خروج کلید Back را مجدداً فشار دهید", Host.lastToast());
        // After two seconds the earlier press has lapsed, so this Back warns again instead of
        // exiting; the next press comes in time and empties the stack.
        later(h, 2000).back();
        assertEquals(act_maingroup.class, front(h));
        h.back();
        assertTrue(h.stack.isEmpty());
    }

    @Test
    public void backWhileTheSubGroupsWaitLeavesThemAndTheyFillWhenTheyStay() throws Exception {
        String notice = "فروش ویژه پایان فصل با تخفیف های باورنکردنی برای همه مشتریان عزیز"; // over 42: a second's wait
        Host h = groups(data("'به فروشگاه نمونه خوش آمدید'", "'" + notice + "'"));
        later(h, 1000).click(cell(h, "لبنیات"));
        assertFalse(h.texts().contains("شیر"));           // still in the wait before the list
        // Back during that wait, followed by two more seconds, must leave the main groups in
        // front, with no late fill bringing the sub-groups back.
        later(h.back(), 2000);
        assertEquals(act_maingroup.class, front(h));
        later(h.click(cell(h, "لبنیات")), 2000);
        // Staying through the wait lets the list fill.
        assertTrue(h.texts().toString(), h.texts().containsAll(List.of("شیر", "پنیر")));
    }

    @Test
    public void theSupportContactIsSavedOnTheResumeAfterBothContactPermissionsAreGranted() throws Exception {
        Host h = groups(null);
        // The ticket button leads to contact permission requests, and settle grants each new
        // request once.
        h.click(view(h, R.id.btn_tiket));
        close(h.click(view(h, R.id.btnsearch)));
        // After the first return from search no contact has been written yet.
        assertTrue(contactOps().isEmpty());
        close(h.click(view(h, R.id.btnsearch)));
        List<?> ops = contactOps();
        // After the second return three operations have gone to contacts, and the last one carries
        // the support number.
        assertEquals(3, ops.size());
        assertTrue(ops.get(2).toString(), ops.get(2).toString().contains("09120000000"));
    }

    @Test
    public void theThemeColoursArePaintedOnTheSubGroupScreen() throws Exception {
        Host h = groups(null);
        // These are signed ARGB ints: -65536 is 0xFFFF0000, -16776961 is 0xFF0000FF, -256 is
        // 0xFFFFFF00 and -16711936 is 0xFF00FF00. They are written before the tap, so the
        // sub-group screen reads them when it builds.
        mcode._executenonquery(null, "Update TblSetting Set FldColorPanelTop = '-65536', FldColorPanelTopText = '-16776961', FldColorBackGround1 = '-256', FldColorBackGround2 = '-16711936'");
        h.click(cell(h, "لبنیات"));
        assertEquals(0xFFFF0000, ((ColorDrawable) view(h, R.id.pnltop).getBackground()).getColor());
        assertEquals(0xFF0000FF, ((TextView) view(h, R.id.lbltop)).getCurrentTextColor());
        // The basket badge's text takes the top panel colour.
        assertEquals(0xFFFF0000, ((TextView) view(h, R.id.lblbasketcount)).getCurrentTextColor());
        // The activity background is a two-stop gradient running from the first background colour
        // to the second.
        int[] g = ((GradientDrawable) act_home.mostCurrent._activity.getObject().getBackground()).getColors();
        assertEquals(0xFFFFFF00, g[0]);
        assertEquals(0xFF00FF00, g[1]);
    }
}
