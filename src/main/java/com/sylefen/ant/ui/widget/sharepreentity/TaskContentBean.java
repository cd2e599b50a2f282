/*
 * Serializable content block of the type held in TaskBean.task_content. It has title, subtitle,
 * article_id, image, a list of image strings, int is_collect and is_like, a boolean addtime and
 * affix_type. Each field is public with a matching getter and setter, and none of them check or
 * change values.
 */
package com.sylefen.ant.ui.widget.sharepreentity;

import java.io.Serializable;
import java.util.List;

public class TaskContentBean implements Serializable{
    public  String  title;
    public  String  subtitle;
    public  String  article_id;
    public  String  image;
    public int is_collect;
    public int   is_like;
    /**
     * Because this is a boolean, its getter uses the isAddtime form, and an unset value reads as
     * false.
     */
    public boolean addtime;
    public String affix_type;

    public String getAffix_type() {
      return affix_type;
    }

    public void setAffix_type(String affix_type) {
      this.affix_type = affix_type;
    }

    public boolean isAddtime() {
      return addtime;
    }

    public void setAddtime(boolean addtime) {
      this.addtime = addtime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Declared between the methods but still an ordinary instance field. It stays null until
     * setImages or a direct assignment.
     */
    public List<String> images;

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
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


}
