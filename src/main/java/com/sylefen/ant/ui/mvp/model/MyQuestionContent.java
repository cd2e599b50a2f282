/*
 * Flat holder of one question's fields as public strings plus an ArrayList of images; every field
 * is null until assigned and nothing is checked.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.ArrayList;

public class MyQuestionContent {

    public String quiz_id;
    public String status;
    public String user_name;
    public String cat_name;
    public String question;
    public String cat_id;
    public String answer;
    public ArrayList<String> images;
    public String num;
    public String answer_num;
    public String user_avatar;
    public String name;
    public String addtime;
    public String user_id;
    public String user_level;

}
