/*
 * Describes the same three-level shape as a set of nested public beans. Top entries list ChildBean
 * items in child, each ChildBean lists ChildChildBean items in childChild, and the innermost type
 * stops there. Each level holds identical level, contact, authorization, quantity and num fields,
 * with setters for just BrandLevelName and Name.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class ExpandableList{

    public String BrandLevelName;
    public int BrandLevel;
    public int Customer_ID;
    public String WeChat;
    public String HeadUrl;
    public String Phone;
    public String AuthorizationCode;
    public int Qty;

    public String Name;
    /**
     * Neither child nor childChild is initialised, so both start null until filled.
     */
    public List<ChildBean> child;
    public int num;

    /**
     * Plain setters that assign without checks; null or empty values are stored as given.
     */
    public void setBrandLevelName(String brandLevelName) {
        BrandLevelName = brandLevelName;
    }


    public void setName(String name) {
        Name = name;
    }

    public static class ChildBean {

        public String BrandLevelName;
        public int BrandLevel;
        public int Customer_ID;
        public String WeChat;
        public String HeadUrl;
        public String Phone;
        public String AuthorizationCode;
        public int Qty;
        public String Name;

        public List<ChildChildBean> childChild;
        public int num;
        public void setBrandLevelName(String brandLevelName) {
                BrandLevelName = brandLevelName;
        }


        public void setName(String name) {
            Name = name;
        }

        /**
         * Innermost level with no list of its own, so traversal ends here.
         */
        public static class ChildChildBean {
            public String BrandLevelName;
            public int BrandLevel;
            public int Customer_ID;
            public String WeChat;
            public String HeadUrl;
            public String Phone;
            public String AuthorizationCode;
            public int Qty;
            public String Name;
            public int num;
            public void setBrandLevelName(String brandLevelName) {
                BrandLevelName = brandLevelName;
            }

            public void setName(String name) {
                Name = name;
            }
        }
    }
}
