/*
 * Order record with shipping address fields and a goods_list of line items. goods_num and
 * goods_price are ints, while each item's num and price are strings, so sums across the two need
 * parsing.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class WayBillTwo {

    public String order_id;
    public String order_status;
    public int goods_num;
    public int goods_price;
    /**
     * These four fields are typed Object and accept any value, so check the runtime type before
     * casting.
     */
    public Object goods_sn;
    public Object shipp_name;
    public Object shipp_code;
    public Object number;
    public String status;
    public String status_msg;
    public String addtime;
    public String user_id;
    public String customer_id;
    public String province_id;
    public String city_id;
    public String dir_id;
    public String address;
    public String return_status;
    public String name;
    public String mobile;
    public String kehu_id;
    public List<GoodsListBean> goods_list;


    public static class GoodsListBean {

        public String goods_id;
        public String name;
        public String num;
        public String price;
        public String image;
        public int he_num;
        public int xiang_num;
    }
}
