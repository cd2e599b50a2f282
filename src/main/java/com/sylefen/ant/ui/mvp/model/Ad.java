/*
 * Caches ad lists in the LiteOrm database, keeping groups apart by the integer type column.
 * SaveList replaces a group and getList reads it back.
 */
package com.sylefen.ant.ui.mvp.model;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.utils.OrmUtils;

import java.util.ArrayList;

@Table("Ad")
public class Ad{

    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int  id;

    public String img;
    public String url;
    /**
     * ad_id : 1
     * type : 2
     * img : 图片
     * url : 链接
     * title1 : 标题1
     * title2 : 标题2
     * desc : 描述
     * bgcolor : 背景色
     * reader : 阅读量
     * ad_state : 状态
     */

    public String  title1;
    public String  title2;
    public String  desc;
    public String  bgcolor;
    public String  reader;
    public String  ad_state;
    public String  android_url;

    /**
     * Group key; it stays 1 unless SaveList overwrites it.
     */
    public int type =1;

    public Ad(String img, String url) {
        this.img = img;
        this.url = url;
    }
    /**
     * Stamps each ad in the given list with type t, so the caller's objects are changed. An empty
     * list just clears group t.
     */
    public static void SaveList(ArrayList<Ad> ads,int t){
        ArrayList<Ad> answers1 = new ArrayList<>();
        for (Ad answer : ads) {
            answer.type =t;
            answers1.add(answer);
        }
        // Deleting before saving matters: done the other way round, the new rows would match type
        // t and be removed too.
        OrmUtils.getLiteOrm().delete(new WhereBuilder(Ad.class).andEquals("type",""+t));
        OrmUtils.getLiteOrm().save(answers1);
    }

    public static ArrayList<Ad> getList(int t){
        // Matches type as text, e.g. t=3 queries rows where type equals "3".
        return OrmUtils.getLiteOrm().query(new QueryBuilder(Ad.class).whereEquals("type", "" + t));
    }

}
