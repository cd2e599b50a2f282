/*
 * Search request for a store list: a keyword, category, sort, page number and filter fields,
 * almost all strings that default to empty. As a Parcelable, writeToParcel writes nineteen values
 * in a fixed order, with p as the only int, and the Parcel constructor reads them back in the same
 * order. Three getters turn the is_friend, is_service and is_retail codes into Chinese label
 * strings.
 */
package com.sylefen.ant.ui.mvp.model.req;

import android.os.Parcel;
import android.os.Parcelable;

public class ReqStoreList implements Parcelable {



    public ReqStoreList() {
    }


    public String key = "";//关键字
    public String cid = ""; //分类ID
    /**
     * Starts as "all", unlike the other strings, which start empty.
     */
    public String sort = "all";//排序方法
    /**
     * Page number starting at 1; it is written with writeInt, so its slot in the parcel order must
     * stay an int read.
     */
    public int p = 1;//页号

    public String is_recommend = "";//是否推荐
    public String cName= "";
    public String areaName="";//地区
    public String area="";//地区id
    public String yearName="";
    public String yeare="";
    public String salesName="";//销量
    public String sale="";//销量id
    public String is_retail="";
    public String is_service="";
    public String lng = "";//lng  经度
    public String lat= "";//lat  纬度
    public String special = "";
    public String sid = "";
    public String is_friend = "";

    /**
     * Same sequence as writeToParcel; a mismatch shifts every later field.
     */
    protected ReqStoreList(Parcel in) {
        key = in.readString();
        cid = in.readString();
        sort = in.readString();
        p = in.readInt();
        is_recommend = in.readString();
        cName = in.readString();
        areaName = in.readString();
        area = in.readString();
        yearName = in.readString();
        yeare = in.readString();
        salesName = in.readString();
        sale = in.readString();
        is_retail = in.readString();
        is_service = in.readString();
        lng = in.readString();
        lat = in.readString();
        special = in.readString();
        sid = in.readString();
        is_friend = in.readString();
    }

    public static final Creator<ReqStoreList> CREATOR = new Creator<ReqStoreList>() {
        @Override
        public ReqStoreList createFromParcel(Parcel in) {
            return new ReqStoreList(in);
        }

        @Override
        public ReqStoreList[] newArray(int size) {
            return new ReqStoreList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Maps "0", "1" and "" to three labels, and any other value returns an empty string. equals is
     * called on the field itself, so a null is_friend, which a parcel holding null would produce,
     * throws NullPointerException.
     */
    public String getisFriendText() {
        String ret = "";
        if (is_friend.equals("0")) {
            ret = "否";
        } else if (is_friend.equals("1")) {
            ret = "是";
        } else if (is_friend.equals("")) {
            ret = "不限";
        }
        return ret;
    }

    /**
     * Same three-way mapping over is_service, with support labels; an unknown code gives "".
     */
    public String getisServiceText() {
        String ret = "";
        if (is_service.equals("0")) {
            ret = "不支持";
        } else if (is_service.equals("1")) {
            ret = "支持";
        } else if (is_service.equals("")) {
            ret = "不限";
        }
        return ret;
    }

    /**
     * Same mapping as getisServiceText, applied to is_retail.
     */
    public String getisisRetailText() {
        String ret = "";
        if (is_retail.equals("0")) {
            ret = "不支持";
        } else if (is_retail.equals("1")) {
            ret = "支持";
        } else if (is_retail.equals("")) {
            ret = "不限";
        }
        return ret;
    }


    /**
     * Must mirror the Parcel constructor field for field; change both together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(cid);
        dest.writeString(sort);
        dest.writeInt(p);
        dest.writeString(is_recommend);
        dest.writeString(cName);
        dest.writeString(areaName);
        dest.writeString(area);
        dest.writeString(yearName);
        dest.writeString(yeare);
        dest.writeString(salesName);
        dest.writeString(sale);
        dest.writeString(is_retail);
        dest.writeString(is_service);
        dest.writeString(lng);
        dest.writeString(lat);
        dest.writeString(special);
        dest.writeString(sid);
        dest.writeString(is_friend);
    }
}
