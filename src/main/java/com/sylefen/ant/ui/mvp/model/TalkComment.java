/*
 * Holds one topic comment, with public fields and three constructors that fill different subsets
 * of them.
 */
package com.sylefen.ant.ui.mvp.model;

/**
 * 精选话题评论列表数据保存
 */

public class TalkComment {

    public String user_id;
    public String name;
    public String user_name;//留言的用户名称
    public String comment;
    public String time;
    public String comment_id; // 留言的id
    public String user_avatar;
    public int is_like;

    public TalkComment() {
    }

    /**
     * Maps id to user_id, create_date to time and user_image to user_avatar; name is left null.
     */
    public TalkComment(String id, String user_name, String comment, String create_date, String user_image, String comment_id, int is_like) {
        this.user_id = id;
        this.user_name = user_name;
        this.comment = comment;
        this.time = create_date;
        this.user_avatar = user_image;
        this.comment_id = comment_id;
        this.is_like = is_like;
    }

    /**
     * Parameter order differs from the other constructor, with the image first and the comment
     * last; user_id, comment_id and name stay null and is_like stays 0.
     */
    public TalkComment(String user_image, String user_name, String create_date, String comment) {
        this.user_avatar = user_image;
        this.user_name = user_name;
        this.time = create_date;
        this.comment = comment;
    }
}
