/*
 * Holds one order's detail: flat string fields plus three lists of nested holders for status
 * steps, goods and shipping entries. Nothing here builds or checks the lists, so each one may be
 * null or empty.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

/**
 * 我的订单之订单详情
 */
public class NewDetails {

    public String order_id;
    public String order_sn;
    public String back_id;
    public String order_status;
    public String return_status;
    public String name;
    public String mobile;
    public String province_name;
    public String city_name;
    public String address;
    public String rmark;
    public String ship_fee;
    public String addtime;
    public String ship_time;
    public String status_msg;
    public String goods_str;
    public String kehu_id;
    /**
     * Each entry pairs a time string with a message; the list keeps whatever order it was filled
     * in.
     */
    public List<StatusListBean> status_list;
    public List<GoodsListBean> goods_list;
    public List<KuaidiListBean> kuaidi_list;

    public static class StatusListBean {

        public String time;
        public String msg;
    }

    /**
     * One goods line; num and price are strings, so any total must parse them first.
     */
    public static class GoodsListBean {

        public String ordergoods_id;
        public String goods_id;
        public String name;
        public String num;
        public String price;
        public String image;
        public String back_state;
        public String back_state_msg;
        public String addtime;
        public String order_id;
    }

    public static class KuaidiListBean {

        public String ship_id;
        public String ship_code;
        public String ship_number;
        public String ship_name;
    }
}
