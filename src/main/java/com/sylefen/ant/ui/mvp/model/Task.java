/*
 * Holds a course task schedule: task_day and day, plus a task list whose entries each hold ids and
 * a nested content object.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

/**
 * 课程任务模块参数保存实体
 */

public class Task {

    public String task_day;
    public String day;

    public List<TaskBean> task;

    public static class TaskBean {

        public String settime;
        public String day;
        public String name;
        public String type_id;
        public String type;
        public String obj_id;
        public String data_ids;
        public String task_id;
        /**
         * Null unless set, so check it before reading title or images.
         */
        public TaskContentBean task_content;

        public static class TaskContentBean {

            /**
             * A boolean here, unlike the String addtime fields in the other models.
             */
            public boolean addtime;
            public int is_collect;
            public int is_like;
            public String subtitle;
            public String title;
            public List<String> images;
        }
    }
}
