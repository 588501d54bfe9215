// Stand-in for the B4A IME library: soft keyboard show/hide and a character filter for EditTexts.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.method.NumberKeyListener;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class IME {
    private String eventName;

    public void Initialize(String eventName) {
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void HideKeyboard(BA ba) {
        View focus = ba.activity != null ? ba.activity.getCurrentFocus() : null;
        View v = focus != null ? focus : ba.vg;
        if (v != null) imm(ba.context).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    public void ShowKeyboard(View v) {
        v.requestFocus();
        imm(v.getContext()).showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Only the given characters can be typed; inputType is the keyboard kind (2 = number). */
    public void SetCustomFilter(EditText et, final int inputType, final String chars) {
        et.setKeyListener(new NumberKeyListener() {
            @Override
            protected char[] getAcceptedChars() {
                return chars.toCharArray();
            }

            @Override
            public int getInputType() {
                return inputType;
            }
        });
    }

    private static InputMethodManager imm(Context c) {
        return (InputMethodManager) c.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
