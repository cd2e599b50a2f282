/*
 * Serializable content item of the type held in TaskBean.task_contentt lists. It is close in shape
 * to TaskContentBean, but has fb_id instead of article_id, adds a zhu_key string list and has no
 * affix_type. All fields are public with plain getters and setters.
 */
package com.sylefen.ant.ui.widget.sharepreentity;

import java.io.Serializable;
import java.util.List;

public class Task_Content implements Serializable {

  public String title;
  public String subtitle;
  public String fb_id;
  public String image;
  public int is_collect;
  public int is_like;
  public List<String> zhu_key;

  public boolean isAddtime() {
    return addtime;
  }

  public void setAddtime(boolean addtime) {
    this.addtime = addtime;
  }

  /**
   * Declared after its own accessors, which has no effect on behaviour; an unset value reads as
   * false.
   */
  public boolean addtime;

  public List<String> getZhu_key() {
    return zhu_key;
  }

  public void setZhu_key(List<String> zhu_key) {
    this.zhu_key = zhu_key;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getSubtitle() {
    return subtitle;
  }

  public void setSubtitle(String subtitle) {
    this.subtitle = subtitle;
  }

  public String getFb_id() {
    return fb_id;
  }

  public void setFb_id(String fb_id) {
    this.fb_id = fb_id;
  }

  public String getImage() {
    return image;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public int getIs_collect() {
    return is_collect;
  }

  public void setIs_collect(int is_collect) {
    this.is_collect = is_collect;
  }

  public int getIs_like() {
    return is_like;
  }

  public void setIs_like(int is_like) {
    this.is_like = is_like;
  }
  /**
   * Like zhu_key, this stays null rather than an empty list until a list is assigned.
   */
  public List<String> images;

  public List<String> getImages() {
    return images;
  }

  public void setImages(List<String> images) {
    this.images = images;
  }
}
