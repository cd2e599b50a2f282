/*
 * Plain holder for an article entry with ids, titles, times, counters and images; images is a
 * list, while image is a single string.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.ArrayList;

public class CircleModel {
    public String article_id;
    public String mod_id;
    public ArrayList<String> images;
    public String addtime;
    public String subtitle;
    public String image;
    public String reader;
    public String likes;
    public String share_num;
    public String title;
    public String update_time;
    public String affix_type;
}
