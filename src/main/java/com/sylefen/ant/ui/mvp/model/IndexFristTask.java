/*
 * Describes a task plan: a list of TaskBean items plus day, object, status and message fields.
 * Each TaskBean can carry its content in two forms: a single TaskContentBean in task_content, or a
 * list of Task_Content in task_contentt. The list form adds image, id and key fields.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class IndexFristTask {

    public List<TaskBean> task;
    public String task_day;
    public String obj_id;
    public String day;
    public int status;
    public String sid;

    public String info;
    public String url;

    /**
     * Prints only task_day, obj_id, day and the task list. It leaves out status, sid, info and
     * url, so logs of this object omit those values.
     */
    @Override
    public String toString() {
        return "IndexFristTask{" +
                "task_day='" + task_day + '\'' +
                ", obj_id='" + obj_id + '\'' +
                ", day='" + day + '\'' +
                ", task=" + task +
                '}';
    }

    public static class TaskBean {

        public String task_id;
        public String plan_id;
        public String name;
        public String type;
        public String type_id;
        public int num;
        public String settime;
        public String data_ids;

        public TaskContentBean task_content;
        public List<Task_Content> task_contentt;

        public static class TaskContentBean {

            public boolean addtime;
            public List<String> images;
            public int is_like;
            public int is_collect;

            public String subtitle;
            public String title;
        }

        public static class Task_Content {
            public String image;

            public boolean addtime;
            public List<String> images;
            public int is_like;
            public int is_collect;
            public String fb_id;
            public String title;
            public String subtitle;

            public List<String> zhu_key;
        }
    }

}
