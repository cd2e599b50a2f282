/*
 * Holds one store's fields as public strings plus two ArrayLists: goods_list of Goods and sc_name
 * of nested ScNameEntity items.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.ArrayList;

public class NewStore {

    public String store_id;
    public String store_brief;
    public String store_name;
    /**
     * distance, lat and lng are strings, so numeric use needs parsing.
     */
    public String distance;
    public String store_phone;
    public String store_mobile;
    public String store_avatar;
    public String store_address;
    public String store_sale;
    public String store_visit;
    public String store_area;
    public String total;
    public String store_bgimg2;
    public String store_starttime;
    public String is_recommend;
    public String lat;
    public String lng;
    public String is_friend;
    public ArrayList<Goods> goods_list;
    public ArrayList<ScNameEntity> sc_name;

    /**
     * Its only constructor takes four arguments, so there is no no-argument constructor;
     * store_class, sc_id and store_img stay null unless they are assigned afterwards.
     */
    public static class ScNameEntity {
        public int type = 0;
        public String num;
        public String name;

        public String store_class;
        public String s_id;

        public String sc_id;
        public String store_img;

        public ScNameEntity(int type, String num, String name, String s_id) {
            this.type = type;
            this.num = num;
            this.name = name;
            this.s_id = s_id;
        }
    }
}
