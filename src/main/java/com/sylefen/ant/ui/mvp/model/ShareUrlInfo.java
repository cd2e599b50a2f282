/*
 * Paged result whose items field is a single typed ItemsBean and whose lists field is an untyped
 * List<?>, the reverse of ShareUrListlInfo.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class ShareUrlInfo {

    public int count;
    public int id;
    public ItemsBean items;
    public String messages;
    public int page;
    public Object total;
    public String url;
    /**
     * Wildcard list: elements can be read only as Object, and nothing but null can be added.
     */
    public List<?> lists;

    /**
     * Single item carrying ids, paths and a BrandLevel list; isSelf and IsNewManager default to
     * false.
     */
    public static class ItemsBean {

        public boolean isSelf;
        public int Second;
        public String img;
        public String url;
        public int CreateCustomer_ID;
        public int cid;
        public String CardPath;
        public boolean IsNewManager;
        public String CreateCustomerName;
        public String CreateAuthorizationCode;
        public int Customer_ID;
        public String BrandName;
        public List<BrandLevelBean> BrandLevel;

        /**
         * One brand-level row: a name plus two int counts that default to 0.
         */
        public static class BrandLevelBean {

            public String BrandLevelName;
            public int Qty;
            public int BrandLevel;
        }
    }
}
