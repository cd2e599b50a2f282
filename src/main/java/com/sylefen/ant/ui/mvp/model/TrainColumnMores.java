/*
 * Standalone lesson entry with string fields plus two int flags, is_collect and is_like, which
 * default to 0.
 */
package com.sylefen.ant.ui.mvp.model;

public class TrainColumnMores {

    public String lesson_id;
    public String addtime;
    public String title;
    public String is_read;

    public String subtitle;
    public String image;
    public String reader;
    public String likes;
    public int is_collect;
    public String affix_type;
    public int is_like;

}
