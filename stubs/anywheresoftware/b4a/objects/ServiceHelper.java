// Stand-in for the B4A runtime's ServiceHelper and its StarterHelper: the plumbing the generated
// services and activities call. The app's starter service (<pkg>.starter) is started once, without
// waiting for it; service starts are handled at once.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    /** Nothing to prepare on plain Android: services here never run in the foreground. */
    public static void init() {
    }

    public void StopAutomaticForeground() {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }

    public static class StarterHelper {
        /** The application (the process) whose starter was started. */
        private static Context starterStarted;
        private static Runnable waiting;

        /** Starts the starter service the first time; the activity goes on at once (true). */
        public static boolean startFromActivity(Activity a, BA processBA, Runnable waitForLayout, boolean b) {
            startStarter(a);
            return true;
        }

        public static boolean startFromServiceCreate(BA processBA, boolean b) {
            startStarter(processBA.context);
            return true;
        }

        private static void startStarter(Context c) {
            if (starterStarted == c.getApplicationContext()) return;
            starterStarted = c.getApplicationContext();
            Class<?> starter;
            try {
                starter = Class.forName(c.getPackageName() + ".starter");
            } catch (ClassNotFoundException e) {
                BA.LogInfo("no starter service: " + e);
                return;
            }
            if (!Service.class.isAssignableFrom(starter) || c.getClass() == starter) return;
            Object pba = null;
            try {
                java.lang.reflect.Field f = starter.getDeclaredField("processBA");
                f.setAccessible(true);
                pba = f.get(null);
            } catch (ReflectiveOperationException e) {
                // no such field: start it anyway
            }
            if (pba == null) c.startService(new Intent(c, starter));
        }

        /** The start is handled now: runs {@code handleStart} and answers true. */
        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            waiting = r;
            BA.handler.post(() -> {
                Runnable w = waiting;
                if (w != null) w.run();
            });
        }

        public static void removeWaitForLayout() {
            waiting = null;
        }

        /** The start intent, or the broadcast intent a receiver packed into "b4a_internal_intent". */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper sh, BA processBA) {
            IntentWrapper iw = new IntentWrapper();
            if (intent != null) {
                Parcelable inner = intent.getParcelableExtra("b4a_internal_intent");
                iw.setObject(inner instanceof Intent ? (Intent) inner : intent);
            }
            return iw;
        }

        public static void startServiceFromReceiver(Context ctx, Intent in, boolean b, Class<?> cls) {
            ctx.startService(in);
        }
    }
}
