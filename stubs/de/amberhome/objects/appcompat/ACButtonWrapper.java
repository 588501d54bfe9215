// Stand-in for the AppCompat library's button wrapper (native view: android.widget.Button).
package de.amberhome.objects.appcompat;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.objects.TextViewWrapper;

public class ACButtonWrapper extends TextViewWrapper<Button> {
    @Override
    protected View createNative(Context context) {
        return new Button(context);
    }
}
