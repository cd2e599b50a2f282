/*
 * Holds an order's number, time, courier and tracking number as text, with its track as a list.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

/**
 * An order with its shipping track (getOrderInfo / getMineSendInfo).
 */
public class MineOrderContent {
    public String order_sn;
    public String addtime;
    public String kuaidi_name;
    public String kuaidi_sn;
    public List<KuaidiListBean> kuaidi_list;

    /**
     * One track point: when and where the parcel was handled.
     */
    public static class KuaidiListBean {
        public String AcceptTime;
        public String AcceptStation;
    }
}
