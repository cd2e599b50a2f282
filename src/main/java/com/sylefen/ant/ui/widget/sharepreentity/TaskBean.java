/*
 * Serializable description of one task that carries its content in two shapes: a list of
 * Task_Content in task_contentt and a single TaskContentBean in task_content. Alongside these are
 * id, name, settime and type strings and the int values is_daka and num. Fields are public and
 * mirrored by getters and setters, so both routes read and write the same values.
 */
package com.sylefen.ant.ui.widget.sharepreentity;

import java.io.Serializable;
import java.util.List;

public class TaskBean implements Serializable{
  /**
   * Independent of task_content below: setting one does not touch the other, and both stay null
   * until assigned.
   */
  public List<Task_Content> task_contentt;


  public TaskContentBean task_content;
  public String settime;
  public String task_id;
  public  String  plan_id;
  public String name;
  public String data_ids;
  /**
   * Both int fields read as 0 when never set, which looks the same as an explicit 0.
   */
  public int  is_daka;
  public String  type;
  public String type_id;
  public int  num;


  public String getData_ids() {
    return data_ids;
  }

  public void setData_ids(String data_ids) {
    this.data_ids = data_ids;
  }

  public String getPlan_id() {
    return plan_id;
  }

  public void setPlan_id(String plan_id) {
    this.plan_id = plan_id;
  }

  public String getType() {
    return type;
  }

  public void setType(String type) {
    this.type = type;
  }

  public int getNum() {
    return num;
  }

  public void setNum(int num) {
    this.num = num;
  }

  public String getType_id() {
    return type_id;
  }

  public void setType_id(String type_id) {
    this.type_id = type_id;
  }

  public TaskContentBean getTask_content() {
    return task_content;
  }

  public void setTask_content(TaskContentBean task_content) {
    this.task_content = task_content;
  }

  public String getSettime() {
    return settime;
  }

  public void setSettime(String settime) {
    this.settime = settime;
  }

  public String getTask_id() {
    return task_id;
  }

  public void setTask_id(String task_id) {
    this.task_id = task_id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public int getIs_daka() {
    return is_daka;
  }

  public void setIs_daka(int is_daka) {
    this.is_daka = is_daka;
  }


  public List<Task_Content> getTask_contentt() {
    return task_contentt;
  }

  public void setTask_contentt(List<Task_Content> task_contentt) {
    this.task_contentt = task_contentt;
  }
}
