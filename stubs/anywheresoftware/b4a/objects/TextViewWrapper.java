// Stand-in for the B4A runtime's shared text-view wrapper base (Label, Button, EditText and the
// AppCompat button/switch): text, colour, size, gravity, typeface.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
    public String getText() { return getObject().getText().toString(); }
    public void setText(CharSequence s) { getObject().setText(s); }
    public void setTextColor(int color) { getObject().setTextColor(color); }
    public void setTextSize(float sp) { getObject().setTextSize(sp); }
    public void setGravity(int gravity) { getObject().setGravity(gravity); }
    public void setSingleLine(boolean b) { getObject().setSingleLine(b); }
    public void setTypeface(Typeface t) { getObject().setTypeface(t); }
}
