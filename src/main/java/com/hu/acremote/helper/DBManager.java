/*
 * Reads and writes the app's SQLite tables through a DatabaseHelper. open must run first because
 * it builds the helper and the writable database that every other method uses, and close releases
 * them. Theme names live in two id-keyed tables, remote names with rooms in a third table, and
 * remote names with types in a fourth. The fetch methods return open cursors placed on their first
 * row, while the list and type lookups copy rows into memory or a string and close their cursor.
 */
package com.hu.acremote.helper;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.hu.acremote.model.RemoteDetail;

import java.util.ArrayList;

/**
 * Silences the lint check for unclosed cursors, since fetch and fetchAllTheam hand their cursors
 * to the caller, who must close them.
 */
@SuppressLint("Recycle")
public class DBManager {
    private DatabaseHelper dbHelper;

    private Context context;

    private SQLiteDatabase database;

    public DBManager(Context c) {
        context = c;
    }

    public DBManager open() throws SQLException {
        dbHelper = new DatabaseHelper(context);
        database = dbHelper.getWritableDatabase();
        return this;
    }

    public void close() {
        dbHelper.close();
    }

    public void insert(String name) {
        ContentValues contentValue = new ContentValues();
        contentValue.put(DatabaseHelper.THEAM_ID, name);
        database.insert(DatabaseHelper.TABLE_NAME, null, contentValue);
    }

    /**
     * Returns every row of the theme table with its id and name. On an empty table moveToFirst
     * returns false and the cursor has no current row, so callers should check the count before
     * reading.
     */
    public Cursor fetch() {
        String[] columns = new String[] { DatabaseHelper._ID, DatabaseHelper.THEAM_ID };
        Cursor cursor = database.query(DatabaseHelper.TABLE_NAME, columns, null, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * Does the same update as update, but on the ALLTHEAM table. The return value is the number of
     * rows changed, which is 0 when no row has that id.
     */
    public int updateAllTheam(long _id, String name) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DatabaseHelper.THEAM_ID, name);
        return database.update(DatabaseHelper.ALL_TABLE_NAME, contentValues, DatabaseHelper._ID + " = " + _id, null);
    }

    public void insertAllTheam(String name) {
        ContentValues contentValue = new ContentValues();
        contentValue.put(DatabaseHelper.THEAM_ID, name);
        database.insert(DatabaseHelper.ALL_TABLE_NAME, null, contentValue);
    }

    public Cursor fetchAllTheam() {
        String[] columns = new String[] { DatabaseHelper._ID, DatabaseHelper.THEAM_ID };
        Cursor cursor = database.query(DatabaseHelper.ALL_TABLE_NAME, columns, null, null, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    public int update(long _id, String name) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DatabaseHelper.THEAM_ID, name);
        return database.update(DatabaseHelper.TABLE_NAME, contentValues, DatabaseHelper._ID + " = " + _id, null);
    }

    /**
     * Writes newName into the room column, not the name column, of every row whose name equals
     * oldName. That table has no key, so several rows can match, and all of them change.
     */
    public int updateRemote(String oldName, String newName) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(DatabaseHelper.REMOTE_ROOM, newName);
        return database.update(DatabaseHelper.REMOTE_TABLE, contentValues,
                DatabaseHelper.REMOTE_NAME + " = ?", new String[] { oldName });
    }

    public  void addRemote(String remote, String room){
        ContentValues contentValue = new ContentValues();
        contentValue.put(DatabaseHelper.REMOTE_NAME, remote);
        contentValue.put(DatabaseHelper.REMOTE_ROOM, room);
        database.insert(DatabaseHelper.REMOTE_TABLE, null, contentValue);
    }
    /**
     * Builds one string per row as the room followed by the name with no separator, so a row named
     * "LG" in room "Hall" gives "HallLG". Indexes 0 and 1 follow the column order in the table's
     * create statement.
     */
    public ArrayList<String> getAllRemote(){
        String query = "select * from "+ DatabaseHelper.REMOTE_TABLE;
        Cursor c = database.rawQuery(query,null);
        ArrayList<String> remoteList = new ArrayList<>();
        if (c.moveToFirst()){
            while (!c.isAfterLast()){
                remoteList.add(c.getString(1)+c.getString(0));
                c.moveToNext();
            }
        }
        c.close();
        return remoteList;
    }


    /**
     * Column 1 (type) goes to the RemoteDetail constructor's first argument and column 0 (name) to
     * its second, following the create statement's column order.
     */
    public ArrayList<RemoteDetail> getAllRemotes(){
        String query = "select * from "+ DatabaseHelper.ALL_REMOTE_TABLE;
        Cursor c = database.rawQuery(query,null);
        ArrayList<RemoteDetail> remoteList = new ArrayList<>();
        if (c.moveToFirst()){
            while (!c.isAfterLast()){
                RemoteDetail remote = new RemoteDetail(c.getString(1),c.getString(0));
                remoteList.add(remote);
                c.moveToNext();
            }
        }
        c.close();
        return remoteList;
    }
    public void addRemote(RemoteDetail remote){
        ContentValues contentValue = new ContentValues();
        contentValue.put(DatabaseHelper.ALL_REMOTE_NAME, remote.getName());
        contentValue.put(DatabaseHelper.ALL_REMOTE_TYPE, remote.getType());
        database.insert(DatabaseHelper.ALL_REMOTE_TABLE, null, contentValue);
    }
    /**
     * Reads the type from column 1 of the first row whose name matches, then closes the cursor
     * before returning the string.
     */
    public String getType(String name){
        String[] columns = new String[] { DatabaseHelper.ALL_REMOTE_NAME, DatabaseHelper.ALL_REMOTE_TYPE };
        Cursor cursor = database.query(DatabaseHelper.ALL_REMOTE_TABLE, columns, DatabaseHelper.ALL_REMOTE_NAME+" = ?", new String[] { name }, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        String type = cursor.getString(1);
        cursor.close();
        return type;
    }

    /**
     * Deletes every row in the remote table that has this name, because names are not unique
     * there.
     */
    public void deleteTitle(String name) {
        database.delete(DatabaseHelper.REMOTE_TABLE, DatabaseHelper.REMOTE_NAME + "=?", new String[] { name });
    }
    public void deleteAllRemoteTitle(String name) {
        database.delete(DatabaseHelper.ALL_REMOTE_TABLE, DatabaseHelper.ALL_REMOTE_NAME + "=?", new String[] { name });
    }
    /**
     * Empties only the remote table and leaves the other three tables as they are.
     */
    public void deleteAll() {
        database.execSQL("delete from "+ DatabaseHelper.REMOTE_TABLE);
    }

}
