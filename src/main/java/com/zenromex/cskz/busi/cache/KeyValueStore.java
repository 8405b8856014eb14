/*
 * Reads and writes single string values in the key/value table. Each method takes the shared
 * helper, opens a database, runs one insert, delete or query, and closes it again. Because the
 * methods are static synchronized, calls run one at a time across threads.
 */
package com.zenromex.cskz.busi.cache;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class KeyValueStore extends KeyValueStoreBase
{
    public static synchronized void save(StoreEntry entry)
    {
        KeyValueDbHelper dbHelper = KeyValueDbHelper.getInstance();

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();

        // key is the table's primary key, so saving a key that already exists replaces its value.
        contentValues.put("key", entry.getKey());
        contentValues.put("value", entry.getValue());

        // CONFLICT_REPLACE turns a duplicate key into an overwrite rather than a failed insert.
        db.insertWithOnConflict(KeyValueDbHelper.TABLE_NAME, null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();
    }

    public static synchronized void remove(String key)
    {
        KeyValueDbHelper dbHelper = KeyValueDbHelper.getInstance();

        SQLiteDatabase db = dbHelper.getWritableDatabase();

        // The key is bound as a selection argument, and removing an absent key deletes no rows
        // without raising an error.
        db.delete(KeyValueDbHelper.TABLE_NAME, "key=?", new String[] { key });

        db.close();
    }

    /**
     * Returns the stored value for the key, or null when no row matches.
     */
    public static synchronized String get(String key)
    {
        String value = null;

        KeyValueDbHelper dbHelper = KeyValueDbHelper.getInstance();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.query(KeyValueDbHelper.TABLE_NAME, new String[] { "value" }, "key=?", new String[] { key }, null, null, null);
        if (cursor == null || !cursor.moveToFirst())
        {
            cursor.close();
            db.close();
            return value;
        }
        else
        {
            if (cursor.moveToFirst())
            {
                value = cursor.getString(cursor.getColumnIndex("value"));
            }
            cursor.close();
            db.close();
        }

        return value;
    }
}
