package com.sylefen.ant.ui.mvp.model;

public class ApplayRecord {
    public String apply_id;//申请id
    public String user_id;//用户id
    public String goods_id;//商品id
    public String goods_name;//商品名称
    public String goods_img;//图片
    public String num;//数量
    public String apply_mark;//备注
    public String addtime;//文章发表时间
    public String state;//状态
    public String admin_mark;//管理员备注
    /**
     * These two counts are ints, so a missing value reads 0, while num is a string.
     */
    public int xiang_num;//分享数
    public int he_num;//索取数

}
