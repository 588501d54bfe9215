/*
 * Exercises the product grid, the detailed list and the group-strips screen on sample data. It
 * checks which products appear, in what order, at which price, and how quantity changes reach
 * TblSabad. start rewrites the sample data text with from/to pairs before launch, which lets a
 * test change settings or product fields without separate fixtures; it must run first because it
 * assigns h. Taps find a product's cell through the parent of its title label and a view id inside
 * it, and basket reads the stored unit and carton counts back from the database.
 */
package valvinix.oldsepidar.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import anywheresoftware.b4a.sql.SQL;

/**
 * Product lists: the grid (act_kala, cls_rechomeitem), the detailed list (act_kala_listi, cls_reckalalisti)
 * and the group-strips screen (act_list_kala: cls_slider, cls_recgroupkala, cls_recitemkala). Sub-group 101
 * "شیر" holds: A "شیر کم چرب" (stock 50, discount, gift), B "شیر پرچرب" (stock 0), C "ماست کم چرب" (stock 10,
 * 4 a carton, FldMax 6), D "خامه صبحانه" (price on request, no cartons).
 */
@RunWith(RobolectricTestRunner.class)
public class KalaTest {
    /**
     * The product titles double as lookup keys: every row helper finds a product's cell by its
     * title text.
     */
    static final String A = "شیر کم چرب یک لیتری", B = "شیر پرچرب یک لیتری", C = "ماست کم چرب", D = "خامه صبحانه";
    /**
     * The two toasts expected when a quantity would exceed the stock or the per-product maximum.
     */
    static final String STOCK = "سفارش شما بیشتر از موجودی می باشد", MAX = "مقدار انتخابی شما بیشتر از حد مجاز است.";
    Host h;

    /** Starts the app on the sample data with each {from, to} pair replaced, then picks the west branch. */
    void start(String... edits) throws Exception {
        // Edits are plain string replacements applied in order, so each later pair sees the result
        // of the earlier ones. A from-string that does not occur verbatim changes nothing, and
        // arguments must come in pairs because edits[i + 1] is read for every i.
        h = Host.launch(false, Host.sampleData(s -> {
            for (int i = 0; i < edits.length; i += 2) s = s.replace(edits[i], edits[i + 1]);
            return s;
        }));
        // The west branch is picked at once, so every test begins on its main groups.
        h.click("شعبه غرب");
    }

    /** Main group "لبنیات" -> its sub-groups (act_home) -> the products of "شیر" (act_kala). */
    void openMilk() throws Exception {
        tapItem("لبنیات");
        tapItem("شیر");
        assertEquals(act_kala.class, h.activity().getClass());
    }

    void tapItem(String label) throws Exception {
        // The label's parent is clicked, treating the cell that holds the label as the tappable
        // item.
        h.click((View) h.find(label).getParent());
    }

    /** A view of the product row/cell whose title is {@code title}. */
    View of(String title, int id) {
        // The id is looked up only under the title's parent, which keeps it inside this product's
        // cell even though every cell reuses the same ids.
        return ((View) h.find(title).getParent()).findViewById(id);
    }

    void tap(String title, int id) throws Exception {
        h.click(of(title, id));
    }

    /** Types into the unit or carton box and confirms. */
    void type(int box, String text, int ok) throws Exception {
        ((EditText) h.activity().findViewById(box)).setText(text);
        // The text is set before confirm is clicked. An empty string is allowed, and one test uses
        // it to enter zero cartons.
        h.click(h.activity().findViewById(ok));
    }

    /** The basket row of a product as "units/cartons", or null. */
    static String basket(String code) throws Exception {
        // Units and cartons come from the product's TblSabad row; when there is no row, the
        // product is not in the basket and null is returned.
        SQL.CursorWrapper c = mcode._executequery(null, "Select FldTedadJoz, FldTedadKol From TblSabad Where FldC_Kala = '" + code + "'");
        if (c.getRowCount() == 0) return null;
        // Only position 0 is read, so if several rows matched, the first would be reported.
        c.setPosition(0);
        return c.GetString("FldTedadJoz") + "/" + c.GetString("FldTedadKol");
    }

    String text() {
        // One newline-joined string serves for substring checks and as a readable failure message.
        return String.join("\n", h.texts());
    }

    /** Asserts the texts show these strings in this order. */
    void inOrder(String... s) {
        List<String> t = h.texts();
        // at is the index just past the last match, and each next string is searched only after
        // it. Example: texts [A, X, B] with expected (A, B) finds A at 0 and sets at to 1, then
        // finds B at 1 within [X, B], so at becomes 3.
        int at = 0;
        for (String x : s) {
            int i = t.subList(at, t.size()).indexOf(x);
            assertTrue(x + " after " + t.subList(0, at) + " in " + t, i >= 0);
            at += i + 1;
        }
    }

    View sort() {
        // The sort button is found by id on whichever activity is in front, so the same helper
        // works on both the grid and the list.
        return h.activity().findViewById(R.id.btn_sort);
    }

    static boolean has(View v, Class<?> c) {
        // A depth-first type search; unlike the label walks, it does not skip hidden views.
        if (c.isInstance(v)) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (has(((ViewGroup) v).getChildAt(i), c)) return true;
        return false;
    }

    @Test
    public void groupProductsFollowWTypeApk3PriceTierStockAndPriceOnRequest() throws Exception {
        // Each pair edits a literal fragment of the sample data; if a fragment does not match
        // exactly, the test runs on the original values.
        start("'None', '1', '1', 1,", "'None', '1', '1', 3,", "150000, '0', '0', '1'", "150000, '3', '0', '1'");
        // a registered customer of price tier 3 who may see stock
        mcode._executenonquery(null, "Update TblSetting Set FldMob = '09120000001', FldRegister = 'Register'");
        openMilk();
        assertTrue(text(), h.texts().containsAll(List.of(A, B, C, D, "44,000 تومان", "47,000 تومان", "29,000 تومان",
                "موجودی: 50", "موجودی: 0", "موجودی: 10")));
        // These amounts are shown under the default data, so their absence shows that the edited
        // settings changed which price the cells display.
        assertFalse(text(), text().contains("59,000") || text().contains("42,000"));
        // D has no price, so its cell shows the call icon and hides the unit plus button, and it
        // cannot be added from the grid.
        assertEquals(View.VISIBLE, of(D, R.id.imagecall).getVisibility());
        assertEquals(View.GONE, of(D, R.id.btnupjoz).getVisibility());
        h.click("لیست");
        assertEquals(act_kala_listi.class, h.activity().getClass());
        // The detailed list shows the call prompt, yet no label equal to D's title.
        assertTrue(text(), h.texts().containsAll(List.of(A, B, C, "لطفا تماس بگیرید", "قیمت کالا: 44,000 تومان", "موجودی: 50")));
        assertFalse(text(), h.texts().contains(D));
    }

    @Test
    public void drawerOpensDiscountedAndSelectedProductsInGridAndList() throws Exception {
        start();
        // The drawer's discounted-products item opens the same grid activity under its own
        // heading.
        h.click("منو").click("کالای تخفیف دار");
        assertEquals(act_kala.class, h.activity().getClass());
        assertTrue(h.texts().contains("کالاهای تخفیف دار"));
        // Only discounted products appear, in this order; B and any stock label are absent.
        inOrder("آب پرتقال یک لیتری", A, "پفک نمکی");
        assertFalse(h.texts().contains(B) || h.texts().contains("موجود"));
        h.click("لیست");
        assertEquals(act_kala_listi.class, h.activity().getClass());
        inOrder("کالاهای تخفیف دار", "آب پرتقال یک لیتری", A, "پفک نمکی");
        assertFalse(h.texts().contains(B));
        // Back from the list goes straight to the main groups, not to the grid it was switched
        // from.
        h.back();
        assertEquals(act_maingroup.class, h.activity().getClass());
        h.click("منو").click("کالای های منتخب");
        // The selected products have their own order, different from the discounted list, and one
        // of the chips is left out.
        inOrder("کالاهای منتخب", "چیپس نمکی بزرگ", "پفک نمکی", "آب پرتقال یک لیتری", A, "پنیر سفید ۴۰۰ گرمی");
        assertFalse(text().contains("چیپس فلفلی"));
    }

    @Test
    public void filterSortAndSwitchBetweenGridAndListByWTypeApk2() throws Exception {
        start("'None', '1', '1', 1,", "'None', '1', '1', 2,", "60000, 0, 59000", "60000, NULL, 59000"); // D: no discounted price

        openMilk();
        // Under this mode the default grid order puts D first and C last, and no stock label is
        // shown.
        inOrder(D, B, A, C);
        assertFalse(text().contains("موجودی"));
        // Filter labels toggle: the stock filter drops B, whose stock is 0, and adding the gift
        // filter leaves only A.
        h.click("موجود");
        assertTrue(h.texts().containsAll(List.of(A, C, D)) && !h.texts().contains(B));
        h.click("هدیه");
        assertTrue(h.texts().contains(A) && !h.texts().contains(C) && !h.texts().contains(D));
        // Tapping both filters again switches them off; two sort taps then give the order A, C, D,
        // B.
        h.click("موجود").click("هدیه").click(sort()).click(sort());
        inOrder(A, C, D, B);
        assertEquals(View.GONE, of(D, R.id.imageoff).getVisibility()); // its cell showed A's discount before
        // The list does not take over the grid's sort. It shows B, A, C and leaves D out; the
        // first sort tap keeps that order and the second gives A, C, B.
        h.click("لیست");
        assertEquals(act_kala_listi.class, h.activity().getClass());
        inOrder(B, A, C);
        h.click(sort());
        inOrder(B, A, C);
        h.click(sort());
        inOrder(A, C, B);
        // The discount filter in the list leaves only A.
        h.click("تخفیف");
        assertTrue(h.texts().contains(A) && !h.texts().contains(B) && !h.texts().contains(C));
        // Tapping the list label again returns to the grid, where no filter is active and all four
        // products show.
        h.click("لیست");
        assertEquals(act_kala.class, h.activity().getClass());
        assertTrue(h.texts().containsAll(List.of(A, B, C, D)));
    }

    @Test
    public void quantityByButtonsAndTypingIsCheckedSavedAndCounted() throws Exception {
        start();
        openMilk();
        // The supplier is taken before the taps and must read zero afterwards, so the quantity
        // changes leave no cursor open.
        java.util.function.IntSupplier open = Host.openCursors();
        tap(A, R.id.btnupjoz);
        tap(A, R.id.btnupjoz);
        tap(A, R.id.btnupkol);
        assertEquals(0, open.getAsInt());
        // Two unit taps and one carton tap give 2 units and 1 carton. The badge counts products in
        // the basket, not pieces, so it reads 1.
        assertEquals("2/1", basket("1101001"));
        assertEquals("1", ((android.widget.TextView) h.activity().findViewById(R.id.lblbasketcount)).getText().toString());
        // B has no stock, so its first unit is refused with the stock toast and no row is written.
        tap(B, R.id.btnupjoz);
        assertEquals(STOCK, Host.lastToast());
        assertNull(basket("1101002"));
        // C allows at most 6 with 4 per carton, so a second carton would make 8; it is refused
        // with the maximum toast, leaving 0/1.
        tap(C, R.id.btnupkol);
        tap(C, R.id.btnupkol);
        assertEquals(MAX, Host.lastToast());
        assertEquals("0/1", basket("1101003"));
        // typed: 3 more units than the stock left beside the carton, then 2
        tap(C, R.id.lbltedadjoz);
        // Tapping the unit count label opens the typing panel for that product.
        assertEquals(View.VISIBLE, h.activity().findViewById(R.id.pnltedadjoz).getVisibility());
        type(R.id.txttedadjoz, "3", R.id.btntaiidjoz);
        assertEquals(STOCK, Host.lastToast());
        tap(C, R.id.lbltedadjoz);
        type(R.id.txttedadjoz, "2", R.id.btntaiidjoz);
        assertEquals("2/1", basket("1101003"));
        // A confirmed value closes the panel.
        assertEquals(View.GONE, h.activity().findViewById(R.id.pnltedadjoz).getVisibility());
        // an empty carton box is 0 cartons; the last units down delete the row
        tap(A, R.id.lbltedadkol);
        type(R.id.txttedadkol, "", R.id.btntaiidkol);
        // An empty carton box is stored as 0 cartons, and the 2 units stay.
        assertEquals("2/0", basket("1101001"));
        tap(A, R.id.btndownjoz);
        tap(A, R.id.btndownjoz);
        // With cartons already at 0, taking units down to 0 deletes the row instead of storing
        // 0/0. C remains, so the badge still reads 1.
        assertNull(basket("1101001"));
        assertEquals("1", ((android.widget.TextView) h.activity().findViewById(R.id.lblbasketcount)).getText().toString());
        // The badge itself opens the basket screen.
        h.click(h.activity().findViewById(R.id.lblbasketcount));
        assertEquals(act_sabad.class, h.activity().getClass());
    }

    @Test
    public void giftsDescriptionWholesaleNoticeAndOpeningDetailAndPictures() throws Exception {
        start();
        h.click("منو").click("کالای تخفیف دار");
        // The gift icon shows the product's gift rule as a purchase count and a gift quantity.
        tap(A, R.id.imagegift);
        assertTrue(text(), text().contains("حالت اول: 12 عدد خرید ---------> 1 عدد " + A + " اشانتیون"));
        tap("آب پرتقال یک لیتری", R.id.imagegift);
        assertTrue(text(), text().contains("حالت دوم: 12 عدد خرید ---------> 3 عدد آب سیب یک لیتری اشانتیون"));
        // A product without a gift rule has its gift icon gone.
        assertEquals(View.GONE, of("پفک نمکی", R.id.imagegift).getVisibility());
        tap("پفک نمکی", R.id.imagetozihat);
        assertTrue(text(), text().contains("پفک ذرت"));
        // A's call button is shown, and it brings up a wholesale price notice with a contact
        // number.
        assertEquals(View.VISIBLE, of(A, R.id.btn_call).getVisibility());
        tap(A, R.id.btn_call);
        assertTrue(text(), text().contains("قیمت همکاری") && text().contains("021-55550100"));
        // The row picture opens the slideshow, and the static _currentkala names the chosen
        // product; a tap elsewhere on the row opens the detail screen instead.
        tap("آب پرتقال یک لیتری", R.id.imagerow);
        assertEquals(act_imageslideshow.class, h.activity().getClass());
        assertEquals("آب پرتقال یک لیتری", act_imageslideshow._currentkala.FldN_Kala);
        // lblback leaves the slideshow, so the next row tap starts from the grid.
        h.click(h.activity().findViewById(R.id.lblback));
        h.click((View) h.find("پفک نمکی").getParent());
        assertEquals(act_showkala.class, h.activity().getClass());
        assertEquals("پفک نمکی", act_showkala._currentkala.FldN_Kala);
    }

    @Test
    public void listScreenShowsBannerAndStripsWhoseTitlesOpenTheirProducts() throws Exception {
        start();
        // From the sub-groups screen, the list label opens the strips screen rather than a product
        // list.
        tapItem("لبنیات");
        h.click("لیست");
        assertEquals(act_list_kala.class, h.activity().getClass());
        // The banner slider has no text, so it is found by view type.
        assertTrue(has(h.activity().getWindow().getDecorView(), ir.hitex.image.slider.Hitex_ImageSlider.SliderView.class));
        // Two headings come first, then each sub-group title followed by its products, in this
        // order.
        inOrder("کالاهای منتخب", "تخفیف های روزانه", "شیر", A, C, D, B, "پنیر", "پنیر سفید ۴۰۰ گرمی");
        assertTrue(text(), h.texts().containsAll(List.of("42,000", "95,000", "با ما تماس بگیرید")));
        // A strip title opens the grid for that sub-group only.
        h.click("پنیر");
        assertEquals(act_kala.class, h.activity().getClass());
        assertTrue(h.texts().containsAll(List.of("پنیر", "پنیر سفید ۴۰۰ گرمی")) && !h.texts().contains(A));
        // The daily-discounts heading opens the same discounted list as the drawer item.
        h.back().click("تخفیف های روزانه");
        inOrder("کالاهای تخفیف دار", "آب پرتقال یک لیتری", A, "پفک نمکی");
        h.back();
        assertEquals(act_list_kala.class, h.activity().getClass());
        // A product inside a strip opens its detail screen.
        h.click((View) h.find("پنیر سفید ۴۰۰ گرمی").getParent());
        assertEquals(act_showkala.class, h.activity().getClass());
    }

    @Test
    public void backClosesTheTypingPanelsThenReturnsToTheGroups() throws Exception {
        start();
        openMilk();
        tap(A, R.id.lbltedadjoz);
        // Cancel closes the unit panel without writing a basket row.
        h.click("انصراف");
        assertEquals(View.GONE, h.activity().findViewById(R.id.pnltedadjoz).getVisibility());
        assertNull(basket("1101001"));
        h.back();
        assertEquals(act_home.class, h.activity().getClass());
        // Leaving the grid empties the shared mcode.listKala.
        assertEquals(0, mcode.listKala.getSize());
        // The strips screen returns to the sub-groups by the back key, and the detailed list
        // returns there by its back label.
        h.click("لیست").back();
        assertEquals(act_home.class, h.activity().getClass());
        tapItem("شیر");
        h.click("لیست").click("بازگشت");
        assertEquals(act_home.class, h.activity().getClass());
        assertTrue(h.texts().containsAll(List.of("شیر", "پنیر")));
    }
}
