/*
 * Describes a food item with ids, titles, images, energy, two category ids, status, and key and
 * val string lists.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class Food {

    public String food_id;
    public String title;
    public String img;
    public String subtitle;
    public String image;
    public String energy;
    public String cat_id1;
    public String cat_id2;
    public String status;

    public List<String> key;
    public List<String> val;
}
