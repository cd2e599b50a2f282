/*
 * Pairs a list of ship entries, each with an id, name and code, with a list of description
 * strings.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class DeliveryDetails {


    public List<ShipListBean> ship_list;
    public List<String> ship_desc;

    public static class ShipListBean {

        public String ship_id;
        public String ship_name;
        public String ship_code;
    }
}
