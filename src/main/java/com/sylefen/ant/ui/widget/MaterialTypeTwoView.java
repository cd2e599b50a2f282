package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Material of type two and three (picture or video material): its title, cover picture and date,
 * drawn like type one.
 */
public class MaterialTypeTwoView extends MaterialTypeOneView {

    public MaterialTypeTwoView(Context context) {
        this(context, null);
    }

    public MaterialTypeTwoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialTypeTwoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
