/*
 * Holds a store's entry details as an Android Parcelable so the object can be passed between
 * components. writeToParcel and the protected Parcel constructor move all 28 fields in one shared
 * order, and CREATOR connects them for the framework.
 */
package com.sylefen.ant.ui.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 商铺入驻信息
 */

public class StoreInfo implements Parcelable {

    /**
     * These strings start as "" so a new object shows no nulls, but a parcel round trip returns
     * whatever was written, including null if a field was set to null.
     */
    public String agent_id = "";//id
    public String sc_id = "";//分类id
    public String member_id = "";//用户id
    public String agent_name = "";//名称
    public String agent_brand = "";//品牌
    public String agent_address = "";//地址
    public String agent_logo = "";//店铺logo
    public String agent_phone = "";//联系人
    public String agent_mobile = ""; //联系手机
    public String agent_area = "";//店铺面积
    public String agent_time = "";//更新时间
    public String agent_starttime = "";//创建时间
    public String agent_sale = ""; // 年营业额
    public String agent_starttime_year = "";//创建时间～年
    public String agent_starttime_month = "";//创建时间～月
    public String agent_age = "";//经营年限
    public String sc_name = "";//名称
    /**
     * Both image lists start empty; createStringArrayList gives null back when a null list was
     * written.
     */
    public ArrayList<String> agent_image = new ArrayList<>();//店铺图像
    public ArrayList<String> agent_image_url = new ArrayList<>();//店铺图像
    /**
     * From here on the fields have no initializer, so they are null on a new object until
     * assigned.
     */
    public String agent_yyzz_url;//营业执照图片url
    public String agent_yyzz;//营业执照图片
    public String province_id;
    public String province_name;
    public String city_name;
    public String city_id;
    public String agent_content;
    public String lat;
    public String lng;

    /**
     * Used to create a new, empty form; the agent_* and sc_* strings start as "" and the lists
     * start empty.
     */
    public StoreInfo() {

    }


    @Override
    public int describeContents() {
        // 0 because no file descriptors are written.
        return 0;
    }

    /**
     * The order here is the contract with the Parcel constructor; any field added, dropped or
     * moved must change in both places at the same position, or every later field reads the wrong
     * value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.agent_id);
        dest.writeString(this.sc_id);
        dest.writeString(this.member_id);
        dest.writeString(this.agent_name);
        dest.writeString(this.agent_brand);
        dest.writeString(this.agent_address);
        dest.writeString(this.agent_logo);
        dest.writeString(this.agent_phone);
        dest.writeString(this.agent_mobile);
        dest.writeString(this.agent_area);
        dest.writeString(this.agent_time);
        dest.writeString(this.agent_starttime);
        dest.writeString(this.agent_sale);
        dest.writeString(this.agent_starttime_year);
        dest.writeString(this.agent_starttime_month);
        dest.writeString(this.agent_age);
        dest.writeString(this.sc_name);
        // writeStringList is paired with createStringArrayList in the constructor, keeping both
        // fields as ArrayList.
        dest.writeStringList(this.agent_image);
        dest.writeStringList(this.agent_image_url);
        dest.writeString(this.agent_yyzz_url);
        dest.writeString(this.agent_yyzz);
        dest.writeString(this.province_id);
        dest.writeString(this.province_name);
        dest.writeString(this.city_name);
        dest.writeString(this.city_id);
        dest.writeString(this.agent_content);
        dest.writeString(this.lat);
        dest.writeString(this.lng);
    }

    /**
     * Initializers run first and are then overwritten, so the "" defaults do not survive when the
     * parcel holds null.
     */
    protected StoreInfo(Parcel in) {
        this.agent_id = in.readString();
        this.sc_id = in.readString();
        this.member_id = in.readString();
        this.agent_name = in.readString();
        this.agent_brand = in.readString();
        this.agent_address = in.readString();
        this.agent_logo = in.readString();
        this.agent_phone = in.readString();
        this.agent_mobile = in.readString();
        this.agent_area = in.readString();
        this.agent_time = in.readString();
        this.agent_starttime = in.readString();
        this.agent_sale = in.readString();
        this.agent_starttime_year = in.readString();
        this.agent_starttime_month = in.readString();
        this.agent_age = in.readString();
        this.sc_name = in.readString();
        // Builds a new ArrayList from the parcel, replacing the empty list the initializer made.
        this.agent_image = in.createStringArrayList();
        this.agent_image_url = in.createStringArrayList();
        this.agent_yyzz_url = in.readString();
        this.agent_yyzz = in.readString();
        this.province_id = in.readString();
        this.province_name = in.readString();
        this.city_name = in.readString();
        this.city_id = in.readString();
        this.agent_content = in.readString();
        this.lat = in.readString();
        this.lng = in.readString();
    }

    /**
     * The framework finds this static field by name when it unparcels a StoreInfo.
     */
    public static final Parcelable.Creator<StoreInfo> CREATOR = new Parcelable.Creator<StoreInfo>() {
        @Override
        public StoreInfo createFromParcel(Parcel source) {
            return new StoreInfo(source);
        }

        @Override
        public StoreInfo[] newArray(int size) {
            // An array of null slots that the framework fills.
            return new StoreInfo[size];
        }
    };
}
