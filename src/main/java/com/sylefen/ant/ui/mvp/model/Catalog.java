package com.sylefen.ant.ui.mvp.model;

/**
 * Course entry.
 */
public class Catalog
{

        public Catalog() {

        }
        public String course_id;//课程id
        public String cat_id;//分类id
        public String title; //课程标题
        public String subtitle; //课程副标题
        public String play_vs;//课程播放量
        public String play_time;//课程播放时间
        public String content; //课程介绍
        public String price;  //课程金额
        public String author; //课程讲师
        public String reader; //课程音频阅读量
        public String image;  //(封面缩略图/mp3)
        public String affix;  //附件
        public String affix_type; //课程类型
        public String addtime; //课程时间
        public String status; //(状态 0:禁用 1:启用)是否删除
        public String is_hot;//是否热门 0:否 1:是
        public String sort; //排序
        public String alltime;//课件总计
        public String likes; //课程点赞量
        /**
         * Not part of the listed server fields; it starts false.
         */
        public boolean isShowIcon = false;//是否显示标记
        /**
         * An int, so it reads 0 when absent.
         */
        public int is_read;//已读课件

    }
    //课程id,分类id,课程标题,课程副标题,课程介绍,金额,讲师,
    //课件总计,(课程阅读量/课程音频阅读量),课程播放时间,课程播放量,图片(封面缩略图/mp3),附件,
    //课程类型<0:没有附件 1:附件 2:视频附件 3:url>,课程时间,状态<0禁用 1启用>,是否热门<0否 1是>,排序,点赞量
