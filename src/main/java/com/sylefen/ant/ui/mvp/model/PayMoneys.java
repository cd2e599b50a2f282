package com.sylefen.ant.ui.mvp.model;

/**
 * All four amounts are Strings; parse each, handling null, before adding them up.
 */
public class PayMoneys {

    public String kuaidi_fee; // 快递费
    public String ship_fee; // 配送费
    public String baozhuang_fee; // 包装费
    public String liwu_price; // 礼物金额
}
