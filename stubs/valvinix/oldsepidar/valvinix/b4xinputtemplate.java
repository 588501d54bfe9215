// Stand-in for XUI Views' B4XInputTemplate: a title label over a text field, shown by b4xdialog;
// on the positive button the field's text becomes _text. Configured for numbers, the positive button is
// enabled only while the field holds a number.
package valvinix.oldsepidar.valvinix;

import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xinputtemplate implements b4xdialog.Template {
    public B4XViewWrapper _lbltitle, _textfield1;
    public String _text = "";
    private LinearLayout base;
    /** The number pattern after _configurefornumbers (null: any text). */
    private String number;
    private b4xdialog shownBy;

    public String _initialize(BA ba) {
        Context c = ba.context;
        base = new LinearLayout(c);
        base.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * c.getResources().getDisplayMetrics().density);
        base.setPadding(pad, pad, pad, 0);
        TextView title = new TextView(c);
        EditText field = new EditText(c);
        field.setSingleLine(true);
        field.addTextChangedListener(new android.text.TextWatcher() {
            public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
            public void onTextChanged(CharSequence s, int a, int b, int c) {}
            public void afterTextChanged(android.text.Editable s) { if (shownBy != null) shownBy.refresh(); }
        });
        base.addView(title);
        base.addView(field);
        _lbltitle = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), title);
        _textfield1 = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), field);
        return "";
    }

    /** Number keyboard; decimals and a minus sign as allowed. */
    public String _configurefornumbers(boolean allowDecimals, boolean allowNegative) {
        ((EditText) _textfield1.getObject()).setInputType(InputType.TYPE_CLASS_NUMBER
                | (allowDecimals ? InputType.TYPE_NUMBER_FLAG_DECIMAL : 0) | (allowNegative ? InputType.TYPE_NUMBER_FLAG_SIGNED : 0));
        number = (allowNegative ? "-?" : "") + "\\d+" + (allowDecimals ? "(\\.\\d*)?" : "");
        return "";
    }

    @Override
    public View contentView(b4xdialog dialog) {
        shownBy = dialog;
        return base;
    }

    @Override
    public boolean valid() {
        return number == null || ((EditText) _textfield1.getObject()).getText().toString().trim().matches(number);
    }

    @Override
    public void closed(int result) {
        if (result == DialogResponse.POSITIVE) _text = ((EditText) _textfield1.getObject()).getText().toString();
    }
}
