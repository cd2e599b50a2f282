/*
 * Holds a circle's id, name, counts, description, colour and images as strings, with no logic.
 */
package com.sylefen.ant.ui.mvp.model;

public class CircleDetail{
    public String circle_id;
    public String circle_name;
    public String circle_thcount;
    public String circle_mcount;
    public String circle_desc;
    public String circle_bgcolor;
    public String circle_bgimg;
    public String circle_img;
    public String apply;
}
