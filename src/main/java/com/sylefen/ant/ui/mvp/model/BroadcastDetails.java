package com.sylefen.ant.ui.mvp.model;

/**
 * Broadcast message; every field, including msg_type, is a string.
 */
public class BroadcastDetails {

    /**
     * msg_id : 消息id
     * msg_type : 消息类型 1提问消息 2文章消息 3其他信息
     * msg_title : 消息标题
     * msg_content : 消息内容
     * msg_time : 消息时间
     * propose_id : 意见ID
     * from_user_id : 消息来源用户
     * to_user_id : 消息发送到用户
     * send_type : 发送类型
     * android_url : h5链接
     * ios_msg_id : 内部id
     * android_msg_id : 内部id
     * ios_url : h5链接
     * url :
     */

    public String msg_id;
    public String msg_type;
    public String msg_title;
    public String msg_content;
    public String msg_time;
    public String propose_id;
    public String from_user_id;
    public String to_user_id;
    public String send_type;
    public String android_url;
    public String ios_msg_id;
    public String android_msg_id;
    public String ios_url;
    public String url;
    
}
