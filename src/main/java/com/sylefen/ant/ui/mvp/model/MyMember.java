/*
 * Plain holder; up_level is an int that defaults to zero, and the rest stay null until assigned.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class MyMember {

    public int up_level;
    public String user_exper;
    public String points;
    public String user_level;
    public String webview;
    public List<String> duanwei;

}
