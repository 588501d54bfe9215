/*
 * Robolectric tests that drive the register and login screens through Host: each chains clicks on
 * visible texts or views and types into fields by view id. Then it checks the toast shown last,
 * the class of the activity in front and the columns of TblSetting. The helpers build on one
 * another: mobScreen opens the mobile step from branch West's drawer, and codeScreen fills in a
 * mobile and sends it to reach the code step. The right SMS code is read back from Host.server()
 * for the same mobile.
 */
package valvinix.oldsepidar.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import anywheresoftware.b4a.sql.SQL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Register / log in by mobile and SMS code, name and address (act_register_mob, _code, _name), and the logged-in state. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * CUSTOMER is one the server already knows with a name, so a right code logs it in at once and
     * the drawer shows "مشتری نمونه" and 150,000. NEW still has to pass the name and address step.
     */
    static final String NEW = "09351112233", CUSTOMER = "09120000001";

    /** Main groups of branch West, then the drawer's register/login item. */
    static Host mobScreen() throws Exception {
        Host h = Host.launch(false).click("شعبه غرب").click("منو").click("ثبت نام/ورود حساب کاربری");
        assertEquals(act_register_mob.class, h.activity().getClass());
        return h;
    }

    static Host type(Host h, int id, String text) {
        ((EditText) h.activity().findViewById(id)).setText(text);
        return h;
    }

    /** The code screen for {@code mob}. */
    static Host codeScreen(String mob) throws Exception {
        Host h = type(mobScreen(), R.id.mtxtmobile, mob).click("ارسال کد");
        assertEquals(act_register_code.class, h.activity().getClass());
        return h;
    }

    /**
     * Reads the column from the first TblSetting row, whichever branch it belongs to.
     */
    static String setting(String column) throws Exception {
        SQL.CursorWrapper c = mcode._executequery(null, "Select " + column + " From TblSetting");
        c.setPosition(0);
        return c.GetString(column);
    }

    @Test
    public void emptyOrMalformedMobileGetsAMessageAndARightOneIsSentACode() throws Exception {
        // The first click has an empty field. The second has seven digits, which stays on the
        // mobile screen. The third has eleven Persian digits, which moves on to the code step.
        Host h = mobScreen().click("ارسال کد");
        assertEquals("لطفا شماره موبایل را وارد کنید", Host.lastToast());
        type(h, R.id.mtxtmobile, "0935111").click("ارسال کد");
        assertEquals("شماره موبایل صحیح نمی باشد", Host.lastToast());
        assertEquals(act_register_mob.class, h.activity().getClass());
        type(h, R.id.mtxtmobile, "۰۹۳۵۱۱۱۲۲۳۳").click("ارسال کد");
        assertEquals(act_register_code.class, h.activity().getClass());
        assertEquals("منتظر دریافت کد فعالسازی از طریق پیامک باشید", Host.lastToast());
        // The code is stored under the Latin-digit mobile, so the Persian digits were converted
        // before sending.
        assertNotNull(Host.server().smsCode(NEW));
    }

    @Test
    public void wrongCodeGetsItsMessageAndGoesBackToTheMobileStep() throws Exception {
        Host h = codeScreen(NEW);
        // A wrong code sends the user back a step, and FldMob keeps its logged-out value "0".
        type(h, R.id.mtxtcode, "1").click("تایید");
        assertEquals("کد فعالسازی اشتباه است", Host.lastToast());
        assertEquals(act_register_mob.class, h.activity().getClass());
        assertEquals("0", setting("FldMob"));
    }

    @Test
    public void rightCodeStoresTheMobileAndANewAccountGoesToTheNameStep() throws Exception {
        Host h = codeScreen(NEW);
        type(h, R.id.mtxtcode, Host.server().smsCode(NEW)).click("تایید");
        assertEquals(NEW, setting("FldMob"));
        assertEquals(act_register_name.class, h.activity().getClass());
    }

    @Test
    public void nameAndAddressRegisterAndGoBackToTheCaller() throws Exception {
        Host h = codeScreen(NEW);
        type(h, R.id.mtxtcode, Host.server().smsCode(NEW)).click("تایید");
        type(h, R.id.txtname, "علی رضایی").click("ثبت نام");
        assertEquals("لطفا نام و آدرس را وارد کنید", Host.lastToast());
        type(h, R.id.txtaddress, "شیراز، خیابان زند").click("ثبت نام");
        assertEquals("ثبت نام شما با موفقیت انجام شد", Host.lastToast());
        assertEquals(act_maingroup.class, h.activity().getClass());
        assertEquals("Register", setting("FldRegister"));
        assertEquals("علی رضایی", setting("FldName"));
        // The drawer now shows the registered name, and its register item only reports that the
        // user is already logged in.
        h.click("منو");
        assertTrue(h.texts().toString(), h.texts().contains("علی رضایی"));
        h.click("ثبت نام/ورود حساب کاربری");
        assertEquals("شما در حساب کاربری خود می باشید!", Host.lastToast());
    }

    @Test
    public void aCustomerWithANameIsLoggedInAtOnceAndTheDrawerShowsNameAndBalance() throws Exception {
        Host h = codeScreen(CUSTOMER);
        type(h, R.id.mtxtcode, Host.server().smsCode(CUSTOMER)).click("تایید");
        assertEquals(act_maingroup.class, h.activity().getClass());
        assertEquals("Register", setting("FldRegister"));
        // A main group's sub-groups fetch the account (GetVaziatHesab); back at the main groups the drawer is rebuilt.
        h.click((android.view.View) h.find("لبنیات").getParent()).back().click("منو");
        assertTrue(h.texts().toString(), h.texts().contains("مشتری نمونه"));
        assertTrue(h.texts().toString(), h.texts().stream().anyMatch(t -> t.contains("150,000")));
    }

    @Test
    public void aLoginFromTheSubGroupsFooterReturnsToThem() throws Exception {
        Host h = Host.launch(false).click("شعبه غرب");
        // A basket row is needed so that the sub-groups footer's order button asks to log in.
        mcode._executenonquery(null, BasketTest.INS + BasketTest.MILK);
        h.click((android.view.View) h.find("لبنیات").getParent());
        // The answer is queued before the click, so the login question is answered with yes.
        anywheresoftware.b4a.Msgbox.answers.add(anywheresoftware.b4a.keywords.constants.DialogResponse.POSITIVE);
        h.click(h.activity().findViewById(R.id.btn_sefareshat));
        type(h, R.id.mtxtmobile, CUSTOMER).click("ارسال کد");
        type(h, R.id.mtxtcode, Host.server().smsCode(CUSTOMER)).click("تایید");
        assertEquals(act_home.class, h.activity().getClass());
        // After login the register screens are gone, and the host's stack holds two screens with
        // act_home in front.
        assertEquals(2, h.stack.size());
    }

    @Test
    public void backOnEachScreen() throws Exception {
        Host h = codeScreen(NEW).back();
        assertEquals(act_register_mob.class, h.activity().getClass());
        h.back();
        assertEquals(act_maingroup.class, h.activity().getClass());
        h.click("منو").click("ثبت نام/ورود حساب کاربری");
        type(h, R.id.mtxtmobile, NEW).click("ارسال کد");
        // Going back from the name step leaves the registration unfinished, so FldRegister is not
        // set to "Register".
        type(h, R.id.mtxtcode, Host.server().smsCode(NEW)).click("تایید").back();
        assertEquals(act_maingroup.class, h.activity().getClass());
        assertNotEquals("Register", setting("FldRegister"));
    }
}
