package com.sylefen.ant.ui.mvp.model;

import java.util.List;

/**
 * Short article entry; images stays null when absent.
 */
public class ArticleDemo {
    public String article_id;//文章ID
    public String mod_id;//模块ID
    public String title;//文章标题
    public String subtitle;//副标题
    public String image;//图片
    public String type;//（1:没有附件 2:附件 3:url）
    public List<String> images;
    public String addtime;
    public String affix_type;//附件类型，0:没有附件和图片 1:单图片 2:多图片 3:单音频 4:多音频
    public String reader;//阅读量
    public String likes;
    public String web_url;
}
