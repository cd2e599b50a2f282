/*
 * Compact course summary with author fields, a string price and two int flags.
 */
package com.sylefen.ant.ui.mvp.model;

// 热门课程
public class TrainCourseHot {

    public String course_id;
    public String title;
    public String subtitle;
    public String author_img;
    public String author_desc;
    public String author_name;
    public String price;
    public int is_collect;
    public int is_buy;
    public String author_id;

}
