/*
 * Holds one topic comment, built only through its four-argument constructor.
 */
package com.sylefen.ant.ui.mvp.model;

/**
 * 话题评论
 */

public class TalkDetails {

    public String user_id;
    public String comment;
    public String user_avatar;
    public String time; //留言时间
    public String name; // 留言的用户名或昵称
    public String comment_id;

    /**
     * With no no-arg constructor, instances need all four values, while user_id and comment_id
     * stay null.
     */
    public TalkDetails(String comment, String time, String user_avatar, String name) {
        this.comment = comment;
        this.time = time;
        this.user_avatar = user_avatar;
        this.name = name;
    }
}
