/*
 * Three-level tree of team members: each top node has a child list of ChildBean, and each
 * ChildBean has a childChildBeans list of leaves that share the same contact and level fields. The
 * lists and pinyinModel start null, so code that walks the tree must check each level.
 */
package com.sylefen.ant.ui.mvp.model;

import com.tellelia.utils.pinyin.PinyinModel;

import java.util.List;

public class TreeRecyclerViewTeam {

    public int Customer_ID;
    public String Name;
    public String AuthorizationCode;
    public int BrandLevel;
    public String BrandLevelName;
    public String HeadUrl;
    public String Phone;
    public String WeChat;
    public int Qty;
    public int num;
    public List<ChildBean> child;
    /**
     * Package-private, unlike every other field here, so only code in this package can reach it.
     */
    PinyinModel pinyinModel;

    public static class ChildBean {

        public int Customer_ID;
        public String AuthorizationCode;
        public int BrandLevel;
        public String BrandLevelName;
        public String WeChat;
        public String Phone;
        public int Qty;
        public String HeadUrl;
        public int num;
        public String Name;
        public List<ChildChildBean> childChildBeans;

        public static class ChildChildBean {

            public int Customer_ID;
            public String Name;
            public String AuthorizationCode;
            public int BrandLevel;
            public String BrandLevelName;
            public String HeadUrl;
            public String Phone;
            public String WeChat;
            public int Qty;
            public int num;
        }
    }
}
