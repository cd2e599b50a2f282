/*
 * Holds one feed payload in four parts: an ad block whose ad_content lists items, health
 * categories that each carry their own article list, talk entries, and a hot article list. Article
 * is reused for both the hot list and each category's articles. Every list is null until assigned.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class Choiceness {


    /**
     * ad : {"ad_id":6,"ad_title":"首页广告","ad_brief":"快速获取通知","ad_state":1,"ad_click":"","ad_addtime":"2017-12-18 17:30:00","ad_endtime":"2017-12-18 17:30:00","ad_content":[{"img":"图片","url":"链接地址","title1":"标题1","desc":"描述","article_id":"文章ID"}]}
     * health : [{"cat_id":4,"pid":0,"mod_id":6,"name":"健康类目","sort":0,"status":1,"articles":[{"article_id":3,"mod_id":6,"cat_id":4,"user_id":0,"cid1":0,"title":"标题","subtitle":"副标题","content":"内容","type":"类型","image":"图片","images":[],"author":"作者","reader":5,"addtime":"添加时间","status":"状态","is_hot":"","sort":1,"is_best":0,"likes":0,"hot":0,"web_url":"https://*.***.com","affix":"附件地址","affix_type":0}]}]
     * talk : [{"talk_id":1,"title":"抢首播~"},{"talk_id":2,"title":"抢首播~"}]
     */

    public AdBean ad;
    public List<HealthBean> health;
    public List<TalkBean> talk;
    public List<Article> hot;
    /**
     * Every id, state and time here is a String, even where the sample data shows a number.
     */
    public static class AdBean {
        public String ad_id;
        public String ad_title;
        public String ad_brief;
        public String ad_state;
        public String ad_click;
        public String ad_addtime;
        public String ad_endtime;
        /**
         * img : 图片
         * url : 链接地址
         * title1 : 标题1
         * desc : 描述
         * article_id : 文章ID
         */

        public List<AdContentBean> ad_content;
        /**
         * Besides the fields listed above, each item also has android_url, ios_url and reader.
         */
        public static class AdContentBean {
            public String img;
            public String url;
            public String title1;
            public String desc;
            public String article_id;
            public String android_url;
            public String ios_url;
            public String reader;
        }
    }
    public static class HealthBean {
        public String cat_id;
        public String pid;
        public String mod_id;
        public String name;
        public String sort;
        public String status;
        public List<Article> articles;
    }

    public static class TalkBean {

        public String talk_id;
        public String title;
        /**
         * The only constructor takes a title, so TalkBean has no no-argument constructor, and
         * talk_id stays null when built this way.
         */
        public TalkBean(String title) {
            this.title =title;

        }
    }
}
