/*
 * Pairs a ship_list of id, name and price entries with description strings.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class GiftsEntity {


    public List<ShipListBean> ship_list;
    public List<String> ship_desc;

    public static class ShipListBean {

        public String liwu_id;
        public String name;
        public String price;
    }
}
