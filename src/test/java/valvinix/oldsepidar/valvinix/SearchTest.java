/*
 * Covers the grid and list search screens. Typing filters results, a search opened from a
 * sub-group keeps that sub-group, a scanned barcode fills the search box, and quantity changes
 * write TblSabad. Helpers read state back through visible texts, the basket badge and direct SQL
 * on mcode.database, so assertions check both what is shown and what is stored. The barcode test
 * draws a real CODE_128 image with ZXing and names it in the scan setting file, which is why
 * native graphics mode is on.
 */
package valvinix.oldsepidar.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Search screens (act_search grid, act_search_listi list): text, group and barcode search, quantities, drawer, back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels in the barcode picture the scanner stand-in decodes
public class SearchTest {
    /**
     * Exact product titles, used to find each product's row.
     */
    static final String MILK = "شیر کم چرب یک لیتری", JUICE = "آب پرتقال یک لیتری", CHEESE = "پنیر سفید ۴۰۰ گرمی";

    static Host openSearch() throws Exception {
        // Every search test here starts unregistered on the west branch and opens the search from
        // the main groups.
        Host h = Host.launch(false);
        h.click("شعبه غرب");
        h.click("جستجو");
        assertEquals(act_search.class, h.activity().getClass());
        return h;
    }

    /** Product rows shown: each row has one "تعداد در ..." label. */
    static int rows(Host h) {
        // An empty result gives 0, and headings and other labels are not counted.
        return (int) h.texts().stream().filter(t -> t.startsWith("تعداد در ")).count();
    }

    static void type(Host h, int id, String text) throws Exception {
        ((TextView) h.activity().findViewById(id)).setText(text);
        h.settle();
    }

    /** The n-th visible view with this text inside the row of the product named {@code name}. */
    static View inRow(Host h, String name, String text, int n) {
        List<View> all = new ArrayList<>();
        collect((View) h.find(name).getParent(), all);
        // n counts down among matching labels only. Example: n = 1 skips the first match and
        // returns the second, which is how the list test reaches the carton plus button in the
        // milk row.
        for (View v : all) if (v instanceof TextView && ((TextView) v).getText().toString().equals(text) && n-- == 0) return v;
        // A missing label fails as an assertion that names the text and the row.
        throw new AssertionError("no " + text + " in row " + name);
    }

    static void collect(View v, List<View> out) {
        // Hidden views and everything under them are skipped, and each parent is added before its
        // children, which gives depth-first view order.
        if (v.getVisibility() != View.VISIBLE) return;
        out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    static String badge(Host h) {
        TextView v = h.activity().findViewById(R.id.lblbasketcount);
        // A hidden badge reads as an empty string rather than its last text.
        return v.getVisibility() == View.VISIBLE ? v.getText().toString() : "";
    }

    static String query(String sql, String... args) {
        // try-with-resources closes the cursor. Only the first column of the first row is
        // returned, and null when no row matches.
        try (Cursor c = mcode.database.ExecQuery2(sql, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** "FldTedadJoz/FldTedadKol" of the product's TblSabad row, or null when it has none. */
    static String basket(String code) {
        // SQLite's || joins units and cartons into one string, and the code is bound as a
        // parameter.
        return query("Select FldTedadJoz || '/' || FldTedadKol From TblSabad Where FldC_Kala = ?", code);
    }

    @Test
    public void typedTextFiltersGridAndListWithPersianOrLatinDigitsAndClosesCursors() throws Exception {
        Host h = openSearch();
        // The unfiltered count is kept so that clearing the text can be checked against it.
        int all = rows(h);
        assertTrue(all > 2);
        java.util.function.IntSupplier open = Host.openCursors();
        // This fragment matches two product rows.
        type(h, R.id.txtsearch, "شیر");
        assertEquals(2, rows(h));
        assertTrue(h.texts().contains(MILK));
        // Persian digits here and the Latin code typed later in the list both find only the cheese
        // product.
        type(h, R.id.txtsearch, "۲۰۰۱");
        assertEquals(1, rows(h));
        assertTrue(h.texts().contains(CHEESE));
        type(h, R.id.txtsearch, "");
        assertEquals(all, rows(h));
        // A term that matches nothing gives zero rows without failing.
        type(h, R.id.txtsearch, "قهوه");
        assertEquals(0, rows(h));
        assertEquals(0, open.getAsInt()); // each search closes the basket cursor it reads the counts from
        // The list starts unfiltered, showing every row again.
        h.click("لیست");
        assertEquals(act_search_listi.class, h.activity().getClass());
        assertEquals(all, rows(h));
        type(h, R.id.txtsearch, "2001");
        assertEquals(1, rows(h));
        assertTrue(h.texts().contains(CHEESE));
        h.click("لیست");
        assertEquals(act_search.class, h.activity().getClass());
    }

    /** The search opened from the sub-group "چیپس و پفک" (2 products). */
    static Host groupSearch() throws Exception {
        Host h = Host.launch(false);
        h.click("شعبه غرب");
        // Opening the main group and then its sub-group before searching limits the search to that
        // sub-group.
        h.click((View) h.find("تنقلات").getParent());
        h.click((View) h.find("چیپس و پفک").getParent());
        h.click("جستجو");
        assertEquals(act_search.class, h.activity().getClass());
        return h;
    }

    @Test
    public void groupSearchSwitchedToTheListKeepsTheGroup() throws Exception {
        // The list opened from this search still shows two rows, so the sub-group limit survives
        // the switch.
        Host h = groupSearch().click("لیست");
        assertEquals(act_search_listi.class, h.activity().getClass());
        assertEquals(2, rows(h));
        assertTrue(h.texts().contains("پفک نمکی"));
    }

    @Test
    public void searchWithinGroupShowsOnlyItsProductsAndNoResultIsToasted() throws Exception {
        Host h = groupSearch();
        assertEquals(2, rows(h));
        assertTrue(h.texts().contains("پفک نمکی"));
        // The gift filter leaves nothing in this sub-group, so a toast reports the empty list and
        // no rows remain.
        h.click("هدیه");
        assertTrue(ShadowToast.showedToast("لیست کالا موجود نمی باشد"));
        assertEquals(0, rows(h));
    }

    @Test
    public void barcodeScanSearchesForTheCodeAndNoPictureCancels() throws Exception {
        Host h = openSearch();
        int all = rows(h);
        // With no scan image set, the first scan leaves the box empty and every row shown.
        h.click("بارکد");
        assertEquals("", ((TextView) h.activity().findViewById(R.id.txtsearch)).getText().toString());
        assertEquals(all, rows(h));
        // The code is drawn as a 400 by 120 CODE_128 matrix, one black or white ARGB pixel per
        // cell, and saved as a PNG in the app's files folder.
        BitMatrix m = new MultiFormatWriter().encode("2001", BarcodeFormat.CODE_128, 400, 120);
        Bitmap bmp = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < m.getWidth(); x++) for (int y = 0; y < m.getHeight(); y++) bmp.setPixel(x, y, m.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        File dir = RuntimeEnvironment.getApplication().getFilesDir();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "code.png"))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The setting file names the image to read; with it in place, the second scan fills the
        // box with the code and filters to one product.
        Files.writeString(new File(dir, ice.zxing.b4aZXingLib.SCAN_IMAGE_SETTING).toPath(), "code.png");
        h.click("بارکد");
        assertEquals("2001", ((TextView) h.activity().findViewById(R.id.txtsearch)).getText().toString());
        assertEquals(1, rows(h));
        assertTrue(h.texts().contains(CHEESE));
    }

    @Test
    public void quantitiesInResultsAreSavedAndOpenDetailAndBasket() throws Exception {
        Host h = openSearch();
        // Two unit taps in the juice row store 2 units and 0 cartons, and the badge counts one
        // product.
        h.click(inRow(h, JUICE, "+", 0));
        h.click(inRow(h, JUICE, "+", 0));
        assertEquals("2/0", basket("2201001"));
        assertEquals("1", badge(h));
        // The carton label has two spaces before the word. Tapping it opens the carton box, and
        // confirming 3 keeps the 2 units.
        h.click(inRow(h, JUICE, "0  کارتن", 0));
        type(h, R.id.txttedadkol, "3");
        h.click("تایید");
        assertEquals("2/3", basket("2201001"));
        // The minus button lowers units only.
        h.click(inRow(h, JUICE, "-", 0));
        assertEquals("1/3", basket("2201001"));
        h.click("لیست");
        // Index 1 picks the second plus in the milk row, the carton one, giving 0/1; with two
        // products the badge reads 2.
        h.click(inRow(h, MILK, "+", 1));
        assertEquals("0/1", basket("1101001"));
        assertEquals("2", badge(h));
        // Confirming 0 cartons while units are 0 deletes the row.
        h.click(inRow(h, MILK, "1  کارتن", 0));
        type(h, R.id.txttedadkol, "0");
        h.click("تایید");
        assertEquals(null, basket("1101001"));
        // Tapping the row outside its buttons opens the detail screen; back returns to the search
        // list, whose basket label opens the basket.
        h.click((View) h.find(JUICE).getParent());
        assertEquals(act_showkala.class, h.activity().getClass());
        h.back();
        h.click("سبد");
        assertEquals(act_sabad.class, h.activity().getClass());
    }

    /** jobs-kala.md 3d: a new search result took only the unit count from the basket, and the next change wrote 0 cartons. */
    @Test
    public void cartonsInTheBasketStayOnANewSearch() throws Exception {
        Host h = openSearch();
        // Two cartons are stored, then the screen is left and a new search opened, which must read
        // cartons back from the basket as well as units.
        h.click(inRow(h, JUICE, "0  کارتن", 0));
        type(h, R.id.txttedadkol, "2");
        h.click("تایید");
        h.back();
        h.click("جستجو");
        assertTrue(h.texts().contains("2  کارتن"));
        // A unit tap after the new search must keep the 2 cartons, giving 1/2.
        h.click(inRow(h, JUICE, "+", 0));
        assertEquals("1/2", basket("2201001"));
        h.click("لیست");
        assertTrue(h.texts().contains("2  کارتن"));
        // In the list, typing 4 units replaces the unit count and still keeps 2 cartons.
        h.click(inRow(h, JUICE, "1  عدد", 0));
        type(h, R.id.txttedadjoz, "4");
        h.click("تایید");
        assertEquals("4/2", basket("2201001"));
    }

    @Test
    public void drawerOnSearchScreensLogsOut() throws Exception {
        Host h = openSearch();
        // The rows whose FldC_Shobe is '2' are marked registered after the search opens, so the
        // drawer offers the logout item.
        mcode.database.ExecNonQuery("Update TblSetting Set FldMob = '09120000001', FldRegister = 'Register' Where FldC_Shobe = '2'");
        h.click("منو");
        assertTrue(h.texts().containsAll(List.of("کالای تخفیف دار", "سبد خرید", "خروج از حساب کاربری")));
        h.click("خروج از حساب کاربری");
        assertEquals("خروج از حساب با موفقیت انجام شد", Host.lastToast());
        // Logging out stores the string '0' as the mobile number, not null or an empty string.
        assertEquals("0", query("Select FldMob From TblSetting Where FldC_Shobe = '2'"));
        // The list screen's drawer also reaches the discounted grid.
        h.click("لیست");
        h.click("منو");
        h.click("کالای تخفیف دار");
        assertEquals(act_kala.class, h.activity().getClass());
    }

    @Test
    public void backClearsTheSearchTextThenLeaves() throws Exception {
        Host h = openSearch();
        int all = rows(h);
        type(h, R.id.txtsearch, "شیر");
        // The first back with text typed only clears the box and restores every row; the second
        // back leaves for the main groups.
        h.back();
        assertEquals(act_search.class, h.activity().getClass());
        assertEquals(all, rows(h));
        h.back();
        assertEquals(act_maingroup.class, h.activity().getClass());
        h.click("جستجو");
        // From the list, the back label leaves straight to the main groups.
        h.click("لیست");
        h.click("بازگشت");
        assertEquals(act_maingroup.class, h.activity().getClass());
    }
}
