/*
 * Describes a course article. The only constructor takes title first and article_id second, the
 * reverse of the field order, and leaves the other fields null.
 */
package com.sylefen.ant.ui.mvp.model;

public class HealthCourses {
    public String article_id;
    public String title;
    public Object mod_id;
    public String subtitle;
    public String image;
    public String likes;
    public String addtime;
    public String update_time;
    public String reader;
    public String affix;
    public String affix_type;
    public String web_url;
    public HealthCourses(String title, String article_id) {
        this.title = title;
        this.article_id = article_id;
    }
}
