/*
 * Carries one article's data as public fields: identifiers, text, author and column details,
 * counters, media links and state flags.
 */
package com.sylefen.ant.ui.mvp.model;

//文章

public class GottaDetails {

    public String article_id;
    public String title;
    public String subtitle;
    public String content;
    public String user_id;
    public String image;
    public String lessoner_id;
    public String cid1;
    public String zhuanlan_name;

    public String author;
    public String price;
    public String images;
    public String author_id;
    public String type;

    public String is_best;
    public String is_new;
    public String is_hot;
    public String is_read;
    public String sort;
    public String reader;
    public String course_id;
    public String likes;
    public String addtime;

    public String zhuanlan_price;
    public String alltime;
    public String play_time;
    public String affix;
    public String affix_type;
    public String web_url;
    public String comment;
    public String status;
    public String hot;
    /**
     * pay_time and the is_like, is_collect and is_buy flags are integers, while the other fields
     * are strings. Numeric-looking values such as price or likes must be parsed before any
     * arithmetic.
     */
    public int pay_time;
    public String author_name;
    public String author_img;

    public int is_like;
    public int is_collect;
    public int is_buy;
    public String cat_id;
    public String column_id;
    public String lesson_id;

    public String author_job;


}
