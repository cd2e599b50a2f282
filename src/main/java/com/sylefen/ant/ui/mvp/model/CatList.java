package com.sylefen.ant.ui.mvp.model;

/**
 * Category with name and image.
 */
public class CatList {

    /**
     * cat_id : 分类id
     * cat_name : 分类名称
     * img : 图片
     */

    public String cat_id;
    public String cat_name;
    public String img;
}
