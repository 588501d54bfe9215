// Stand-in for the B4A runtime's Activity wrapper: the activity's root BALayout (ba.vg).
package anywheresoftware.b4a.objects;

import android.util.DisplayMetrics;

import anywheresoftware.b4a.BA;

public class ActivityWrapper extends PanelWrapper {
    public ActivityWrapper() {
    }

    public ActivityWrapper(BA ba, String name) {
        reinitializeForShell(ba, name);
    }

    public void reinitializeForShell(BA ba, String name) {
        setObject(ba.vg);
        innerInitialize(ba, name.toLowerCase(BA.cul), true);
    }

    private DisplayMetrics metrics() {
        return getObject().getResources().getDisplayMetrics();
    }

    /** The root's size once laid out, else the screen's. */
    @Override
    public int getWidth() {
        return getObject().getWidth() > 0 ? getObject().getWidth() : metrics().widthPixels;
    }

    @Override
    public int getHeight() {
        return getObject().getHeight() > 0 ? getObject().getHeight() : metrics().heightPixels;
    }

    public void Finish() {
        ba.activity.finish();
    }

    public IntentWrapper GetStartingIntent() {
        IntentWrapper w = new IntentWrapper();
        w.setObject(ba.activity.getIntent());
        return w;
    }
}
