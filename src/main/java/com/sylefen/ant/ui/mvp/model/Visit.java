/*
 * Flat record of nine string fields describing one visit, including date, time and member display
 * data.
 */
package com.sylefen.ant.ui.mvp.model;

public class Visit {

    public String store_id;
    public String visit_id;
    public String visit_uid;
    public String visit_from;
    public String visit_target;
    public String visit_date;
    public String member_name;
    public String member_avatar;
    public String visit_time;
}
