package com.sylefen.ant.ui.mvp.model;

/**
 * Count of unread messages (getMessageInfo).
 */
public class MessageInfo {
    public String num;
}
