/*
 * Course summary with the author's image and job, a reader count, a string price, and int
 * is_collect and is_buy flags.
 */
package com.sylefen.ant.ui.mvp.model;

// 老师推荐课程
public class TrainCourseTeacher {

    public String course_id;
    public String image;
    public String title;
    public String subtitle;
    public String author_img;
    public String author_job;
    public int is_collect;
    public String reader;
    public int is_buy;
    public String price;

}
