package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class AdsTo {

    /**
     * ad_id : 6
     * ad_title : 首页广告
     * ad_brief : 快速获取通知
     * ad_state : 1
     * ad_click :
     * ad_addtime : 2017-12-18 17:30:00
     * ad_endtime : 2017-12-18 17:30:00
     * is_article : 0
     * ad_content : [{"img":"","url":"","desc":"","android_url":"","sort":0}]
     */

    public String ad_id;
    public String ad_title;
    public String ad_brief;
    public String ad_state;
    public String ad_click;
    public String ad_addtime;
    public String ad_endtime;
    public String is_article;
    /**
     * img :
     * url :
     * desc :
     * android_url :
     * sort : 0
     */

    public List<AdContentBean> ad_content;

    /**
     * Static nested, so it can be created without an AdsTo.
     */
    public static class AdContentBean {

        public String img;
        public String url;

        public String ios_url;
        public String desc;
        public String android_url;
        /**
         * A primitive, so it reads 0 when the field is absent.
         */
        public int sort;
        /**
         * img : 图片
         * url : 链接地址
         * title1 : 标题1
         * desc : 描述
         * article_id : 文章ID
         */


        public String title1;
        public String article_id;

    }
}
