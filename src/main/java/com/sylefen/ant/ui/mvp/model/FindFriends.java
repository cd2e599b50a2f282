/*
 * Describes a user entry with ids, avatar, level and names, plus an is_friend integer exposed
 * through a getter and setter.
 */
package com.sylefen.ant.ui.mvp.model;

public class FindFriends {

    public String user_id;
    public String user_avatar;
    public String user_level;
    public String user_name;
    public String name;
    public int is_friend;
    public int getIs_friend() {
        return is_friend;
    }

    public void setIs_friend(int is_friend) {
        this.is_friend = is_friend;
    }

}
