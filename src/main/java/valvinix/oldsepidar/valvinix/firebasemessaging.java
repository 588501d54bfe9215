package valvinix.oldsepidar.valvinix;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Plain stand-in for the project's Firebase messaging service: Firebase is not rebuilt here, so no
 * message ever arrives. act_maingroup starts it (:514); it stops again at once. The token the app
 * sends comes from mcode.firebaseMessage.
 */
public class firebasemessaging extends Service {
	public static Class<?> getObject() {
		return firebasemessaging.class;
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		stopSelf(startId);
		return Service.START_NOT_STICKY;
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
