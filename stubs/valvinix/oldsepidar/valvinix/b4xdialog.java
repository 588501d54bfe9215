// Stand-in for XUI Views' B4XDialog: shows a template in a real AlertDialog and completes the returned
// ResumableSubWrapper with the pressed button (WaitFor("complete") resumes with that int).
package valvinix.oldsepidar.valvinix;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xdialog {
    /** What the templates give the dialog: their content, and the answer when it closes. */
    interface Template {
        View contentView(b4xdialog dialog);

        void closed(int result);

        /** Whether the positive button can be pressed now (it is disabled otherwise). */
        default boolean valid() {
            return true;
        }
    }

    public Object _title = "";
    /** The shown dialog's window view (its decor view); the system centres the window. */
    public B4XViewWrapper _view = new B4XViewWrapper();
    private Context context;
    private AlertDialog dialog;
    private Template template;
    /** The wrapper of the dialog now open (null when closed). */
    Common.ResumableSubWrapper showing;

    public String _initialize(BA ba, B4XViewWrapper parent) {
        this.context = parent != null && parent.getObject() instanceof View ? ((View) parent.getObject()).getContext() : ba.context;
        return "";
    }

    /**
     * Shows the template with the non-empty button texts (yes = POSITIVE -1, no = NEGATIVE -2,
     * cancel = CANCEL -3; back also cancels). The answer comes from a button press; an answer already
     * queued in Msgbox.answers when the main looper next runs is taken instead (the test path), except
     * a POSITIVE while that button is disabled, which leaves the dialog open.
     */
    public Common.ResumableSubWrapper _showtemplate(Object template, Object yes, Object no, Object cancel) {
        if (showing != null) close(DialogResponse.CANCEL);
        Common.ResumableSubWrapper rs = new Common.ResumableSubWrapper();
        showing = rs;
        this.template = (Template) template;
        View content = this.template.contentView(this);
        if (content.getParent() instanceof ViewGroup) ((ViewGroup) content.getParent()).removeView(content);
        DialogInterface.OnClickListener click = (d, which) -> close(which);
        AlertDialog.Builder b = new AlertDialog.Builder(context).setView(content)
                .setOnCancelListener(d -> close(DialogResponse.CANCEL));
        String title = String.valueOf(_title == null ? "" : _title);
        if (!title.isEmpty()) b.setTitle(title);
        if (!String.valueOf(yes).isEmpty()) b.setPositiveButton(String.valueOf(yes), click);
        if (!String.valueOf(no).isEmpty()) b.setNegativeButton(String.valueOf(no), click);
        if (!String.valueOf(cancel).isEmpty()) b.setNeutralButton(String.valueOf(cancel), click);
        dialog = b.show();
        refresh();
        _view = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), dialog.getWindow().getDecorView());
        BA.handler.post(() -> {
            Integer a = showing == rs ? Msgbox.answers.poll() : null;
            if (a != null && (a != DialogResponse.POSITIVE || this.template.valid())) close(a);
        });
        return rs;
    }

    /** Enables the positive button as the template allows; templates call it when their content changes. */
    void refresh() {
        android.widget.Button ok = dialog == null ? null : dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (ok != null) ok.setEnabled(template.valid());
    }

    /** Closes the open dialog with this result: the template takes its values, then the wrapper completes. */
    void close(int result) {
        Common.ResumableSubWrapper rs = showing;
        if (rs == null) return;
        showing = null;
        template.closed(result);
        dialog.dismiss();
        Common.ReturnFromResumableSub(rs, result);
    }
}
