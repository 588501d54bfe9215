// Stand-in for the Hitex PhotoView wrapper (a zoomable picture): an ImageView that pinch-zooms (1x to 4x,
// around the fingers) when zoomable.
package ir.photo.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import anywheresoftware.b4a.objects.ViewWrapper;

public class HitexPhotoView extends ViewWrapper<ImageView> {
    @Override
    protected View createNative(Context context) {
        return new ZoomImageView(context);
    }

    public void setZoomable(boolean b) {
        ZoomImageView v = (ZoomImageView) getObject();
        v.zoomable = b;
        if (!b) v.setScale(1f, 0, 0);
    }

    /** Native view of the photo view. */
    public static class ZoomImageView extends ImageView {
        boolean zoomable;
        private final ScaleGestureDetector detector;

        public ZoomImageView(Context c) {
            super(c);
            setScaleType(ScaleType.FIT_CENTER);
            detector = new ScaleGestureDetector(c, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector d) {
                    // Only pinch zoom is handled here: there is no double-tap zoom and no panning
                    // of a zoomed picture, unlike PhotoView, which has both.
                    setScale(getScaleX() * d.getScaleFactor(), d.getFocusX(), d.getFocusY());
                    return true;
                }
            });
        }

        void setScale(float s, float px, float py) {
            s = Math.max(1f, Math.min(4f, s));
            setPivotX(px);
            setPivotY(py);
            setScaleX(s);
            setScaleY(s);
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            if (zoomable) detector.onTouchEvent(e);
            return super.onTouchEvent(e) || zoomable;
        }
    }
}
