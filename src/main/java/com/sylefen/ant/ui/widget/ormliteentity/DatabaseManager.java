/*
 * Thin pass-throughs to the LiteOrm instance returned by OrmUtils.getLiteOrm(), with a mix of
 * static and instance methods for saving, deleting and querying mapped entities.
 */
package com.sylefen.ant.ui.widget.ormliteentity;

import android.util.Log;

import com.litesuits.orm.db.assit.QueryBuilder;
import com.utils.OrmUtils;

import java.util.List;

public class DatabaseManager {
    public static <T> long insert(T info) {
        // Passes on the value save returns for a single object.
        return OrmUtils.getLiteOrm().save(info);
    }

    public static <T> void insertAll(List<T> info) {
        OrmUtils.getLiteOrm().save(info);
    }

    public static <T> void delete(T t) {
        OrmUtils.getLiteOrm().delete(t);
        Log.e("-lite-","com.utils.OrmUtils.getLiteOrm()=删除成功");
    }

    public <T> void delete(Class<T> cla) {
        OrmUtils.getLiteOrm().delete(cla);
    }

    public static <T> void deleteList(List<T> list) {
        OrmUtils.getLiteOrm().delete(list);
    }

    public void deleteDatabase() {
        OrmUtils.getLiteOrm().deleteDatabase();
    }

    public <T> List<T> getQueryAll(Class<T> cla) {
        return OrmUtils.getLiteOrm().query(cla);
    }

    public static <T> List<T> getQueryByWhere(Class<T> cla, String value, String[] key) {
        // Builds "<value>=?" with key as the bound arguments; e.g. value "task_id" and key {"7"}
        // give task_id=? bound to 7.
        return OrmUtils.getLiteOrm().query(new QueryBuilder<>(cla).where(value + "=?", key));
    }

    public <T> List<T> getQueryByWhereLength(Class<T> cla, String value, String[] key, int start, int length) {
        // limit(start, length) pages the same equality query; e.g. start 20 and length 10 return
        // up to ten rows after skipping twenty.
        return OrmUtils.getLiteOrm().query(new QueryBuilder<>(cla).where(value + "=?", key).limit(start, length));
    }

    public <T> List<T> getVageQuery(Class<T> cla, String key, String values) {
        // Wraps values in % on both sides, so "ab" matches any value of the key column that
        // contains ab anywhere.
        return OrmUtils.getLiteOrm().query(new QueryBuilder<>(cla).where(key + " LIKE ?", new String[]{"%" + values + "%"}));
    }

}
