/*
 * Drives the theme colour screen through the app's real flow under Robolectric. Host launches the
 * app, taps views by their visible text and runs the looper until nothing is pending. The colour
 * and confirmation dialogs read from queues: pick pushes a colour into ColorDialogHSV.picks and a
 * button answer into Msgbox.answers before the click that opens them, so each dialog finds its
 * answer waiting. Results are read back from the preview views, from the TblSetting row and from
 * mcode's cached values, and one test restarts the app to see a saved colour painted on the main
 * groups.
 */
package valvinix.oldsepidar.valvinix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.widget.SeekBar;
import android.widget.TextView;

import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog.ColorDialogHSV;
import anywheresoftware.b4a.sql.SQL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Theme colours (act_color), opened from the main groups' drawer. */
@RunWith(RobolectricTestRunner.class)
public class ColorTest {
    /**
     * These are the values of Android's DialogInterface BUTTON_POSITIVE, BUTTON_NEGATIVE and
     * BUTTON_NEUTRAL, so CANCEL answers with the neutral button.
     */
    static final int POSITIVE = -1, CANCEL = -3, NEGATIVE = -2;

    /** Main groups of branch West, then the drawer's colour item. */
    static Host colors(boolean launch, Host h) throws Exception {
        // With launch false the caller's Host is reused, so it must already show a screen whose
        // drawer has the colour item; h may be null only when launch is true.
        if (launch) h = Host.launch(false).click("شعبه غرب");
        h.click("منو").click("تنظیمات رنگ");
        // Stops the test at once if the drawer item led elsewhere, so later picks never press
        // buttons on the wrong screen.
        assertEquals(act_color.class, h.activity().getClass());
        return h;
    }

    /** Presses the colour button {@code text}, picks {@code color} in the dialog and answers {@code answer}. */
    static void pick(Host h, String text, int color, int answer) throws Exception {
        // Both queues are filled before the click because Host.click settles the app straight
        // away, and the dialog takes its answers during that settle.
        ColorDialogHSV.picks.add(color);
        Msgbox.answers.add(answer);
        h.click(text);
    }

    static android.view.View view(Host h, int id) {
        return h.activity().findViewById(id);
    }

    static String setting(String column) throws Exception {
        // Reads position 0, so TblSetting must hold at least one row; a colour comes back as the
        // text of its signed ARGB int.
        SQL.CursorWrapper c = mcode._executequery(null, "Select " + column + " From TblSetting");
        c.setPosition(0);
        return c.GetString(column);
    }

    static int topColor(Host h) {
        // Throws ClassCastException if the top panel's background is not a plain ColorDrawable.
        return ((ColorDrawable) view(h, R.id.pnltop).getBackground()).getColor();
    }

    @Test
    public void pickedColourShowsInThePreviewAndCancelKeepsIt() throws Exception {
        Host h = colors(true, null);
        pick(h, "رنگ دکمه", Color.RED, POSITIVE);
        pick(h, "رنگ بالا", Color.BLUE, POSITIVE);
        // The cancelled green pick must leave the red from the first pick in the preview.
        pick(h, "رنگ دکمه", Color.GREEN, CANCEL);
        assertEquals(Color.RED, ((GradientDrawable) view(h, R.id.btnexambutton).getBackground()).getColor().getDefaultColor());
        assertEquals(Color.BLUE, ((ColorDrawable) view(h, R.id.pnlexamtop).getBackground()).getColor());
        // The empty queue shows that each of the three presses took exactly one queued colour.
        assertTrue(ColorDialogHSV.picks.isEmpty());
    }

    @Test
    public void seekBarsSetCornerRadiusAndBorderWidthOfThePreview() throws Exception {
        Host h = colors(true, null);
        ((SeekBar) view(h, R.id.seekbarcorner)).setProgress(30);
        ((SeekBar) view(h, R.id.seekbarborder)).setProgress(7);
        // Setting progress from code still fires the change listeners, and settle runs whatever
        // they posted before the labels are read.
        h.settle();
        assertEquals("30", ((TextView) view(h, R.id.lblcorner)).getText().toString());
        assertEquals("7", ((TextView) view(h, R.id.lblborder)).getText().toString());
        GradientDrawable d = (GradientDrawable) view(h, R.id.btnexambutton).getBackground();
        assertEquals(30f, d.getCornerRadius(), 0f);
        assertEquals(7, shadowOf(d).getStrokeWidth());
    }

    @Test
    public void saveStoresTheColoursAndTheRestartedAppShowsThem() throws Exception {
        Host h = colors(true, null);
        pick(h, "رنگ بالا", Color.BLUE, POSITIVE);
        Msgbox.answers.add(POSITIVE);
        // This POSITIVE answers the save confirmation; with it the app closes every screen, as the
        // empty stack below shows.
        h.click("ذخیره");
        // Color.BLUE is 0xFF0000FF, so the stored text is "-16776961".
        assertEquals(String.valueOf(Color.BLUE), setting("FldColorPanelTop"));
        assertEquals(Color.BLUE, mcode.colorPanelTopValue);
        assertTrue(h.stack.isEmpty());
        Host again = Host.launch(false).click("شعبه غرب");
        assertEquals(act_maingroup.class, again.activity().getClass());
        assertEquals(Color.BLUE, topColor(again));
    }

    @Test
    public void savingOneColourAfterARestartKeepsTheOthersSaved() throws Exception {
        Host h = colors(true, null);
        pick(h, "رنگ بالا", Color.BLUE, POSITIVE);
        Msgbox.answers.add(POSITIVE);
        h.click("ذخیره");
        // A fresh launch resets the app's statics, so the second save sees only the stored row and
        // not the earlier visit's picks.
        h = colors(true, null);
        pick(h, "رنگ متن دکمه", Color.RED, POSITIVE);
        // NEGATIVE keeps the app open after saving, unlike the POSITIVE answer in the restart
        // test.
        Msgbox.answers.add(NEGATIVE);
        h.click("ذخیره");
        assertEquals(String.valueOf(Color.RED), setting("FldColorButtonText"));
        assertEquals(String.valueOf(Color.BLUE), setting("FldColorPanelTop"));
    }

    @Test
    public void resetStoresTheDefaults() throws Exception {
        Host h = colors(true, null);
        pick(h, "رنگ بالا", Color.BLUE, POSITIVE);
        Msgbox.answers.add(NEGATIVE);
        h.click("ذخیره");
        Msgbox.answers.add(NEGATIVE);
        // Reuses the screen left after the NEGATIVE save and reopens the colour screen from its
        // drawer; the NEGATIVE queued just before answers the reset confirmation.
        colors(false, h).click("پیش فرض");
        assertEquals(String.valueOf(Color.WHITE), setting("FldColorPanelTop"));
        // Color.rgb(255, 69, 0) is 0xFFFF4500, stored as "-47872"; white is stored as "-1".
        assertEquals(String.valueOf(Color.rgb(255, 69, 0)), setting("FldColorButtonText"));
        assertEquals(Color.WHITE, mcode.colorPanelTopValue);
    }

    @Test
    public void cancelAndBackLeaveWithoutSavingAndALaterVisitSavesOnlyItsOwnPicks() throws Exception {
        Host h = colors(true, null);
        String before = setting("FldColorPanelTop");
        pick(h, "رنگ بالا", Color.BLUE, POSITIVE);
        h.click("انصراف");
        assertEquals(act_search.class, h.activity().getClass()); // no sub-groups loaded: the search screen
        h = Host.launch(false).click("شعبه غرب");
        // The label holding the group's text need not take clicks itself, so the loop climbs the
        // parents until one has a listener.
        android.view.View group = h.find("لبنیات");
        while (!group.hasOnClickListeners()) group = (android.view.View) group.getParent();
        h.click(group); // its sub-groups
        assertEquals(act_home.class, h.activity().getClass());
        pick(colors(false, h), "رنگ بالا", Color.BLUE, POSITIVE);
        // Back from the colour screen returns to the sub-groups without storing the blue pick.
        h.click("بازگشت");
        assertEquals(act_home.class, h.activity().getClass());
        assertEquals(before, setting("FldColorPanelTop"));
        // The save still runs with no picks, and the stored value must match the one read before
        // both visits.
        Msgbox.answers.add(NEGATIVE);
        colors(false, h).click("ذخیره");                   // nothing picked on this visit
        assertEquals(before, setting("FldColorPanelTop"));
    }
}
