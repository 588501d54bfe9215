// Stand-in for the B4A runtime's SQL library: a thin layer over android.database.sqlite.SQLiteDatabase.
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Holds one SQLiteDatabase opened by Initialize; every method except Close needs Initialize first,
 * and the query methods return the bare Cursor, which a CursorWrapper can hold.
 */
public class SQL {
    private SQLiteDatabase db;

    /** Opens dir/file; creates it only when createIfNecessary is true. */
    public void Initialize(String dir, String file, boolean createIfNecessary) {
        int flags = SQLiteDatabase.OPEN_READWRITE | (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0);
        db = SQLiteDatabase.openDatabase(new java.io.File(dir, file).getPath(), null, flags);
    }

    public void ExecNonQuery(String sql) {
        db.execSQL(sql);
    }

    public void ExecNonQuery2(String sql, anywheresoftware.b4a.objects.collections.List args) {
        Object[] values = new Object[args.getSize()];
        for (int i = 0; i < values.length; i++) values[i] = args.Get(i);
        db.execSQL(sql, values);
    }

    public Cursor ExecQuery(String sql) {
        return db.rawQuery(sql, null);
    }

    public Cursor ExecQuery2(String sql, String[] args) {
        return db.rawQuery(sql, args);
    }

    public void BeginTransaction() {
        db.beginTransaction();
    }

    public void TransactionSuccessful() {
        db.setTransactionSuccessful();
    }

    /** Commits when TransactionSuccessful was called, rolls back otherwise. */
    public void EndTransaction() {
        db.endTransaction();
    }

    public void Close() {
        if (db != null) {
            db.close();
        }
    }

    /** Cursor wrapper: row by position, values by column name or index (NULL gives null). */
    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public int getRowCount() {
            return getObject().getCount();
        }

        public void setPosition(int position) {
            getObject().moveToPosition(position);
        }

        public int getColumnCount() {
            return getObject().getColumnCount();
        }

        public String GetColumnName(int index) {
            return getObject().getColumnName(index);
        }

        public String GetString(String column) {
            return getObject().getString(getObject().getColumnIndexOrThrow(column));
        }

        public String GetString2(int index) {
            return getObject().getString(index);
        }

        public void Close() {
            getObject().close();
        }
    }
}
