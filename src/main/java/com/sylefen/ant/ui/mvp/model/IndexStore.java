/*
 * Maps sc_id, sc_name and sc_image to a local table keyed by an auto-incremented integer id.
 */
package com.sylefen.ant.ui.mvp.model;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("IndexStore")
public class IndexStore {

    public String sc_id;

    public String sc_name;

    public String sc_image;

    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;// 必须要主键

    public IndexStore() {

    }
}
