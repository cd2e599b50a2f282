/*
 * Plain holder of public fields; images is declared as a concrete ArrayList, and all fields start
 * null.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.ArrayList;

public class MyQuestionDetials {

    public String answer_id;
    public String is_hot;
    public String name;
    public String user_avatar;
    public String answer;
    public ArrayList<String> images;
    public String addtime;
    public String user_id;
    public String user_level;

}
