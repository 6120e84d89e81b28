/*
 * Looks up almanac entries for a given jq and gz pair in an SQLite database file, returning them
 * as a HuangLiBean. One shared instance opens the database on the first query and reuses that
 * handle for every later call.
 */
package com.elrolia.basic.utils.calendar;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elrolia.basic.bean.HuangLiBean;

import java.io.File;

public class CalendarDBManager {
    private Context mContext;
    private static CalendarDBManager calendarDbManager;
    SQLiteDatabase sqLiteDatabase;


    /**
     * The first caller's context is stored; contexts passed on later calls are ignored.
     */
    public static CalendarDBManager getInstance(Context context) {
        if (calendarDbManager == null) {
            synchronized (CalendarDBManager.class) {
                if (calendarDbManager == null) {
                    calendarDbManager = new CalendarDBManager(context);
                }
            }
        }
        return calendarDbManager;
    }

    private CalendarDBManager(Context context) {
        mContext = context;
    }

    // errId 0 reads the lucky/unlucky stars, any other value the "ji"/"yi" entries
    public HuangLiBean query(File file, int errId, String jq, String gz) {
        HuangLiBean huangLi = null;
        // Once a handle exists, the file argument of later calls has no effect.
        if (sqLiteDatabase == null) {
            sqLiteDatabase = SQLiteDatabase.openOrCreateDatabase(file, null);
        }
        try {
            if (errId == 0) {
                Cursor cursor = sqLiteDatabase.rawQuery("select * from huanglijixiong where jx=? and gz = ?", new String[]{jq, gz});
                // Only the first matching row is read; any further matches are dropped.
                if (cursor.moveToFirst()) {
                    String js = cursor.getString(cursor.getColumnIndex("js"));
                    String xs = cursor.getString(cursor.getColumnIndex("xs"));
                    // Star columns fill the first two bean slots, leaving yi and ji as empty
                    // strings.
                    huangLi = new HuangLiBean(js, xs, "", "");
                    cursor.moveToNext();
                }
                cursor.close();

            } else {
                Cursor cursor = sqLiteDatabase.rawQuery("select  ji,yi  from  huangli2012  where jx=? and gz=?", new String[]{jq, gz});
                if (cursor.moveToFirst()) {
                    String ji = cursor.getString(cursor.getColumnIndex("ji"));
                    String yi = cursor.getString(cursor.getColumnIndex("yi"));
                    // yi is passed before ji, matching the bean's third and fourth slots.
                    huangLi = new HuangLiBean("", "", yi, ji);
                    cursor.moveToNext();
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null means either no row matched or the query threw an exception.
        return huangLi;
    }
}
