/*
 * Plain holder of one reply; reply_memberid and reply_membername are typed Object, so callers must
 * check their runtime types before use.
 */
package com.sylefen.ant.ui.mvp.model;

public class Reply {

    public String reply_id;
    public String is_closed;
    public String theme_id;
    public String circle_id;
    public Object reply_memberid;
    public Object reply_membername;
    public String member_id;
    public String reply_content;
    public String member_name;
    public String member_avatar;
    public String reply_addtime;
    public String reply_exp;
}
