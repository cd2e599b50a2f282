/*
 * Stores circle entries in a local table, with static helpers that clear, read and save them as a
 * whole set.
 */
package com.sylefen.ant.ui.mvp.model;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.utils.OrmUtils;

import java.util.ArrayList;

@Table("indexcircle")
public class IndexCircle {



    public String circle_id;//圈子ID
    public String circle_name;//圈子名称
    public String circle_englishtitle;//需要下划线拆分
    public String circle_bgimgnew;// 圈子新版背景图
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;// 必须要主键


    public IndexCircle() {
    }

    /**
     * Unlike Goods.del, the WhereBuilder here gets no condition, so the deletion is not limited by
     * any column value.
     */
    public static void del() {
        OrmUtils.getLiteOrm().delete(new WhereBuilder(IndexCircle.class));
    }

    public static ArrayList<IndexCircle> getList() {
        QueryBuilder qb = new QueryBuilder(IndexCircle.class);
        return (ArrayList<IndexCircle>) OrmUtils.getLiteOrm().query(qb);
    }

    /**
     * Saves items one at a time. An empty list does nothing, and a null list throws
     * NullPointerException.
     */
    public static void saveList(ArrayList<IndexCircle> list) {
        for (IndexCircle item : list) {
            OrmUtils.getLiteOrm().save(item);
        }
    }

}
