/*
 * Plain holder for a favourite record: the target's id, name and image, plus the type and time.
 */
package com.sylefen.ant.ui.mvp.model;

public class Collect {

    public String goods_id;
    public String fav_type;
    public String fav_id;
    public String target_image;
    public String member_id;
    public String fav_time;
    public String target_id;
    public String target_name;
}
