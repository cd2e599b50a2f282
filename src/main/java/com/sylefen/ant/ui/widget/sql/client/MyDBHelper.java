/*
 * Opens minClient.db at schema version 2 and, on first creation, builds the contactinfo table used
 * by ContactInjfoDao, with an autoincrement id and ten varchar(20) columns.
 */
package com.sylefen.ant.ui.widget.sql.client;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MyDBHelper extends SQLiteOpenHelper {

  public MyDBHelper(Context context) {
    //name 数据库名称
    super(context, "minClient.db", null, 2);
  }

  //第一次创建数据库时执行
  @Override
  public void onCreate(SQLiteDatabase db) {
    //创建contactinfo表
    db.execSQL("create table contactinfo (" +
        "id integer primary key autoincrement, " +
        "userid varchar(20)," +
        "kehuid varchar(20), " +
        "name varchar(20), " +
        "phone varchar(20), " +
        "namekey varchar(20), " +
        "province_id varchar(20), " +
        "city_id varchar(20), " +
        "province_name varchar(20), " +
        "city_name varchar(20)," +
        "address varchar(20))");
    // Logs the database file path at error level, once, when the table is first created.
    Log.e("db","client"+db.getPath());
  }

  //版本更新时执行
  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Runs when an existing file has a version below 2, and adds an account column to contactinfo.
    db.execSQL("alter table contactinfo add account varchar(20)");
  }
}
