/*
 * Holds a mobile, an address and a list of shipping companies, each given as a code and a name.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

/***
 * 退货页面 物流公司的列表实体
 * */
public class ReturnDetails {

    public String mobile;
    public String address;
    public List<ShipListBean> ship_list;

    /**
     * One entry of ship_list; both fields stay null when not set.
     */
    public static class ShipListBean {
        /**
         * code : QFKD
         * name : 全峰快递
         */

        public String code;
        public String name;


    }
}
