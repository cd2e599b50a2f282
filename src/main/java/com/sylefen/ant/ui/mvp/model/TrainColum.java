/*
 * Flat record of public string fields that combines column data with a single lesson's id and
 * title; it has no behavior.
 */
package com.sylefen.ant.ui.mvp.model;

public class TrainColum {

    public String column_id;
    public String lesson_id;
    public String lesson_title;
    public String name;
    public String image;
    public String desc;
    public String price;
    public String updatetime;
    public String reader_num;
    public String realname;
}
