/*
 * Maps one row of the EditSpColumnUp table for LiteOrm: an auto-increment id plus thirteen columns
 * describing a column entry, its text and attachment, and its lecturer. SpecialColumnUp declares
 * the same columns and constructor, but each class writes to its own table, so rows saved through
 * one are not returned through the other.
 */
package com.sylefen.ant.ui.widget.ormliteentity;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("EditSpColumnUp")
public class EditSpColumnUp {
    /**
     * Left unset by the constructor, so it is 0 until the database assigns the key.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;//数据库ID

    @Column("column_id")
    @Default("true")
    public String column_id;//专栏Id

    @Column("title")
    @Default("true")
    public String title;//专栏标题

    @Column("subtitle")
    @Default("true")
    public String subtitle;//子标题

    @Column("image")
    @Default("true")
    public String image;//详情图片

    @Column("affix_type")
    @Default("true")
    public String affix_type;//附件类型

    @Column("status")
    @Default("true")
    public int status;

    @Column("is_read")
    @Default("true")
    public String is_read;

    /**
     * content and affix sit beside affix_type, which is stored as text like every column except
     * status.
     */
    @Column("content")
    @Default("true")
    public String content;//内容

    @Column("affix")
    @Default("true")
    public String affix;

    @Column("lessoner_id")
    @Default("true")
    public String lessoner_id;//讲师ID

    @Column("addtime")
    @Default("true")
    public String addtime;//创建时间

    @Column("lesson_id")
    @Default("true")
    public String lesson_id;

    @Column("type")
    @Default("true")
    public String type;

    /**
     * Takes every column but id in declaration order; status is the sixth argument and the only
     * int.
     */
    public EditSpColumnUp(String column_id, String title, String subtitle, String image, String affix_type, int status,
                          String is_read, String content, String affix, String lessoner_id, String addtime, String lesson_id, String type) {
        this.column_id = column_id;
        this.title = title;
        this.subtitle = subtitle;
        this.image = image;
        this.affix_type = affix_type;
        this.status = status;
        this.is_read = is_read;
        this.content = content;
        this.affix = affix;
        this.lessoner_id = lessoner_id;
        this.addtime = addtime;
        this.lesson_id = lesson_id;
        this.type = type;
    }
}
