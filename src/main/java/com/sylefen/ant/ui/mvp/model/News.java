/*
 * Holder of two strings, which its only constructor sets together.
 */
package com.sylefen.ant.ui.mvp.model;

public class News {
    public String num;
    public String user_avatar;

    public News(String num, String user_avatar) {
        this.num = num;
        this.user_avatar = user_avatar;
    }
}
