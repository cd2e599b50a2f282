package com.sylefen.ant.ui.mvp.model;

import com.litesuits.orm.db.annotation.PrimaryKey;
import com.litesuits.orm.db.annotation.Table;
import com.litesuits.orm.db.enums.AssignType;

/**
 * 我参与的众筹
 */
@Table("Raise")
public class Raise {
    /**
     * The database assigns this key on insert, so new rows should not set it.
     */
    @PrimaryKey(AssignType.AUTO_INCREMENT)
    public int id;

    /**
     * Every stored column other than id is a String, prices, counts and flags included.
     */
    public String member_id;     //会员ID
    public String zco_id;
    public String zco_number;     //SN
    public String zco_time;          //成立时间
    public String zco_status;          //订单状态
    public String zc_id;             //筹款ID
    public String zc_name;           //众筹名称
    public String zc_price;          //众筹价
    public String zc_tags;           //标签
    public String zc_image;          //封面图
    public String zc_brief;          //简介
    public String zc_description;    //描述
    public String member_phone;      //联系人 电话
    public String member_mobile;     //联系人 手机
    public String member_name;     //联系人 姓名
    public String province_id;       //省份ID
    public String city_id;           //城市ID
    public String zc_begin_time;      //众筹开始时间
    public String zc_end_time;        //众筹结束时间
    public String zc_success_time;   //结束时间
    public String zc_is_effect;      //是否有效
    public String zc_limit_people;    //限制人数
    public String zc_support_amount;  //筹款进度
    public String zc_support_people;  //筹款人数
    public String zc_focus_count;      //关注
    public String zc_sup_count;       //支援人数
    public String zc_is_delete;      //是否删除
    public String zc_is_success;      //是否成功
    public String zc_days;           //天数
    public String zc_is_recommend;    //是否推荐
    public String zc_sort;          //排序
    public String zc_earnest;    //定金
}
