/*
 * Carries the same profile header fields as ConditionBgImage, declared separately in the same
 * order.
 */
package com.sylefen.ant.ui.mvp.model;

public class ConditionTaBgImage {

    public String name;
    public String gender;
    public int is_friend;
    public String user_avatar;
    public String bg_img;
    public String user_level;
    public String friend_num;
    public int likes_num;
}
