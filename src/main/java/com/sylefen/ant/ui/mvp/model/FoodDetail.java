/*
 * Combines one Food with a list of Recipe entries held in food_book.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class FoodDetail {
    public List<Recipe> food_book;
    public Food food;
}
