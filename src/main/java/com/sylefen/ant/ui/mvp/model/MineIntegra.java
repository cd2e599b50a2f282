package com.sylefen.ant.ui.mvp.model;

import java.util.List;

/**
 * Points summary for a period (getPoint): the total and the records behind it.
 */
public class MineIntegra {
    public String point;
    public List<ListBean> list;

    public static class ListBean {
        public String msg;
        public String point;
    }
}
