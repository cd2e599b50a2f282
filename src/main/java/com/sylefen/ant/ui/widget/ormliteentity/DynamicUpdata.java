/*
 * Maps one row of the DynamicUpdata table for LiteOrm, with an auto-increment id and eleven string
 * columns filled by a single constructor. LiteOrm reads the names given in @Column, so renaming a
 * Java field leaves its column name unchanged, while changing an annotation value changes the
 * column.
 */
package com.sylefen.ant.ui.widget.ormliteentity;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("DynamicUpdata")
public class DynamicUpdata {
    /**
     * The constructor never sets id, so it is 0 on a new object; AUTO_INCREMENT leaves the key to
     * the database.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;//数据库ID

    @Column("content")
    @Default("true")
    public String content;

    @Column("images")
    @Default("true")
    public String images;

    @Column("talk_type")
    @Default("true")
    public String talk_type;

    @Column("position")
    @Default("true")
    public String position;

    @Column("position_x")
    @Default("true")
    public String position_x;

    @Column("position_y")
    @Default("true")
    public String position_y;

    @Column("affix")
    @Default("true")
    public String affix;

    @Column("affix_type")
    @Default("true")
    public String affix_type;

    @Column("obj_id")
    @Default("true")
    public String obj_id;

    @Column("task_id")
    @Default("true")
    public String task_id;

    @Column("type")
    @Default("true")
    public String type;

    /**
     * Each parameter goes to the field of the same name, so callers must pass all eleven values in
     * this exact order.
     */
    public DynamicUpdata(String content, String images, String talk_type, String position, String position_x,
                         String position_y, String affix, String affix_type, String obj_id, String task_id, String type) {
        this.content = content;
        this.images = images;
        this.talk_type = talk_type;
        this.position = position;
        this.position_x = position_x;
        this.position_y = position_y;
        this.affix = affix;
        this.affix_type = affix_type;
        this.obj_id = obj_id;
        this.task_id = task_id;
        this.type = type;
    }
}
