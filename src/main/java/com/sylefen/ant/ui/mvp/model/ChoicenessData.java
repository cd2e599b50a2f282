package com.sylefen.ant.ui.mvp.model;

import java.util.List;

/**
 * Home feed variant. Every value is a string, even those the sample shows as numbers.
 */
public class ChoicenessData {

    /**
     * ad : {"ad_id":"1","ad_title":"首页广告一","ad_brief":"作用描述","ad_state":"状态","ad_click":"阅读次数","ad_addtime":"添加时间","ad_endtime":"结束时间","is_article":"0","ad_content":["广告内容"]}
     * hot : [{"article_id":"文章id","mod_id":"模块id","cat_id":"分类id","user_id":"用户id","cid1":"类别id","title":"标题","subtitle":"副标题","content":"内容","type":"类型<1:没有附件 2:附件 3:url>","image":"图片","images":"","author":"作者","reader":"阅读量","addtime":"添加时间","status":"状态<0禁用 1启用>","is_hot":"是否热榜<0否 1是>","sort":"排序","is_best":"是否精选推荐<0否 1是>","likes":"点赞","hot":"热门值","web_url":"链接","affix":"附件/url","affix_type":"附件类型<0:没有附件 1:音频 2:视频 3:图文>","is_new":"最新<0否 1是>"}]
     * talk : [{"talk_id":"2","title":"聊天记录"}]
     */

    public AdBean ad;
    public List<HotBean> hot;
    public List<TalkBean> talk;

    public static class AdBean {
        /**
         * ad_id : 1
         * ad_title : 首页广告一
         * ad_brief : 作用描述
         * ad_state : 状态
         * ad_click : 阅读次数
         * ad_addtime : 添加时间
         * ad_endtime : 结束时间
         * is_article : 0
         * ad_content : ["广告内容"]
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
         * Here ad_content is a list of plain strings, not objects as in Ads or AdsTo.
         */
        public List<String> ad_content;
    }

    /**
     * Same fields as Article, but images is a single string here rather than a list.
     */
    public static class HotBean {
        /**
         * article_id : 文章id
         * mod_id : 模块id
         * cat_id : 分类id
         * user_id : 用户id
         * cid1 : 类别id
         * title : 标题
         * subtitle : 副标题
         * content : 内容
         * type : 类型<1:没有附件 2:附件 3:url>
         * image : 图片
         * images :
         * author : 作者
         * reader : 阅读量
         * addtime : 添加时间
         * status : 状态<0禁用 1启用>
         * is_hot : 是否热榜<0否 1是>
         * sort : 排序
         * is_best : 是否精选推荐<0否 1是>
         * likes : 点赞
         * hot : 热门值
         * web_url : 链接
         * affix : 附件/url
         * affix_type : 附件类型<0:没有附件 1:音频 2:视频 3:图文>
         * is_new : 最新<0否 1是>
         */

        public String article_id;
        public String mod_id;
        public String cat_id;
        public String user_id;
        public String cid1;
        public String title;
        public String subtitle;
        public String content;
        public String type;
        public String image;
        public String author;
        public String reader;
        public String addtime;
        public String status;
        public String is_hot;
        public String sort;
        public String is_best;
        public String likes;
        public String hot;
        public String web_url;
        public String affix;
        public String affix_type;
        public String is_new;
        /**
         * A single string, not a list, as in ArticleNews.
         */
        public String images;
    }

    /**
     * Has no constructor of its own, unlike Choiceness.TalkBean, so it can be built empty.
     */
    public static class TalkBean {
        /**
         * talk_id : 2
         * title : 聊天记录
         */

        public String talk_id;
        public String title;
    }
}
