/*
 * Question record whose images field is a List<String>, unlike the single string used by
 * TrainQuestion and by Wall's replies.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class ZhiBo {

    public String quiz_id;
    public String user_id;
    public String name;
    public String question;
    public String user_avatar;
    public String user_level;
    public String addtime;
    public String cat_name;
    public String answer_num;
    public List<String> images;
}
