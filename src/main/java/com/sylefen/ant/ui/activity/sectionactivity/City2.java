package com.sylefen.ant.ui.activity.sectionactivity;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * A city of the city picker (name, title, type letter and the backend's city id). Cities the user
 * picked are stored in the "city2" table; mId grows with each one, so the newest come first when
 * ordered by it.
 */
@Table("city2")
public class City2 {
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int mId;
    public String id;
    public String name;
    public String title;
    public String type;
}
