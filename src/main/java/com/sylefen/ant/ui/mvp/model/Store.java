/*
 * Represents a store listing that is both a LiteOrm row in the "store" table and an Android
 * Parcelable. The static helpers read, save and delete rows grouped by the int type field, so a
 * list saved under one type is read back with getList using that same type. writeToParcel and the
 * Parcel constructor carry every instance field, including the @Ignore fields that the table
 * skips, and the constructor must read the values in exactly the order they were written.
 */
package com.sylefen.ant.ui.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.litesuits.orm.db.annotation.Ignore;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.utils.OrmUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺列表
 */

@Table("store")
public class Store implements Parcelable {
    public String distance;     // 距离
    public String store_id;     // 店铺id
    public String store_name;   // 店铺名称
    public String store_phone;   // 店铺电话
    public String store_address;// 店铺地址
    public String store_avatar;    // 店铺图像
    public String is_recommend; // 是否推荐
    public String total;        // 总数
    public String level;        // 星级
    /**
     * Starts as an empty ArrayList so callers can add without a null check; when parceled, a list
     * set to null comes back as null rather than empty.
     */
    public List<Goods> goods_list = new ArrayList<>();// 商品列表
    /**
     * Defaults to 1; saveList overwrites it, and getList and del select rows by it.
     */
    public int type = 1;// 列表类型，按此值分组存取
    public String lng;
    public String lat;

    /**
     * Assigned by the database on insert; it is also parceled, so a copy carries the same id.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)//自增长
    public int id;// 表中序列


    // 列表可用
    public int store_score = 0;

    /**
     * 店铺详细页面
     */
    public int favorite = 0;//是否已收藏
    @Ignore
    public String sc_id;
    @Ignore
    public String province_id;
    @Ignore
    public String city_id;
    @Ignore
    public String store_yyzz;
    @Ignore
    public String store_content;
    @Ignore
    public String store_keywords;
    @Ignore
    public String store_description;
    @Ignore
    public String store_mobile;
    @Ignore
    public String store_starttime;
    @Ignore
    public String store_area;
    @Ignore
    public String store_sale;
    @Ignore
    public String is_retail;
    @Ignore
    public String is_service;
    @Ignore
    public String member_id;
    @Ignore
    public String store_starttime_year;
    @Ignore
    public String store_starttime_month;
    @Ignore
    public String store_age;
    @Ignore
    public String store_avatar_url;
    @Ignore
    public String store_yyzz_url;
    @Ignore
    public String city_name;
    @Ignore
    public String province_name;

    @Ignore
    public String store_bgimg; // 默认为null，店铺详细页面

    public String is_friend = "0"; //0=否，1=是

    public String store_bgimg2; // 默认为null，商铺首页

    public String sc_name;//分类名称

    /**
     * Builds a new query on each call and returns only the rows whose type column equals the
     * argument.
     */
    public static ArrayList<Store> getList(int type) {
        return OrmUtils.getLiteOrm().query(new QueryBuilder<Store>(Store.class)
                .whereEquals("type", type));
    }

    /**
     * Saves the object as it is, without changing type, so it joins the group of whatever type it
     * already holds (1 unless changed).
     */
    public static void save(Store storage) {
        OrmUtils.getLiteOrm().save(storage);
    }

    /**
     * Sets type on every element before saving it, so the caller's objects change in place. An
     * empty list saves nothing, and a null list throws NullPointerException in the loop. Rows
     * already saved under the same type stay, so call del(type) first to replace a group instead
     * of adding to it.
     */
    public static void saveList(ArrayList<Store> list, int type) {
        for (Store store : list) {
            store.type = type;
            OrmUtils.getLiteOrm().save(store);
        }
    }

    /**
     * Rows of other type values are not touched.
     */
    public static void del(int type) {
        // 删除该type下的所有记录
        OrmUtils.getLiteOrm()
                .delete(new WhereBuilder(Store.class).andEquals("type", type));
    }

    /**
     * Leaves every field at its declared default: type 1, an empty goods_list, is_friend "0", and
     * store_score and favorite 0.
     */
    public Store() {

    }

    /**
     * Returns "" when store_name is null or empty, so callers need no null check; the field itself
     * is not changed.
     */
    public String getStore_name() {
        return TextUtils.isEmpty(store_name) ? "" : store_name;
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor reads back one by one;
     * adding, removing or moving a write here without the same change there shifts every later
     * value into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.store_id);
        dest.writeString(this.store_name);
        dest.writeString(this.is_recommend);
        dest.writeString(this.total);
        // writeTypedList needs Goods to be Parcelable; the matching read uses Goods.CREATOR at the
        // same position.
        dest.writeTypedList(this.goods_list);
        dest.writeString(this.distance);
        dest.writeString(this.store_avatar);
        dest.writeString(this.store_address);
        dest.writeString(this.store_phone);
        dest.writeString(this.lng);
        dest.writeString(this.lat);
        dest.writeString(this.level);
        // type, store_score and favorite use writeInt, so the reader must use readInt at the same
        // positions.
        dest.writeInt(this.type);
        dest.writeInt(this.store_score);
        dest.writeString(this.sc_id);
        dest.writeString(this.province_id);
        dest.writeString(this.city_id);
        dest.writeString(this.store_yyzz);
        dest.writeString(this.store_content);
        dest.writeString(this.store_keywords);
        dest.writeString(this.store_description);
        dest.writeString(this.store_mobile);
        dest.writeString(this.store_starttime);
        dest.writeString(this.store_area);
        dest.writeString(this.store_sale);
        dest.writeString(this.is_retail);
        dest.writeString(this.is_service);
        dest.writeString(this.member_id);
        dest.writeString(this.store_starttime_year);
        dest.writeString(this.store_starttime_month);
        dest.writeString(this.store_age);
        dest.writeString(this.store_avatar_url);
        dest.writeString(this.store_yyzz_url);
        dest.writeString(this.city_name);
        dest.writeString(this.province_name);
        dest.writeString(this.store_bgimg);
        dest.writeInt(this.favorite);
        dest.writeString(this.is_friend);
        dest.writeString(this.store_bgimg2);
        dest.writeString(this.sc_name);
    }


    /**
     * Field initializers run before this body, so the defaults, such as goods_list's empty list
     * and is_friend "0", are replaced by the values read.
     */
    protected Store(Parcel in) {
        this.id = in.readInt();
        this.store_id = in.readString();
        this.store_name = in.readString();
        this.is_recommend = in.readString();
        this.total = in.readString();
        this.goods_list = in.createTypedArrayList(Goods.CREATOR);
        this.distance = in.readString();
        this.store_avatar = in.readString();
        this.store_address = in.readString();
        this.store_phone = in.readString();
        this.lng = in.readString();
        this.lat = in.readString();
        this.level = in.readString();
        this.type = in.readInt();
        this.store_score = in.readInt();
        this.sc_id = in.readString();
        this.province_id = in.readString();
        this.city_id = in.readString();
        this.store_yyzz = in.readString();
        this.store_content = in.readString();
        this.store_keywords = in.readString();
        this.store_description = in.readString();
        this.store_mobile = in.readString();
        this.store_starttime = in.readString();
        this.store_area = in.readString();
        this.store_sale = in.readString();
        this.is_retail = in.readString();
        this.is_service = in.readString();
        this.member_id = in.readString();
        this.store_starttime_year = in.readString();
        this.store_starttime_month = in.readString();
        this.store_age = in.readString();
        this.store_avatar_url = in.readString();
        this.store_yyzz_url = in.readString();
        this.city_name = in.readString();
        this.province_name = in.readString();
        this.store_bgimg = in.readString();
        this.favorite = in.readInt();
        this.is_friend = in.readString();
        this.store_bgimg2 = in.readString();
        this.sc_name = in.readString();
    }

    /**
     * The Android framework looks up this static field by name to rebuild a Store;
     * createFromParcel hands the work to the protected constructor.
     */
    public static final Parcelable.Creator<Store> CREATOR = new Parcelable.Creator<Store>() {
        @Override
        public Store createFromParcel(Parcel source) {
            return new Store(source);
        }

        @Override
        public Store[] newArray(int size) {
            // Returns an array of null slots that the framework fills.
            return new Store[size];
        }
    };

    /***
     * 选择店铺分类保存的实体
     * */
    public static class ScNameBean {
        public String sc_id;
        public String store_class;
        public String store_img;
        public int type = 0;

        /**
         * With no no-arg constructor, every instance needs an explicit type, and the field's
         * default of 0 is always overwritten; this class is neither parceled nor stored by Store.
         */
        public ScNameBean(int type) {
            this.type = type;
        }
    }
}
