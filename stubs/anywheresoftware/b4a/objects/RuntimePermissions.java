// Stand-in for the B4A runtime's RuntimePermissions: checks grants and asks the activity for missing
// ones; the answer comes back as activity_permissionresult(permission, granted).
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public boolean Check(String permission) {
        return BA.applicationContext != null
                && BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Granted: the event is raised at once (posted). Else the activity asks, and its onRequestPermissionsResult raises it. */
    public void CheckAndRequest(final BA ba, final String permission) {
        Activity a = activityOf(ba);
        if (Check(permission) || a == null) {
            final boolean granted = Check(permission);
            if (!granted) BA.LogInfo("no activity to ask for " + permission);
            ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true,
                    new Object[]{permission, granted});
            return;
        }
        a.requestPermissions(new String[]{permission}, 1);
    }

    private static Activity activityOf(BA ba) {
        if (ba.activity != null) return ba.activity;
        BA.SharedProcessBA s = ba.sharedProcessBA;
        BA a = s != null && s.activityBA != null ? s.activityBA.get() : null;
        return a != null ? a.activity : null;
    }
}
