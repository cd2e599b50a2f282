/*
 * Carries one shop's location fields and implements Parcelable, so an instance can be flattened
 * into a Parcel and rebuilt. writeToParcel writes the eight strings in a fixed order, and the
 * Parcel constructor reads them back in that same order; CREATOR is the hook Android uses to call
 * that constructor.
 */
package com.sylefen.ant.ui.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PositionShop implements Parcelable {
    public String agent_id;
    public String agent_name;
    public String is_recommend;
    public String is_friend;
    public String lng;
    public String lat;
    public String distance;
    public String agent_address;

    public PositionShop() {
    }

    /**
     * Reads must match writeToParcel field by field; swapping or adding a field on only one side
     * puts every later value into the wrong field.
     */
    protected PositionShop(Parcel in) {
        agent_id = in.readString();
        agent_name = in.readString();
        is_recommend = in.readString();
        is_friend = in.readString();
        lng = in.readString();
        lat = in.readString();
        distance = in.readString();
        agent_address = in.readString();
    }

    public static final Creator<PositionShop> CREATOR = new Creator<PositionShop>() {
        @Override
        public PositionShop createFromParcel(Parcel in) {
            return new PositionShop(in);
        }

        @Override
        public PositionShop[] newArray(int size) {
            return new PositionShop[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(agent_id);
        dest.writeString(agent_name);
        dest.writeString(is_recommend);
        dest.writeString(is_friend);
        dest.writeString(lng);
        dest.writeString(lat);
        dest.writeString(distance);
        dest.writeString(agent_address);
    }
}
