/*
 * Result of starting a task: an int status, an info text, a url and an sid.
 */
package com.sylefen.ant.ui.mvp.model;

/**
 * 任务分钟开启实体
 */

public class TaskStartModel {

    public String info;
    public String url;
    public String sid;
    public int status;

}
