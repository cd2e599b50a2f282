/*
 * Holds one like: the user and avatar, plus an optional data_id.
 */
package com.sylefen.ant.ui.mvp.model;

public class ConditionLikeItem {
    /**
     * Leaves data_id null; use the three-argument form when the id is known.
     */
    public ConditionLikeItem(String user_id, String user_avatar) {
        this.user_id = user_id;
        this.user_avatar = user_avatar;
    }
    public ConditionLikeItem(String user_id, String user_avatar,String data_id) {
        this.user_id = user_id;
        this.user_avatar = user_avatar;
        this.data_id = data_id;
    }

    public String user_id;
    public String user_avatar;
    public String data_id;
}
