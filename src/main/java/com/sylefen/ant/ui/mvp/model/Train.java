/*
 * Holds one screen's worth of grouped data: a single guanggao entry and two lists, zhuanlan and
 * kecheng, where each element is a nested static bean. All members are public fields with no
 * methods, so callers read and write them directly. Any reference that is never assigned stays
 * null.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class Train {

    public GuanggaoBean guanggao;
    public List<ZhuanlanBean> zhuanlan;
    public List<KechengBean> kecheng;


    public static class GuanggaoBean {

        public String ad_id;
        public String ad_brief;
        public String ad_click;
        public String ad_addtime;
        public String ad_endtime;
        public String ad_state;
        public String ad_title;
        public List<AdContentBean> ad_content;


        public static class AdContentBean {

            public String title1;
            public String img;
            public String desc;
            /**
             * Typed as Object, so it accepts any value; code reading it must check the runtime
             * type before casting.
             */
            public Object url;
        }
    }

    public static class ZhuanlanBean {

        public String column_id;
        public String name;
        public String image;
        public String desc;
        public String price;
        public String reader_num;
    }

    public static class KechengBean {

        public String course_id;
        public String image;
        public String title;
        public String subtitle;
        public String author_name;
        public String author_img;
        public String price;
        public String affix_type;
        public String reader;
        public int is_collect;
        public int is_buy;
        public String author_id;
        public String author_desc;
        public String author_job;
        public String zhuanti_id;
    }
}
