/*
 * Holds an article category. cat_id defaults to "1", and setCat_id and setName return this for
 * chaining, e.g. new ArticleCat().setCat_id("2").setName("x").
 */
package com.sylefen.ant.ui.mvp.model;

public class ArticleCat {

    public String cat_id = "1";//分类id


    public String pid;//上级分类id 0表示第一级
    public String mod_id;//模块id
    public String name;//分类名称
    public String sort;//排序
    public String status;//启用状态 0禁用，1启用

    public ArticleCat setCat_id(String cat_id) {
        this.cat_id = cat_id;
        return this;
    }

    public ArticleCat setName(String name) {
        this.name = name;
        return this;
    }



}
