/*
 * Has the same nesting, a question with a list of ContentBean options, but without the type and
 * bg_img fields; count and key read zero when unset.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class NeedTextDetail {

    public QuestionBean question;
    public String title;
    public String test_id;
    public String read_num;

    public int count;
    public int key;

    public static class QuestionBean {

        public String q_id;
        public String title;
        public String image;
        public List<ContentBean> content;

        public static class ContentBean {

            public String x_type;
            public String x_value;
            public String x_title;
        }
    }
}
