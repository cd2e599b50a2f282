package com.sylefen.ant.ui.mvp.model;

import java.util.ArrayList;

/**
 * Article list entry. Every field is a string except images.
 */
public class Article {

    //文章id,所属模块id,分类id,用户id,类别id,标题,副标题,内容,类型,
//    0:没有附件 1:音频 2:视频 3:图文,图片,作者,阅读量,添加时间,
//    0禁用 1启用,是否热榜[0否 1是],排序,是否精选 0否 1是,点赞数,
//    热门值,链接,(附件/url),附件类型,
//    (0:没有附件 1:附件 2:视频附件 3:url)分享数,修改时间,
//    最新[0否 1是],





    public String article_id;
    public String mod_id;
    public String cat_id;

    public String user_id;
    public String cid1;
    public String title;
    public String subtitle;
    public String content;
    /*0.没有附件和图片 1.单图片 2.多图片 3.单音频 4.多音频 , 5.单视频 6.多视频 7.url地址 8.历史 9.综合 */
    public String type;
    public String image;

    public String author;
    public String reader;
    public String addtime;
    public String status;
    public String is_hot;
    public String sort;
    public String is_best;
    public String likes;
    public String hot;
    public String web_url;
    public String affix;
    public String affix_type;
    public String share_num;
    public String update_time;

    public String  is_new;
    /**
     * No initializer: stays null until set or filled from data.
     */
    public ArrayList<String> images ;



}
