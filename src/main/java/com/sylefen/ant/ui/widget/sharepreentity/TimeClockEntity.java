/*
 * LiteOrm table entity keyed by an auto-incremented int id. Each row stores the strings obj_id,
 * day, task_id, settime and name, a boolean isexecute and an int executeday, under column names
 * equal to the field names. Instances are filled through one of three constructors or through
 * setters. No constructor sets id, which comes from the auto-increment assignment.
 */
package com.sylefen.ant.ui.widget.sharepreentity;

import com.litesuits.orm.db.annotation.Column;
import com.litesuits.orm.db.annotation.Default;
import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

@Table("TimeClockEntity")
public class TimeClockEntity {

  /**
   * Every constructor leaves this at 0. AssignType.AUTO_INCREMENT makes the stored value come from
   * the table's counter.
   */
  @PrimaryKey(AssignType.AUTO_INCREMENT)
  public int id;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  @Column("obj_id")
  @Default("true")
  private String obj_id;
  @Column("day")
  @Default("true")
  private String day;
  @Column("task_id")
  @Default("true")
  private String task_id;
  @Column("settime")
  @Default("true")
  private String settime;
  @Column("name")
  @Default("true")
  private String name;
  @Column("isexecute")
  @Default("true")
  private boolean isexecute;
  @Column("executeday")
  @Default("true")
  private int executeday;

  public TimeClockEntity(){

  }

  /**
   * Parameter order puts name before settime, unlike the field order. Positional callers must pass
   * them in this order, or the two strings end up swapped.
   */
  public TimeClockEntity( String obj_id,String day,String task_id,String name,String settime,boolean isexecute,int executeday){
    this.obj_id=obj_id;
    this.day=day;
    this.task_id=task_id;
    this.name = name;
    this.settime=settime;
    this.isexecute =isexecute;
    this.executeday=executeday;
  }
  /**
   * Leaves name null, isexecute false and executeday 0.
   */
  public TimeClockEntity(String obj_id, String day, String task_id, String settime) {
    this.obj_id = obj_id;
    this.day = day;
    this.task_id = task_id;
    this.settime = settime;

  }

  public String getDay() {
    return day;
  }

  public void setDay(String day) {
    this.day = day;
  }

  public String getTask_id() {
    return task_id;
  }

  public void setTask_id(String task_id) {
    this.task_id = task_id;
  }

  public String getObj_id() {
    return obj_id;
  }

  public void setObj_id(String obj_id) {
    this.obj_id = obj_id;
  }

  public String getSettime() {
    return settime;
  }

  public void setSettime(String settime) {
    this.settime = settime;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public boolean isexecute() {
    return isexecute;
  }

  public void setIsexecute(boolean isexecute) {
    this.isexecute = isexecute;
  }

  public int getExecuteday() {
    return executeday;
  }

  public void setExecuteday(int executeday) {
    this.executeday = executeday;
  }
}
