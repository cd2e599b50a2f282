/*
 * Plain data holder with public fields and no methods; every field stays null until assigned,
 * including the images list.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class MyAdviceDetail {

    public String answer_id;
    public String user_id;
    public String answer;
    public String name;
    public String user_avatar;
    public String is_hot;
    public String addtime;
    public String user_level;
    public List<String> images;

}
