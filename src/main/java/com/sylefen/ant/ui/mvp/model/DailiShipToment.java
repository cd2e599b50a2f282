/*
 * Mirrors a paged response whose items are ItemsBean entries with brand, level, card path and
 * custom fields. lists and total are typed Object.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class DailiShipToment {

    public String url;
    public String messages;
    public Object total;
    public int page;
    public int count;
    public int id;
    public Object lists;
    public List<ItemsBean> items;

    /**
     * Static nested, so it can be created without a DailiShipToment. Customer_ID is its only int
     * field and stays 0 when unassigned.
     */
    public static class ItemsBean {

        public String Code;
        public String CardPath;
        public String BrandField1;
        public int Customer_ID;
        public String BrandName;
        public String BrandField4;
        public String Level;
        public String CustomField1;
        public String CustomField2;
        public String CustomField3;
        public String BrandField5;
        public String BrandField2;
        public String BrandField3;
    }
}
