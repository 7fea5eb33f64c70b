/*
 * Opens one SQLite file holding a single cache table of text ids and reads every id back as a
 * CacheFile, while getInstance hands out one shared helper.
 */
package com.zalterel.base.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The cached entries, one row per id.
 */
public class CacheDataSource extends SQLiteOpenHelper {
    /**
     * Shared by every getInstance caller and built from the application context, so it does not
     * hold on to the context passed in.
     */
    static CacheDataSource instance;

    CacheDataSource(Context context) {
        super(context, "cache.db", null, 1);
    }

    public static synchronized CacheDataSource getInstance(Context context) {
        if (instance == null) {
            instance = new CacheDataSource(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE cache (id TEXT PRIMARY KEY)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<CacheFile> list() {
        List<CacheFile> ret = new ArrayList<>();
        // No selection or order is given, so rows come back in the order SQLite yields them, and
        // an empty table gives an empty list.
        Cursor c = getReadableDatabase().query("cache", new String[]{"id"}, null, null, null, null, null);
        while (c.moveToNext()) {
            CacheFile file = new CacheFile();
            file.id = c.getString(0);
            ret.add(file);
        }
        c.close();
        return ret;
    }
}
