/*
 * Data access for the contactinfo table in the database that MyDBHelper opens. Each method gets
 * the database from the helper, runs one insert, update, delete or query, and returns a row id, a
 * row count, a single value or a list. Writers and single-value readers close the database before
 * returning; the list queries close only their cursor. queryData and queryByLike keep only rows
 * whose userid equals the user_id read from PreferenceUtil, while queryByLikeDemo, alterDate and
 * allNum ignore userid.
 */
package com.sylefen.ant.ui.widget.sql.client;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.sylefen.ant.ui.mvp.model.AddClient;
import com.sylefen.ant.ui.mvp.model.Client;
import com.tellelia.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ContactInjfoDao {

  /**
   * One helper per DAO instance; each call gets the database again through it, so the DAO holds no
   * open handle between calls.
   */
  private MyDBHelper mMyDBHelper;

  public ContactInjfoDao(Context context) {
    mMyDBHelper = new MyDBHelper(context);
  }

  /**
   * 添加数据信息
   */
  public long addDate(AddClient item) {
    // Writes only name, phone, namekey and kehuid. userid and the location columns stay null, so
    // this row has no owner for the per-user filters in queryData and queryByLike.
    SQLiteDatabase db = mMyDBHelper.getWritableDatabase();
    db.beginTransaction(); //开始事务
    ContentValues values = new ContentValues();
    values.put("name", item.name);
    values.put("phone", item.mobile);
    values.put("namekey", item.namekey);
    values.put("kehuid", item.kehu_id);
    // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, and that value is
    // returned unchanged.
    long row = db.insert("contactinfo", null, values);
    db.setTransactionSuccessful(); //设置事务成功完成
    db.endTransaction();    //事务处理完成
    db.close();
    return row;
  }

  /**
   * 添加数据信息
   */
  public long addDate(String userid, String kehuid, String name, String phone,String namekey,
      String province_id,String city_id,String province_name,String city_name,String address) {
    // Fills all ten data columns, so rows from this overload appear in the per-user lists when
    // userid matches the current user.
    SQLiteDatabase db = mMyDBHelper.getWritableDatabase();
    db.beginTransaction(); //开始事务
    ContentValues values = new ContentValues();
    values.put("userid", userid);
    values.put("kehuid", kehuid);
    values.put("name", name);
    values.put("phone", phone);
    values.put("namekey", namekey);
    values.put("province_id", province_id);
    values.put("city_id", city_id);
    values.put("province_name", province_name);
    values.put("city_name", city_name);
    values.put("address", address);
    long row = db.insert("contactinfo", null, values);
    db.setTransactionSuccessful(); //设置事务成功完成
    db.endTransaction();    //事务处理完成
    db.close();
    return row;
  }

  /**
   * 根据姓名修改电话
   */
  public int updateData(String name, String phone) {
    SQLiteDatabase db = mMyDBHelper.getWritableDatabase();
    db.beginTransaction(); //开始事务
    ContentValues values = new ContentValues();
    values.put("phone", phone);
    // Matches by name only, so every row with that name, for any user, gets the new phone. With
    // two rows named Li the call returns 2, and with none it returns 0.
    int rows_num = db.update("contactinfo", values, "name=?", new String[] { name });
    db.setTransactionSuccessful(); //设置事务成功完成
    db.endTransaction(); //处理完成
    db.close();
    return rows_num;
  }

  /**
   * 根据姓名修改电话
   */
  public int updateData(AddClient item) {
    SQLiteDatabase db = mMyDBHelper.getWritableDatabase();
    db.beginTransaction(); //开始事务
    ContentValues values = new ContentValues();
    values.put("name", item.name);
    values.put("phone", item.mobile);
    // The name is both set and matched, so in effect only phone changes, under the same
    // all-rows-with-this-name rule.
    int rows_num = db.update("contactinfo", values, "name=?", new String[] { item.name });
    db.setTransactionSuccessful(); //设置事务成功完成
    db.endTransaction(); //处理完成
    db.close();
    return rows_num;
  }

  public void deleteData() {
    // Empties the table for all users in one statement, with no transaction and no count. Because
    // id is AUTOINCREMENT, later inserts keep numbering after the deleted ids.
    SQLiteDatabase db = mMyDBHelper.getWritableDatabase();
    // 删除contactinfo表里内容
    db.execSQL("delete from contactinfo");
    db.close();
  }

  /**
   * 根据姓名删除数据
   */
  public int deleteDate(String name) {
    SQLiteDatabase db = mMyDBHelper.getWritableDatabase();
    // Returns the number of rows removed. All rows sharing the name are removed, and an unknown
    // name returns 0.
    int rows_num = db.delete("contactinfo", "name=?", new String[] { name });
    db.close();
    return rows_num;
  }

  /**
   * 根据姓名查找电话
   */
  public String alterDate(String name) {
    SQLiteDatabase db = mMyDBHelper.getReadableDatabase();
    db.beginTransaction(); //开始事务
    // 查找单个字段
    Cursor cursor = db.query("contactinfo", new String[] { "phone" },
        "name=?", new String[] { name }, null, null, null);
    // Stays null when no row has that name. When several do, it returns the phone of whichever row
    // the cursor yields first, since the query has no ordering.
    String account = null;
    if (cursor.moveToNext()) {
      account = cursor.getString(0);
    }
    db.setTransactionSuccessful(); //设置事务成功完成
    db.endTransaction();    //事务处理完成
    cursor.close();  //关闭游标
    db.close();
    return account;
  }

  /**
   * 根据userid查找
   */
  public String alterKeHuIdDate(String userid) {
    SQLiteDatabase db = mMyDBHelper.getReadableDatabase();
    db.beginTransaction(); //开始事务
    // 查找单个字段
    Cursor cursor = db.query("contactinfo", null,
        "userid=?", new String[] { userid }, null, null, null);
    // Same single-result pattern as alterDate, but it selects every column and reads kehuid by
    // name. It returns null when the userid has no row.
    String kehuid = null;
    if (cursor.moveToNext()) {
      kehuid = cursor.getString(cursor.getColumnIndex("kehuid"));
    }
    db.setTransactionSuccessful(); //设置事务成功完成
    db.endTransaction();    //事务处理完成
    cursor.close();  //关闭游标
    db.close();
    return kehuid;
  }


  /**
   * 获取当前用户的所有客户
   */
  public ArrayList<HashMap<String, String>> queryData() {
    ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
    HashMap<String, String> map = null;
    SQLiteDatabase db = mMyDBHelper.getWritableDatabase();
    Cursor c = db.query("contactinfo", null, null, null, null, null, "name");
    while (c.moveToNext()) {
      map = new HashMap<String, String>();
      String userid = c.getString(c.getColumnIndex("userid"));
      PreferenceUtil.getInstance();
      // Filtering happens here in Java, not in SQL. Rows come back ordered by name, so the result
      // is the current user's clients sorted by name, with the kehuid column exposed under the key
      // kehu_id.
      if (PreferenceUtil.getString2("user_id").equals(userid)){
        map.put("userid",userid);
        map.put("kehu_id", c.getString(c.getColumnIndex("kehuid")));
        map.put("name", c.getString(c.getColumnIndex("name")));
        map.put("phone", c.getString(c.getColumnIndex("phone")));
        map.put("namekey", c.getString(c.getColumnIndex("namekey")));

        map.put("province_id", c.getString(c.getColumnIndex("province_id")));
        map.put("city_id", c.getString(c.getColumnIndex("city_id")));
        map.put("province_name", c.getString(c.getColumnIndex("province_name")));
        map.put("city_name", c.getString(c.getColumnIndex("city_name")));
        map.put("address", c.getString(c.getColumnIndex("address")));
        list.add(map);
      }

    }
    c.close();
    return list;
  }
  /**
   * 模糊查询
   */
  public List<AddClient> queryByLikeDemo(String s) {
    List<AddClient> list = new ArrayList<AddClient>();
    SQLiteDatabase db = mMyDBHelper.getWritableDatabase();
    // s is wrapped as %s%, so s "an" matches "Han" and "Danny", and a % or _ inside s also acts as
    // a wildcard. Rows of every user are returned, unsorted.
    Cursor q = db.query("contactinfo", null, "name like ?", new String[] { "%" + s + "%" }, null, null,null);
    while (q.moveToNext() ) {
      AddClient member = new AddClient();
      member.setName(q.getString(q.getColumnIndex("name")));
      member.setMobile(q.getString(q.getColumnIndex("phone")));
      member.setNamekey(q.getString(q.getColumnIndex("namekey")));
      member.setKehu_id(q.getString(q.getColumnIndex("kehuid")));
      list.add(member);
    }
    Log.e("asdad", list.toString());
    q.close();
    return list;

  }


  /**
   * 模糊查询
   */
  public List<HashMap<String, String>> queryByLike(String s) {
    List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
    SQLiteDatabase db = mMyDBHelper.getWritableDatabase();
    // Same substring pattern as queryByLikeDemo, but it keeps only the current user's rows, and
    // each map carries just kehu_id, name, phone and namekey.
    Cursor q = db.query("contactinfo", null, "name like ?", new String[] { "%" + s + "%" }, null, null, null);
    while (q.moveToNext()) {
      HashMap<String, String> map = new HashMap<String, String>();
      String userid = q.getString(q.getColumnIndex("userid"));
      PreferenceUtil.getInstance();
      if (PreferenceUtil.getString2("user_id").equals(userid)) {
        String kehuid = q.getString(q.getColumnIndex("kehuid"));
        String name = q.getString(q.getColumnIndex("name"));
        String phone = q.getString(q.getColumnIndex("phone"));
        String namekey = q.getString(q.getColumnIndex("namekey"));
        map.put("kehu_id", kehuid);
        map.put("name", name);
        map.put("phone", phone);
        map.put("namekey", namekey);
        list.add(map);
      }
    }
    q.close();
    return list;
  }

  /**
   * 批量插入或者更新
   */
  public void inertOrUpdateDateBatch(List<Client> list){
    // One ContentValues is reused across clients. Every key is put again on each pass, so no value
    // from the previous client carries over.
    SQLiteDatabase db = mMyDBHelper.getWritableDatabase();
    ContentValues values = new ContentValues();
    db.beginTransaction();   //手动设置开始事务
    // The whole list goes in within one transaction. If anything throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back every row from this call. insert reports a failed
    // row by returning -1, which is ignored here, so only that row is missing.
    try {
      for (Client client : list) {
        PreferenceUtil.getInstance();
        String userid = PreferenceUtil.getString2("user_id");
        values.put("userid",userid);
        values.put("kehuid", client.getKehu_id());
        values.put("name", client.getName());
        values.put("phone", client.getMobile());
        values.put("namekey", client.getNamekey());
        values.put("province_id", client.getProvince_id());
        values.put("city_id", client.getCity_id());
        values.put("province_name",client.getProvince_name());
        values.put("city_name", client.getCity_name());
        values.put("address", client.getAddress());
        // Always inserts a new row, so passing the same clients twice stores them twice, all with
        // the user_id read during this call.
        db.insert("contactinfo", null, values);
      }
      db.setTransactionSuccessful();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      db.endTransaction();
      db.close();
    }
  }

  /**
   * 查询数据条数
   */
  public long allNum() {
    SQLiteDatabase db = mMyDBHelper.getWritableDatabase();
    // Counts the rows of all users. count(*) always yields exactly one row, so moveToFirst
    // succeeds on an empty table too and the result is 0.
    Cursor cursor = db.rawQuery("select count(*) from contactinfo", null);
    cursor.moveToFirst();
    long result = cursor.getLong(0);
    cursor.close();
    db.close();
    return result;
  }


}
