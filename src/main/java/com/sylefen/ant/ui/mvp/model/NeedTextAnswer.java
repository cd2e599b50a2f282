/*
 * Plain holder of five public string fields, each null until assigned.
 */
package com.sylefen.ant.ui.mvp.model;

public class NeedTextAnswer {

    public String r_id;
    public String title;
    public String reg;
    public String test_id;
    public String content;

}
