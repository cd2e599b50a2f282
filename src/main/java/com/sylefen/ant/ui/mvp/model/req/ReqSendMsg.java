/*
 * Message request fields; msg_type is an int and defaults to 0, while the strings default to null.
 */
package com.sylefen.ant.ui.mvp.model.req;

public class ReqSendMsg {
    public String msg_title;
    public String msg_content;
    public int msg_type;
    public String to_member_id;//接收方ID
}
