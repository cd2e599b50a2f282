/*
 * Holds one comment on a post. It is filled either field by field after the empty constructor or
 * all at once through the ten-argument one.
 */
package com.sylefen.ant.ui.mvp.model;

public class ConditionComment {

    public ConditionComment(){
        
    }
    
    /**
     * The parameters follow a different order from the field declarations: comment and comment_id
     * come before name, which is eighth. Match arguments to this signature, not to the field
     * order.
     */
    public ConditionComment(
            String user_id, String user_name,
            String comment, String comment_id,
            String time, String user_avatar,
            String user_level, String name, String f_user_id,String f_user_name) {
        this.user_id = user_id;
        this.user_name = user_name;
        this.comment = comment;
        this.comment_id = comment_id;
        this.time = time;
        this.user_avatar = user_avatar;
        this.user_level = user_level;
        this.name = name;
        this.f_user_id = f_user_id;
        this.f_user_name = f_user_name;
    }

    public String user_id;
    public String user_name;
    public String name;
    public String comment;
    public String comment_id;
    public String time;
    public String user_level;
    public String user_avatar;
    public String f_user_id;
    public String f_user_name;
}
