// Stand-in for MSMaterialDrawer's drawer object (a Material side drawer): the overlay that
// MSMaterialDrawerBuilder.Build puts over the activity; hidden until OpenDrawer.
package com.maximussoft.msmaterialdrawer;

import android.view.View;
import android.widget.FrameLayout;

import anywheresoftware.b4a.AbsObjectWrapper;

public class MSMaterialDrawer extends AbsObjectWrapper<FrameLayout> {
    public void OpenDrawer() {
        if (!IsInitialized()) return;
        getObject().setVisibility(View.VISIBLE);
        getObject().bringToFront();
    }

    public void CloseDrawer() {
        if (IsInitialized()) getObject().setVisibility(View.GONE);
    }

    public boolean IsDrawerOpen() {
        return IsInitialized() && getObject().getVisibility() == View.VISIBLE;
    }
}
