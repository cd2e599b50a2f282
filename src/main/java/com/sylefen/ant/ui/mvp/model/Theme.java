package com.sylefen.ant.ui.mvp.model;

import java.util.List;

/**专题list（对应 theme_list）
 */

public class Theme {

    public String theme_addtime;  // 时间
    public String theme_name;    // 【专题标题】
    public String theme_id;
    /**
     * A string flag, so compare it with "1" rather than treating it as a boolean.
     */
    public String liked;      //是否已赞 0：没赞，1：有赞
    public String member_avatar; // 作者头像
    /**
     * A list of strings, not a single block of text.
     */
    public List<String> theme_content;   // 【专题内容】
    public String theme_commentcount;  // 评论
    public String member_id;
    public String member_name;
    public String theme_type;  // 类型
    public String theme_likecount;   //  赞
}
