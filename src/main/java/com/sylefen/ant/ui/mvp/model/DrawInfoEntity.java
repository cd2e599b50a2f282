package com.sylefen.ant.ui.mvp.model;

public class DrawInfoEntity {
    /**
     * state is a string, so compare it against "1", not the int 1.
     */
    public String state;//进来的页面状态（0：正常、1：自己二维码、2：分销二维码、3：好友二维码、4：讨论组二维码、9：给网页用,其它预留）
    public String image;//背景图片
    public String image2;//背景图片 二倍图
    public String keyword;//关键字
    public String ios_url;//ios url
    public String android_url;//android url
}
