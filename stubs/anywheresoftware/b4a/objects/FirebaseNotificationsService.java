// Stand-in for B4A's Firebase Notifications library. Firebase is not rebuilt: the token is a locally generated id.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.content.SharedPreferences;
import anywheresoftware.b4a.BA;
import java.util.UUID;

public class FirebaseNotificationsService {
    /** No messages arrive; the token is a random id kept in the app's preferences, stable across runs. */
    public static class FirebaseMessageWrapper {
        private String token = "";

        public void Initialize(BA ba, String eventName) {
            SharedPreferences prefs = BA.applicationContext.getSharedPreferences("firebase_standin", Context.MODE_PRIVATE);
            token = prefs.getString("token", "");
            if (token.isEmpty()) {
                token = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("token", token).apply();
            }
        }

        public String getToken() {
            return token;
        }
    }
}
