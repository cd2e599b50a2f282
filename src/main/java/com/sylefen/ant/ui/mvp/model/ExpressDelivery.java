/*
 * Pairs a goods list of id and name entries with a courier list of name and code entries.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class ExpressDelivery {


    public List<GoodsBean> goods;
    public List<KuaidiBean> kuaidi;

    public static class KuaidiBean {

        public String name;
        public String code;
    }

    public static class GoodsBean {

        public String goods_id;
        public String goods_name;
    }
}
