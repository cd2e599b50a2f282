/*
 * Topic record keyed by zhuanti_id, holding title, author and category fields as strings; is_buy
 * is the only int field and defaults to 0.
 */
package com.sylefen.ant.ui.mvp.model;

//专题model
public class TrainCourseTopic {

    public String zhuanti_id;
    public String title;
    public String subtitle;
    public String image;
    public String affix_type;
    public String author_id;
    public String author_name;
    public String author_img;
    public String price;
    public String cat_id;
    public String author_desc;
    public String author_job;
    public String reader;
    public int is_buy;
}
