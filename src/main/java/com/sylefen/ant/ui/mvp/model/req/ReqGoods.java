/*
 * Five public string fields, including lng and lat, all null until assigned.
 */
package com.sylefen.ant.ui.mvp.model.req;

public class ReqGoods {
    public String cid;
    public String sort;
    public String special;
    public String lng;
    public String lat;
}
