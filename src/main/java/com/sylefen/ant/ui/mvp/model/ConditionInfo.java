/*
 * Holds one post's details. It resembles Condition but has no constructor, no comment list and no
 * getContent prefix, so content reads raw. images and like_list are typed List and start out null.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class ConditionInfo {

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
    public String affix_type;
    public String affix;
    public String user_name;
    public String name;
    public String user_level;
    public String user_avatar;
    public int is_friend;
    public int is_like;
    public int is_collect;
    public List<String> images;
    public List<ConditionLikeItem> like_list;

}
