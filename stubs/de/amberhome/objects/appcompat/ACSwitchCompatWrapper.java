// Stand-in for the AppCompat library's SwitchCompat wrapper (native view: android.widget.Switch);
// raises <name>_checkedchange(boolean checked).
package de.amberhome.objects.appcompat;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.TextViewWrapper;

public class ACSwitchCompatWrapper extends TextViewWrapper<CompoundButton> {
    @Override
    protected View createNative(Context context) {
        // This is a framework Switch, unlike the real wrapper, which holds an AppCompat
        // SwitchCompat.
        return new Switch(context);
    }

    @Override
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        final CompoundButton sw = getObject();
        if (ba.subExists(eventName + "_checkedchange"))
            sw.setOnCheckedChangeListener((b, checked) -> ba.raiseEvent(sw, eventName + "_checkedchange", checked));
    }

    public boolean getChecked() {
        return getObject().isChecked();
    }
}
