/*
 * Paged result wrapper: total, page, count and id describe the page, and lists holds one ListsBean
 * per row. Each row carries customer, brand and parent-brand fields.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class TreamAnAgent {

    public String total;
    public int page;
    public String messages;
    public int id;
    public int count;
    /**
     * Declared as Object, so any value fits; check its type before casting.
     */
    public Object items;
    public String url;
    public List<ListsBean> lists;


    public static class ListsBean {

        public int RowNo;
        public String BrandField1;
        public int Customer_ID;
        public String Name;
        public String AuthorizationCode;
        public String CustomField5;
        public String CustomField6;
        public String CustomField7;
        public String CustomField8;
        public int BrandLevel;
        public String BrandField3;
        public String BrandField4;
        public String BrandField2;
        public String WeChat;
        public String Phone;
        public String HeadUrl;
        public String CardPath;
        public String State;
        public String LowerState;
        /**
         * BrandName is Object while the fields around it are strings or ints, so it needs a type
         * check before use.
         */
        public Object BrandName;
        public String BrandField5;
        public int Brand_ID;
        public String BrandLevelName;
        public int Qty;
        public int TeamQty;
        public int Brand_ParentId;
        public String Brand_ParentName;
    }
}
