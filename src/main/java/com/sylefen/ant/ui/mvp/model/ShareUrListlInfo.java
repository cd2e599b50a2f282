/*
 * Paged result whose lists field is typed as ListsBean entries and whose items field is an untyped
 * Object, the reverse of ShareUrlInfo.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class ShareUrListlInfo {

    public int count;
    public int id;
    public Object items;
    public String messages;
    public int page;
    public Object total;
    public String url;
    public List<ListsBean> lists;

    /**
     * One entry: Brand_ID, OpenCount, ApplyCount and Second are ints that default to 0.
     */
    public static class ListsBean {

        public int Brand_ID;
        public Object Message;
        public boolean Success;
        public String Data;
        public int OpenCount;
        public int ApplyCount;
        public int Second;
    }
}
