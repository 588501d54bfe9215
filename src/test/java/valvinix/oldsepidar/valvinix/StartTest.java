/*
 * Robolectric tests of the app's start. A normal launch must land on the branch list; tapping a
 * branch stores its code in mcode.shobeCode and shows that branch's three main groups. When the
 * server's sample data has no TblMain rows, the app must show its unregistered toast and leave no
 * activity on the Host's stack.
 */
package valvinix.oldsepidar.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's start: from the launcher to the branch list, then a branch's main groups. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startsAtBranchListAndChoosingOneShowsItsMainGroups() throws Exception {
        Host h = Host.launch(true);
        assertEquals(act_shobe.class, h.activity().getClass());
        assertTrue(h.texts().contains("شعبه غرب"));
        h.click("شعبه غرب");
        assertEquals("2", mcode.shobeCode);
        assertEquals(act_maingroup.class, h.activity().getClass());
        assertTrue(h.texts().toString(), h.texts().containsAll(java.util.List.of("لبنیات", "نوشیدنی", "تنقلات")));
    }

    @Test
    public void serverWithNoBranchForThisAppMakesItSayUnregisteredAndExit() throws Exception {
        // (?s) lets . cross line breaks, and the lazy .*? stops at the first semicolon. So each
        // INSERT INTO TblMain VALUES statement is cut out whole, and the rest of the sample stays.
        Host h = Host.launch(false, Host.sampleData(s -> s.replaceAll("(?s)INSERT INTO TblMain VALUES.*?;", "")));
        assertEquals("این نرم افزار رجیستر نشده است ، لطفا با پشتیبانی تماس بگیرید", Host.lastToast());
        assertTrue(h.stack.isEmpty());
    }
}
