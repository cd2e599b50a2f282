/*
 * Plain holder of a note's public string fields; play_time is kept as text, and every field starts
 * null.
 */
package com.sylefen.ant.ui.mvp.model;

public class Note {
    public String note_id;
    public String user_id;
    public String content;
    public String cat_name;
    public String play_time;
    public String zhuanti_id;
    public String course_id;
    public String name;
    public String user_avatar;
    public String user_level;
    public String addtime;
}
