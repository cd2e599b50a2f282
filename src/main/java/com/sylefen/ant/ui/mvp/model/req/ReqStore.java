/*
 * Parcelable request with eight string fields, all starting as empty strings. writeToParcel writes
 * them in a fixed order. The Parcel constructor, reached through CREATOR, reads them back in that
 * same order, so adding or moving a field means changing both methods together.
 */
package com.sylefen.ant.ui.mvp.model.req;

import android.os.Parcel;
import android.os.Parcelable;

public class ReqStore implements Parcelable {
    public String sort = "";
    public String cid = "";
    public String special = "";
    public String lng = "";//lng 经度
    public String lat = "";//lat 纬度
    public String recommend = "";//	是否推荐
    public String is_retail = "";
    public String is_service = "";

    public ReqStore() {
    }


    /**
     * Reads are positional, so this sequence must match writeToParcel exactly; swapping two lines
     * would silently swap two values.
     */
    protected ReqStore(Parcel in) {
        sort = in.readString();
        cid = in.readString();
        special = in.readString();
        lng = in.readString();
        lat = in.readString();
        recommend = in.readString();
        is_retail = in.readString();
        is_service = in.readString();
    }

    public static final Creator<ReqStore> CREATOR = new Creator<ReqStore>() {
        @Override
        public ReqStore createFromParcel(Parcel in) {
            return new ReqStore(in);
        }

        @Override
        public ReqStore[] newArray(int size) {
            return new ReqStore[size];
        }
    };

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sort);
        dest.writeString(cid);
        dest.writeString(special);
        dest.writeString(lng);
        dest.writeString(lat);
        dest.writeString(recommend);
        dest.writeString(is_retail);
        dest.writeString(is_service);
    }
}
