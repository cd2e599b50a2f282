package com.sylefen.ant.ui.mvp.model;

import java.util.ArrayList;

/**
 * Carries the same agent fields as Agent, without storage or parcelling. Only agent_image_url is a
 * list, and it starts empty.
 */
public class AgentOther {

    public ArrayList<String> agent_image_url = new ArrayList<>();


    public String agent_id;
    public String member_id;
    public String agent_name;
    public String agent_time;
    public String agent_logo;
    public String agent_starttime;
    public String age;
    public String sc_id;
    public String agent_brand;
    public String agent_address;
    public String agent_yyzz;
    public String agent_phone;
    public String agent_mobile;
    public String agent_area;
    public String agent_sale;
    public String agent_starttime_year;
    public String agent_starttime_month;
    public String agent_age;
    public String level;
    public String sc_name;
    /**
     * This is a single string here, whereas Agent holds a list under this name, so the value can't
     * be copied across directly.
     */
    public String agent_image;


    public String agent_yyzz_url;


}
