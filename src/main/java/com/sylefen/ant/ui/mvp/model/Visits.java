/*
 * Groups a list of visits under one key.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.ArrayList;

public class Visits {
    //线下拜访model
    public String key;
    /**
     * Starts as an empty list, so adding to a new instance needs no null check.
     */
    public ArrayList<Visit> value = new ArrayList<>();
}
