// Stand-in for XUI Views' B4XTimedTemplate: shows another template and closes the dialog with CANCEL
// when _duration ms pass without an answer.
package valvinix.oldsepidar.valvinix;

import android.view.View;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.DialogResponse;

public class b4xtimedtemplate implements b4xdialog.Template {
    public int _duration = 5000;
    private b4xdialog.Template inner;

    public String _initialize(BA ba, Object innerTemplate) {
        inner = (b4xdialog.Template) innerTemplate;
        return "";
    }

    @Override
    public View contentView(b4xdialog dialog) {
        Common.ResumableSubWrapper mine = dialog.showing;
        BA.handler.postDelayed(() -> {
            if (dialog.showing == mine) dialog.close(DialogResponse.CANCEL);
        }, _duration);
        return inner.contentView(dialog);
    }

    @Override
    public boolean valid() {
        return inner.valid();
    }

    @Override
    public void closed(int result) {
        inner.closed(result);
    }
}
