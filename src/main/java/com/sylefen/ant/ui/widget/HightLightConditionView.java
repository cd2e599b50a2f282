/*
 * An overlay inflated from widget_height_light_condition that consumes taps, lets callers resize
 * its inner frame, and exposes the tv_zhuanfa text view.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.DensityUtils;

public class HightLightConditionView extends LinearLayout {
    private ParentView view;
    private LinearLayout lay;
    private FrameLayout frame;
    private TextView tvZhuanfa;

    public HightLightConditionView(Context context) {
        this(context, null);
    }

    public HightLightConditionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HightLightConditionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    boolean isFirst;
    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_height_light_condition, this);
        lay = findViewById(R.id.lay);
        frame = findViewById(R.id.frame);
        tvZhuanfa=findViewById(R.id.tv_zhuanfa);
        initListener();
    }
    private void initListener() {
        // Registering empty listeners makes the root and lay clickable, so taps on them are
        // consumed here and do nothing.
        setOnClickListener(v -> {
        });
        lay.setOnClickListener(v -> {
        });
    }

    public TextView getTvZhuanfa() {
        return tvZhuanfa;
    }

    /**
     * x is in dp. It is passed through DensityUtils.dp2px and written to frame's height, and
     * setLayoutParams requests a new layout so the change shows. This replaces any height the
     * layout file gave frame.
     */
    public void setHeight(int x ){
        Log.e("Dasakhd",""+x);
        ViewGroup.LayoutParams params = frame.getLayoutParams();
        params.height = DensityUtils.dp2px(getContext(), x);
        frame.setLayoutParams(params);
    }
}
