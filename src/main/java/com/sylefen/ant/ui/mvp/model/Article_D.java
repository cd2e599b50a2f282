/*
 * Carries a short article summary between Android components as a Parcelable. Six strings are
 * written first, then affix_type as an int, and the Parcel constructor reads them back in that
 * same order and type. The only constructor is protected and takes a Parcel, so outside code gets
 * instances through CREATOR.
 */
package com.sylefen.ant.ui.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Article_D implements Parcelable {

    public String article_id;

    public String title;
    public String image;
    public String reader;
    public String likes;
    public String type;
    /**
     * Written with writeInt and read with readInt, unlike the string fields.
     */
    public int affix_type;
    protected Article_D(Parcel in) {
        article_id = in.readString();
        title = in.readString();
        image = in.readString();
        reader = in.readString();
        likes = in.readString();
        type = in.readString();
        affix_type = in.readInt();
    }

    public static final Creator<Article_D> CREATOR = new Creator<Article_D>() {
        @Override
        public Article_D createFromParcel(Parcel in) {
            return new Article_D(in);
        }

        @Override
        public Article_D[] newArray(int size) {
            return new Article_D[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(article_id);
        dest.writeString(title);
        dest.writeString(image);
        dest.writeString(reader);
        dest.writeString(likes);
        dest.writeString(type);
        dest.writeInt(affix_type);
    }
}
