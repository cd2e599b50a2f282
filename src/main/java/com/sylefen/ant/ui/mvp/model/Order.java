/*
 * Holds one order with its buyer and shipping fields and a goods_list of nested GoodsListBean
 * items.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

/**
 * 订单
 */
public class Order {
    public String order_id;
    public String addtime;
    public String order_status;
    public int goods_price;
    public String status_msg;
    public String status; //订单状态
    public int goods_num;
    /**
     * Starts as an empty string, not null, so it can be read before assignment without a null
     * check.
     */
    public String dir_id = "";
    public String kehu_id;
    public String user_id;

    public String name;
    public String mobile;
    public String province_id;
    public String city_id;
    public String address;
    public String shipp_code;
    public String shipp_name;
    public String number;
    public List<GoodsListBean> goods_list;

    public static class GoodsListBean {
        public String image;
        public String name;
        public String num;
        public String price;
    }
}
