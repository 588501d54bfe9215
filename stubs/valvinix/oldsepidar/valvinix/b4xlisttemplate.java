// Stand-in for XUI Views' B4XListTemplate: a list of items shown by b4xdialog; tapping an item closes
// the dialog with POSITIVE and puts the item in _selecteditems; the positive button is enabled only once
// an item is chosen.
package valvinix.oldsepidar.valvinix;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.collections.List;

public class b4xlisttemplate implements b4xdialog.Template {
    /** The items offered, and the item chosen (cleared on each show). */
    public List _items = new List(), _selecteditems = new List();
    /** A filter box above the list. */
    public boolean _issearchable;
    /** Items per row. */
    public int _columncount = 1;
    private Context context;

    public String _initialize(BA ba) {
        context = ba.context;
        _items.Initialize();
        _selecteditems.Initialize();
        return "";
    }

    @Override
    public View contentView(b4xdialog dialog) {
        _selecteditems.Clear();
        LinearLayout base = new LinearLayout(context);
        base.setOrientation(LinearLayout.VERTICAL);
        ArrayAdapter<Object> adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, _items.getObject());
        if (_issearchable) {
            EditText search = new EditText(context);
            search.setSingleLine(true);
            search.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int a, int b, int c) {}
                public void onTextChanged(CharSequence s, int a, int b, int c) {}
                public void afterTextChanged(Editable s) { adapter.getFilter().filter(s); }
            });
            base.addView(search);
        }
        GridView grid = new GridView(context);
        grid.setNumColumns(Math.max(1, _columncount));
        grid.setAdapter(adapter);
        grid.setOnItemClickListener((p, v, position, id) -> {
            _selecteditems.Add(adapter.getItem(position));
            dialog.close(DialogResponse.POSITIVE);
        });
        base.addView(grid);
        return base;
    }

    @Override
    public boolean valid() {
        return _selecteditems.getSize() > 0;
    }

    @Override
    public void closed(int result) {
        if (result != DialogResponse.POSITIVE) _selecteditems.Clear();
    }
}
