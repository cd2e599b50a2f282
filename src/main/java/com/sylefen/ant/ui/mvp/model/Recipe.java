/*
 * Plain holder of a recipe; zhu_key, zhu_val, fu_key and fu_val are four separate lists, and
 * nothing here ties their lengths or order together.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class Recipe {

    public String fb_id;
    public String title;
    public String content;
    public String cat_id0;
    public String cat_id1;
    public String cat_id2;
    public String image;
    public List<String> zhu_val;
    public String status;
    public List<String> zhu_key;
    public List<String> fu_val;
    public List<String> fu_key;
}
