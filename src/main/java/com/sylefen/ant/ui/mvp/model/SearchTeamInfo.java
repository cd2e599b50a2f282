/*
 * Paged result whose items list holds ItemsBean entries, while lists, messages and total are typed
 * as Object. Callers must check the runtime type of those Object fields before casting them.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class SearchTeamInfo {

    public int count;
    public int id;
    /**
     * Object-typed, so it holds whatever value is assigned, and its type must be tested before
     * use.
     */
    public Object lists;
    public Object messages;
    public int page;
    public Object total;
    public String url;
    public List<ItemsBean> items;

    /**
     * One entry; its field names are PascalCase. ID and OrderProductType default to 0, and
     * IsModifyPassword and Success default to false when not set.
     */
    public static class ItemsBean {
        public String CustomField5;
        public String CustomField6;
        public String CustomField7;
        public String CustomField8;
        public String CustomImageUrl1;
        public String CustomImageUrl2;
        public String CustomImageUrl3;
        public String CustomImageUrl4;
        public String CustomImageUrl5;
        public String Name;
        public Object Customeropenids;
        public Object AccountMethods;
        public int OrderProductType;
        public String HeadUrl;
        public int ID;
        public Object Message;
        public String Phone;
        public Object UserName;
        public Object CustomerWeChats;
        public boolean IsModifyPassword;
        public boolean Success;
        public String Brands;
        public Object BrandList;
        public String WeChat;
    }
}
