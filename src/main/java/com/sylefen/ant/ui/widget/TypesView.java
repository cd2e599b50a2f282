/*
 * Inflates a fixed layout into this vertical LinearLayout and exposes four frame slots plus an
 * image and text pair through getters, so callers fill or style them after construction.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;

public class TypesView extends LinearLayout {


    private FrameLayout lay1;
    private FrameLayout lay2;
    private FrameLayout lay3;
    private FrameLayout lay4;
    private ImageView gifQa;
    private TextView giftv;

    public TypesView(Context context) {
        this(context, null);
    }

    public TypesView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only this constructor runs init; the shorter two delegate here, so inflation happens once
     * per instance.
     */
    public TypesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Inflating with this as root attaches the layout's children directly, which is why the
        // findViewById calls below can run right after it.
        inflate(context, R.layout.widget_type_view, this);
        setOrientation(LinearLayout.VERTICAL);

        lay1 = findViewById(R.id.lay_1);
        lay2 = findViewById(R.id.lay_2);
        lay3 = findViewById(R.id.lay_3);
        lay4 = findViewById(R.id.lay_4);
        gifQa = findViewById(R.id.gif_qa);
        giftv = findViewById(R.id.gif_tv);

    }


    /**
     * Each getter returns the same child instance found during init, so changes made through it
     * show up in this view.
     */
    public ImageView getGifQa() {
        return gifQa;
    }

    public TextView getGiftv() {
        return giftv;
    }

    public FrameLayout getLay1() {
        return lay1;
    }

    public FrameLayout getLay2() {
        return lay2;
    }

    public FrameLayout getLay3() {
        return lay3;
    }

    public FrameLayout getLay4() {
        return lay4;
    }
}
