/*
 * Holds one course listing with its price, fee, author details, cover image, reader count and
 * affix type.
 */
package com.sylefen.ant.ui.mvp.model;

public class Course {

    public String price;
    public String subtitle;
    public String course_id;
    public String author_id;
    public String image;
    public String reader;
    public String author_desc;
    public String author_name;
    public String fee;
    public String title;
    public String affix_type;
}
