/*
 * Holds Ad and Circle lists, both initialised empty rather than null.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.ArrayList;

public class IndexA {

    public ArrayList<Ad> ad = new ArrayList<>();
    public ArrayList<Circle> circle = new ArrayList<>();
}
