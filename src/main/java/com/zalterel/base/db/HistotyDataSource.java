/*
 * Keeps history entries in one SQLite table keyed by track id and maps its rows to TrackingIdItem
 * and back. The public static instance is never created here: MainActivity assigns it in onCreate,
 * and HistoryHelper and the tests read it directly, so it must be set before list, insert or the
 * deletes run.
 */
package com.zalterel.base.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalterel.base.entity.QuickMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored history of track ids, one row per track id.
 */
public class HistotyDataSource extends SQLiteOpenHelper {
    public static HistotyDataSource instance;
    static final String TABLE = "history";
    /**
     * Order matters: list reads cursor positions 0 to 4, and insert writes COLUMNS[0] to
     * COLUMNS[4], against these same positions.
     */
    static final String[] COLUMNS = {"track_id", "name", "data", "track_sumary", "created_date"};

    public HistotyDataSource(Context context) {
        super(context, "history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE history (track_id TEXT PRIMARY KEY, name TEXT, data TEXT, track_sumary TEXT, created_date TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<TrackingIdItem> list() {
        List<TrackingIdItem> ret = new ArrayList<>();
        Cursor c = getReadableDatabase().query(TABLE, COLUMNS, null, null, null, null, null);
        while (c.moveToNext()) {
            TrackingIdItem item = new TrackingIdItem();
            item.setTrack_id(c.getString(0));
            item.setName(c.getString(1));
            item.data = c.getString(2);
            item.track_sumary = c.getString(3);
            item.created_date = c.getString(4);
            ret.add(item);
        }
        c.close();
        return ret;
    }

    /**
     * Stores the item, replacing the entry with the same track id.
     */
    public void insert(TrackingIdItem item) {
        ContentValues values = new ContentValues();
        values.put(COLUMNS[0], item.getTrack_id());
        values.put(COLUMNS[1], item.getName());
        values.put(COLUMNS[2], item.data);
        values.put(COLUMNS[3], item.track_sumary);
        values.put(COLUMNS[4], item.created_date);
        // With CONFLICT_REPLACE the old row is dropped and a new one written, so fields left null
        // in the item become null in the table. After storing T1 and then T2, replacing T1 makes
        // it list after T2, which MainActivityTest expects.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * A null where clause removes every row.
     */
    public void delete() {
        getWritableDatabase().delete(TABLE, null, null);
    }

    /**
     * Removes the entries whose track id is the value of one of the menus.
     */
    public void deleteby(List<QuickMenu> menus) {
        SQLiteDatabase db = getWritableDatabase();
        for (QuickMenu menu : menus) {
            // One delete per menu; a value that matches no row changes nothing, and an empty list
            // deletes nothing.
            db.delete(TABLE, "track_id = ?", new String[]{menu.value});
        }
    }
}
