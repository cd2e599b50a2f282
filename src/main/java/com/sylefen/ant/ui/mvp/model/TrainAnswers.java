/*
 * Pairs one question record with its answers: the outer fields describe the question, and answer
 * holds a total count and the list of individual replies.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class TrainAnswers {

    public String quiz_id;
    public String user_id;
    public String name;
    public String question;
    public String user_avatar;
    public String user_level;
    public String addtime;
    public String cat_name;
    public String answer_num;
    public AnswerBean answer;


    public static class AnswerBean {

        /**
         * Kept as a string apart from list, so it must be parsed to be used as a number and need
         * not equal list.size().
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
            public String answer;
            public String is_hot;
        }
    }
}
