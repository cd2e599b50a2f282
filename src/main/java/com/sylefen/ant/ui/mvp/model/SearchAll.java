/*
 * Holds one search result that is split into four groups: twitter, course, article and quiz. Each
 * group has the same shape, a name, a total and a data list, and only the item class differs. Each
 * group declares its own nested DataBean, so code that uses more than one must name them fully,
 * for example SearchAll.CourseBean.DataBean. There are no methods, and any group left unset stays
 * null, so callers check each group and its data list before use.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.ArrayList;
import java.util.List;

public class SearchAll {

    /**
     * May be null when no twitter group is present; the same holds for course, article and quiz.
     */
    public TwitterBean twitter;
    public CourseBean course;
    public ArticleBean article;
    public QuizBean quiz;

    /**
     * Group of twitter items; each entry of data also carries its own comment and like lists.
     */
    public static class TwitterBean {

        public String name;
        /**
         * Every total in this file is a String, so numeric use needs parsing; a null or
         * non-numeric value makes Integer.parseInt throw.
         */
        public String total;
        public List<DataBean> data;

        /**
         * Item of the twitter group; all the counters and flags here are strings, not numbers or
         * booleans.
         */
        public static class DataBean {

            public String affix;
            public String twitter_id;
            public String zhuanfa_num;
            public String user_name;
            public String is_friend;
            public String user_id;
            public String report_num;
            public String status;
            public String obj_id;
            public String user_level;
            public String position;
            public String comment;
            public String content;
            public String is_like;
            public String likes;
            public String name;
            public String affix_type;
            public String position_x;
            public String user_avatar;
            public String time;
            public String position_y;
            public String from;
            public String talk_name;
            public String talk_type;
            public String task_id;
            /**
             * Nested comments for this item; null when none were set, so loop over it only after a
             * null check.
             */
            public List<CommentListBean> comment_list;
            /**
             * Declared as ArrayList rather than List, so any value assigned must be an ArrayList;
             * QuizBean's images uses the wider List type.
             */
            public ArrayList<String> images;
            public List<LikeListBean> like_list;


            /**
             * One nested comment; f_user_id and f_user_name are extra user fields beside user_id
             * and user_name.
             */
            public static class CommentListBean {
                public String user_id;
                public String twitter_id;
                public String user_avatar;
                public String comment;
                public String name;
                public String time;
                public String user_name;
                public String user_level;
                public String f_user_id;
                public String f_user_name;
            }

            /** 点赞数据
             * */
            public static class LikeListBean {
                /**
                 * One like entry: a user id, an avatar and a data_id.
                 */
                public String user_id;
                public String user_avatar;
                public String data_id;
            }
        }

    }

    /**
     * Course group; its item fields are the same set that SearchTrainCourse declares.
     */
    public static class CourseBean {

        public String name;
        public String total;
        public List<DataBean> data;

        /**
         * Course item; price and is_buy are strings, so compare them as text or parse them first.
         */
        public static class DataBean {
            public String addtime;
            public String affix;
            public String affix_type;
            public String author;
            public String author_desc;
            public String author_id;
            public String author_img;
            public String author_job;
            public String author_name;
            public String cat_id;
            public String content;
            public String image;
            public String is_buy;
            public String is_hot;
            public String likes;
            public String price;
            public String reader;
            public String sort;
            public String status;
            public String subtitle;
            public String title;
            public String zhuanti_id;
        }
    }

    /**
     * Article group, shaped like the other groups.
     */
    public static class ArticleBean {

        public String name;
        public String total;
        public List<DataBean> data;

        /**
         * Article item; unlike SearchArticles, where images is a single String, images here is a
         * list.
         */
        public static class DataBean {

            public String affix;
            public String hot;
            public String subtitle;
            public String author;
            public String article_id;
            public String is_hot;
            public String update_time;
            public String user_id;
            public String likes;
            public String end_time;
            public String affix_type;
            public String is_best;
            public String image;
            public String reader;
            public String star_time;
            public String type;
            public String share_num;
            public String status;
            public String content;
            public String title;
            public String web_url;
            public String sort;
            public String cat_id;
            public String is_new;
            public String addtime;
            public String mod_id;
            public String cid1;
            public ArrayList<String> images;
        }
    }

    /**
     * Quiz group, shaped like the other groups.
     */
    public static class QuizBean {

        public String name;
        public String total;
        public List<DataBean> data;

        /**
         * Quiz item; answer_num and num are strings like every other count in this file.
         */
        public static class DataBean {
            public String user_name;
            public String num;
            public String quiz_id;
            public List<String> images;
            public String cat_name;
            public String user_avatar;
            public String addtime;
            public String name;
            public String question;
            public String answer_num;
            public String user_id;
            public String user_level;
            public String cat_id;
            public String status;
        }
    }
}
