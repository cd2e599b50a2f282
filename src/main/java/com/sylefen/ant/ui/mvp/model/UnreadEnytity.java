/*
 * Holds one unread count as a string, so it must be parsed before any arithmetic.
 */
package com.sylefen.ant.ui.mvp.model;

public class UnreadEnytity {
//    代理资讯未读消息model

    public String zixun_num;
}
