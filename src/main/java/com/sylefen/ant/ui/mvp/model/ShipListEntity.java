/*
 * Holds a tracking result: the numbers, the company and an int success flag, plus a kuaidi_list of
 * events, each with an accept time and an accept station.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

/**
 * -query
 * code=”快递编号”
 * number=“快递单号”
 * success= 1 （0请求失败，1成功）
 * ship_name=“快递公司名称”
 * ship_number=“渠道号”
 * type=“express”
 */

public class ShipListEntity {


    public String number;
    /**
     * An int, not a boolean, so test it by comparing numbers.
     */
    public int Success;
    public String ship_number;
    public String ship_name;
    public String code;
    public String type;

    public List<KuaidiListBean> kuaidi_list;

    public static class KuaidiListBean {
        public String AcceptTime;
        public String AcceptStation;
    }
}
