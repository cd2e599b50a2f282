/*
 * Pairs a courier list of code and name entries with a goods list of id and name entries.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class GoodsList {


    public List<KuaidiBean> kuaidi;
    public List<GoodsBean> goods;

    public static class KuaidiBean {

        public String code;
        public String name;
    }

    public static class GoodsBean {

        public String goods_id;
        public String goods_name;
    }
}
