package com.sylefen.ant.ui.mvp.model;

import java.util.ArrayList;

/**
 * Ad group whose items are Ad entities, so they can be passed to Ad.SaveList.
 */
public class Ads{


    /**
     * ad_id : 3
     * ad_title : 积分中心
     * ad_brief : 快速获取积分
     * ad_state : 1
     * ad_click : 阅读次数
     * ad_addtime : 2017-12-18 17:30:00
     * ad_endtime : 2017-12-18 17:30:00
     * ad_content : [{"img":"","url":"","desc":"","android_url":""}]
     */

    public String ad_id;
    public String ad_title;
    public String ad_brief;
    public String ad_state;
    public String ad_click;
    public String ad_addtime;
    public String ad_endtime;


    public ArrayList<Ad> ad_content;

}
