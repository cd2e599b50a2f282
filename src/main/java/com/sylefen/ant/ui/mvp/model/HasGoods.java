/*
 * Lists goods for a customer and depot pair. Each entry holds names, a depot count as text, and
 * the integer counts he_num and xiang_num.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class HasGoods {

    public String customer_id;
    public String depot_id;
    public String gid1;
    public String gid2;
    public List<GoodsListBean> goods_list;


    public static class GoodsListBean {

        public String goods_id;
        public String goods_name;
        public String xiang;
        public String depot_num;
        public int he_num;

        public int xiang_num;

        public String liwu_state;//0无状态可以贡献 1档有状态，不可贡献 3 消耗中，可回购
    }


}
