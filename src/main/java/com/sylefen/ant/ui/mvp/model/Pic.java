/*
 * Pairs an image url with one of three int type constants; the constructor sets both and replaces
 * the NORMAL default.
 */
package com.sylefen.ant.ui.mvp.model;

public class Pic {
    public static final int NORMAL = 1;
    public static final int TO_ADD = 2;
    public static final int LOADING = 3;

    public String url;
    public int type = NORMAL;

    public Pic(String url, int type) {
        this.url = url;
        this.type = type;
    }
}
