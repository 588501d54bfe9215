// Stand-in for the Material Dialogs builder wrapper (material-dialogs): a real AlertDialog with a title,
// single-choice items and a positive button; pressing the positive button raises
// <event>_SingleChoiceItemSelected(MaterialDialogWrapper dialog, int index, String text) for the checked item.
package de.amberhome.materialdialogs;

import android.app.AlertDialog;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class MaterialDialogBuilderWrapper {
    private BA ba;
    private String eventName;
    private CharSequence title, positive = "OK";
    private CharSequence[] items = new CharSequence[0];
    private int selected = -1;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void Title(CharSequence t) {
        title = t;
    }

    public void Items(CharSequence[] items) {
        this.items = items;
    }

    public void PositiveText(CharSequence t) {
        positive = t;
    }

    /** Pre-selects an item and makes the list single-choice. */
    public void ItemsCallbackSingleChoice(int selected) {
        this.selected = selected;
    }

    public void Show() {
        MaterialDialogWrapper wrapper = new MaterialDialogWrapper();
        int[] checked = {selected};
        AlertDialog.Builder b = new AlertDialog.Builder(ba.activity != null ? ba.activity : ba.context).setTitle(title)
                .setSingleChoiceItems(items, selected, (d, which) -> checked[0] = which)
                .setPositiveButton(positive, (d, which) -> {
                    int i = checked[0];
                    if (i >= 0 && i < items.length)
                        ba.raiseEvent(wrapper, eventName + "_singlechoiceitemselected", wrapper, i, String.valueOf(items[i]));
                });
        AbsObjectWrapper.ConvertToWrapper(wrapper, b.create());
        wrapper.getObject().show();
    }
}
