/*
 * Carries one store's location fields and implements Parcelable; writeToParcel writes nine
 * strings, and the Parcel constructor, which CREATOR invokes during unparceling, reads them back.
 */
package com.sylefen.ant.ui.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PositionStore implements Parcelable{

    public String store_id;
    public String store_name;
    public String is_recommend;
    public String lng;
    public String lat;
    public String distance;
    public String store_avatar;
    public String is_friend;
    public String total;

    public PositionStore() {
    }

    /**
     * The read order is store_id, store_name, is_recommend, is_friend, then lng. This differs from
     * the field declaration order but matches writeToParcel, and the two must stay in step.
     */
    protected PositionStore(Parcel in) {
        store_id = in.readString();
        store_name = in.readString();
        is_recommend = in.readString();
        is_friend = in.readString();
        lng = in.readString();
        lat = in.readString();
        distance = in.readString();
        store_avatar = in.readString();
        total = in.readString();
    }

    public static final Creator<PositionStore> CREATOR = new Creator<PositionStore>() {
        @Override
        public PositionStore createFromParcel(Parcel in) {
            return new PositionStore(in);
        }

        @Override
        public PositionStore[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new PositionStore[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0, declaring no special contents such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(store_id);
        dest.writeString(store_name);
        dest.writeString(is_recommend);
        dest.writeString(is_friend);
        dest.writeString(lng);
        dest.writeString(lat);
        dest.writeString(distance);
        dest.writeString(store_avatar);
        dest.writeString(total);
    }
}
