/*
 * Plain holder of one record; fee and type are strings, so they need parsing or text comparison
 * before use.
 */
package com.sylefen.ant.ui.mvp.model;

/**
 * 个人中心充值记录
 */
public class RecordHistory {

    public String addtime;
    public String data_msg;
    public String fee;
    // 类型 m》充值   c》消费
    public String type;
    public String b_id;
    public String data_id;
    public String user_id;
}
