// Stand-in for the B4A runtime's Msgbox helper: tracks the open dialogs (closed when an activity
// pauses) and holds the answers that Msgbox2-style dialogs return at once (pushed by test code).
package anywheresoftware.b4a;

import android.app.Dialog;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;

public class Msgbox {
    public static boolean isDismissing;
    /** Answers returned in turn by the dialogs that must answer at once; empty means DialogResponse.CANCEL. */
    public static ArrayDeque<Integer> answers = new ArrayDeque<>();
    private static final ArrayList<WeakReference<Dialog>> open = new ArrayList<>();

    /** Remembers a shown dialog so that dismiss can close it. */
    public static void track(Dialog d) {
        open.removeIf(w -> w.get() == null || !w.get().isShowing());
        open.add(new WeakReference<>(d));
    }

    public static void dismiss(boolean force) {
        isDismissing = true;
        for (WeakReference<Dialog> w : new ArrayList<>(open)) {
            Dialog d = w.get();
            if (d != null && d.isShowing()) d.dismiss();
        }
        open.clear();
    }
}
