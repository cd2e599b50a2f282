/*
 * One course search hit; its 22 string fields are the same set as SearchAll.CourseBean.DataBean,
 * with no behavior.
 */
package com.sylefen.ant.ui.mvp.model;

public class SearchTrainCourse {

    public String addtime;
    public String status;
    public String subtitle;
    public String likes;
    public String image;
    public String price;
    public String cat_id;
    public String zhuanti_id;
    public String title;
    public String sort;
    public String reader;
    public String affix;
    public String author;
    public String affix_type;
    public String author_desc;
    public String is_buy;
    public String is_hot;
    public String author_img;
    public String author_job;
    public String author_id;
    public String content;
    public String author_name;

}
