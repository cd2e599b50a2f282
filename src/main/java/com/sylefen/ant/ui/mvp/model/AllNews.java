/*
 * Groups three counters, each in its own nested holder with a string num, plus zhibo_url;
 * twitter_num also carries user_avatar. The holders stay null until assigned, and num must be
 * parsed before arithmetic.
 */
package com.sylefen.ant.ui.mvp.model;

public class AllNews {

    /**
     * xitong_num : {"num":1}
     * twitter_num : {"num":2,"user_avatar":"聊天头像"}
     * activity_num : {"num":3}
     * zhibo_url : 访问直播地址
     */

    public XitongNumBean xitong_num;
    public TwitterNumBean twitter_num;
    public ActivityNumBean activity_num;
    public String zhibo_url;

    public static class XitongNumBean {
        /**
         * num : 1
         */

        public String num;
    }

    public static class TwitterNumBean {
        /**
         * num : 2
         * user_avatar : 聊天头像
         */

        public String num;
        public  String user_avatar;
    }

    public static class ActivityNumBean {
        /**
         * num : 3
         */

        public String num;
    }
}
