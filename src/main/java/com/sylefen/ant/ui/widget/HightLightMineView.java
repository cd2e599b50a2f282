/*
 * A highlight overlay inflated from widget_height_light_mine. Only imgSuggest reacts: it stores
 * isHightLoghtMine as true and posts EventMessage code 25 with "4" on RxBus. The root's empty
 * listener makes the whole overlay clickable, so other taps are consumed here.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.common.ArrowRightView;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.RxBus;

public class HightLightMineView extends LinearLayout {
    private ParentView view;
    private ImageView imgSuggest;
    private ImageView imgLeftIc;
    private TextView tvSubTitle;
    private TextView tv_zhuan;
    private TextView tvT;
    private ArrowRightView arrowMineCollect;
    private TextView tvZhuanLan;
    private TextView tvTT;
    private TextView tvBottom;

    public HightLightMineView(Context context) {
        this(context, null);
    }

    public HightLightMineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HightLightMineView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_height_light_mine, this);
        // imgSuggest must exist in the layout, because initListener registers on it right after
        // this.
        imgSuggest = findViewById(R.id.img_suggest);
        imgLeftIc = findViewById(R.id.img_left_ic);
        tvSubTitle = findViewById(R.id.tv_sub_title);

        initListener();
    }

    private void initListener() {
        setOnClickListener(v -> {
        });
        // The preference is written before the event is posted, and repeated taps repeat both.
        imgSuggest.setOnClickListener(v -> {
            PreferenceUtil.getInstance();
            PreferenceUtil.putBooleanObject("isHightLoghtMine", Boolean.valueOf(true));
            RxBus.getInstance().post(new EventMessage(25, "4", "", ""));


        });
    }
}
