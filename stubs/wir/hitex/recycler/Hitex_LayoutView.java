// Stand-in for the Hitex RecyclerView wrapper (wir.hitex.recycler): a scrolling list or grid whose item
// panels the module builds and fills in its <prefix>_OnCreateViewHolder / _OnBindViewHolder subs.
// Every item gets its own holder panel (no recycling); holder i always shows position i. As a recycler
// view binds on its next layout pass, a notify rebinds on the next pass of the main looper, after the
// calling sub has returned.
package wir.hitex.recycler;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

public class Hitex_LayoutView extends ViewWrapper<FrameLayout> {
    private final ArrayList<PanelWrapper> holders = new ArrayList<>();
    private int span = 1, rippleColor, usedWidth = -1;
    private boolean horizontal, shown, rebindPosted;
    private float elevation, radius;
    private BALayout content;
    private FrameLayout scroller;

    public LayoutBuilder Initializer(BA ba, String eventName) {
        return new LayoutBuilder(ba, eventName.toLowerCase(BA.cul));
    }

    public class LayoutBuilder {
        private final BA lba;
        private final String ev;

        LayoutBuilder(BA ba, String ev) {
            this.lba = ba;
            this.ev = ev;
        }

        public LayoutBuilder GridView(int spanCount) {
            // A span count below 1 becomes 1 in this stub, whereas androidx GridLayoutManager
            // throws IllegalArgumentException for a span count under 1.
            span = Math.max(1, spanCount);
            return this;
        }

        public LayoutBuilder ListView() {
            span = 1;
            return this;
        }

        public LayoutBuilder Horizontal() {
            horizontal = true;
            return this;
        }

        /** Creates the native view: a FrameLayout holding a (horizontal) scroll view over an absolute layout. */
        public void Build() {
            Context c = lba.context;
            FrameLayout host = new FrameLayout(c) {
                @Override
                protected void onSizeChanged(int w, int h, int ow, int oh) {
                    super.onSizeChanged(w, h, ow, oh);
                    post(() -> { if (shown && viewWidth() != usedWidth) refresh(); else place(); });
                }
            };
            scroller = horizontal ? new HorizontalScrollView(c) : new ScrollView(c);
            content = new BALayout(c);
            scroller.addView(content, new FrameLayout.LayoutParams(0, 0));
            host.addView(scroller, new FrameLayout.LayoutParams(-1, -1));
            holders.clear();
            shown = false;
            setObject(host);
            innerInitialize(lba, ev, true);
        }
    }

    public RippleBuilder Ripple() {
        return new RippleBuilder();
    }

    public class RippleBuilder {
        public RippleBuilder Color(int c) {
            rippleColor = c;
            for (PanelWrapper h : holders) decorate(h.getObject());
            return this;
        }
    }

    public CardBuilder CardView() {
        return new CardBuilder();
    }

    public class CardBuilder {
        public CardBuilder CardElevation(float e) {
            elevation = e;
            for (PanelWrapper h : holders) decorate(h.getObject());
            return this;
        }

        public CardBuilder Radius(float r) {
            radius = r;
            for (PanelWrapper h : holders) decorate(h.getObject());
            return this;
        }
    }

    /** Attaches the item source: asks the module for the count and builds and binds the items. */
    public void Show() {
        shown = true;
        refresh();
    }

    public void notifyDataSetChanged() {
        if (!shown || rebindPosted) return;
        rebindPosted = true;
        BA.handler.post(() -> {
            rebindPosted = false;
            refresh();
        });
    }

    /** Drops the holder of the removed position; the later holders move up one position and are rebound. */
    public void notifyItemRemoved(int position) {
        if (position >= 0 && position < holders.size()) content.removeView(holders.remove(position).getObject());
        notifyDataSetChanged();
    }

    public void ScrollToPosition(int position) {
        if (scroller == null) return;
        scroller.post(() -> {
            if (holders.isEmpty()) return;
            BALayout.LayoutParams p = lp(holders.get(Math.max(0, Math.min(position, holders.size() - 1))).getObject());
            scroller.scrollTo(horizontal ? p.left : 0, horizontal ? 0 : p.top);
        });
    }

    private void refresh() {
        Object r = ba.raiseEvent(getObject(), eventName + "_getitemcount");
        int count = r instanceof Number ? Math.max(0, ((Number) r).intValue()) : 0;
        while (holders.size() > count) content.removeView(holders.remove(holders.size() - 1).getObject());
        while (holders.size() < count) {
            BALayout panel = new BALayout(ba.context);
            PanelWrapper pw = AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), panel);
            content.addView(panel, new BALayout.LayoutParams(0, 0, cellWidth(), -2));
            pw.innerInitialize(ba, "", true);
            panel.setOnClickListener(v -> {
                int pos = indexOf(v);
                if (pos >= 0) ba.raiseEvent(getObject(), eventName + "_itemclick", pw, pos);
            });
            decorate(panel);
            holders.add(pw);
            ba.raiseEvent(getObject(), eventName + "_oncreateviewholder", pw, 0);
        }
        usedWidth = viewWidth();
        for (int i = 0; i < holders.size(); i++) {
            PanelWrapper pw = holders.get(i);
            BALayout.LayoutParams p = lp(pw.getObject());
            p.width = horizontal ? -2 : cellWidth();
            p.height = -2;
            ba.raiseEvent(getObject(), eventName + "_onbindviewholder", pw, i);
            p = lp(pw.getObject());
            if (p.width < 0) p.width = extent(pw.getObject(), true);
            if (p.height < 0) p.height = extent(pw.getObject(), false);
        }
        place();
    }

    private int indexOf(View v) {
        for (int i = 0; i < holders.size(); i++) if (holders.get(i).getObject() == v) return i;
        return -1;
    }

    /** Positions the holders: rows of `span` cells top to bottom, or one row left to right. */
    private void place() {
        if (content == null) return;
        int x = 0, y = 0, rowHeight = 0, cell = cellWidth();
        for (int i = 0; i < holders.size(); i++) {
            BALayout.LayoutParams p = lp(holders.get(i).getObject());
            if (horizontal) {
                p.left = x;
                p.top = 0;
                x += p.width;
                rowHeight = Math.max(rowHeight, p.height);
            } else {
                if (i % span == 0) {
                    y += rowHeight;
                    rowHeight = 0;
                }
                p.left = (i % span) * cell;
                p.top = y;
                rowHeight = Math.max(rowHeight, p.height);
            }
        }
        ViewGroup.LayoutParams c = content.getLayoutParams();
        c.width = horizontal ? x : viewWidth();
        c.height = horizontal ? Math.max(rowHeight, viewHeight()) : y + rowHeight;
        content.setLayoutParams(c);
        content.requestLayout();
    }

    private void decorate(View panel) {
        if (radius > 0 || elevation > 0) {
            GradientDrawable card = new GradientDrawable();
            card.setColor(0xFFFFFFFF);
            card.setCornerRadius(radius);
            if (panel.getBackground() == null || panel.getBackground() instanceof GradientDrawable) panel.setBackground(card);
            panel.setElevation(elevation);
            panel.setClipToOutline(true);
        }
        if (rippleColor != 0)
            panel.setForeground(new RippleDrawable(ColorStateList.valueOf(rippleColor), null, new ColorDrawable(0xFFFFFFFF)));
    }

    private static BALayout.LayoutParams lp(View v) {
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p instanceof BALayout.LayoutParams) return (BALayout.LayoutParams) p;
        BALayout.LayoutParams n = new BALayout.LayoutParams(0, 0, p == null ? -2 : p.width, p == null ? -2 : p.height);
        v.setLayoutParams(n);
        return n;
    }

    /** Right-most (or bottom-most) edge of a panel's children: the size of a panel the bind sub left unsized. */
    private static int extent(View panel, boolean width) {
        int max = 0;
        ViewGroup g = (ViewGroup) panel;
        for (int i = 0; i < g.getChildCount(); i++) {
            BALayout.LayoutParams p = lp(g.getChildAt(i));
            max = Math.max(max, width ? p.left + Math.max(0, p.width) : p.top + Math.max(0, p.height));
        }
        return max;
    }

    private int cellWidth() {
        return horizontal ? -2 : viewWidth() / span;
    }

    private int viewWidth() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        return p != null && p.width >= 0 ? p.width : getObject().getWidth();
    }

    private int viewHeight() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        return p != null && p.height >= 0 ? p.height : getObject().getHeight();
    }
}
