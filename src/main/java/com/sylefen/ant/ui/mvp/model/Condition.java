/*
 * Holds one feed post with its author, counters, location, attachment, images, comments and likes,
 * set through a single all-argument constructor. getContent returns the text with a fixed prefix,
 * while the public content field keeps the raw value. The nested CommentListBean holds each
 * comment in comment_list.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.ArrayList;
import java.util.List;

public class Condition {

    public String twitter_id;
    public String user_id;
    public String content;
    public String status;
    public String time;
    public String from;
    public String likes;
    public String comment;
    public String talk_type;
    public String talk_name;
    public String obj_id;
    public String task_id;
    public String zhuanfa_num;
    public String report_num;
    public String position;
    public String position_x;
    public String position_y;
    public String affix_type;
    public String affix;
    public String user_name;
    public String name;
    public String user_level;
    public String user_avatar;
    public int is_friend;
    public int is_like;
    //是否收藏
    public int is_collect;
    /**
     * Neither this field nor is_collect is a constructor parameter, so both stay 0 unless they are
     * assigned afterwards.
     */
    public int add_point;
    public ArrayList<String> images;
    public List<CommentListBean> comment_list;
    /**
     * The constructor replaces this empty default with whatever it receives, so a null argument
     * leaves like_list null.
     */
    public List<ConditionLikeItem> like_list=new ArrayList<>();
    //秀场标记
    public int xiuchang_show;

    /**
     * Copies each argument into the field of the same name. With this long run of String
     * parameters, swapped arguments compile without any warning.
     */
    public Condition(String twitter_id, String user_id,
                     String content, String status,
                     String time, String from,
                     String likes, String comment,
                     String talk_type, String talk_name,
                     String obj_id, String task_id,
                     String zhuanfa_num, String report_num,
                     String position, String position_x,
                     String position_y, String affix_type,
                     String affix, String user_name,
                     String name, String user_level,
                     String user_avatar, int is_friend,
                     int is_like, ArrayList<String> images,
                     List<CommentListBean> comment_list,
                     List<ConditionLikeItem> like_list,
                     int xiuchang_show) {
        this.twitter_id = twitter_id;
        this.user_id = user_id;
        this.content = content;
        this.status = status;
        this.time = time;
        this.from = from;
        this.likes = likes;
        this.comment = comment;
        this.talk_type = talk_type;
        this.talk_name = talk_name;
        this.obj_id = obj_id;
        this.task_id = task_id;
        this.zhuanfa_num = zhuanfa_num;
        this.report_num = report_num;
        this.position = position;
        this.position_x = position_x;
        this.position_y = position_y;
        this.affix_type = affix_type;
        this.affix = affix;
        this.user_name = user_name;
        this.name = name;
        this.user_level = user_level;
        this.user_avatar = user_avatar;
        this.is_friend = is_friend;
        this.is_like = is_like;
        this.images = images;
        this.comment_list = comment_list;
        this.like_list = like_list;
        this.xiuchang_show = xiuchang_show;
    }

    /**
     * Returns "查看全部评论 " followed by content, so content "3" yields "查看全部评论 3". Through string
     * concatenation, a null content yields "查看全部评论 null". Read the field directly for the raw
     * text.
     */
    public String getContent() {
        return "查看全部评论 "+content;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * Holds one comment entry; f_user_id and f_user_name are stored next to the commenter's own
     * ids.
     */
    public static class CommentListBean {

        public String comment;
        public String comment_id;
        public String user_id;
        public String user_name;
        public String name;
        public String time;
        public String user_level;
        public String user_avatar;
        public String f_user_id;
        public String f_user_name;
        public String twitter_id;
    }
}
