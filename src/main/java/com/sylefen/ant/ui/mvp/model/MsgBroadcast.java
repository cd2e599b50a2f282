package com.sylefen.ant.ui.mvp.model;

/**
 * A notice (getNotice). is_read "1" read, "0" unread; android_url, when set, is the route the
 * notice opens, url its web page otherwise.
 */
public class MsgBroadcast {
    public String msg_id;
    public String msg_title;
    public String msg_content;
    public String msg_time;
    public String is_read;
    public String android_url;
    public String url;
}
