// Stand-in for MSMaterialDrawer's builder (Material side drawer): Build() adds a dimmed full-screen overlay
// to the activity holding a panel (80% of the screen width, on the chosen side) with the header view and
// a scrolling list of section titles, dividers and items. Tapping an item closes the drawer and raises
// <eventName>_ItemClick(position, identifier): position = index of the entry below the header (sections
// and dividers count), identifier = the id given to AddPrimaryDrawerItem.
package com.maximussoft.msmaterialdrawer;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class MSMaterialDrawerBuilder {
    private BA ba;
    private String eventName;
    private View header;
    private int headerColor, headerHeight, gravity = Gravity.LEFT;
    /** Entries: {kind, text, icon, id} with kind 0 section, 1 divider, 2 item. */
    private final ArrayList<Object[]> entries = new ArrayList<>();

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void withHeader(View header, int color, int height) {
        this.header = header;
        headerColor = color;
        headerHeight = height;
    }

    /** divider: a divider line goes above the section title. */
    public void AddSectionDrawerItem(String text, boolean divider) {
        if (divider) AddDividerItem();
        entries.add(new Object[]{0, text, null, 0});
    }

    public void AddDividerItem() {
        entries.add(new Object[]{1, "", null, 0});
    }

    /** badge and description are shown after the text when not empty; a disabled item is greyed and not tappable. */
    public void AddPrimaryDrawerItem(String text, Drawable icon, Drawable selectedIcon, String badge, boolean enabled,
                                     int id, String description) {
        String t = text == null ? "" : text;
        if (badge != null && !badge.isEmpty()) t += "  (" + badge + ")";
        if (description != null && !description.isEmpty()) t += "\n" + description;
        // selectedIcon is ignored, so a tapped item keeps its normal icon; MaterialDrawer shows
        // the selected icon on the selected item.
        entries.add(new Object[]{enabled ? 2 : 3, t, icon, id});
    }

    public void withDrawerGravity(int g) {
        gravity = g;
    }

    public MSMaterialDrawer Build() {
        Context c = ba.context;
        float dp = c.getResources().getDisplayMetrics().density;
        MSMaterialDrawer drawer = new MSMaterialDrawer();
        FrameLayout overlay = new FrameLayout(c);
        overlay.setBackgroundColor(0x99000000);
        overlay.setVisibility(View.GONE);
        // The drawer opens only through OpenDrawer and appears at once. MaterialDrawer's drawer
        // also opens on a swipe from the screen edge and slides in.
        overlay.setOnClickListener(v -> drawer.CloseDrawer());
        LinearLayout list = new LinearLayout(c);
        list.setOrientation(LinearLayout.VERTICAL);
        if (header != null) {
            FrameLayout box = new FrameLayout(c);
            box.setBackgroundColor(headerColor);
            if (header.getParent() instanceof ViewGroup) ((ViewGroup) header.getParent()).removeView(header);
            box.addView(header, new FrameLayout.LayoutParams(-1, -1));
            list.addView(box, new LinearLayout.LayoutParams(-1, headerHeight));
        }
        boolean right = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT;
        for (int i = 0; i < entries.size(); i++) {
            Object[] e = entries.get(i);
            int kind = (Integer) e[0];
            if (kind == 1) {
                View line = new View(c);
                line.setBackgroundColor(0x1F000000);
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(-1, Math.max(1, (int) dp));
                p.setMargins(0, (int) (8 * dp), 0, (int) (8 * dp));
                list.addView(line, p);
                continue;
            }
            TextView tv = new TextView(c);
            tv.setText((String) e[1]);
            tv.setGravity((right ? Gravity.RIGHT : Gravity.LEFT) | Gravity.CENTER_VERTICAL);
            tv.setPadding((int) (16 * dp), (int) (12 * dp), (int) (16 * dp), (int) (12 * dp));
            if (kind == 0) {
                tv.setTextSize(13);
                tv.setTextColor(0x8A000000);
                tv.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                tv.setTextSize(15);
                tv.setTextColor(kind == 2 ? 0xDE000000 : 0x61000000);
                tv.setCompoundDrawablePadding((int) (24 * dp));
                Drawable icon = (Drawable) e[2];
                tv.setCompoundDrawablesWithIntrinsicBounds(right ? null : icon, null, right ? icon : null, null);
                if (kind == 2) {
                    final int position = i, id = (Integer) e[3];
                    tv.setOnClickListener(v -> {
                        drawer.CloseDrawer();
                        ba.raiseEvent(overlay, eventName + "_itemclick", position, id);
                    });
                }
            }
            list.addView(tv, new LinearLayout.LayoutParams(-1, -2));
        }
        ScrollView panel = new ScrollView(c);
        panel.setBackgroundColor(0xFFFFFFFF);
        panel.setClickable(true);
        panel.addView(list);
        int width = (int) (c.getResources().getDisplayMetrics().widthPixels * 0.8f);
        overlay.addView(panel, new FrameLayout.LayoutParams(width, -1, (right ? Gravity.RIGHT : Gravity.LEFT) | Gravity.TOP));
        ViewGroup root = ba.vg != null ? ba.vg : ba.activity != null ? (ViewGroup) ba.activity.findViewById(android.R.id.content) : null;
        if (root instanceof BALayout) root.addView(overlay, new BALayout.LayoutParams(0, 0, -1, -1));
        else if (root != null) root.addView(overlay, new ViewGroup.LayoutParams(-1, -1));
        drawer.setObject(overlay);
        return drawer;
    }
}
