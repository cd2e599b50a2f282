/*
 * Opens mineTeam.db at schema version 2. On first use it creates the contactteaminfo table, and
 * when an older version is found it adds an account column.
 */
package com.sylefen.ant.ui.widget.sql.team;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * 团队数据集合
 */


public class MyDBTeamHelper extends SQLiteOpenHelper {
    public MyDBTeamHelper(Context context) {
        super(context, "mineTeam.db", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The id column uses autoincrement, so every insert gets a new id and rows are never
        // merged.
        String sql="create table contactteaminfo (id integer primary key autoincrement, userid varchar(20),"
                +" Name varchar(20), WeChat varchar(20), Phone varchar(20),AuthorizationCode varchar(20), BrandLevelName varchar(20),"
                +" HeadUrl varchar(20), Customer_ID varchar(20), BrandLevel varchar(20),Qty varchar(20),num varchar(20))";
        db.execSQL(sql);
        Log.e("db","team"+db.getPath());
    }

    /**
     * This runs only when the stored version is below 2, for example going from 1 to 2. A fresh
     * install runs only onCreate, so its table gets no account column.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int i, int i1) {
        String sql="alter table contactteaminfo add account varchar(20)";
        db.execSQL(sql);

    }

}
