/*
 * Self-referencing category: child holds further RecipeCat entries, so the tree can nest to any
 * depth.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.ArrayList;

public class RecipeCat {

    public String cat_id;
    public String name;
    public String sort;
    public String status;
    public String image;
    public String pid;
    public ArrayList<RecipeCat> child;
}
