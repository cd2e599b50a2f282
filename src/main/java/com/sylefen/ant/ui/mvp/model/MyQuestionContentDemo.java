/*
 * Plain holder of seven public string fields, each null until assigned.
 */
package com.sylefen.ant.ui.mvp.model;

public class MyQuestionContentDemo {

    public String answer_id;
    public String is_hot;
    public String name;
    public String user_avatar;
    public String answer;
    public String addtime;
    public String user_level;

}
