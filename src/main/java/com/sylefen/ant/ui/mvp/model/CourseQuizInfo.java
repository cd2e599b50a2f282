/*
 * Holds one course question with its category, the asker's id, level and avatar; images is a
 * single string.
 */
package com.sylefen.ant.ui.mvp.model;

public class CourseQuizInfo {

    public String quiz_id;
    public String cat_name;
    public String name;
    public String question;
    public String addtime;
    public String user_id;
    public String user_level;
    public String user_avatar;
    public String images;
}
