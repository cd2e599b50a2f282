/*
 * Holds one raise item with its store and contact fields as public strings, a few int flags, and
 * zc_stage, a list of nested ZcStageBean entries. The int fields hasOrder, is_overtime and
 * is_success read zero when unset, while the string fields read null.
 */
package com.sylefen.ant.ui.mvp.model;

import java.util.ArrayList;

public class RaiseItem {

    public String zc_id;
    public String zco_id;
    public String member_id;
    public String store_id;
    public String zc_name;
    public String zc_price;
    public String zc_tags;
    public String zc_description;
    public String zc_image;
    public String member_name;
    public String member_phone;
    public String member_mobile;
    public String province_id;
    public String city_id;
    public String zc_brief;
    public String zc_begin_time;
    public String zc_end_time;
    public String zc_success_time;
    public String zc_is_effect;
    public String zc_limit_people;
    public String zc_support_amount;
    public String zc_support_people;
    public String zc_sup_count;
    public String zc_focus_count;
    public int hasOrder;
    public String store_phone;
    public String store_mobile;
    public String zc_is_delete;
    public String zc_is_success;
    public String store_avatar;
    public String store_name;
    public String zc_days;
    public String zc_is_recommend;
    public String zc_sort;
    public int is_overtime;
    public int is_success;
    public String zc_earnest;
    public String zc_image_url;
    public ArrayList<ZcStageBean> zc_stage;

    /**
     * One stage entry; price stays null until assigned, but count starts as the string "-1", so an
     * unassigned count reads "-1" rather than null.
     */
    public static class ZcStageBean {

        public String price;
        public String count = "-1";
    }
}
