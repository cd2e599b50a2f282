/*
 * Pairs one QuestionBean with a list of AnswerBean entries; both are nested plain holders with
 * public fields and no logic.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.ArrayList;
import java.util.List;

public class MyQuestionAllContent {

    public QuestionBean question;
    public List<AnswerBean> answer;

    public static class QuestionBean {

        public String user_id;
        public String answer_num;

        public String question;
        public String user_level;
        public String name;
        public String user_avatar;
        public String cat_name;
        /**
         * Declared as ArrayList rather than List, so whatever assigns it must supply that concrete
         * type.
         */
        public ArrayList<String> images;
        public String addtime;

    }

    public static class AnswerBean {

        public String answer_id;
        public String user_id;
        public String answer;
        public String name;
        public String user_avatar;
        public String is_hot;
        public String addtime;
        public String user_level;
        /**
         * Uses the same concrete ArrayList typing as the question images.
         */
        public ArrayList<String> images;

    }
}
