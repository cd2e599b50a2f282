/*
 * Stores and reads username/password rows in the "user" table of the User.db SQLite database,
 * through one DBHelper built per instance. Each method opens the writable database from that
 * helper on its own. Reads walk every row with a cursor and build one text line per row. Updates
 * match on a fixed username, and the transaction method deletes all rows inside a transaction that
 * is never marked successful.
 */
package com.sylefen.ant.ui.widget.mysql;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;

public class ContactInDao {
    private static final String TAG="SqliteTest";
    /**
     * Schema version handed to the helper; it is static, so every instance opens User.db at the
     * same version.
     */
    private static int newVersion=1;
    private final DBHelper dbHelper;

    public ContactInDao(Context context){
        dbHelper=new DBHelper(context, "User.db",null,newVersion);
    }
     /**
      * Its only effect is opening the writable database through the helper.
      */
     public void createTable(View view) {
        Log.i(TAG, "main create table");
        SQLiteDatabase sqLiteDatabase = dbHelper.getWritableDatabase();
    }
    public void insertData(String username,String password){
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        ContentValues values=new ContentValues();
        values.put("username", username);
        values.put("password",password);
        // insert returns the new row id, or -1 on failure; that value is dropped here.
        db.insert("user", null,values);
    }
    public String queryData(String username){
        StringBuffer stringBuffer=new StringBuffer();
        SQLiteDatabase db=dbHelper.getWritableDatabase();
        // All null arguments select every column of every row, so the result lists the whole table
        // whatever username is passed.
        Cursor cursor=db.query("user", null, null, null, null, null, null);
        try {
        if (cursor.moveToFirst()) {
            do {
                // Looks up the "username" column; getColumnIndex gives -1 when no such column
                // exists.
                String name = cursor.getString(cursor.getColumnIndex("username"));
                // Reads the password by position, as the third column of the row.
                String password = cursor.getString(2);
                stringBuffer.append("username: " + name + ", " + "password: " + password + "\n");
            } while (cursor.moveToNext());
        }
        } finally {
            // Closing in finally releases the cursor even if a read throws.
            cursor.close();
        }
        Log.i(TAG,stringBuffer.toString());
        return stringBuffer.toString();
    }
    public void transcation(String username, String password){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        db.beginTransaction();
        try {
            // A null where clause deletes every row of the table.
            db.delete("user",null,null);
           throw new NullPointerException();

        }catch (Exception e){
            e.printStackTrace();
        } finally {
            // setTransactionSuccessful is never called, so endTransaction rolls the delete back
            // and the table keeps its rows.
            db.endTransaction();
        }
    }
    public void updateData(String columnName,String newPrice){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(columnName, newPrice);
        // Writes newPrice into the named column for rows whose username is "demo_user"; e.g.
        // updateData("password", "x") sets that row's password to x.
        db.update("user",contentValues,"username = ?",new String[]{"demo_user"});
    }


}
