/*
 * One selected-course entry held as ten public strings; price and reader_num need parsing before
 * numeric use.
 */
package com.sylefen.ant.ui.mvp.model;

/***
 * 精选课程的实体类
* */

public class SelectedColumnEntity {

    public String column_id;
    public String price;
    public String name;
    public String reader_num;
    public String desc;
    public String lesson_id;
    public String lesson_title;
    public String image;
    public String realname;
    public String updatetime;

}
