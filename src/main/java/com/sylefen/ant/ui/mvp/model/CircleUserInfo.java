/*
 * Holds one theme post by a member: its counters, the month and day parts of the post time, a
 * Circle.ThemeUrl link card and its content items. getTheme_content trims those items for display.
 */
package com.sylefen.ant.ui.mvp.model;

import android.support.annotation.Nullable;

import java.util.ArrayList;

public class CircleUserInfo {

    public String theme_id;
    public String theme_name;
    public String theme_type;
    public String member_id;
    public String member_name;
    public String member_avatar;
    public String theme_addtime;
    public String theme_browsecount;
    public String theme_commentcount;
    public String liked;
    public String theme_likecount;
    public String theme_addtime_month;
    public String theme_addtime_day;
    @Nullable
    public Circle.ThemeUrl theme_url;
    public String circle_id;
    public boolean isCommentShow = false;
    @Nullable
    public ArrayList<String> theme_content = new ArrayList<>();

    //最多取前4项
    @Nullable
    public ArrayList<String> getTheme_content() {
        // Copies at most the first four items and keeps empty ones. The loop returns once i
        // reaches 4, so six items give indexes 0 to 3.
        ArrayList<String> list = new ArrayList<>();
        for (int i= 0; i < theme_content.size();i++) {
            if(i>3) {
                return list;
            }
            list.add(theme_content.get(i));
        }
        return list;
    }

    /**
     * This class is not Parcelable, and it is separate from Circle.ThemeUrl, which is the type
     * that theme_url uses.
     */
    public static class ThemeUrl {
        public String url;
        public String img;
        public String title;
    }
}
