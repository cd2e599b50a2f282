/*
 * Holds one after-sales entry, with its order, goods, quantity, price and status fields all kept
 * as strings.
 */
package com.sylefen.ant.ui.mvp.model;

public class CloudAfterSales {
    public String status;
    public String order_id;
    public String goods_id;
    public String num;
    public String back_id;
    public String goods_name;
    public String goods_image;
    public String state_msg;
    public String ordergoods_id;
    public String price;
    public String name;
}
