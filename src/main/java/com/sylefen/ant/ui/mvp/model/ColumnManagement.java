/*
 * Holds one lesson of a column, with every field a string. It implements Serializable, so
 * instances can be placed in an Intent or Bundle as serializable extras.
 */
package com.sylefen.ant.ui.mvp.model;

import java.io.Serializable;

public class ColumnManagement implements Serializable {
    public String lesson_id;
    public String title;
    public String addtime;
    public String subtitle;
    public String column_id;
    public String lessoner_id;
    public String sort;
    public String content;
    public String image;
    public String status;
    public String affix;
    public String affix_type;
    public String reader;
    public String likes;
    public String is_hot;
    public String is_read;

    /**
     * This is the only constructor, and there is no no-argument form. It takes all sixteen String
     * fields positionally in declaration order, so two swapped arguments still compile and
     * silently land in the wrong fields.
     */
    public ColumnManagement(String lesson_id, String title, String addtime, String subtitle, String column_id, String lessoner_id, String sort, String content, String image, String status, String affix, String affix_type, String reader, String likes, String is_hot, String is_read) {
        this.lesson_id = lesson_id;
        this.title = title;
        this.addtime = addtime;
        this.subtitle = subtitle;
        this.column_id = column_id;
        this.lessoner_id = lessoner_id;
        this.sort = sort;
        this.content = content;
        this.image = image;
        this.status = status;
        this.affix = affix;
        this.affix_type = affix_type;
        this.reader = reader;
        this.likes = likes;
        this.is_hot = is_hot;
        this.is_read = is_read;
    }
}
