/*
 * Describes one column and embeds a single LessonBean rather than a list, alongside author details
 * and an is_buy flag.
 */
package com.sylefen.ant.ui.mvp.model;

public class TrainColumDetails {

    public String column_id;
    public String lessoner_id;
    public String name;
    public String info;
    public String image;
    public String is_hot;
    public String status;
    public String desc;
    public String reader_num;
    public String likes;
    public String price;
    public LessonBean lesson;
    public String author_img;
    public String author_name;
    public String author_job;
    public int is_buy;

    /**
     * Lesson summary nested inside the column; the lesson field stays null until it is assigned,
     * so check it before reading these fields.
     */
    public static class LessonBean {

        public String lesson_id;
        public String addtime;
        public String title;
        public String is_read;
        public String subtitle;
        public String image;
        public String reader;
        public String likes;
        public int is_collect;
        public String affix;
        public int is_like;

    }


}
