/*
 * Mirrors a paged response envelope whose items are audit entries. messages, total and lists are
 * typed Object, so they hold whatever the parser produced, unconverted.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class DaiLiAuditManage {

    public String url;
    public Object messages;
    public Object total;
    public int page;
    public int count;
    public int id;
    public Object lists;
    /**
     * Each entry is an ItemsBean whose field names are capitalised, so any name-based mapping must
     * match that case exactly.
     */
    public List<ItemsBean> items;

    public static class ItemsBean {

        public int ID;
        public String Phone;
        public String WeChat;
        public String Name;
        public String BrandImageUrl1;
        public String BrandField1;
        public String BrandField2;
        public String BrandField3;
        public String BrandField4;
        public String BrandField5;
        /**
         * FailureReason and Operate are typed Object, so their runtime type depends on the
         * incoming data.
         */
        public Object FailureReason;
        public String ParentAuthorizationCode;
        public String BrandImageUrl2;
        public String BrandImageUrl3;
        public String ApplyTime;
        public String BrandName;
        public Object Operate;
        public String BrandLevelName;
        public String HeadUrl;
        public String CustomImageUrl1;
        public String CustomField5;
        public String CustomImageUrl2;
        public String CustomField6;
        public String CustomImageUrl3;
        public String CustomField7;
        public String CustomImageUrl4;
        public String CustomField8;
        public String CustomImageUrl5;
        public String ParentBrandLevelName;
        public String ParentCustomField1;
    }
}
