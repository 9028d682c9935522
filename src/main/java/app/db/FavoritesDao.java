/*
 * Opens a local SQLite database that holds one table of saved audio entries, and looks up rows in
 * it by file path. The helper and database handle are static, so each new DAO replaces the helper
 * for every instance. queryByPath works only after the constructor has run at least once.
 */
package app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FavoritesDao {

    /**
     * Shared by every instance and replaced by each constructor call.
     */
    public static  DbHelper dbHelper;
    public static  SQLiteDatabase database;

    public final Context context;

    public static class DbHelper extends SQLiteOpenHelper {
        public DbHelper(Context context) {
            // Sets the database file name and schema version 1. Raising the version sends existing
            // installs through onUpgrade instead of onCreate.
            super(context, "birthdaysongwithname.sql", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase database) {
            try {
                // IF NOT EXISTS makes the statement idempotent, so running it again leaves
                // existing rows untouched.
                database.execSQL("CREATE TABLE IF NOT EXISTS fav_album (name TEXT,date TEXT,size TEXT,duration TEXT,path TEXT,type TEXT);");
            } catch (SQLException ex) {
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            // An upgrade only re-runs the create statement, so existing rows are kept and no
            // columns are added or changed.
            if (newVersion > oldVersion) {
                try {
                    database.execSQL("CREATE TABLE IF NOT EXISTS fav_album (name TEXT,date TEXT,size TEXT,duration TEXT,path TEXT,type TEXT);");
                } catch (SQLException ex) {
                }
            }
        }
    }


    public Cursor queryByPath(String path) {
        Cursor cursor;

        database = dbHelper.getWritableDatabase();
        // The path is bound as a parameter, so quotes inside it need no escaping. All six columns
        // come back.
        cursor = database.rawQuery("select * FROM fav_album where path=?", new String[]{path});
        if (cursor != null) {
            // With a match, the cursor now sits on the first row. With no match, moveToFirst
            // returns false and the cursor holds zero rows, so callers must check getCount before
            // reading.
            cursor.moveToFirst();
        }

        dbHelper.close();
        return cursor;
    }
    public FavoritesDao(Context context) {
        this.context = context;
        dbHelper=new DbHelper(this.context);
    }
}
