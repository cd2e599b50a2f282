/*
 * Plain holder of three public string fields, each null until assigned.
 */
package com.sylefen.ant.ui.mvp.model;

public class PraisePerson {
    public String user_id;
    public String name;
    public String user_avatar;
}
