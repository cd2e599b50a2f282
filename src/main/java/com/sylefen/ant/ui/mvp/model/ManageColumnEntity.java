package com.sylefen.ant.ui.mvp.model;

import java.util.List;

/**
 * A group of the management columns: its title, icon and entries. An entry opens its android
 * route when it has one, its web page otherwise.
 */
public class ManageColumnEntity {
    public String title;
    public String img;
    public List<ListBean> list;

    public static class ListBean {
        public String title;
        public String img;
        public String android;
        public String web_url;
    }
}
