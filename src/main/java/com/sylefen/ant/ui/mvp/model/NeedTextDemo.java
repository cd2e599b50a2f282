/*
 * Holds one QuestionBean, whose content list holds ContentBean entries, together with top-level
 * string fields and two int counters.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

/**
 * 测试第二步
 */
public class NeedTextDemo {

    public QuestionBean question;
    public String read_num;
    public String title;
    public String test_id;
    public String bg_img;
    /**
     * count and key are ints, so they read zero when unset rather than null.
     */
    public int count;
    public int key;
    public String type;

    public static class QuestionBean {

        public String title;
        public String q_id;
        public String image;
        public List<ContentBean> content;

        public static class ContentBean {

            public String x_value;
            public String x_type;
            public String x_title;

        }
    }
}
