package com.sylefen.ant.ui.mvp.model;

import java.util.List;

/**
 * Answer of the agent back office's login check: the customer (ID, name, phone, WeChat) and
 * the brands it is an agent of, each with its level.
 */
public class MYNCLoginInfo {
    public int id;
    public String messages;
    public ItemsBean items;

    public static class ItemsBean {
        public int ID;
        public String UserName;
        public String Phone;
        public String WeChat;
        public List<BrandListBean> BrandList;
    }

    public static class BrandListBean {
        public int Brand_ID;
        public String BrandName;
        public int BrandLevel;
        public String BrandLevelName;
        public String AuthorizationCode;
        public String CardPath;
    }
}
