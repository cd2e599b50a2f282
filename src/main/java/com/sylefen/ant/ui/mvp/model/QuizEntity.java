/*
 * Plain holder for one quiz entry: public strings plus an images list. status and is_read are kept
 * as text, and every field is null until assigned.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

/**
 * 提问列表返回内容
 */
public class QuizEntity {

    public String quiz_id;
    public String status;
    public String status_msg;
    public String cat_id;
    public String cat_name;
    public String cat_img;
    public String question;
    public List<String> images;
    public String user_avatar;
    public String user_level;
    public String name;
    public String user_id;
    public String addtime;
    public String is_read;


}
