/*
 * Maps a circle record to the LiteOrm table "circle" and adds static helpers that delete, query
 * and save rows matched on the integer type column, all through the instance from
 * OrmUtils.getLiteOrm(). Rows keep whatever type a caller set, 1 by default, and getList or del
 * later match on that value. Two nested Parcelable classes carry a theme post (ChildEntity) and
 * its link card (ThemeUrl). ChildEntity writes its ThemeUrl last into the same Parcel, so the two
 * classes must stay in step when fields are added.
 */
package com.sylefen.ant.ui.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.assit.QueryBuilder;
import com.litesuits.orm.db.assit.WhereBuilder;
import com.litesuits.orm.db.enums.AssignType;
import com.utils.OrmUtils;

import java.util.ArrayList;
import java.util.List;

@Table("circle")
public class Circle {
    /**
     * Starts as an empty list rather than null, so callers can add to it directly.
     */
    public ArrayList<String> theme_content = new ArrayList<>();
    /**
     * LiteOrm generates this primary key on insert (AUTO_INCREMENT); until then it holds Java's
     * default 0.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;
    public String circle_id;
    public String circle_name;
    public String circle_thcount;
    public String circle_mcount;
    public String circle_desc;
    public String circle_bgcolor;
    public String circle_bgimg;
    public String circle_bgimgnew;
    public String circle_img;
    public String circle_englishtitle;
    public String theme_name;
    /**
     * Holds the theme entries under this circle; it starts empty, so iterating it needs no null
     * check unless something assigns null.
     */
    public List<ChildEntity> child=new ArrayList<>();
    public String apply;
    //圈子类型
    public int type = 1;

    /**
     * Removes every stored row whose type column equals the argument; rows of other types are
     * untouched.
     */
    public static void del(int type) {
        OrmUtils.getLiteOrm().delete(new WhereBuilder(Circle.class).andEquals("type", type));
    }

    /**
     * Returns the rows whose type equals the argument, as Circle objects built by LiteOrm; check
     * the result for empty before indexing it.
     */
    public static ArrayList<Circle> getList(int type) {
        return OrmUtils.getLiteOrm().query(new QueryBuilder<Circle>(Circle.class).whereEquals("type", type));
    }

    /**
     * Saves each circle one by one in list order, with no transaction around the loop. A failure
     * partway leaves the earlier circles saved, and a null list throws NullPointerException from
     * the for-each loop.
     */
    public static void saveList(ArrayList<Circle> circles) {
        for (Circle circle : circles) {
            OrmUtils.getLiteOrm().save(circle);
        }
    }

    /**
     * Holds a theme post in a circle and is Parcelable, so it can travel in an Intent or Bundle.
     * The parcel constructor and writeToParcel must list the fields in the same order.
     */
    public static class ChildEntity implements Parcelable {
        public String theme_id;
        public String theme_name;
        public String theme_type;
        public String circle_id;
        public String member_id;
        public String member_name;
        public String member_avatar;
        public String theme_addtime;
        public String theme_browsecount;
        public String theme_commentcount;
        public String liked;
        public String theme_likecount;
        @Nullable
        public ThemeUrl theme_url;
        public String circle_name;
        public boolean isCommentShow = false;
        public int is_master = 0;
        @Nullable
        public ArrayList<String> theme_content = new ArrayList<>();

        public ChildEntity() {
        }

        /**
         * Reads values back in exactly the order writeToParcel wrote them: twelve strings, the
         * isCommentShow byte, circle_name, the string list, then the ThemeUrl. Parcel is
         * positional, so reordering either side shifts every later field.
         */
        protected ChildEntity(Parcel in) {
            theme_id = in.readString();
            theme_name = in.readString();
            theme_type = in.readString();
            circle_id = in.readString();
            member_id = in.readString();
            member_name = in.readString();
            member_avatar = in.readString();
            theme_addtime = in.readString();
            theme_browsecount = in.readString();
            theme_commentcount = in.readString();
            liked = in.readString();
            theme_likecount = in.readString();
            isCommentShow = in.readByte() != 0;
            circle_name = in.readString();
            theme_content = in.createStringArrayList();
            // Passes ThemeUrl's class loader so that readParcelable can locate ThemeUrl.CREATOR.
            theme_url = in.readParcelable(ThemeUrl.class.getClassLoader());
        }

        public static final Creator<ChildEntity> CREATOR = new Creator<ChildEntity>() {
            @Override
            public ChildEntity createFromParcel(Parcel in) {
                return new ChildEntity(in);
            }

            @Override
            public ChildEntity[] newArray(int size) {
                return new ChildEntity[size];
            }
        };

        /**
         * Counts every stored item, empty ones included, and treats null as 0, so it can exceed
         * getTheme_content().size(). For example, ["a", ""] gives 2 here but 1 there.
         */
        public int getThemeContentSize() {
            return theme_content == null ? 0 : theme_content.size();
        }

        //最多取前3项，跳过空项
        public ArrayList<String> getTheme_content() {
            // Builds a new list on each call, so edits to the result do not reach theme_content.
            // Only the first three positions are looked at, and null or empty strings among them
            // are dropped. For example, ["a", "", "b", "c"] examines a, "" and b and returns [a,
            // b].
            ArrayList<String> list = new ArrayList<>();
            if (theme_content == null) return list;
            if (theme_content.size() <= 3) {
                for (String s : theme_content) {
                    if (!TextUtils.isEmpty(s)) list.add(s);
                }
            } else {
                for (int i = 0; i < 3; i++) {
                    String s = theme_content.get(i);
                    if (!TextUtils.isEmpty(s)) list.add(s);
                }
            }
            return list;
        }

        public void setTheme_content(@Nullable ArrayList<String> theme_content) {
            this.theme_content = theme_content;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(theme_id);
            dest.writeString(theme_name);
            dest.writeString(theme_type);
            dest.writeString(circle_id);
            dest.writeString(member_id);
            dest.writeString(member_name);
            dest.writeString(member_avatar);
            dest.writeString(theme_addtime);
            dest.writeString(theme_browsecount);
            dest.writeString(theme_commentcount);
            dest.writeString(liked);
            dest.writeString(theme_likecount);
            // Stores the boolean as a single byte, 1 or 0, which the parcel constructor reads back
            // as readByte() != 0.
            dest.writeByte((byte) (isCommentShow ? 1 : 0));
            dest.writeString(circle_name);
            dest.writeStringList(theme_content);
            dest.writeParcelable(theme_url, flags);
        }
    }

    /**
     * Holds a theme's link card: a url, an image and a title.
     */
    public static class ThemeUrl implements Parcelable {
        public ThemeUrl() {
        }

        public String url;
        public String img;
        public String title;

        /**
         * Reads url, img and title in the same order that writeToParcel writes them.
         */
        protected ThemeUrl(Parcel in) {
            url = in.readString();
            img = in.readString();
            title = in.readString();
        }

        public static final Creator<ThemeUrl> CREATOR = new Creator<ThemeUrl>() {
            @Override
            public ThemeUrl createFromParcel(Parcel in) {
                return new ThemeUrl(in);
            }

            @Override
            public ThemeUrl[] newArray(int size) {
                return new ThemeUrl[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeString(img);
            dest.writeString(title);
        }
    }
}
