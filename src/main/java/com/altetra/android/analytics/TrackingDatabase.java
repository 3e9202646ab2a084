/*
 * Opens tracking.db at version 1 through SQLiteOpenHelper and creates one events table on first
 * creation. Each row holds an autoincrement id, the event URL text, the time in epoch seconds and
 * the zone offset in minutes, as written by EventValuesBuilder. onUpgrade leaves existing tables
 * as they are.
 */
package com.altetra.android.analytics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

/**
 * Local tracking database.
 */
class TrackingDatabase extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "tracking.db";
    /**
     * Passed to the helper, which calls onUpgrade when the file has an older version.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Database tables.
     */
    public interface Tables {
        String EVENTS = "events";
    }

    /**
     * Events table columns.
     */
    public static class Events implements BaseColumns {
        public static final String EVENT = "event";
        /**
         * EventValuesBuilder stores Time.toMillis(false) / 1000 here, so the value is in seconds.
         */
        public static final String TIME = "time";
        /**
         * Offset in minutes, converted from Time.gmtoff in seconds; for example, 3600 becomes 60.
         */
        public static final String TIME_ZONE = "time_zone";
    }


    /**
     * Constructor.
     *
     * @param context app context
     */
    public TrackingDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase trackingDatabase) {

        // Both branches run the same CREATE TABLE. The first branch sends it through
        // SQLiteInstrumentation.execSQL.
        if (trackingDatabase instanceof SQLiteDatabase) {
            SQLiteInstrumentation.execSQL(trackingDatabase, "CREATE TABLE " + Tables.EVENTS + " ("
                    + Events._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + Events.EVENT + " TEXT,"
                    + Events.TIME + " INTEGER,"
                    + Events.TIME_ZONE + " INTEGER"
                    + ")");
        } else {
            trackingDatabase.execSQL("CREATE TABLE " + Tables.EVENTS + " ("
                    + Events._ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + Events.EVENT + " TEXT,"
                    + Events.TIME + " INTEGER,"
                    + Events.TIME_ZONE + " INTEGER"
                    + ")");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }
}
