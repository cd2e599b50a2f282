/*
 * Holds one client's full profile as plain text fields with no defaults, so any field the server
 * leaves out stays null.
 */
package com.sylefen.ant.ui.mvp.model;

/**
 * The full profile of one client (getClientInfo).
 */
public class MineClientInfo {
    public String name;
    public String mobile;
    public String province_name;
    public String city_name;
    public String address;
    public String buy_time;
    public String buy_order;
    /**
     * Kept as the server's text; nothing here parses or checks it as a date.
     */
    public String birthday;
    public String job;
    public String xingge;
    public String aihao;
    public String shuxiang;
    public String xingzuo;
    public String xuexing;
    public String hunyin;
    public String zinv;
    public String jingji;
    public String chuxing;
    public String xiguan;
    public String xinyang;
    public String jihui;
}
