/*
 * Category with a child list of ChildBean entries, which repeat the parent's six fields but have
 * no child list, so nesting stops at two levels.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class RecipesClass {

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
