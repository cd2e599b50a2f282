/*
 * Public string fields for a member profile edit; any field not assigned stays null.
 */
package com.sylefen.ant.ui.mvp.model.req;

public class ReqEditUserInfo {

    public String member_avatar;
    public String member_name;
    public String member_truename;
    public String inviter;
    public String member_email;
    public String member_mobile;
}
