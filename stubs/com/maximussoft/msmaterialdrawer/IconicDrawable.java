// Stand-in for MSMaterialDrawer's IconicDrawable (icon-font icons by name): no icon font ships with the app,
// so a named icon is drawn as a 24dp dot in its colour, and "" gives a blank icon of the same size.
package com.maximussoft.msmaterialdrawer;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

import anywheresoftware.b4a.BA;

public class IconicDrawable {
    private String icon = "";
    private int color = 0xFF757575, size = 24;

    public void Initialize(BA ba, String icon) {
        this.icon = icon == null ? "" : icon;
        size = (int) (24 * ba.context.getResources().getDisplayMetrics().density);
    }

    public void setColor(int c) {
        color = c;
    }

    public Drawable getDrawable() {
        ShapeDrawable d = new ShapeDrawable(new OvalShape());
        d.getPaint().setColor(icon.isEmpty() ? 0 : color);
        d.setIntrinsicWidth(size);
        d.setIntrinsicHeight(size);
        return d;
    }
}
