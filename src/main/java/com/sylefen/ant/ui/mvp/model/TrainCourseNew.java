/*
 * Course list entry with image, author and price fields; is_collect, is_buy and is_like are ints
 * that default to 0, and every other field is a string.
 */
package com.sylefen.ant.ui.mvp.model;

// 最新课程
public class TrainCourseNew {

    public String course_id;
    public String image;
    public String title;
    public String subtitle;
    public String affix_type;
    public String reader;
    public int is_collect;
    public int is_buy;
    public String author_id;
    public String author_name;
    public String author_img;
    public String price;
    public String author_desc;
    public String author_job;
    public int is_like;


}
