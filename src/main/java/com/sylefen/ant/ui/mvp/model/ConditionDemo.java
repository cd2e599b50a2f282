/*
 * Holds a comment entry with its id, text and time, and the commenter's names and avatar.
 */
package com.sylefen.ant.ui.mvp.model;

public class ConditionDemo {

    public String comment;
    public String comment_id;
    public String name;
    public String user_id;
    public String user_name;
    public String time;
    public String user_avatar;
}
