/*
 * Opens the app's SQLite database, which has one text key/value table whose key column is the
 * primary key. Instances come from getInstance, which returns the helper held by DbHelperHolder,
 * and the package-private constructor keeps other packages from making more. Any version change,
 * up or down, drops the table and rebuilds it empty.
 */
package com.zenromex.cskz.busi.cache;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenromex.cskz.busi.utils.ResourceUtil;

public class KeyValueDbHelper extends SQLiteOpenHelper
{
    private static final String DATABASE_NAME = "DB_CSKZ";
    private static final int DATABASE_VERSION = 1;
    public static final String TABLE_NAME = "DB_KeyValue";

    KeyValueDbHelper()
    {
        super(ResourceUtil.getContext(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static KeyValueDbHelper getInstance()
    {
        return DbHelperHolder.instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db)
    {
        String sql = "CREATE TABLE " + TABLE_NAME + " (key TEXT PRIMARY KEY,value TEXT )";
        db.execSQL(sql);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        onUpgrade(db, oldVersion, newVersion);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {
        if (newVersion != oldVersion)
        {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        }
        onCreate(db);
    }
}
