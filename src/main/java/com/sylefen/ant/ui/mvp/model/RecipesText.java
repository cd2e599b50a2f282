/*
 * Has the same two-level shape: a category's string fields plus a child list of ChildBean entries
 * that carry the same fields but no further children.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

/**
 * 测试食谱接口
 */
public class RecipesText {

    public String cat_id;
    public String name;
    public String sort;
    public String status;
    public String image;
    public String pid;
    public List<ChildBean> child;

    public static class ChildBean {

        public String cat_id;
        public String name;
        public String sort;
        public String status;
        public String image;
        public String pid;


    }
}
