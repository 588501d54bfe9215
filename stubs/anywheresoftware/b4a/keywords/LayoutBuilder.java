// Stand-in for the B4A runtime's layout builder: loads res/layout/<name>.xml into a panel or the
// activity, binds views to module fields, wires events and runs the designer script LS_<name>.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import de.amberhome.objects.appcompat.ACSwitchCompatWrapper;

/**
 * Builds the layout from an Android XML resource under res/layout, unlike the B4A runtime, which
 * reads the designer's .bal layout files from the assets; it then binds the views to module
 * fields, wires their events and runs the designer script class by reflection.
 */
public class LayoutBuilder {
    private static double scaleRate = 0.3;

    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /**
     * Scales designer bounds and text sizes by the auto-scale factor of a 320x480-dip design on this
     * screen: 1 when the screen's (w+h) in dip is within 5% of the design's, else the rated ratio.
     */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        if (views.isEmpty()) return;
        DisplayMetrics m = views.values().iterator().next().vw.getObject().getResources().getDisplayMetrics();
        double device = (m.widthPixels + m.heightPixels) / m.density, variant = 320 + 480 - 25, ratio = device / variant;
        if (ratio >= 0.95 && ratio <= 1.05) return;
        double s = (1 + scaleRate * (device / 750 - 1)) / (1 + scaleRate * (variant / 750 - 1));
        for (ViewWrapperAndAnchor a : views.values()) {
            ViewGroup.LayoutParams p = a.vw.getObject().getLayoutParams();
            if (p instanceof BALayout.LayoutParams) {
                BALayout.LayoutParams b = (BALayout.LayoutParams) p;
                b.left = (int) (b.left * s);
                b.top = (int) (b.top * s);
                if (b.width >= 0) b.width = (int) (b.width * s);
                if (b.height >= 0) b.height = (int) (b.height * s);
                a.vw.getObject().setLayoutParams(b);
            }
            if (a.vw.getObject() instanceof TextView) {
                TextView t = (TextView) a.vw.getObject();
                t.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * s));
            }
        }
    }

    /**
     * Inflates res/layout/<name lowercased> (root: a BALayout), moves the root's children into
     * target, puts each id'd view (id name = B4A view name) into the module field "_" + lowercased
     * name through the field's wrapper type, wires its events, resolves match_parent sizes to the
     * target's size and runs designerscripts.LS_<name>.LS_general(views, width, height, density).
     */
    public static void loadLayout(ViewGroup target, String name, BA ba, int width, int height) throws Exception {
        String lower = name.toLowerCase(Locale.ROOT);
        Context ctx = ba.context;
        Resources res = ctx.getResources();
        int id = res.getIdentifier(lower, "layout", BA.packageName);
        if (id == 0) throw new RuntimeException("Layout not found: " + name);
        ViewGroup root = (ViewGroup) LayoutInflater.from(ctx).inflate(id, null);
        List<View> children = new ArrayList<>();
        while (root.getChildCount() > 0) {
            View c = root.getChildAt(0);
            root.removeViewAt(0);
            target.addView(c, c.getLayoutParams());
            children.add(c);
        }
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        for (View c : children) {
            resolve(c, width, height);
            bind(c, ba, views, res);
        }
        Class<?> script;
        try {
            script = Class.forName(BA.packageName + ".designerscripts.LS_" + lower.replaceAll("[^a-z0-9]", "_"));
        } catch (ClassNotFoundException e) {
            return;
        }
        try {
            script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                    .invoke(null, views, width, height, res.getDisplayMetrics().density);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    private static void resolve(View v, int parentWidth, int parentHeight) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p.width == ViewGroup.LayoutParams.MATCH_PARENT) p.width = parentWidth;
        if (p.height == ViewGroup.LayoutParams.MATCH_PARENT) p.height = parentHeight;
        if (v instanceof BALayout)
            for (int i = 0; i < ((BALayout) v).getChildCount(); i++)
                resolve(((BALayout) v).getChildAt(i), p.width >= 0 ? p.width : parentWidth, p.height >= 0 ? p.height : parentHeight);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void bind(View v, BA ba, LinkedHashMap<String, ViewWrapperAndAnchor> views, Resources res) throws Exception {
        if (v.getId() != View.NO_ID && !"android".equals(res.getResourcePackageName(v.getId()))) {
            String key = res.getResourceEntryName(v.getId()).toLowerCase(Locale.ROOT);
            Field f = ba.eventsTarget == null ? null : field(ba.eventsTarget.getClass(), "_" + key);
            ViewWrapper vw = null;
            boolean wired = false;
            if (f != null && AbsObjectWrapper.class.isAssignableFrom(f.getType())) {
                AbsObjectWrapper w = (AbsObjectWrapper) f.getType().getDeclaredConstructor().newInstance();
                w.setObject(v);
                wired = true;
                if (w instanceof ViewWrapper) (vw = (ViewWrapper) w).innerInitialize(ba, key, true);
                else try {
                    w.getClass().getMethod("innerInitialize", BA.class, String.class, boolean.class).invoke(w, ba, key, true);
                } catch (NoSuchMethodException e) {
                    // a wrapper without events
                }
                f.setAccessible(true);
                f.set(ba.eventsTarget, w);
            }
            if (vw == null) {
                vw = defaultWrapper(v);
                vw.setObject(v);
                if (!wired) vw.innerInitialize(ba, key, true);
            }
            views.put(key, new ViewWrapperAndAnchor(vw));
        }
        if (v instanceof BALayout)
            for (int i = 0; i < ((BALayout) v).getChildCount(); i++) bind(((BALayout) v).getChildAt(i), ba, views, res);
    }

    private static ViewWrapper<?> defaultWrapper(View v) {
        if (v instanceof EditText) return new EditTextWrapper();
        if (v instanceof CompoundButton) return new ACSwitchCompatWrapper();
        if (v instanceof android.widget.Button) return new ButtonWrapper();
        if (v instanceof TextView) return new LabelWrapper();
        if (v instanceof ImageView) return new ImageViewWrapper();
        if (v instanceof SeekBar) return new SeekBarWrapper();
        if (v instanceof ViewGroup) return new PanelWrapper();
        return new ViewWrapper<View>();
    }

    private static Field field(Class<?> c, String name) {
        for (; c != null; c = c.getSuperclass())
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        return null;
    }
}
