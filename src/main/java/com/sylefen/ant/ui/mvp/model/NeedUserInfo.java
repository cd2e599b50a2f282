/*
 * Plain holder of a user's profile fields, all public strings that stay null until assigned.
 */
package com.sylefen.ant.ui.mvp.model;

/**
 * 用户信息
 */
public class NeedUserInfo {

    public String user_id;
    public String user_level;
    public String name;
    public String user_mobile;
    public String user_address;
    public String mark;
    public String gender;
    public String city_id;
    public String province_id;
    public String province_name;
    public String city_name;
    public String user_avatar;
    /**
     * Kept as a String, so any arithmetic needs parsing first, and parsing fails on null or
     * non-numeric text.
     */
    public String amount;
    public String wx_openid;
    public String wx_name;
    public String qq_n;
    public String taobao_id;
    public String alipay_name;
    public String agent_up;
    public String agent_level;
    // != 0 代表 我的信息有 经销商品牌相关信息
    public String agent_band;
    public String shop_name;
    public String kaihu_name;
    /**
     * Held as a String, so leading zeros survive and no numeric range applies.
     */
    public String bank_no;
    public String bank_name;

}
