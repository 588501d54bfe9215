/*
 * Robolectric tests that use the app the way a user would. Each test goes from the launcher and
 * the choice of a branch down to one product's detail screen. It then checks what the screen
 * shows, what it writes to the TblSabad basket table, its dialogs and toasts, and the pictures in
 * the detail and the slideshow. The static helpers chain together: detail() launches with the
 * given server data, taps a branch and calls open(), which taps the main group, the sub-group and
 * the product card through tap(). Tests then click through the Host and read the screen's wrapper
 * fields. Module statics such as mcode.database, starter's folders and imagedownloader._viewurls
 * are read directly to see what the app saved or still holds.
 */
package valvinix.oldsepidar.valvinix;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

/** The product detail (act_showkala) and its pictures (act_imageslideshow, imagedownloader). */
@RunWith(RobolectricTestRunner.class)
public class ShowKalaTest {
    /**
     * MILK is the product name, found both on the list card and among the detail's texts.
     * STOCK_TOAST is the toast text expected when a count would go over the stock, compared with
     * Host.lastToast().
     */
    static final String MILK = "شیر کم چرب یک لیتری", STOCK_TOAST = "سفارش شما بیشتر از موجودی می باشد";

    /** Taps the view that handles clicks for this text: the text itself, or the card or row around it. */
    static Host tap(Host h, String text) throws Exception {
        // find gives the view that holds the text, and walking up through getParent() stops at the
        // first ancestor that has a click listener. If none has one, the walk leaves the view tree
        // and ends in an exception, so the text must sit inside something clickable.
        View v = h.find(text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        return h.click(v);
    }

    /** From the branch's main groups: main group -> sub-group -> the product's card in the list. */
    static Host open(Host h, String product) throws Exception {
        // The calls nest, so the innermost tap runs first: main group, then sub-group, then
        // product card. h must already show a branch's main groups, as it does right after a
        // branch is picked.
        tap(tap(tap(h, "لبنیات"), "شیر"), product);
        assertEquals(act_showkala.class, h.activity().getClass());
        return h;
    }

    /** Start -> branch -> ... -> the product's detail; sql: the server's data (null: the sample). */
    static Host detail(String sql, String product) throws Exception {
        // The branch is tapped by its visible name, so both the sample data and any sql passed in
        // must list that branch.
        return open(Host.launch(false, sql).click("شعبه غرب"), product);
    }

    static act_showkala screen(Host h) {
        return (act_showkala) h.activity();
    }

    /** The basket row of a product as {FldTedadJoz, FldTedadKol}, or null. */
    static int[] row(String code) {
        // The product code is bound as a query parameter. try-with-resources closes the cursor on
        // return, and only the first matching row is read.
        try (Cursor c = mcode.database.ExecQuery2("Select FldTedadJoz, FldTedadKol From TblSabad Where FldC_Kala = ?", new String[] {code})) {
            // No row gives null, which is how the tests see that bringing both counts to zero
            // removed the product from the basket.
            return c.moveToFirst() ? new int[] {c.getInt(0), c.getInt(1)} : null;
        }
    }

    static AlertDialog dialog() {
        // Takes whichever dialog opened last and asserts that it is still showing, so a call after
        // that dialog closed fails instead of acting on a dead window.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(d != null && d.isShowing());
        return d;
    }

    /** The first view of this type in {@code v}'s tree, or null. */
    static <T extends View> T first(View v, Class<T> type) {
        // Depth-first, parent before children: the root itself counts, and the first match in
        // child order wins, so in a dialog with two EditTexts only the first is found.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T e = first(((ViewGroup) v).getChildAt(i), type);
                if (e != null) return e;
            }
        return null;
    }

    static EditText field(View v) {
        return first(v, EditText.class);
    }

    /** Taps a count label, types the text into the input dialog and presses OK. */
    static void type(Host h, TextView label, String text) throws Exception {
        // Clicking the count label opens the input dialog, its first EditText gets the text, and
        // the positive button confirms. settle() runs before returning so callers can assert on
        // the outcome.
        h.click(label);
        field(dialog().getWindow().getDecorView()).setText(text);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        h.settle();
    }

    /** The sample data with picture links (FldLink) for the two milks. */
    static String sqlWithLinks(String milkLinks, String fullMilkLinks) throws Exception {
        // Fills the empty FldLink value that follows each milk's description in the sample SQL;
        // each argument is a comma-separated list of URLs. String.replace changes nothing when the
        // exact text is absent, so a changed sample would leave the links empty without any error.
        return Host.sampleData(s -> s
                .replace("'شیر پاستوریزه کم چرب ۱.۵ درصد', ''", "'شیر پاستوریزه کم چرب ۱.۵ درصد', '" + milkLinks + "'")
                .replace("'شیر پاستوریزه پرچرب', ''", "'شیر پاستوریزه پرچرب', '" + fullMilkLinks + "'"));
    }

    static String url(String path) {
        return "https://" + RuntimeEnvironment.getApplication().getString(R.string.server_host) + path;
    }

    @Test
    public void detailShowsNameCodePricesGiftsAndCartonSize() throws Exception {
        // Signs in through the menu before opening the product: the mobile number is typed, a code
        // is requested, and the code the test server issued for that number is read back and
        // confirmed.
        Host h = Host.launch(false).click("شعبه غرب").click("منو").click("ثبت نام/ورود حساب کاربری");
        ((EditText) h.activity().findViewById(R.id.mtxtmobile)).setText("09120000001"); // a customer allowed to see stock
        h.click("ارسال کد");
        ((EditText) h.activity().findViewById(R.id.mtxtcode)).setText(Host.server().smsCode("09120000001"));
        open(h.click("تایید"), MILK);
        // The list of texts is printed when the assert fails. The two count labels need exactly
        // two spaces between the number and the unit.
        assertTrue(h.texts().toString(), h.texts().containsAll(java.util.List.of(MILK, "کد کالا: A1001", "45,000 تومان",
                "42,000 تومان", "موجودی: 50", "تعداد در کارتن: 12 عدد", "0  عدد", "0  کارتن")));
        // The fee label's text must carry exactly one StrikethroughSpan.
        CharSequence fee = ((TextView) screen(h)._lblfee.getObject()).getText();
        assertEquals(1, ((Spanned) fee).getSpans(0, fee.length(), StrikethroughSpan.class).length);
        // The gift icon must bring up the gift rule text, and the description icon the product's
        // full description; each is checked by its text.
        h.click(screen(h)._imagegift.getObject());
        assertTrue(h.texts().toString(), h.texts().toString().contains("حالت اول: 12 عدد خرید ---------> 1 عدد  اشانتیون"));
        h.click(screen(h)._imagetozihat.getObject());
        assertTrue(h.texts().contains("شیر پاستوریزه کم چرب ۱.۵ درصد"));
    }

    @Test
    public void countsChangedByPlusMinusAndByTypingAreSavedToTheBasket() throws Exception {
        Host h = detail(null, MILK);
        act_showkala s = screen(h);
        // Up, up, down leaves one piece, so the basket row must read {1 piece, 0 cartons}.
        h.click(s._btnupjoz.getObject()).click(s._btnupjoz.getObject()).click(s._btndownjoz.getObject());
        assertArrayEquals(new int[] {1, 0}, row("1101001"));
        // The sum of one piece at the 42,000 price.
        assertEquals("42,000", s._lbl_sum.getText());
        assertEquals("", s._lblmojoodi.getText()); // a guest sees no stock
        type(h, (TextView) s._lbltedadjoz.getObject(), "3");
        type(h, (TextView) s._lbltedadkol.getObject(), "2");
        assertArrayEquals(new int[] {3, 2}, row("1101001"));
        assertEquals("2  کارتن", s._lbltedadkol.getText());
        // 3 pieces plus 2 cartons of 12 make 27 pieces, and 27 × 42,000 = 1,134,000.
        assertEquals("1,134,000", s._lbl_sum.getText());
        h.click(s._lbltedadkol.getObject()); // an empty entry cannot be confirmed
        field(dialog().getWindow().getDecorView()).setText("");
        // With an empty field the positive button is disabled, so the neutral button closes the
        // dialog and the row keeps {3, 2}.
        assertFalse(dialog().getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        h.settle();
        assertArrayEquals(new int[] {3, 2}, row("1101001"));
        // Two carton downs and three piece downs bring both counts to zero, which deletes the row
        // rather than storing {0, 0}.
        h.click(s._btndownkol.getObject()).click(s._btndownkol.getObject());
        for (int i = 0; i < 3; i++) h.click(s._btndownjoz.getObject());
        assertNull(row("1101001"));
    }

    @Test
    public void cartonStockIsCountedInWholeCartonsByPlusAndByTyping() throws Exception {
        Host h = detail(null, MILK); // stock 50, 12 a carton
        act_showkala s = screen(h);
        // 4 cartons make 48 pieces, within the stock of 50; a fifth would make 60, so it is
        // refused with the stock toast.
        for (int i = 0; i < 4; i++) h.click(s._btnupkol.getObject());
        assertArrayEquals(new int[] {0, 4}, row("1101001"));
        h.click(s._btnupkol.getObject());
        assertEquals(STOCK_TOAST, Host.lastToast());
        // A typed carton count is checked against the stock just as the plus button is.
        type(h, (TextView) s._lbltedadkol.getObject(), "5");
        assertArrayEquals(new int[] {0, 4}, row("1101001")); // refused: the old count stays
        h.click(s._btndownkol.getObject()).click(s._btndownkol.getObject()).click(s._btndownkol.getObject());
        type(h, (TextView) s._lbltedadkol.getObject(), "2"); // 3 cartons back in stock
        assertArrayEquals(new int[] {0, 2}, row("1101001"));
        for (int i = 0; i < 3; i++) h.click(s._btnupkol.getObject()); // 26 left: two more cartons, not a third
        // 48 pieces again, the most whole cartons that fit in a stock of 50.
        assertArrayEquals(new int[] {0, 4}, row("1101001"));
    }

    @Test
    public void aTypedPieceCountOverTheMaximumKeepsTheCountChosen() throws Exception {
        Host h = detail(null, "ماست کم چرب"); // stock 10, at most 6
        act_showkala s = screen(h);
        for (int i = 0; i < 3; i++) h.click(s._btnupjoz.getObject());
        // 7 is under the stock of 10 but over the maximum of 6, so this toast comes from the
        // maximum check, and the three pieces already chosen stay.
        type(h, (TextView) s._lbltedadjoz.getObject(), "7");
        assertEquals("مقدار انتخابی شما بیش از حد مجاز است", Host.lastToast());
        assertArrayEquals(new int[] {3, 0}, row("1101003"));
    }

    @Test
    public void priceTierDialogOffersTheProductsTierPricesAndThePickedOneIsThePrice() throws Exception {
        Host h = detail(null, MILK);
        h.click("نوع قیمت");
        assertTrue(h.texts().contains("انتخاب تیپ قیمت"));
        android.widget.GridView tiers = first(dialog().getWindow().getDecorView(), android.widget.GridView.class);
        java.util.List<String> offered = new java.util.ArrayList<>();
        // The adapter's items are read as strings in grid order. The ten tiers are plain numbers
        // without separators, and 42000 appears twice.
        for (int i = 0; i < tiers.getAdapter().getCount(); i++) offered.add(String.valueOf(tiers.getAdapter().getItem(i)));
        assertEquals(java.util.List.of("45000", "42000", "44000", "43500", "43000", "42500", "42000", "41500", "41000", "40500"), offered);
        // Clicks position 3 with no view and id 3, which is the fourth item, 43500. The fee label
        // must then show it with a thousands separator.
        tiers.performItemClick(null, 3, 3);
        h.settle();
        assertEquals("43,500 تومان", screen(h)._lblfee.getText().toString());
    }

    @Test
    public void closeGoesBackAndTheBasketOpensOnlyWithRows() throws Exception {
        Host h = detail(null, MILK);
        assertTrue(h.texts().contains("خانه")); // the footer
        h.click("بستن");
        assertEquals(act_kala.class, h.activity().getClass());
        // tap() returns the Host, so the basket link is pressed on the reopened detail. With no
        // basket rows the app must stay on the detail.
        tap(h, MILK).click("مشاهده سبد خرید");
        assertEquals(act_showkala.class, h.activity().getClass());
        h.click(screen(h)._btnupjoz.getObject());
        // Adding one piece makes the basket count label read 1.
        assertEquals("1", screen(h)._lblbasketcount.getText());
        h.click("مشاهده سبد خرید");
        assertEquals(act_sabad.class, h.activity().getClass());
        // Opening the basket also closes the detail: no entry on the Host's stack still holds an
        // act_showkala.
        assertFalse(h.stack.stream().anyMatch(c -> c.get() instanceof act_showkala));
    }

    @Test
    public void theGridsCachedPictureShowsInTheDetailAndOpensTheSlideshowOfTheProductsLinks() throws Exception {
        // The low-fat milk gets two picture links and the full-fat milk none.
        Host h = detail(sqlWithLinks(url("/images/a.png") + "," + url("/images/b.png"), ""), MILK);
        assertTrue(shown(screen(h)._imagerow.getObject()).sameAs(Common.LoadBitmap(starter._storagedir, "a.png").getObject())); // the grid's copy
        h.click(screen(h)._imagerow.getObject());
        assertEquals(act_imageslideshow.class, h.activity().getClass());
        // The slideshow opens at the first of the two pictures.
        assertTrue(h.texts().toString(), h.texts().containsAll(java.util.List.of(MILK, "1 / 2")));
        act_imageslideshow s = (act_imageslideshow) h.activity();
        assertNotNull(shown(s._pictures.Get(0)));
        assertTrue(File.Exists(starter.imageDir, "b.png")); // cached
        h.click((View) s._pictures.Get(0));
        assertTrue(h.texts().contains("2 / 2"));
        // Tapping the picture moves to the second one. Its pixel's RGB bits (alpha masked off by &
        // 0xffffff) must equal the low 24 bits of "b.png".hashCode(), the colour expected for a
        // picture named b.png.
        assertEquals("b.png".hashCode() & 0xffffff, shown(s._pictures.Get(1)).getPixel(1, 1) & 0xffffff);
        h.click("بازگشت");
        assertEquals(act_showkala.class, h.activity().getClass());
        assertEquals(0, imagedownloader._viewurls.getSize()); // the closed slideshow's views are not held
    }

    @Test
    public void aPictureThatCannotBeCachedStillShowsInTheGrid() throws Exception {
        Host h = Host.launch(false, sqlWithLinks(url("/images/a.png"), "")).click("شعبه غرب");
        // File.delete() removes a directory only when it is empty, so this assert also requires
        // that nothing was cached there yet.
        assertTrue(new java.io.File(starter._storagedir).delete()); // the cache is unavailable
        tap(tap(h, "لبنیات"), "شیر");
        // The card's picture is looked up from the parent of the name label, so both must sit in
        // the same row view.
        ImageView cell = ((View) h.find(MILK).getParent()).findViewById(R.id.imagerow);
        // The same colour check as for b.png: the picture was still loaded and shown even though
        // it could not be written to the cache.
        assertEquals("a.png".hashCode() & 0xffffff, shown(cell).getPixel(1, 1) & 0xffffff);
    }

    static Bitmap shown(Object view) {
        // Gives a bitmap only for a BitmapDrawable, and null for no drawable or any other kind.
        // The argument must be an ImageView or the cast fails.
        android.graphics.drawable.Drawable d = ((ImageView) view).getDrawable();
        return d instanceof android.graphics.drawable.BitmapDrawable ? ((android.graphics.drawable.BitmapDrawable) d).getBitmap() : null;
    }

    @Test
    public void failedPicturesShowTheLogoOnTheirOwnViewsAndNothingStale() throws Exception {
        // Without this, Robolectric decodes any bytes into a bitmap, and the text answer would not
        // fail as a picture.
        ShadowBitmapFactory.setAllowInvalidImageData(false); // as on a device: text is no picture
        String bad = url("/shopservice.asmx/RegisterMob"); // answers text
        // The low-fat milk gets two picture links. The full-fat milk gets a path under /none/ and
        // the link that answers text.
        Host h = detail(sqlWithLinks(url("/images/a.png") + "," + url("/images/c.png"), url("/none/x.png") + "," + bad), MILK);
        h.click(screen(h)._imagerow.getObject()); // c.png is downloaded: the last picture the loader got
        // Back twice leaves the slideshow and then the detail, reaching the product list, where
        // the full-fat milk's card is tapped.
        tap(h.click("بازگشت").click("بازگشت"), "شیر پرچرب یک لیتری");
        h.click(screen(h)._imagerow.getObject());
        act_imageslideshow s = (act_imageslideshow) h.activity();
        // The first failed picture must show the Logo.png asset, and the second view must hold no
        // bitmap rather than c.png left from the earlier slideshow. No file named after the text
        // link may be cached.
        assertTrue(shown(s._pictures.Get(0)).sameAs(Common.LoadBitmap(File.getDirAssets(), "Logo.png").getObject()));
        assertNull(shown(s._pictures.Get(1))); // not the milk's c.png
        assertFalse(File.Exists(starter.imageDir, "RegisterMob"));
    }
}
