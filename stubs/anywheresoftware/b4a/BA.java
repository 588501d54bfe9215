// Stand-in for the B4A runtime's BA: one per module (process, activity, class instance); finds the
// module's subs by reflection, raises events, parks resumable subs and holds CallSubDelayed calls.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Application applicationContext;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final Locale cul = Locale.US;
    public static String packageName;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();

    public final Context context;
    public Activity activity;
    public Service service;
    public BALayout vg;
    public BA processBA;
    public SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;
    public final String className;
    public Object eventsTarget;
    private boolean paused;
    private int lifecycleDepth;
    private Exception lastException;

    /** Activities whose BA was built, newest last (ExitApplication finishes them). */
    private static final ArrayList<WeakReference<Activity>> activities = new ArrayList<>();
    private static final ArrayList<Waiter> waiters = new ArrayList<>();
    private static final HashMap<String, ArrayList<Runnable>> delayed = new HashMap<>();
    /** Subs of paused activities whose Sleep has ended, by module. */
    private static final HashMap<String, ArrayList<Runnable>> sleepers = new HashMap<>();

    public static abstract class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
    }

    private static final class Waiter {
        String event;
        BA key, ba;
        Object sender;
        ResumableSub rs;
    }

    /** Process BA (layout and processBA null) or activity BA (context = the Activity, layout = its root). */
    public BA(Context context, BALayout layout, BA processBA, String pkg, String cls) {
        seeContext(context);
        this.context = context;
        this.className = cls;
        this.vg = layout;
        this.processBA = processBA;
        if (context instanceof Activity) activity = (Activity) context;
        if (context instanceof Service) service = (Service) context;
        if (processBA != null) {
            htSubs = processBA.htSubs;
            sharedProcessBA = processBA.sharedProcessBA;
            eventsTarget = context;
            if (activity != null) synchronized (activities) {
                activities.add(new WeakReference<>(activity));
            }
        } else {
            sharedProcessBA = new SharedProcessBA();
        }
    }

    /** BA of a class instance: events go to methods of {@code target}; context and views come from the parent. */
    public BA(BA parent, Object target, HashMap<String, Method> htSubs, String cls) {
        this.context = parent.context;
        this.className = cls;
        this.activity = parent.activity;
        this.service = parent.service;
        this.vg = parent.vg;
        this.processBA = parent.processBA != null ? parent.processBA : parent;
        this.sharedProcessBA = parent.sharedProcessBA;
        this.htSubs = htSubs;
        this.eventsTarget = target;
    }

    /** Takes the application (and package name) from the contexts modules are built with. */
    private static void seeContext(Context c) {
        if (c == null) return;
        Context app = c instanceof Application ? c : c.getApplicationContext();
        if (app instanceof Application && app != applicationContext) {
            applicationContext = (Application) app;
            packageName = c.getPackageName();
        }
    }

    private BA root() {
        return processBA != null ? processBA : this;
    }

    /** The BA that stands for "this module" when an event carries no sender to match. */
    private BA waitKey() {
        return eventsTarget != null && !(eventsTarget instanceof Activity) ? this : root();
    }

    public void loadHtSubs(Class<?> cls) {
        if (htSubs == null) htSubs = new HashMap<>();
        for (Method m : cls.getDeclaredMethods()) {
            String n = m.getName();
            if (n.length() > 1 && n.charAt(0) == '_' && !m.isSynthetic()) {
                m.setAccessible(true);
                htSubs.put(n.substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    public void setActivityPaused(boolean b) {
        root().paused = b;
    }

    public boolean isActivityPaused() {
        return root().paused;
    }

    public void setLastException(Exception e) {
        root().lastException = e;
    }

    public Exception getLastException() {
        return root().lastException;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // This stub only logs the request and result codes. B4A's own BA passes the result on to
        // the object that started the activity for a result, so no such handler is ever called
        // here.
        LogInfo("activity result: request " + requestCode + ", result " + resultCode + " (" + className + ")");
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwIfMissing, Object... params) {
        String name = event.toLowerCase(cul);
        if (name.equals("activity_resume") || name.equals("service_start")) flushDelayed(className);
        if (resumeWaiter(waitKey(), name, sender, params)) return null;
        // Events of a paused module are dropped, except those raised while one of its lifecycle
        // events (activity_create, activity_pause, ...) runs.
        if (!allowDuringPause && isActivityPaused() && root().lifecycleDepth == 0) {
            LogInfo("ignoring event: " + name + " (" + className + " is paused)");
            return null;
        }
        Method m = htSubs == null ? null : htSubs.get(name);
        Object prev = senderHolder.get();
        senderHolder.set(sender);
        if (allowDuringPause) root().lifecycleDepth++;
        try {
            if (m == null) {
                if (eventsTarget instanceof SubDelegator) {
                    Object r = ((SubDelegator) eventsTarget).callSub(name, sender, params);
                    if (r != SubDelegator.SubNotFound) return r;
                }
                if (throwIfMissing) throw new RuntimeException("Sub " + name + " was not found in " + className);
                return null;
            }
            Object target = Modifier.isStatic(m.getModifiers()) ? null : eventsTarget;
            return m.invoke(target, coerce(m, params));
        } catch (InvocationTargetException e) {
            throw unchecked(e.getCause());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            senderHolder.set(prev);
            if (allowDuringPause) root().lifecycleDepth--;
        }
    }

    public void raiseEventFromUI(final Object sender, final String event, final Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
    }

    public void raiseEventFromDifferentThread(final Object sender, Object container, int taskId, final String event,
                                              final boolean allowDuringPause, final Object[] params) {
        handler.post(() -> raiseEvent2(sender, allowDuringPause, event, false, params));
    }

    /** Fits the event's values to the sub's parameter list (count and numeric types). */
    private static Object[] coerce(Method m, Object[] params) {
        Class<?>[] types = m.getParameterTypes();
        Object[] out = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Object v = params != null && i < params.length ? params[i] : null;
            Class<?> t = types[i];
            if (v instanceof Number && t.isPrimitive()) {
                Number n = (Number) v;
                if (t == int.class) v = n.intValue();
                else if (t == long.class) v = n.longValue();
                else if (t == double.class) v = n.doubleValue();
                else if (t == float.class) v = n.floatValue();
                else if (t == short.class) v = n.shortValue();
                else if (t == byte.class) v = n.byteValue();
            } else if (v == null && t.isPrimitive()) {
                v = t == boolean.class ? Boolean.FALSE : t == char.class ? (Object) '\0' : coerceZero(t);
            }
            out[i] = v;
        }
        return out;
    }

    private static Object coerceZero(Class<?> t) {
        if (t == long.class) return 0L;
        if (t == double.class) return 0d;
        if (t == float.class) return 0f;
        if (t == short.class) return (short) 0;
        if (t == byte.class) return (byte) 0;
        return 0;
    }

    private static RuntimeException unchecked(Throwable t) {
        if (t instanceof RuntimeException) return (RuntimeException) t;
        if (t instanceof Error) throw (Error) t;
        return new RuntimeException(t);
    }

    // ---- resumable subs (Common.Sleep / WaitFor / ReturnFromResumableSub) ----

    /** Parks {@code rs} until {@code event} is raised (by {@code sender} when not null). */
    public static void waitFor(String event, BA ba, ResumableSub rs, Object sender) {
        Waiter w = new Waiter();
        w.event = event.toLowerCase(cul);
        w.ba = ba;
        w.key = ba == null ? null : ba.waitKey();
        w.sender = unwrap(sender);
        w.rs = rs;
        synchronized (waiters) {
            waiters.removeIf(x -> x.rs == rs);
            waiters.add(w);
        }
    }

    /** Resumes the sub waiting on {@code event} from {@code sender}, wherever it waits; true if one was found. */
    public static boolean resumeWaiting(String event, Object sender, Object[] params) {
        return resumeWaiter(null, event.toLowerCase(cul), sender, params);
    }

    private static boolean resumeWaiter(BA key, String event, Object sender, Object[] params) {
        Waiter found = null;
        Object s = unwrap(sender);
        synchronized (waiters) {
            for (Waiter w : waiters) {
                if (!w.event.equals(event)) continue;
                if (w.sender != null ? w.sender == s : key != null && w.key == key) {
                    found = w;
                    break;
                }
            }
            if (found != null) waiters.remove(found);
        }
        if (found == null) return false;
        resume(found.rs, found.ba, params);
        return true;
    }

    private static Object unwrap(Object o) {
        return o instanceof AbsObjectWrapper && ((AbsObjectWrapper<?>) o).getObject() != null
                ? ((AbsObjectWrapper<?>) o).getObject() : o;
    }

    public static void resume(ResumableSub rs, BA ba, Object[] result) {
        try {
            rs.resume(ba, result);
        } catch (Exception e) {
            throw unchecked(e);
        }
    }

    // ---- CallSubDelayed to a module that is not running yet ----

    /** Queues a call until the module {@code cls} raises activity_resume / service_start; true if the queue was empty. */
    public static boolean runWhenReady(String cls, Runnable call) {
        return queue(delayed, cls, call);
    }

    /** Runs {@code r} from the looper at the next activity_resume of the module {@code cls}. */
    public static void onNextResume(String cls, Runnable r) {
        queue(sleepers, cls, r);
    }

    /** Adds {@code r} to the module's queue in {@code m}; true if the queue was empty. */
    private static boolean queue(HashMap<String, ArrayList<Runnable>> m, String cls, Runnable r) {
        synchronized (m) {
            ArrayList<Runnable> q = m.computeIfAbsent(cls, k -> new ArrayList<>());
            q.add(r);
            return q.size() == 1;
        }
    }

    private static void flushDelayed(String cls) {
        for (HashMap<String, ArrayList<Runnable>> m : java.util.List.of(delayed, sleepers)) {
            ArrayList<Runnable> q;
            synchronized (m) {
                q = m.remove(cls);
            }
            if (q != null) for (Runnable r : q) handler.post(r);
        }
    }

    /** Activities built so far that are not finishing. */
    public static ArrayList<Activity> liveActivities() {
        ArrayList<Activity> out = new ArrayList<>();
        synchronized (activities) {
            activities.removeIf(w -> w.get() == null || w.get().isFinishing() || w.get().isDestroyed());
            for (WeakReference<Activity> w : activities) out.add(w.get());
        }
        return out;
    }

    // ---- conversions ----

    public static boolean fastSubCompare(String s1, String s2) {
        return s1 == s2 || (s1 != null && s1.equalsIgnoreCase(s2));
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number) {
                if (((Number) test).doubleValue() == ((Number) v).doubleValue()) return i;
            } else if (test == null ? v == null : test.equals(v)) return i;
        }
        return -1;
    }

    public static String NumberToString(int v) {
        return Integer.toString(v);
    }

    public static String NumberToString(long v) {
        return Long.toString(v);
    }

    public static String NumberToString(double v) {
        if (v == Math.rint(v) && Math.abs(v) < 1e18) return Long.toString((long) v);
        if (Double.isNaN(v) || Double.isInfinite(v)) return Double.toString(v);
        String s = Double.toString(v);
        return s.indexOf('E') >= 0 ? BigDecimal.valueOf(v).toPlainString() : s;
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double || o instanceof Float) return NumberToString(((Number) o).doubleValue());
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) return ((Number) o).doubleValue();
        if (o instanceof Character) return (Character) o;
        if (o instanceof Boolean) throw new NumberFormatException("Not a number: " + o);
        return Double.parseDouble(String.valueOf(o).trim());
    }

    /** "[IsInitialized=true, Field=value, ...]" from the public fields of a generated type. */
    public static String TypeToString(Object o, boolean flag) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            if (sb.length() > 1) sb.append(", ");
            Object v;
            try {
                v = f.get(o);
            } catch (IllegalAccessException e) {
                v = "?";
            }
            sb.append(f.getName()).append('=').append(v == o ? "(self)" : ObjectToString(v));
        }
        return sb.append(']').toString();
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    @Override
    public String toString() {
        return "(BA) " + className;
    }
}
