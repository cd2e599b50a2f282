/*
 * Forms a category tree: each node holds its id, name, parent id and a child list that starts
 * empty.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.ArrayList;

public class GoodsClass {

    public String gc_id;//分类ID
    public String gc_name;//分类名称
    public String gc_parent_id;//父ID分类
    public ArrayList<GoodsClass> child = new ArrayList<>();
}
