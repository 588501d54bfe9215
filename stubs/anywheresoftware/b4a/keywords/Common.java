// Stand-in for the B4A runtime's Common keywords (all static): resumable-sub control (Sleep, WaitFor),
// CallSubDelayed, starting modules, dialogs and toasts, unit and number helpers, bitmap loading.
// A missing or ""-named asset bitmap gives an uninitialized BitmapWrapper.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.Button;
import android.widget.Toast;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Pattern;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    public static float Density = systemDensity();
    public static final Colors Colors = new Colors();
    public static final Gravity Gravity = new Gravity();
    public static final KeyCodes KeyCodes = new KeyCodes();
    public static final DialogResponse DialogResponse = new DialogResponse();
    public static final DateTime DateTime = new DateTime();
    public static final Regex Regex = new Regex();
    public static final TypefaceWrapper Typeface = new TypefaceWrapper();
    /** Static-member holder: File's members are static, reached as Common.File.X. */
    public static final anywheresoftware.b4a.objects.streams.File File = null;

    private static final Map<BA.ResumableSub, ResumableSubWrapper> wrappers = new WeakHashMap<>();
    private static WeakReference<ProgressDialog> progress;
    private static final Pattern NUMBER = Pattern.compile("[+-]?(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?");

    /** The value a resumable sub with a result returns; WaitFor("complete", ba, rs, wrapper) waits on it. */
    public static class ResumableSubWrapper {
        private boolean completed, delivered;
        private Object result;
    }

    private static float systemDensity() {
        try {
            return Resources.getSystem().getDisplayMetrics().density;
        } catch (RuntimeException e) {
            return 1f;
        }
    }

    // ---- resumable subs ----

    public static void Sleep(final BA ba, final BA.ResumableSub rs, int ms) {
        BA.handler.postDelayed(() -> wake(ba, rs), Math.max(0, ms));
    }

    /**
     * A sub of an activity module resumes only while its activity lives: paused, it waits for the resume;
     * finished, it is dropped. Subs of services, classes and code modules resume as they are due.
     */
    private static void wake(final BA ba, final BA.ResumableSub rs) {
        Object t = ba == null ? null : ba.eventsTarget;
        Activity a = t instanceof Activity && rs.getClass().getEnclosingClass() == t.getClass() ? (Activity) t : null;
        if (a != null && (a.isFinishing() || a.isDestroyed())) BA.LogInfo("sleeping sub dropped: " + ba.className + " is finished");
        else if (a != null && ba.isActivityPaused()) BA.onNextResume(ba.className, () -> wake(ba, rs));
        else BA.resume(rs, ba, null);
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        BA.waitFor(event, ba, rs, sender);
        if (sender instanceof ResumableSubWrapper) {
            final ResumableSubWrapper w = (ResumableSubWrapper) sender;
            if (w.completed && !w.delivered) BA.handler.post(() -> deliver(w));
        }
    }

    public static ResumableSubWrapper AsResumableSub(BA.ResumableSub rs) {
        synchronized (wrappers) {
            return wrappers.computeIfAbsent(rs, k -> new ResumableSubWrapper());
        }
    }

    /** Ends a resumable sub with a value: whoever waits for "complete" on its wrapper resumes with {value}. */
    public static void ReturnFromResumableSub(Object rsOrWrapper, Object value) {
        final ResumableSubWrapper w = rsOrWrapper instanceof ResumableSubWrapper ? (ResumableSubWrapper) rsOrWrapper
                : AsResumableSub((BA.ResumableSub) rsOrWrapper);
        w.completed = true;
        w.result = value;
        BA.handler.post(() -> deliver(w));
    }

    private static void deliver(ResumableSubWrapper w) {
        if (!w.delivered && BA.resumeWaiting("complete", w, new Object[]{w.result})) w.delivered = true;
    }

    // ---- calling subs of other modules ----

    public static void CallSubDelayed(BA ba, Object component, String sub) {
        CallSubDelayedFrom(null, ba, component, sub);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg) {
        CallSubDelayedFrom(null, ba, component, sub, arg);
    }

    /**
     * The routine behind CallSubDelayed*: calls {@code sub} of {@code component} (a module Class, or a class
     * instance) from the main looper, with {@code sender} as the event sender. A service or activity that is
     * not running is started first and the call waits for its service_start / activity_resume.
     */
    public static void CallSubDelayedFrom(final Object sender, BA ba, Object component, String sub, Object... args) {
        final String name = sub.toLowerCase(BA.cul);
        final Object[] a = args == null ? new Object[0] : args;
        if (component instanceof B4AClass.ImplB4AClass || component instanceof BA) {
            final BA t = component instanceof BA ? (BA) component : ((B4AClass.ImplB4AClass) component).ba;
            if (t == null) BA.LogInfo("CallSubDelayed: class instance not initialized (" + sub + ")");
            else BA.handler.post(() -> t.raiseEvent(sender, name, a));
            return;
        }
        final Class<?> cls = moduleClass(component);
        if (cls == null) {
            BA.LogInfo("CallSubDelayed: no module " + component + " (" + sub + ")");
            return;
        }
        Runnable call = () -> {
            BA t = moduleBA(cls);
            if (t != null) t.raiseEvent(sender, name, a);
        };
        if (isRunning(cls)) BA.handler.post(call);
        else if (BA.runWhenReady(cls.getName(), call)) startModule(ba, cls);
    }

    /** Calls {@code sub} of a running module now and returns its result (null when the module is not running). */
    public static Object CallSubNew(BA ba, Object component, String sub) {
        BA t = component instanceof B4AClass.ImplB4AClass ? ((B4AClass.ImplB4AClass) component).ba
                : component instanceof BA ? (BA) component : null;
        if (t == null) {
            Class<?> cls = moduleClass(component);
            if (cls == null || !isRunning(cls)) return null;
            t = moduleBA(cls);
        }
        return t == null ? null : t.raiseEvent(null, sub.toLowerCase(BA.cul));
    }

    private static Class<?> moduleClass(Object component) {
        if (component instanceof Class) return (Class<?>) component;
        if (component instanceof Activity || component instanceof Service) return component.getClass();
        if (component instanceof String) {
            try {
                return Class.forName(BA.packageName + "." + ((String) component).toLowerCase(BA.cul));
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
        return null;
    }

    private static Object staticField(Class<?> cls, String name) {
        try {
            Field f = cls.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static BA moduleBA(Class<?> cls) {
        Object o = staticField(cls, "processBA");
        return o instanceof BA ? (BA) o : null;
    }

    private static boolean isRunning(Class<?> cls) {
        BA p = moduleBA(cls);
        if (p == null) return false;
        if (Service.class.isAssignableFrom(cls)) return p.service != null;
        if (Activity.class.isAssignableFrom(cls)) return !p.isActivityPaused() && staticField(cls, "mostCurrent") != null;
        return true;
    }

    private static void startModule(BA ba, Class<?> cls) {
        if (Service.class.isAssignableFrom(cls)) StartService(ba, cls);
        else if (Activity.class.isAssignableFrom(cls)) StartActivity(ba, cls);
        else BA.LogInfo("CallSubDelayed: " + cls.getName() + " is not running and cannot be started");
    }

    // ---- starting and stopping ----

    private static Context contextOf(BA ba) {
        if (ba != null) {
            Activity a = activityOf(ba);
            if (a != null) return a;
            if (ba.context != null) return ba.context;
        }
        return BA.applicationContext;
    }

    /** The activity of this module (its current activity BA for a process BA), if running. */
    private static Activity activityOf(BA ba) {
        if (ba == null) return null;
        if (usable(ba.activity)) return ba.activity;
        BA a = ba.sharedProcessBA != null && ba.sharedProcessBA.activityBA != null ? ba.sharedProcessBA.activityBA.get() : null;
        if (a == null && ba.processBA != null && ba.processBA.sharedProcessBA != null
                && ba.processBA.sharedProcessBA.activityBA != null) a = ba.processBA.sharedProcessBA.activityBA.get();
        return a != null && usable(a.activity) ? a.activity : null;
    }

    private static boolean usable(Activity a) {
        return a != null && !a.isFinishing() && !a.isDestroyed();
    }

    /** An activity to show a dialog on: the module's own, else the newest live one. */
    private static Activity dialogActivity(BA ba) {
        Activity a = activityOf(ba);
        if (a != null) return a;
        ArrayList<Activity> live = BA.liveActivities();
        return live.isEmpty() ? null : live.get(live.size() - 1);
    }

    public static void StartActivity(BA ba, Object activity) {
        Context ctx = contextOf(ba);
        Intent i;
        if (activity instanceof Intent) i = (Intent) activity;
        else {
            Class<?> cls = moduleClass(activity);
            if (cls == null) throw new IllegalArgumentException("StartActivity: unknown activity " + activity);
            i = new Intent(ctx, cls);
        }
        if (!(ctx instanceof Activity)) i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(i);
    }

    public static void StartService(BA ba, Object service) {
        Context ctx = BA.applicationContext != null ? BA.applicationContext : contextOf(ba);
        Intent i;
        if (service instanceof Intent) i = (Intent) service;
        else {
            Class<?> cls = moduleClass(service);
            if (cls == null) throw new IllegalArgumentException("StartService: unknown service " + service);
            i = new Intent(ctx, cls);
        }
        ctx.startService(i);
    }

    /** Finishes the running activities; the process itself is left alone. */
    public static void ExitApplication() {
        // B4A's ExitApplication ends the whole process; here the call only logs, hides the
        // progress dialog and finishes each live activity, so services and static fields stay as
        // they were.
        BA.LogInfo("ExitApplication");
        ProgressDialogHide();
        for (Activity a : BA.liveActivities()) a.finish();
    }

    // ---- dialogs and toasts ----

    public static void ToastMessageShow(CharSequence msg, boolean longDuration) {
        BA.LogInfo("Toast: " + msg);
        if (BA.applicationContext != null)
            Toast.makeText(BA.applicationContext, msg, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        BA.LogInfo("ProgressDialog: " + text);
        Activity a = dialogActivity(ba);
        if (a == null) return;
        ProgressDialog pd = new ProgressDialog(a);
        pd.setMessage(text);
        pd.setCancelable(cancelable);
        pd.show();
        Msgbox.track(pd);
        progress = new WeakReference<>(pd);
    }

    public static void ProgressDialogHide() {
        ProgressDialog pd = progress == null ? null : progress.get();
        progress = null;
        if (pd != null && pd.isShowing()) pd.dismiss();
    }

    /** Shows a message box; it does not block (the code after it runs at once). */
    public static void Msgbox(CharSequence msg, CharSequence title, BA ba) {
        // B4A's own Msgbox keeps the caller waiting until the user closes the dialog; this one
        // returns right after showing it, and shows nothing at all when no live activity is found.
        BA.LogInfo("Msgbox: " + title + ": " + msg);
        Activity a = dialogActivity(ba);
        if (a == null) return;
        AlertDialog d = new AlertDialog.Builder(a).setTitle(title).setMessage(msg).setPositiveButton("OK", null).show();
        Msgbox.track(d);
    }

    /**
     * Shows the dialog and returns at once the next answer from {@link Msgbox#answers}
     * (DialogResponse.CANCEL when there is none); the dialog then closes as if that button was pressed.
     */
    public static int Msgbox2(CharSequence msg, CharSequence title, String positive, String cancel, String negative,
                              Bitmap icon, BA ba) {
        Integer answer = Msgbox.answers.poll();
        final int r = answer == null ? anywheresoftware.b4a.keywords.constants.DialogResponse.CANCEL : answer;
        BA.LogInfo("Msgbox2: " + title + ": " + msg + " -> " + r);
        Activity a = dialogActivity(ba);
        if (a == null) return r;
        AlertDialog.Builder b = new AlertDialog.Builder(a).setTitle(title).setMessage(msg);
        if (positive != null && !positive.isEmpty()) b.setPositiveButton(positive, null);
        if (cancel != null && !cancel.isEmpty()) b.setNeutralButton(cancel, null);
        if (negative != null && !negative.isEmpty()) b.setNegativeButton(negative, null);
        if (icon != null) b.setIcon(new BitmapDrawable(a.getResources(), icon));
        final AlertDialog d = b.show();
        Msgbox.track(d);
        // The answer is fixed before the user sees the dialog. B4A's Msgbox2 blocks and returns
        // the button the user presses. Here a posted click on button r closes the dialog on a
        // later turn of the main looper, or the dialog is cancelled when that button is absent or
        // hidden.
        BA.handler.post(() -> {
            if (!d.isShowing()) return;
            Button btn = d.getButton(r);
            if (btn != null && btn.getVisibility() == android.view.View.VISIBLE) btn.performClick();
            else d.cancel();
        });
        return r;
    }

    // ---- units ----

    private static float density() {
        return BA.applicationContext != null ? BA.applicationContext.getResources().getDisplayMetrics().density
                : BALayout.getDeviceScale();
    }

    public static int DipToCurrent(int dip) {
        return Math.round(dip * density());
    }

    /** Width (x) or height of the module's activity root, else of the display. */
    private static int rootSize(BA ba, boolean x) {
        BALayout vg = ba == null ? null : ba.vg;
        if (vg == null && ba != null) {
            BA.SharedProcessBA s = ba.sharedProcessBA != null ? ba.sharedProcessBA
                    : ba.processBA != null ? ba.processBA.sharedProcessBA : null;
            BA a = s != null && s.activityBA != null ? s.activityBA.get() : null;
            if (a != null) vg = a.vg;
        }
        if (vg != null) {
            int v = x ? vg.getWidth() : vg.getHeight();
            if (v > 0) return v;
            if (vg.getLayoutParams() != null) {
                v = x ? vg.getLayoutParams().width : vg.getLayoutParams().height;
                if (v > 0) return v;
            }
        }
        Context c = ba != null && ba.context != null ? ba.context : BA.applicationContext;
        DisplayMetrics dm = c != null ? c.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
        return x ? dm.widthPixels : dm.heightPixels;
    }

    public static int PerXToCurrent(float p, BA ba) {
        return (int) (p / 100f * rootSize(ba, true));
    }

    public static int PerYToCurrent(float p, BA ba) {
        return (int) (p / 100f * rootSize(ba, false));
    }

    // ---- text and numbers ----

    public static String NumberFormat(double n, int minInt, int maxFrac) {
        return NumberFormat2(n, minInt, maxFrac, 0, true);
    }

    public static String NumberFormat2(double n, int minInt, int maxFrac, int minFrac, boolean grouping) {
        java.text.NumberFormat f = java.text.NumberFormat.getInstance(Locale.US);
        f.setMinimumIntegerDigits(Math.max(1, minInt));
        f.setMaximumFractionDigits(maxFrac);
        f.setMinimumFractionDigits(minFrac);
        f.setGroupingUsed(grouping);
        f.setRoundingMode(java.math.RoundingMode.HALF_UP);
        return f.format(n);
    }

    public static boolean IsNumber(String s) {
        return s != null && NUMBER.matcher(s.trim()).matches();
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    public static anywheresoftware.b4a.objects.collections.List ArrayToList(Object[] array) {
        anywheresoftware.b4a.objects.collections.List l = new anywheresoftware.b4a.objects.collections.List();
        l.Initialize();
        for (Object o : array) l.Add(o);
        return l;
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return BA.ObjectToCharSequence(o);
    }

    public static Object LastException(BA ba) {
        return ba == null ? null : ba.getLastException();
    }

    public static Object Sender(BA ba) {
        return BA.senderHolder.get();
    }

    public static void LogImpl(String id, String msg, int color) {
        // The id and color arguments are ignored, and every message goes to logcat at info level
        // under one tag. B4A uses the colour to tint the line in its IDE log.
        Log.i("B4A", String.valueOf(msg));
    }

    // ---- bitmaps ----

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String file) {
        return LoadBitmapSample(dir, file, 0, 0);
    }

    /** Loads a bitmap decoded at about width x height or more (0, 0: full size). */
    public static CanvasWrapper.BitmapWrapper LoadBitmapSample(String dir, String file, int width, int height) {
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        if (file == null || file.isEmpty()) return bw;
        BitmapFactory.Options o = new BitmapFactory.Options();
        if (width > 0 && height > 0) {
            o.inJustDecodeBounds = true;
            decode(dir, file, o);
            o.inJustDecodeBounds = false;
            o.inSampleSize = 1;
            while (o.outWidth / (o.inSampleSize * 2) >= width && o.outHeight / (o.inSampleSize * 2) >= height)
                o.inSampleSize *= 2;
        }
        Bitmap b = decode(dir, file, o);
        if (b != null) bw.setObject(b);
        else BA.LogInfo("bitmap not loaded: " + dir + "/" + file);
        return bw;
    }

    private static Bitmap decode(String dir, String file, BitmapFactory.Options o) {
        if (dir != null && dir.equals(anywheresoftware.b4a.objects.streams.File.getDirAssets())) {
            for (String name : new String[]{file, file.toLowerCase(BA.cul)}) {
                try (InputStream in = BA.applicationContext.getAssets().open(name)) {
                    return BitmapFactory.decodeStream(in, null, o);
                } catch (IOException e) {
                    // try the lower-case name the packager gives assets
                }
            }
            // A missing asset under both spellings gives null, so LoadBitmapSample logs and
            // returns an uninitialized wrapper. B4A's LoadBitmap raises an error for a missing
            // file, as the non-asset branch below still does.
            return null;
        }
        java.io.File f = new java.io.File(dir, file);
        if (!f.exists()) throw new RuntimeException(new FileNotFoundException(f.getPath()));
        return BitmapFactory.decodeFile(f.getPath(), o);
    }
}
