/*
 * Holds profile header data: name, gender, avatar, background image, level, friend count, like
 * count and friend flag.
 */
package com.sylefen.ant.ui.mvp.model;

public class ConditionBgImage {

    public String name;
    public String gender;
    public int is_friend;
    public String user_avatar;
    public String bg_img;
    public String user_level;
    public String friend_num;
    public int likes_num;

}
