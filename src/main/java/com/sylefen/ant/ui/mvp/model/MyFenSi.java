/*
 * Plain holder of three public string fields; each stays null until assigned.
 */
package com.sylefen.ant.ui.mvp.model;

public class MyFenSi {

    public String user_id;
    public String name;
    public String user_avatar;

}
