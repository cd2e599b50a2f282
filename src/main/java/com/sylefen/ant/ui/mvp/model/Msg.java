package com.sylefen.ant.ui.mvp.model;

import com.sylefen.ant.R;

/**
 * A personal message. msg_type "3" is a request the user can check from the detail screen;
 * the other types are system notices. is_read 1 means read.
 */
public class Msg {
    public String msg_id;
    public String msg_type;
    public String msg_title;
    public String msg_content;
    public String msg_time;
    public String from_member_name;
    public String member_type;
    public int is_read;

    public String getTypeName() {
        return "3".equals(msg_type) ? "审核消息" : "系统消息";
    }

    public int getTypeIconResId() {
        return "3".equals(msg_type) ? R.drawable.ic_msg_system_yijian : R.drawable.ic_msg_system_richang;
    }
}
