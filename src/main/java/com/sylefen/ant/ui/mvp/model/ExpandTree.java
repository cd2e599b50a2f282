/*
 * Models a three-level tree of contact records. An ExpandTree holds ChildBean entries in child,
 * each ChildBean holds ChildChildBean entries in childChild, and the leaf level has no further
 * list. Every level repeats the same level, contact, code and quantity fields plus a num counter.
 * Only Name and BrandLevelName have setters; the other fields are assigned directly.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class ExpandTree {

    public String BrandLevelName;
    public int BrandLevel;
    public int Customer_ID;
    public String WeChat;
    public String HeadUrl;
    public String Phone;
    public String AuthorizationCode;
    public int Qty;

    /**
     * Left null until assigned, so code walking the tree must guard each level.
     */
    public List<ChildBean> child;
    public int num;

    public void setName(String name) {
        Name = name;
    }

    public String Name;

    public void setBrandLevelName(String brandLevelName) {
        BrandLevelName = brandLevelName;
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

        public List<ChildChildBean> childChild;
        public int num;

        public void setName(String name) {
            Name = name;
        }

        public String Name;
        public void setBrandLevelName(String brandLevelName) {
            BrandLevelName = brandLevelName;
        }

        /**
         * Leaf of the tree; it carries no child list.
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

            public void setName(String name) {
                Name = name;
            }

            public void setBrandLevelName(String brandLevelName) {
                BrandLevelName = brandLevelName;
            }
        }
    }
}
