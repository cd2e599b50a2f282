/*
 * Plain holder of one message's fields, all public strings with no logic. is_read is a string
 * rather than a boolean, so any check must compare text and also handle a null value.
 */
package com.sylefen.ant.ui.mvp.model;

public class NewMsgSystem {

    public String msg_id;
    public String send_type;
    public String msg_title;
    public String msg_content;
    public String msg_time;
    public String name;
    public String user_avatar;
    public String is_read;
    public String data_id;
    public String to_user_id;
    public String goods_image;
    public String goods_name;
    public String goods_num;
    public String ios_url;
    public String android_url;
    public String url;
    public String question;
    public String shipp_name;
    public String shipp_number;


}
