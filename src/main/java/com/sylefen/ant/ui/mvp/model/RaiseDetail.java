/*
 * Flat holder of one raise order's fields as public strings, except zc_sum_price, an int that
 * reads zero when unset.
 */
package com.sylefen.ant.ui.mvp.model;

public class RaiseDetail {

    public String num;
    public String member_id;
    public String member_name;
    public String zco_number;
    /**
     * zco_price and zco_earnest are strings, so any arithmetic must parse them and handle null.
     */
    public String zco_price;
    public String payment_name;
    public String payment_number;
    public String zco_id;
    public String zco_status;
    public String zco_time;
    public String pay_time;
    public String zc_id;
    public String zc_name;
    public String zc_img;
    public String agent_logo;
    public String agent_name;
    public String area_id;
    public String zco_earnest;
    // 众筹结束后 结果{0|成功 ，    1|失败}
    public String is_success;
    public String member_avatar;
    public String member_contact;
    // 是否超时{0|未超时，   1|超时}
    public String is_overtime;
    public int zc_sum_price;
    public String payment_rawdata;

}
