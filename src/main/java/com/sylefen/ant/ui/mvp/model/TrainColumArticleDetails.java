/*
 * Flat record for one lesson article, mixing article text and counters with purchase state and the
 * enclosing column's price and name.
 */
package com.sylefen.ant.ui.mvp.model;

public class TrainColumArticleDetails {

    public String addtime;
    public String is_read;
    public String lessoner_id;
    public String column_id;
    public String lesson_id;
    public String title;
    public String author_name;
    public String author_img;
    public String image;
    public String subtitle;
    public String content;
    public String alltime;
    public String reader;
    public String comment;
    /**
     * The is_ flags and pay_time are primitive ints, so they default to 0 and cannot hold null,
     * unlike the string fields.
     */
    public int is_collect;
    public String likes;
    public int is_like;
    public String status;
    public int pay_time;
    public String affix_type;
    public String is_hot;
    public String sort;
    public String affix;
    public int is_buy;
    public String zhuanlan_price;
    public String zhuanlan_name;


}
