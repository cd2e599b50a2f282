/*
 * Holds a paged wrapper with public fields and, in lists, a list of nested ListsBean rows; nothing
 * here validates or computes. The int fields default to zero when unset and every other field to
 * null.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class MyListsTeamInfo {

    public int id;
    public String url;
    public String messages;
    public String total;
    public int page;
    public int count;
    /**
     * Typed as Object, so any value can land here, and callers must check its runtime type before
     * use.
     */
    public Object items;
    public Object token;

    public List<ListsBean> lists;

    /**
     * One row of the lists field; its int fields read zero when unset and its other fields read
     * null.
     */
    public static class ListsBean {
        public int RowNo;
        public int TeamQty;
        public int Qty;
        public int Customer_ID;
        public String Phone;
        public String Name;
        public String HeadUrl;
        public String LowerState;
        public String State;
        public int Brand_ID;
        public int Brand_ParentId;
        public String Brand_ParentName;
        public Object BrandName;
        public int BrandLevel;
        public String BrandLevelName;
        public String CustomField5;
        public String CustomField6;
        public String CustomField7;
        public String CustomField8;
        public String CardPath;
        public String WeChat;
        public String AuthorizationCode;
        public String BrandField1;
        public String BrandField2;
        public String BrandField3;
        public String BrandField4;
        public String BrandField5;
    }
}
