// Stand-in for agraham's Dialogs library: the HSV colour dialog, shown for real and answered from Msgbox.answers;
// the colour the user picks in it comes from ColorDialogHSV.picks (pushed by tests; none: the colour set stays).
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class InputDialog {
    public static class ColorDialogHSV {
        private static final int CANCEL = DialogInterface.BUTTON_NEUTRAL; // -3, B4A's DialogResponse.CANCEL
        /** The colour the dialog holds, as hue (0-360), saturation and value (0-1). */
        public float hue;
        public float saturation;
        public float value;
        /** Colours (ARGB) the user picks in turn in the shown dialogs, as Msgbox.answers holds the buttons pressed. */
        public static final java.util.ArrayDeque<Integer> picks = new java.util.ArrayDeque<>();

        public void setHue(float hue) {
            this.hue = hue;
        }

        public void setSaturation(float saturation) {
            this.saturation = saturation;
        }

        public void setValue(float value) {
            this.value = value;
        }

        public int getRGB() {
            return Color.HSVToColor(new float[]{hue % 360f, saturation, value});
        }

        /**
         * Shows the dialog (a swatch of the held colour, or of the next pick; positive/cancel/negative buttons for non-empty texts) and
         * returns the answer pushed to Msgbox.answers (-1 positive, -3 cancel, -2 negative; empty queue: cancel).
         * The modal call is then over, so the dialog is closed.
         */
        public int Show(String title, String positive, String cancel, String negative, BA ba, Bitmap icon) {
            Integer pick = picks.poll();
            if (pick != null) {
                float[] hsv = new float[3];
                Color.colorToHSV(pick, hsv);
                hue = hsv[0];
                saturation = hsv[1];
                value = hsv[2];
            }
            View swatch = new View(ba.context);
            swatch.setBackgroundColor(getRGB());
            swatch.setMinimumHeight(200);
            AlertDialog.Builder b = new AlertDialog.Builder(ba.context).setTitle(title).setView(swatch);
            if (icon != null) {
                b.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
            }
            if (!positive.isEmpty()) {
                b.setPositiveButton(positive, null);
            }
            if (!cancel.isEmpty()) {
                b.setNeutralButton(cancel, null);
            }
            if (!negative.isEmpty()) {
                b.setNegativeButton(negative, null);
            }
            AlertDialog dialog = b.show();
            Integer answer = Msgbox.answers.poll();
            dialog.dismiss();
            return answer == null ? CANCEL : answer;
        }
    }
}
