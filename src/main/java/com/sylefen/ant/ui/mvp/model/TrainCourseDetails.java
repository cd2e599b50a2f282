/*
 * Flat record of one course's full details: text content, author fields and counters kept as
 * strings, plus three int flags (is_collect, is_like, is_buy) that default to 0.
 */
package com.sylefen.ant.ui.mvp.model;

public class TrainCourseDetails {

    public String course_id;
    public String addtime;
    public String status;
    public String is_hot;
    public String title;
    public String subtitle;
    public String image;
    public String content;
    public String author;
    public String price;
    public String affix;
    public String affix_type;
    public String sort;
    public String cat_id;
    public String reader;
    public String likes;
    public int is_collect;
    public int is_like;
    public String alltime;
    public int is_buy;
    public String author_id;
    public String author_name;
    public String author_img;
    public String author_job;
}
