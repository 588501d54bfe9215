// Stand-in for the Material Dialogs wrapper's dialog object: holds the shown AlertDialog; it is the first
// parameter of <event>_SingleChoiceItemSelected.
package de.amberhome.materialdialogs;

import android.app.AlertDialog;

import anywheresoftware.b4a.AbsObjectWrapper;

public class MaterialDialogWrapper extends AbsObjectWrapper<AlertDialog> {
}
