/*
 * Groups a column header with its list of lessons: ColumnBean carries identity, price and is_buy,
 * while LessonBean carries per-lesson counters and flags.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class TrainColumMore {

    public ColumnBean column;
    public List<LessonBean> lesson;


    public static class ColumnBean {

        public String column_id;
        public String name;
        public String image;
        public String price;
        public int is_buy;
    }

    /**
     * Has the same fields as TrainColumnMores, so an element can be copied across field by field.
     */
    public static class LessonBean {

        public String lesson_id;
        public String addtime;
        public String title;
        public String is_read;

        public String subtitle;
        public String image;
        public String reader;
        public String likes;
        public int is_collect;
        public String affix_type;
        public int is_like;


    }
}
