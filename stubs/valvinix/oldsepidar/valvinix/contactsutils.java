// Stand-in for B4A's ContactsUtils class module: finds contacts by phone number and adds a contact,
// through ContactsContract and the ContentResolver.
package valvinix.oldsepidar.valvinix;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import java.util.ArrayList;

public class contactsutils {
    private ContentResolver cr;

    /** One match of getContacts. */
    public static class _cucontact {
        public long Id;
        public String DisplayName, PhoneNumber;

        @Override
        public String toString() {
            return DisplayName + " " + PhoneNumber;
        }
    }

    public String _initialize(BA ba) {
        cr = ba.context.getContentResolver();
        return "";
    }

    /**
     * Contacts whose phone number matches: equal when exact, otherwise containing the number;
     * visibleOnly keeps contacts in a visible group. A List of _cucontact (empty when none or no provider).
     */
    public List getContacts(String phone, boolean exact, boolean visibleOnly) {
        List res = new List();
        res.Initialize();
        String sel = Phone.NUMBER + (exact ? " = ?" : " LIKE ?") + (visibleOnly ? " AND " + Phone.IN_VISIBLE_GROUP + " = 1" : "");
        String[] cols = {Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.NUMBER};
        try (Cursor c = cr.query(Phone.CONTENT_URI, cols, sel, new String[]{exact ? phone : "%" + phone + "%"}, null)) {
            while (c != null && c.moveToNext()) {
                _cucontact u = new _cucontact();
                u.Id = c.getLong(0);
                u.DisplayName = c.getString(1);
                u.PhoneNumber = c.getString(2);
                res.Add(u);
            }
        }
        return res;
    }

    /** Inserts a raw contact with a display name and a mobile number in one batch. */
    public String addContact(String name, String phone) throws Exception {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        ops.add(ContentProviderOperation.newInsert(RawContacts.CONTENT_URI)
                .withValue(RawContacts.ACCOUNT_TYPE, null).withValue(RawContacts.ACCOUNT_NAME, null).build());
        ops.add(ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference(Data.RAW_CONTACT_ID, 0)
                .withValue(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE)
                .withValue(StructuredName.DISPLAY_NAME, name).build());
        ops.add(ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference(Data.RAW_CONTACT_ID, 0)
                .withValue(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE)
                .withValue(Phone.NUMBER, phone).withValue(Phone.TYPE, Phone.TYPE_MOBILE).build());
        cr.applyBatch(ContactsContract.AUTHORITY, ops);
        return "";
    }
}
