/*
 * Parcelable wrapper around one private cat_id string that starts empty; writeToParcel and the
 * Parcel constructor move only that string.
 */
package com.sylefen.ant.ui.mvp.model.req;

import android.os.Parcel;
import android.os.Parcelable;

public class ReqStoreArrayList implements Parcelable {
    public ReqStoreArrayList() {
    }
    /**
     * Private and with no accessor in this class, so outside code can only set it by building an
     * instance from a Parcel.
     */
    private String cat_id = "";
    protected ReqStoreArrayList(Parcel in) {
        cat_id = in.readString();
    }

    public static final Creator<ReqStoreArrayList> CREATOR = new Creator<ReqStoreArrayList>() {
        @Override
        public ReqStoreArrayList createFromParcel(Parcel in) {
            return new ReqStoreArrayList(in);
        }

        @Override
        public ReqStoreArrayList[] newArray(int size) {
            return new ReqStoreArrayList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cat_id);
    }
}
