/*
 * Inflates a layout holding two alternative sections and lets setType show exactly one of them
 * while hiding the other.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;

public class cloudGoodsClassView extends LinearLayout {


    private ParentView view;
    private LinearLayout layOne;
    private LinearLayout layTwo;

    public cloudGoodsClassView(Context context) {
        this(context, null);
    }

    public cloudGoodsClassView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public cloudGoodsClassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * ParentView is kept only when the context implements it; the two section lookups follow
     * inflation so the ids exist.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_goods_class, this);
        layTwo = findViewById(R.id.lay_two);
        layOne = findViewById(R.id.lay_one);

    }

    /**
     * Only the exact string "1" selects layOne; any other value, including null since equals is
     * called on the literal, selects layTwo. For example "2" or "" shows layTwo and hides layOne.
     */
    public void setType(String type){
        if ("1".equals(type)){
            layTwo.setVisibility(View.GONE);
            layOne.setVisibility(View.VISIBLE);
        }else {
            layTwo.setVisibility(View.VISIBLE);
            layOne.setVisibility(View.GONE);
        }
    }
}
