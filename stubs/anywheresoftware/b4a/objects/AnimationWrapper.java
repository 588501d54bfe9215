// Stand-in for the B4A Animation library: a scale animation about the view's centre.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import anywheresoftware.b4a.BA;

public class AnimationWrapper {
    private Animation anim;

    /**
     * Ignores eventName, so unlike the B4A library no AnimationEnd event is raised.
     */
    public void InitializeScaleCenter(BA ba, String eventName, float fromX, float fromY, float toX, float toY, View v) {
        anim = new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    }

    public void setDuration(long ms) {
        anim.setDuration(ms);
    }

    public void Start(View v) {
        v.startAnimation(anim);
    }
}
