// Stand-in for the B4A runtime's view-wrapper base: bounds, visibility, tag, colour and the
// click/longclick events of any android View.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Reads and writes bounds through the view's layout params, creating absolute BALayout params when
 * none exist; other params types use their margins for left and top, and width or height falls
 * back to the measured size when the params hold no fixed value.
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String eventName;

    /** The native view a fresh Initialize creates; subclasses give their own kind. */
    protected View createNative(Context context) {
        return new View(context);
    }

    @SuppressWarnings("unchecked")
    public void Initialize(BA ba, String eventName) {
        setObject((T) createNative(ba.context));
        innerInitialize(ba, eventName.toLowerCase(BA.cul), true);
    }

    /** Wires the events that the module has subs for; the layout loader calls it for each view. */
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        this.ba = ba;
        this.eventName = eventName;
        final T v = getObject();
        if (ba.subExists(eventName + "_click"))
            v.setOnClickListener(x -> ba.raiseEvent(v, eventName + "_click"));
        if (ba.subExists(eventName + "_longclick"))
            v.setOnLongClickListener(x -> {
                ba.raiseEvent(v, eventName + "_longclick");
                return true;
            });
    }

    /** Layout params to change; a view without any gets absolute ones. Foreign params are kept. */
    private ViewGroup.LayoutParams params() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        if (p == null) {
            p = new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getObject().setLayoutParams(p);
        }
        return p;
    }

    private void update() {
        getObject().setLayoutParams(getObject().getLayoutParams());
    }

    /** Size from the layout params (no layout pass needed); match_parent takes the parent's size. */
    static int size(View v, boolean width) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        int s = p == null ? -2 : width ? p.width : p.height;
        if (s >= 0) return s;
        int real = width ? v.getWidth() : v.getHeight();
        // A MATCH_PARENT (-1) width on an unmeasured view (getWidth 0) with a View parent returns
        // the parent's size, found the same way; WRAP_CONTENT (-2) returns the measured size,
        // which can be 0.
        if (real > 0 || s != ViewGroup.LayoutParams.MATCH_PARENT || !(v.getParent() instanceof View)) return real;
        return size((View) v.getParent(), width);
    }

    public int getLeft() {
        ViewGroup.LayoutParams p = params();
        if (p instanceof BALayout.LayoutParams) return ((BALayout.LayoutParams) p).left;
        return p instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) p).leftMargin : getObject().getLeft();
    }

    public int getTop() {
        ViewGroup.LayoutParams p = params();
        if (p instanceof BALayout.LayoutParams) return ((BALayout.LayoutParams) p).top;
        return p instanceof ViewGroup.MarginLayoutParams ? ((ViewGroup.MarginLayoutParams) p).topMargin : getObject().getTop();
    }

    public int getWidth() { return size(getObject(), true); }
    public int getHeight() { return size(getObject(), false); }

    public void setLeft(int v) {
        ViewGroup.LayoutParams p = params();
        if (p instanceof BALayout.LayoutParams) ((BALayout.LayoutParams) p).left = v;
        else if (p instanceof ViewGroup.MarginLayoutParams) ((ViewGroup.MarginLayoutParams) p).leftMargin = v;
        update();
    }

    public void setTop(int v) {
        ViewGroup.LayoutParams p = params();
        if (p instanceof BALayout.LayoutParams) ((BALayout.LayoutParams) p).top = v;
        else if (p instanceof ViewGroup.MarginLayoutParams) ((ViewGroup.MarginLayoutParams) p).topMargin = v;
        update();
    }

    public void setWidth(int v) { params().width = v; update(); }
    public void setHeight(int v) { params().height = v; update(); }

    public void SetLayout(int left, int top, int width, int height) {
        params().width = width;
        params().height = height;
        setLeft(left);
        setTop(top);
    }

    public boolean getVisible() { return getObject().getVisibility() == View.VISIBLE; }
    public void setVisible(boolean b) { getObject().setVisibility(b ? View.VISIBLE : View.GONE); }
    public Object getTag() { return getObject().getTag(); }
    public void setTag(Object tag) { getObject().setTag(tag); }
    public void setEnabled(boolean b) { getObject().setEnabled(b); }
    public void setBackground(Drawable d) { getObject().setBackground(d); }
    public void setColor(int color) { getObject().setBackgroundColor(color); }
    public void BringToFront() { getObject().bringToFront(); }

    public void RemoveView() {
        if (getObject().getParent() instanceof ViewGroup) ((ViewGroup) getObject().getParent()).removeView(getObject());
    }
}
