/*
 * Defines the schema of the SQLite file TVREMOTE.DB, with four tables and their column names, and
 * lets SQLiteOpenHelper create it on first open. Two tables hold an auto-increment id and a
 * required text value. The other two hold a name plus a required room or type, and have no key.
 */
package com.hu.acremote.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {

    public static final String TABLE_NAME = "THEAM";
    public static final String _ID = "_id";
    public static final String THEAM_ID = "theam_id";

    //REMOTE TABLE
    public static final String REMOTE_TABLE = "REMOTE";
    public static final String REMOTE_NAME = "remote_name";
    public static final String REMOTE_ROOM = "remote_room";

    //ALL REMOTE TABLE
    public static final String ALL_REMOTE_TABLE = "ALLREMOTE";
    /**
     * Has the same column name as REMOTE_NAME, but is used in the ALLREMOTE table.
     */
    public static final String ALL_REMOTE_NAME = "remote_name";
    public static final String ALL_REMOTE_TYPE = "remote_type";

    public static final String ALL_TABLE_NAME = "ALLTHEAM";
    /**
     * Has the same values as _ID and THEAM_ID, which is why DBManager can use those constants for
     * the ALLTHEAM table too.
     */
    public static final String ALL_ID = "_id";
    public static final String ALL_THEAM_ID = "theam_id";

    static final String DB_NAME = "TVREMOTE.DB";

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on databases that already exist.
     */
    static final int DB_VERSION = 1;

    /**
     * The column order here sets the indexes DBManager reads after select *: 0 is the name and 1
     * is the room.
     */
    private static final String CREATE_REMOTE_TABLE = "create table " + REMOTE_TABLE + "("
            + REMOTE_NAME + " TEXT, " + REMOTE_ROOM + " TEXT NOT NULL);";

    private static final String ALL_CREATE_REMOTE_TABLE = "create table " + ALL_REMOTE_TABLE + "("
            + ALL_REMOTE_NAME + " TEXT, " + ALL_REMOTE_TYPE + " TEXT NOT NULL);";

    private static final String CREATE_TABLE = "create table " + TABLE_NAME + "("
            + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + THEAM_ID
            + " TEXT NOT NULL);";

    private static final String THEAM_CREATE_TABLE = "create table " + ALL_TABLE_NAME + "("
            + ALL_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + ALL_THEAM_ID
            + " TEXT NOT NULL);";


    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE);
        db.execSQL(CREATE_REMOTE_TABLE);
        db.execSQL(ALL_CREATE_REMOTE_TABLE);
        db.execSQL(THEAM_CREATE_TABLE);
    }

    /**
     * Drops all four tables and recreates them empty, so every stored row is lost on an upgrade.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + REMOTE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + ALL_REMOTE_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + ALL_TABLE_NAME);
        onCreate(db);
    }

}
