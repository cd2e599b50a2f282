/*
 * Mutable comment record that is built through a single six-argument constructor.
 */
package com.sylefen.ant.ui.mvp.model;

//    评论model
public class TrainCourseComment {
    public String addtime;
    public String answer;
    public String user_avatar;
    public String name;
    public String images;
    public String user_level;

    public String answer_id;
    public String user_id;
    public String is_hot;

    /**
     * Sets only the six given fields, so answer_id, user_id and is_hot stay null until assigned;
     * no no-argument constructor is declared, so every instance goes through this one.
     */
    public TrainCourseComment(String addtime, String answer, String user_avatar, String name, String images, String user_level) {
        this.addtime = addtime;
        this.answer = answer;
        this.user_avatar = user_avatar;
        this.name = name;
        this.images = images;
        this.user_level = user_level;
    }
}
