package com.sylefen.ant.ui.mvp.model;

/**
 * One comment on an article, with the user it replies to.
 */
public class ArticleAndCommentDetial {

    /**
     * comment_id : 3
     * user_id : 6
     * f_user_id : 2
     * f_user_name :
     * user_name :
     * user_avatar :
     * comment : 神奇
     * user_level :
     * time : 2017-10-19 10:29:45
     * name :
     */

    public String comment_id;//文章评论id
    public String user_id;//用户id
    public String f_user_id;//被回复用户id
    public String f_user_name;//被回复用户昵称
    public String user_name;//用户昵称
    public String user_avatar;//用户头像
    public String comment;//评论内容
    public String user_level;//用户等级
    public String time;//创建时间
    public String name;//用户昵称
}
