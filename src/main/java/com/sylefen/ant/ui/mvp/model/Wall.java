/*
 * Question record with its answers nested inside: answer holds a string total and a list of
 * replies, each carrying its own images string and is_hot marker.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class Wall {

    public String zhibo_id;
    public String user_id;
    public String name;
    public String question;
    public String user_avatar;
    public String user_level;
    public String addtime;
    public String answer_num;

    public String quiz_id;
    public AnswerBean answer;


    public static class AnswerBean {

        /**
         * A string kept apart from list, so it must be parsed and need not equal list.size().
         */
        public String total;
        public List<ListBean> list;


        public static class ListBean {

            public String answer_id;
            public String user_id;
            public String addtime;
            public String user_avatar;
            public String user_level;
            public String name;
            public String images;
            public String answer;
            public String is_hot;
        }
    }
}
