/*
 * Plain holder for a member's profile and company fields; is_friend defaults to "0" and
 * member_type to "1" when they are not set.
 */
package com.sylefen.ant.ui.mvp.model;

public class CircleUser {

    public String member_avatar;
    public String member_login_date;
    public String member_name;
    public String member_sex;
    public String is_friend = "0";
    public String member_login_time;
    public String member_type = "1";
    public String member_time;
    public String member_avatar_url;
    public String company_id;
    public String company_name;

}
