/*
 * Serializable record for one entry. It holds the strings day, task_day, info, url, sid and
 * obj_id, an int status, and a list of TaskBean items in task. Every field is public, so the
 * getters and setters are just another way to reach the same state.
 */
package com.sylefen.ant.ui.widget.sharepreentity;

import java.io.Serializable;
import java.util.List;

public class IndexTaskText implements Serializable {
  public String day;
  public String task_day;
  public String info;
  public String url;
  public int status;
  public String sid;
  public String obj_id;
  public List<TaskBean> task;
  /**
   * Starts as an empty string rather than null, so getNullTask returns a non-null value until
   * setNullTask stores null.
   */
  public String nullTask = "";

  public String getNullTask() {
    return nullTask;
  }

  public void setNullTask(String nullTask) {
    this.nullTask = nullTask;
  }

  public String getDay() {
    return day;
  }

  public void setDay(String day) {
    this.day = day;
  }

  public String getTask_day() {
    return task_day;
  }

  public void setTask_day(String task_day) {
    this.task_day = task_day;
  }

  public String getInfo() {
    return info;
  }

  public void setInfo(String info) {
    this.info = info;
  }

  public String getUrl() {
    return url;
  }

  public void setUrl(String url) {
    this.url = url;
  }

  public int getStatus() {
    return status;
  }

  public void setStatus(int status) {
    this.status = status;
  }

  public String getSid() {
    return sid;
  }

  public void setSid(String sid) {
    this.sid = sid;
  }

  public String getObj_id() {
    return obj_id;
  }

  public void setObj_id(String obj_id) {
    this.obj_id = obj_id;
  }

  public List<TaskBean> getTask() {
    return task;
  }

  public void setTask(List<TaskBean> task) {
    this.task = task;
  }
}
