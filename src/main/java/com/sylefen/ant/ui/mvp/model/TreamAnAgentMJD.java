/*
 * Flat record of eight string fields for one person, including phone, address and wxid.
 */
package com.sylefen.ant.ui.mvp.model;

public class TreamAnAgentMJD {

    public String user_id;
    public String cu_name;
    public String cu_no;
    public String in_date;
    public String wxid;
    public String phone;
    public String addr;
    public String gclass;
}
