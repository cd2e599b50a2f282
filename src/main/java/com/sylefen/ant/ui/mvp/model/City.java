/*
 * Plain holder for a city's id and names; is_recommend defaults to "0".
 */
package com.sylefen.ant.ui.mvp.model;

public class City {
    public String city_id;
    public String city_title;
    public String city_name;
    public String city_t;
    public String is_recommend="0";
}
