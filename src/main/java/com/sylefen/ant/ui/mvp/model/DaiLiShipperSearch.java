/*
 * Mirrors a lookup response whose items field is one ItemsBean describing an account. Its brands
 * are in BrandListBean and its linked openids in CustomeropenidsBean. Unlike the sibling list
 * responses, items here is a single object, and lists is List<?>, so its elements come back with
 * no declared type. Every nested class is static, so each can be created without an enclosing
 * instance.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class DaiLiShipperSearch {
    public int count;
    public int id;
    /**
     * Holds a single ItemsBean rather than a list, so callers read the account directly.
     */
    public ItemsBean items;
    public List<?> lists;
    public String messages;
    public int page;
    public String total;
    public String url;
    public static class ItemsBean {

        public String Name;
        public boolean IsModifyPassword;
        public String Phone;
        public String WeChat;
        public int OrderProductType;
        public String UserName;
        public String Brands;
        public int ID;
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
        /**
         * Message is typed Object and Success is a boolean, so Success stays false when nothing
         * assigns it.
         */
        public Object Message;
        public boolean Success;
        /**
         * Holds boxed Integers, so an element can be null, and unboxing a null element throws
         * NullPointerException.
         */
        public List<Integer> AccountMethods;
        public List<?> CustomerWeChats;
        /**
         * Has one BrandListBean per brand; Brands above is a separate string field.
         */
        public List<BrandListBean> BrandList;
        public List<CustomeropenidsBean> Customeropenids;

        public static class BrandListBean {

            public String AuthorizationCode;
            public String BrandField1;
            public String BrandField2;
            public String BrandField3;
            public String BrandField4;
            public String BrandField5;
            public int BrandLevel;
            public String BrandLevelName;
            public String BrandName;
            public int Brand_ID;
            public String Brand_StateText;
            public String CardPath;
            /**
             * The Delivery fields mix Object and int types: unassigned int fields stay 0, and
             * Object fields stay null.
             */
            public Object DeliveryLowerExceed;
            public int DeliveryLowerPrice;
            public Object DeliveryText;
            public Object DeliveryType;
            public Object DeliveryTypeText;
            public int DeliveryValue;
            public Object DeliveryValueText;
            public boolean IsApply;
            public boolean IsDowngrade;
            public boolean IsOrderPrice;
            public boolean IsPayable;
            public boolean IsRebate;
            public boolean IsRebateAchievement;
            public boolean IsRebateCustom;
            public boolean IsReceivable;
            public boolean IsRecommendCustomer;
            public boolean IsSale;
            public boolean IsShareUrl;
            public boolean IsStockLimit;
            public boolean IsUpgrade;
            public boolean LowerOrderPrice;
            public Object LowerStockList;
            public Object OrderTargets;
            public int SaveMoneyType;
            public int SaveStockType;
            public int ScanDepth;
            public int ViewDepth;
            /**
             * Is typed List<?>, so its elements have no declared type.
             */
            public List<?> RebatePlacePrograms;
        }

        /**
         * Pairs an openid with its integer Type.
         */
        public static class CustomeropenidsBean {

            public String openid;
            public int Type;
        }
    }
}
