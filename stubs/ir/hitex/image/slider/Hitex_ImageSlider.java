// Stand-in for the Hitex image slider wrapper (a banner carousel): one ImageView per slide (URL, asset or
// file path, loaded through Hitex_Glide with this slider's request options), a caption bar and indicator
// dots; the slides advance every `duration` ms while the view is attached to a window.
package ir.hitex.image.slider;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import com.glide.Hitex_Glide;

public class Hitex_ImageSlider extends ViewWrapper<FrameLayout> {
    private final Hitex_Glide.RequestOptions options = new Hitex_Glide.RequestOptions();

    @Override
    protected View createNative(Context context) {
        return new SliderView(context);
    }

    private SliderView slider() {
        return (SliderView) getObject();
    }

    public Hitex_Glide.RequestOptions getRequestOptions() {
        return options;
    }

    /** extra: the slide's link (kept as the slide view's tag). */
    public void AddSlider(String title, String url, Object extra) {
        ImageView iv = new ImageView(getObject().getContext());
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setTag(extra);
        slider().add(iv, title);
        Hitex_Glide.Load(iv, url, options);
    }

    public void setLabelColor(int c) {
        slider().caption.setBackgroundColor(c);
    }

    public void setTypeface(TypefaceWrapper t) {
        slider().caption.setTypeface((Typeface) t.getObject());
    }

    /** e.g. "Center_Bottom", "Left_Bottom", "Right_Top". */
    public void setPresetIndicator(String s) {
        String l = s.toLowerCase();
        int g = (l.contains("left") ? Gravity.LEFT : l.contains("right") ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL)
                | (l.contains("top") ? Gravity.TOP : Gravity.BOTTOM);
        ((FrameLayout.LayoutParams) slider().dots.getLayoutParams()).gravity = g;
        slider().dots.requestLayout();
    }

    /** "Fade" cross-fades the slides; other transformers switch them at once. */
    public void setPresetTransformer(String s) {
        slider().fade = "Fade".equalsIgnoreCase(s);
    }

    public void setDuration(int ms) {
        slider().duration = Math.max(100, ms);
    }

    public void setDefaultIndicatorShape(String s) {
        slider().oval = "Oval".equalsIgnoreCase(s);
        slider().paintDots();
    }

    public void setIndicatorVisibility(boolean b) {
        slider().dots.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    public void SetDefaultIndicatorColor(int selected, int unselected) {
        slider().selectedColor = selected;
        slider().unselectedColor = unselected;
        slider().paintDots();
    }

    /** Native view of the slider. */
    public static class SliderView extends FrameLayout {
        final ArrayList<ImageView> pages = new ArrayList<>();
        final ArrayList<String> titles = new ArrayList<>();
        final TextView caption;
        final LinearLayout dots;
        int current, duration = 4000, selectedColor = 0xFFFFFFFF, unselectedColor = 0x88FFFFFF;
        boolean oval = true, fade;
        private final Runnable advance = new Runnable() {
            @Override
            public void run() {
                if (pages.size() > 1) show((current + 1) % pages.size());
                postDelayed(this, duration);
            }
        };

        public SliderView(Context c) {
            super(c);
            caption = new TextView(c);
            caption.setTextColor(0xFFFFFFFF);
            caption.setPadding(16, 8, 16, 8);
            caption.setVisibility(GONE);
            addView(caption, new LayoutParams(-1, -2, Gravity.BOTTOM));
            dots = new LinearLayout(c);
            dots.setPadding(8, 8, 8, 8);
            addView(dots, new LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }

        void add(ImageView iv, String title) {
            addView(iv, pages.size(), new LayoutParams(-1, -1));
            pages.add(iv);
            titles.add(title == null ? "" : title);
            int d = (int) (8 * getResources().getDisplayMetrics().density);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(d, d);
            p.setMargins(d / 2, 0, d / 2, 0);
            dots.addView(new View(getContext()), p);
            show(current);
        }

        void show(int index) {
            current = index;
            for (int i = 0; i < pages.size(); i++) {
                ImageView iv = pages.get(i);
                iv.setVisibility(i == index ? VISIBLE : INVISIBLE);
                if (i == index && fade) {
                    iv.setAlpha(0f);
                    iv.animate().alpha(1f).setDuration(400);
                }
            }
            String t = titles.isEmpty() ? "" : titles.get(index);
            caption.setText(t);
            caption.setVisibility(t.isEmpty() ? GONE : VISIBLE);
            paintDots();
        }

        void paintDots() {
            for (int i = 0; i < dots.getChildCount(); i++) {
                GradientDrawable g = new GradientDrawable();
                g.setShape(oval ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
                g.setColor(i == current ? selectedColor : unselectedColor);
                dots.getChildAt(i).setBackground(g);
            }
        }

        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            removeCallbacks(advance);
            postDelayed(advance, duration);
        }

        @Override
        protected void onDetachedFromWindow() {
            removeCallbacks(advance);
            super.onDetachedFromWindow();
        }
    }
}
