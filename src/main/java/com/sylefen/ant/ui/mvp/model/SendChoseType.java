package com.sylefen.ant.ui.mvp.model;

/**
 * 发布头像选择方式
 */

public class SendChoseType {

    /**
     * path : /sdcard/DCIM/Camera/IMG_20160830_100745.jpg
     * type : camera
     * time : 1472518065131
     */

    public String path;
    public String type;
    /**
     * time is a String, so the numeric value shown above arrives as text.
     */
    public String time;
}
