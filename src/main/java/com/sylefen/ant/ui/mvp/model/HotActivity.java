/*
 * Splits activity articles into two lists, ready and onway. Their element types, ReadyBean and
 * OnwayBean, declare the same fields with the same names and types but are separate classes, so an
 * item from one list cannot be assigned to the other without copying. Every field is a string,
 * including ones named for times, counts and flags.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class HotActivity{


    public List<ReadyBean> ready;
    public List<OnwayBean> onway;

    public static class ReadyBean {

        public String article_id;
        public String title;
        public String subtitle;
        public String content;
        public String cid1;
        public String user_id;
        public String author;
        public String type;
        public String is_best;
        public String is_new;
        public String is_hot;
        public String sort;
        /**
         * star_time and end_time are kept as raw strings, so any comparison or ordering must parse
         * them first.
         */
        public String star_time;
        public String end_time;
        public String reader;
        public String image;
        public String addtime;
        public String update_time;
        public String status;
        public String share_num;
        public String likes;
        public String affix;
        public String affix_type;
        public String cat_id;
        public String hot;
        public String web_url;
        public String images;
    }

    /**
     * Mirrors ReadyBean field for field, with no shared supertype between the two.
     */
    public static class OnwayBean {

        public String article_id;
        public String title;
        public String subtitle;
        public String content;
        public String cid1;
        public String user_id;
        public String author;
        public String type;
        public String is_best;
        public String is_new;
        public String is_hot;
        public String sort;
        public String star_time;
        public String end_time;
        public String reader;
        public String image;
        public String addtime;
        public String update_time;
        public String status;
        public String share_num;
        public String likes;
        public String affix;
        public String affix_type;
        public String cat_id;
        public String hot;
        public String web_url;
        public String images;
    }
}
