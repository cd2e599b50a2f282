/*
 * Holds a member's id, avatar, name, gender and chose text.
 */
package com.sylefen.ant.ui.mvp.model;

//专栏亲友团
public class HotColumnEntity {
    public String user_id;
    public String user_avatar;
    public String name;
    public String gender;
    public String chose;
}
