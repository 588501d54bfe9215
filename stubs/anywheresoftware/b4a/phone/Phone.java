// Stand-in for the B4A Phone library: the browser intent and the keep-awake wake lock the app uses.
package anywheresoftware.b4a.phone;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.PowerManager;
import anywheresoftware.b4a.BA;

public class Phone {
    public static class PhoneIntents {
        /** An ACTION_VIEW intent for the URL (StartActivity opens it in the browser). */
        public static Intent OpenBrowser(String url) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        }
    }

    public static class PhoneWakeState {
        private static PowerManager.WakeLock wakeLock;

        /** Holds a wake lock that keeps the screen on (bright, or dim when brightScreen is false). Needs WAKE_LOCK. */
        @SuppressWarnings("deprecation")
        public static void KeepAlive(BA ba, boolean brightScreen) {
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
            PowerManager pm = (PowerManager) BA.applicationContext.getSystemService(Context.POWER_SERVICE);
            int level = brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK;
            wakeLock = pm.newWakeLock(level | PowerManager.ACQUIRE_CAUSES_WAKEUP, "b4a:KeepAlive");
            wakeLock.acquire();
        }
    }
}
