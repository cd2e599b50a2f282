/*
 * Wraps one NumBean whose int counters read zero when unset; num itself stays null until assigned.
 */
package com.sylefen.ant.ui.mvp.model;

/**
 * 消息未读数
 */
public class NewMsgCount {

    public NumBean num;

    public static class NumBean {

        public int count;
        public int kehujiaoliu;
        public int dongtaipinglun;
        public int xitongxiaoxi;
    }
}
