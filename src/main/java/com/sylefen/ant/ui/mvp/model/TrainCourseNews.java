/*
 * Course record that embeds a PlayLogBean, a second course-shaped object that carries its own
 * flags and an extra value string.
 */
package com.sylefen.ant.ui.mvp.model;

/**
 * 课程详情
 */
public class TrainCourseNews {

    public String content;
    public String title;
    public String subtitle;
    public String image;
    public String affix_type;
    public String price;
    public String reader;
    public String is_hot;
    public String addtime;
    public String status;
    public String sort;
    /**
     * Stays null until it is assigned, so check it before reading any PlayLogBean field.
     */
    public PlayLogBean play_log;
    public String author_id;
    public String author_name;
    public String author_img;
    public String cat_id;
    public String author_job;
    public String zhuanti_id;
    public String likes;
    public int is_buy;
    public String author;
    public String affix;


    /**
     * Repeats most of the outer course fields and adds course_id, alltime, is_collect, is_like and
     * value; the outer and nested copies are separate fields that can hold different values.
     */
    public static class PlayLogBean {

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
        public String alltime;
        public String sort;
        public String cat_id;
        public String reader;
        public String likes;
        public int is_collect;
        public int is_buy;
        public int is_like;
        public String value;
    }
}
