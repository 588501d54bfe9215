// Stand-in for the B4A XUI library's cross-platform view wrapper (any android View) and its XUI
// helper (non-blocking message box raising msgbox_result).
package anywheresoftware.b4a.objects;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {
    private ViewWrapper<View> view() {
        ViewWrapper<View> w = new ViewWrapper<>();
        w.setObject((View) getObject());
        return w;
    }

    public int getHeight() { return view().getHeight(); }
    public void setTop(int top) { view().setTop(top); }
    public void setText(CharSequence text) { ((TextView) getObject()).setText(text); }

    /** vertical: TOP / CENTER / BOTTOM; horizontal: LEFT / CENTER / RIGHT. */
    public void SetTextAlignment(String vertical, String horizontal) {
        int v = vertical.equals("TOP") ? Gravity.TOP : vertical.equals("BOTTOM") ? Gravity.BOTTOM : Gravity.CENTER_VERTICAL;
        int h = horizontal.equals("LEFT") ? Gravity.LEFT : horizontal.equals("RIGHT") ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
        ((TextView) getObject()).setGravity(v | h);
    }

    public static class XUI {
        public final int DialogResponse_Positive = DialogInterface.BUTTON_POSITIVE;

        /**
         * Shows the box (empty button texts are left out) and returns its sender object. The answer
         * is taken at once from Msgbox.answers (empty: CANCEL) and raised as msgbox_result(int) from
         * the main looper, after which the box is dismissed.
         */
        public static Object Msgbox2Async(final BA ba, CharSequence msg, CharSequence title, String positive,
                String cancel, String negative, CanvasWrapper.BitmapWrapper icon) {
            final Object sender = new Object();
            BA act = ba.sharedProcessBA != null && ba.sharedProcessBA.activityBA != null ? ba.sharedProcessBA.activityBA.get() : null;
            Context ctx = ba.activity == null && act != null ? act.context : ba.context;
            AlertDialog.Builder b = new AlertDialog.Builder(ctx).setMessage(msg).setTitle(title).setCancelable(false);
            if (positive.length() > 0) b.setPositiveButton(positive, null);
            if (cancel.length() > 0) b.setNeutralButton(cancel, null);
            if (negative.length() > 0) b.setNegativeButton(negative, null);
            if (icon != null && icon.IsInitialized())
                b.setIcon(new android.graphics.drawable.BitmapDrawable(ctx.getResources(), icon.getObject()));
            final AlertDialog d = b.show();
            Integer a = Msgbox.answers.poll();
            final int answer = a == null ? DialogInterface.BUTTON_NEUTRAL : a;
            BA.handler.post(() -> {
                d.dismiss();
                ba.raiseEvent(sender, "msgbox_result", answer);
            });
            return sender;
        }
    }
}
