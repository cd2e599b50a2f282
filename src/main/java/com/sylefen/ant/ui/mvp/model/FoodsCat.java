/*
 * Names a category by id and name together with its Food children.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class FoodsCat {

    public String cat_id;
    public String name;
    public List<Food> child;
}
