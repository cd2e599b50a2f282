/*
 * Plain holder of public string fields plus an images list; nothing is computed, and every field
 * stays null until assigned.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.List;

public class NeedHot {

    public String article_id;
    public String affix_type;
    public String addtime;
    public String type;
    public String subtitle;
    public String title;
    public String reader;
    public String mod_id;
    public String image;
    public String likes;
    public String web_url;
    public List<String > images;

}
