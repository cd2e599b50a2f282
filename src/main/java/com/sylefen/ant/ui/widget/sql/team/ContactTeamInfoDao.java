/*
 * Stores team contact rows in the contactteaminfo table of the database that MyDBTeamHelper opens,
 * and reads them back as lists of string maps. Each method gets its own database handle from the
 * helper: the insert, delete and count methods close it when they finish, while the two queries
 * close only their cursor. Rows carry a userid, and the batch insert and both queries take it from
 * the "user_id" preference, so a query returns only the current user's rows. Every insert adds a
 * new row and no method updates one, so deleteData is the only way to drop old rows.
 */
package com.sylefen.ant.ui.widget.sql.team;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.sylefen.ant.ui.mvp.model.TreeRecyclerViewTeam;
import com.tellelia.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 存储团队数据
 */


public class ContactTeamInfoDao {
    /**
     * Source of every database handle used below; it creates the table on first open.
     */
    private MyDBTeamHelper myDBTeamHelper;
    public ContactTeamInfoDao(Context context) {
        myDBTeamHelper =new MyDBTeamHelper(context);

    }
    /**
     * Inserts one row from the given strings in its own transaction and returns the id from
     * insert, which Android sets to -1 when SQLite rejects the row.
     */
    public long addDate(String userid,String Name,String WeChat,String Phone,String AuthorizationCode, String BrandLevelName
    ,String HeadUrl,String Customer_ID,String BrandLevel,String Qty,String Num){
        SQLiteDatabase db=myDBTeamHelper.getWritableDatabase();
        db.beginTransaction();  //手动设置开始事务
        ContentValues contentValues=new ContentValues();
        contentValues.put("userid", userid);
        contentValues.put("Name",Name);
        contentValues.put("WeChat",WeChat);
        contentValues.put("Phone",Phone);
        contentValues.put("AuthorizationCode",AuthorizationCode);
        contentValues.put("BrandLevelName", BrandLevelName);
        contentValues.put("HeadUrl", HeadUrl);
        contentValues.put("Customer_ID",Customer_ID);
        contentValues.put("BrandLevel",BrandLevel);

        long i= db.insert("contactteaminfo",null,contentValues);
        db.setTransactionSuccessful();   //设置事务处理成功，不设置会自动回滚不提交
        db.endTransaction();        //处理完成
        db.close();
        return i;
    }

    /**
     * Counts rows of every user, not just the current one; count(*) always yields exactly one row,
     * so moveToFirst succeeds and an empty table gives 0.
     */
    public  long allNum(){
        SQLiteDatabase db=myDBTeamHelper.getWritableDatabase();
        Cursor cursor=db.rawQuery("select count(*) from contactteaminfo",null);
        cursor.moveToFirst();
        long count=cursor.getLong(0);
        cursor.close();
        db.close();
        return count;
    }

    /**
     * Removes the rows of all users, not only the current one.
     */
    public void deleteData() {
        SQLiteDatabase db=myDBTeamHelper.getWritableDatabase();
        String sql="delete from contactteaminfo";
        db.execSQL(sql);
        db.close();

    }

    /**
     * Inserts one row per list item in a single transaction, stamping each row with the stored
     * user_id; an empty list commits nothing.
     */
    public void inertOrUpdateDateBatch(List<TreeRecyclerViewTeam> list){
        SQLiteDatabase db=myDBTeamHelper.getWritableDatabase();
        PreferenceUtil instance = PreferenceUtil.getInstance();
        String user_id = instance.getString2("user_id");
        // One ContentValues is reused for every item; all nine keys are put again on each pass, so
        // no value carries over from the previous item.
        ContentValues cv = new ContentValues();
        db.beginTransaction();  //手动设置开始事务
        try {
            for (TreeRecyclerViewTeam treeRecyclerViewTeam : list) {
                String name = treeRecyclerViewTeam.Name;
                String weChat = treeRecyclerViewTeam.WeChat;
                String phone = treeRecyclerViewTeam.Phone;
                String authorizationCode = treeRecyclerViewTeam.AuthorizationCode;
                String brandLevelName = treeRecyclerViewTeam.BrandLevelName;
                String headUrl = treeRecyclerViewTeam.HeadUrl;
                // Customer_ID and BrandLevel are ints here, but their columns are declared varchar
                // and have text affinity, so SQLite stores them as text; the queries read them
                // back with getString.
                int customer_ID = treeRecyclerViewTeam.Customer_ID;
                int brandLevel = treeRecyclerViewTeam.BrandLevel;

                cv.put("userid",user_id);
                cv.put("Name",name);
                cv.put("WeChat",weChat);
                cv.put("Phone",phone);
                cv.put("AuthorizationCode",authorizationCode);
                cv.put("BrandLevelName",brandLevelName);
                cv.put("HeadUrl",headUrl);
                cv.put("Customer_ID",customer_ID);
                cv.put("BrandLevel",brandLevel);

                db.insert("contactteaminfo",null,cv);
            }
            db.setTransactionSuccessful();   //设置事务处理成功，不设置会自动回滚不提交
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();        //处理完成
            db.close();  //关闭数据库
        }
    }
    /**
     * Finds names that contain sname anywhere, for example "li" matches "Alice". SQLite's LIKE
     * ignores case for ASCII letters, and the userid filter runs in Java after the rows are
     * fetched.
     */
    public List<HashMap<String,String>> queryByLike(String sname){
        List<HashMap<String,String>> mapList= new ArrayList<>();
        SQLiteDatabase db=myDBTeamHelper.getWritableDatabase();

        Cursor cursor=db.query("contactteaminfo",null,"name like ?",new String[]{"%"+sname+"%"},null,null,null);
        PreferenceUtil instance = PreferenceUtil.getInstance();
        String user_id = instance.getString2("user_id");
        while (cursor.moveToNext()) {
            HashMap<String,String> map=new HashMap<>();
            String userId = cursor.getString(cursor.getColumnIndex("userid"));
            // Rows stored for another user are skipped, so the result can be empty even when the
            // LIKE matched rows.
            if (!user_id.equals(userId)) {
                continue;
            }

            String name = cursor.getString(cursor.getColumnIndex("Name"));
            String phone = cursor.getString(cursor.getColumnIndex("Phone"));

            String brandLevelName = cursor.getString(cursor.getColumnIndex("BrandLevelName"));
            String authorizationCode = cursor.getString(cursor.getColumnIndex("AuthorizationCode"));
            String customer_ID = cursor.getString(cursor.getColumnIndex("Customer_ID"));

            // The name goes under the lowercase key "name", while the other keys keep their column
            // spelling; callers must use these exact keys.
            map.put("name",name);
            map.put("Phone",phone);
            map.put("BrandLevelName",brandLevelName);
            map.put("AuthorizationCode",authorizationCode);
            map.put("Customer_ID",customer_ID);
            mapList.add(map);
        }
        cursor.close();
        return  mapList;
    }

    /**
     * Returns all nine columns of the current user's rows, sorted by name. SQLite ignores case in
     * identifiers, so ordering by "name" sorts on the Name column.
     */
    public ArrayList<HashMap<String,String>> queryData(){
        ArrayList<HashMap<String,String>> mapList=new ArrayList<>();
        SQLiteDatabase db=myDBTeamHelper.getWritableDatabase();
        PreferenceUtil instance = PreferenceUtil.getInstance();
        String user_id = instance.getString2("user_id");
        Cursor cursor=db.query("contactteaminfo",null,null,null,null,null,"name");
        while (cursor.moveToNext()) {
            HashMap<String,String> map=new HashMap<>();
            String userId = cursor.getString(cursor.getColumnIndex("userid"));
            // The filter runs in Java, so the query still fetches the rows of every user and drops
            // the ones that don't match.
            if (user_id.equals(userId)){
                String name = cursor.getString(cursor.getColumnIndex("Name"));
                String weChat = cursor.getString(cursor.getColumnIndex("WeChat"));
                String phone = cursor.getString(cursor.getColumnIndex("Phone"));
                String authorizationCode = cursor.getString(cursor.getColumnIndex("AuthorizationCode"));
                String brandLevelName = cursor.getString(cursor.getColumnIndex("BrandLevelName"));
                String headUrl = cursor.getString(cursor.getColumnIndex("HeadUrl"));
                String customer_ID = cursor.getString(cursor.getColumnIndex("Customer_ID"));
                String brandLevel = cursor.getString(cursor.getColumnIndex("BrandLevel"));

                map.put("userid",userId);
                map.put("name",name);
                map.put("WeChat",weChat);
                map.put("Phone",phone);
                map.put("AuthorizationCode",authorizationCode);
                map.put("BrandLevelName",brandLevelName);
                map.put("HeadUrl",headUrl);
                map.put("Customer_ID",customer_ID);
                map.put("BrandLevel",brandLevel);

                mapList.add(map);
            }

        }
        cursor.close();
        return  mapList;
    }


}
