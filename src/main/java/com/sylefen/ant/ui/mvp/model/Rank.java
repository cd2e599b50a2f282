/*
 * Holds three lists, d, w and m, of nested beans. DBean, WBean and MBean declare the same four
 * string fields but are distinct types, so entries from one list cannot be added to another.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class Rank {

    public List<DBean> d;
    public List<WBean> w;
    public List<MBean> m;

    public static class DBean {

        public String user_id;
        public String name;
        public String user_avatar;
        public String point;
    }

    public static class WBean {

        public String user_id;
        public String name;
        public String user_avatar;
        public String point;
    }

    public static class MBean {

        public String user_id;
        public String name;
        public String user_avatar;
        public String point;
    }
}
