/*
 * Holds a response with a messages string, a URL, an id and a list of Items records. Each record
 * carries numeric ids, contact strings, custom fields and image URLs as public fields that are
 * read and written directly.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class DailiShipment {

    public String messages;
    public String url;
    public String id;
    public List<Items> items;

    public static class Items {

        public int ID;
        public int BrandLevel;
        public String Name;
        public String Phone;
        public String WeChat;
        /**
         * Several members are typed Object, so their shape is not fixed here and readers must
         * check or cast them before use.
         */
        public Object UserName ;
        public String CustomField8;
        public String CustomField7;
        public String CustomField6;
        public String CustomField5;
        public boolean Success;
        public boolean IsModifyPassword;
        public String CustomImageUrl1;
        public String CustomImageUrl2;
        public String CustomImageUrl3;
        public String CustomImageUrl4;
        public String CustomImageUrl5;
        public Object Customeropenids;
        public Object CustomerWeChats;
        public Object BrandList;
        public Object AccountMethods;
        public String Brands;
        public int OrderProductType;
        public Object Message ;
        public String HeadUrl;

    }
}
