package com.sylefen.ant.ui.widget.infiniteRecyclerViewScrollListener;

/**
 * One cell of the day strip: a past, current or future day, or an empty placeholder that lets the
 * first and last days reach the centre.
 */
public class YsnowsScrollModel {

    public static final int TYPE_PLACEHOLDER = 0;
    public static final int TYPE_PASTED = 1;
    public static final int TYPE_CURRENT = 2;
    public static final int TYPE_FUTURE = 3;

    public int type;
    public String day;
    public String text;

    public YsnowsScrollModel(int type, String day, String text) {
        this.type = type;
        this.day = day;
        this.text = text;
    }
}
