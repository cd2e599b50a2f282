/*
 * One article search hit as public string fields; images is a single String here, not a list as in
 * SearchAll.ArticleBean.DataBean.
 */
package com.sylefen.ant.ui.mvp.model;

/**搜索文章结果保存实体
 */

public class SearchArticles {

    public String affix;
    public String author;
    public String is_hot;
    public String likes;
    public String subtitle;
    public String article_id;
    public String is_best;
    public String images;
    public String is_new;
    public String user_id;
    public String content;
    public String title;
    public String affix_type;
    public String sort;
    public String addtime;
    public String status;
    public String image;
    public String cid1;
    public String type;
    public String hot;
    public String cat_id;
    public String reader;

}
