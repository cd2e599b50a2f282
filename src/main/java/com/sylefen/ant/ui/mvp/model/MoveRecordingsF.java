package com.sylefen.ant.ui.mvp.model;

/**
 * One cloud-warehouse transfer record (getMoveRecord). state: "1"/"2" pending, "3" in
 * progress, "4" revoked, "5" done, "6" revoking; yichang_rescind "1" marks an open revocation.
 */
public class MoveRecordingsF {
    public String log_id;
    public String to_user_name;
    public String state;
    public String state_msg;
    public String yichang_rescind;
    public String shengyu_time;
    public String addtime;
    public String goods_img;
    public String goods_name;
    public int xiang_num;
    public int he_num;
}
