/*
 * Question record with author details and an images field held as one string rather than a list.
 */
package com.sylefen.ant.ui.mvp.model;

public class TrainQuestion {

    public String user_id;
    public String quiz_id;
    public String name;
    public String question;
    public String user_avatar;
    public String user_level;
    public String addtime;
    public String cat_name;
    public String images;
}
