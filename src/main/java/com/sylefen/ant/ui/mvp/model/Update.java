/*
 * Flat record of eight string fields, including a url, a version and content text.
 */
package com.sylefen.ant.ui.mvp.model;

public class Update {

    public String id;
    public String oldtime;
    public String uptime;
    public String url;
    public String name;
    public String version;
    public String content;
    public String type;
}
