package com.sylefen.ant.ui.mvp.model;

/**
 * Check-in data; limit and point are ints, card is untyped.
 */
public class CheckIn {
    //签到表id,标题,内容,图片url,是否有效,阅读量,最多次数,积分数值,卡片id,添加时间
    //外参 config可以 查是否签到了
    //是否签到过今日,总共签到了几次,奖励总分,
    //用户,数量,今日是否签到,昨日是否签到,今日没有抽奖
    //签到表id,标题,内容,图片url,是否有效,阅读量,最多次数,积分数值,卡片id,添加时间,表id,用户id,签到时间

    public String id;
    public String title;//标题
    public String num;//数量
    public String info;//活动描述
    public String images;//图片地址
    public int limit;//可抽奖次数
    public String status;
    public int point;
    public String ymd;
    public Object card;

}
