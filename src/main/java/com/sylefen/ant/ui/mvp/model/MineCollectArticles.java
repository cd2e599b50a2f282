package com.sylefen.ant.ui.mvp.model;

/**
 * A collected article. affix_type "1" picture, "2" video, "3" audio.
 */
public class MineCollectArticles {
    public String article_id;
    public String title;
    public String image;
    public String affix_type;
    public String addtime;
    public String reader;
    public String likes;
}
