package com.sylefen.ant.ui.mvp.model;

import java.util.List;

/**
 * One page of an agent's team in the back office.
 */
public class MYNLevelTeamInfo {
    public List<ItemsBean> items;

    public static class ItemsBean {
        public int ID;
        public int Customer_ID;
        public int Brand_ID;
        public int BrandLevel;
        public String Brands;
        public String Name;
        public String Phone;
        public String HeadUrl;
    }
}
