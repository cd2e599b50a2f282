package com.sylefen.ant.ui.mvp.model;

/**
 * 请求老师列表数据保存
 */

public class Teacher {

    public String name;//老师的姓名
    public String desc;//老师的签名，标题（相当于动态内容）
    public String image;// 老师的头像
    public String ter_id;// 老师的id
    public String status;
    public String likes_num; // 点赞数
    public String lesson_num; // 课程或文章收藏数
    public String focus_num; // 关注数

    public String job;//老师的职位

    /**
     * An int flag starting at 0, while the counts above are strings.
     */
    public int is_friend = 0;//    是否为好友 0 否 ，1 是

}
