package com.sylefen.ant.ui.mvp.model;

/***
 * 精选话题单个实体类
* */
public class Talk {

    /**
     * sort : 0
     * comments : 4
     * talk_id : 188
     * is_collect : 0
     * is_hot : 0
     * content : 跑步应该选择什么装备？
     * title : 跑步装备
     * status : 0
     * is_like : 0
     */

    public String sort;
    public String comments;
    public String talk_id;
    /**
     * is_collect and is_like are ints, while the other flags here, such as is_hot, stay strings.
     */
    public int is_collect;
    public String is_hot;
    public String content;
    public String title;
    public String status;
    public int is_like;

}
