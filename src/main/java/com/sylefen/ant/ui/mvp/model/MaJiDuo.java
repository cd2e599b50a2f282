package com.sylefen.ant.ui.mvp.model;

/**
 * Customer of the second brand's back office, as its customer-info call returns it.
 */
public class MaJiDuo {
    public String user_id;
    public String cu_no;
    public String cu_name;
    public String phone;
    public String wxid;
}
