package com.sylefen.ant.ui.mvp.model;

/**
 * Profile of a user as the "me"/member-detail call returns it (also read on the home tab for
 * the sign and agent flags).
 */
public class MeUserInfo {
    public String user_id;
    public String name;
    public String user_avatar;
    public String user_mobile;
    public String user_level;
    public String user_address;
    public String wx_name;
    public String province_name;
    public String city_name;
    public String agent_up;
    public String agent_band;
    public String taobao_id;
    public String qq_n;
    public String shop_name;
    public String alipay_name;
    public String bank_name;
    public String kaihu_name;
    public String bank_no;
    public int is_daili;
    public int is_sign;
}
