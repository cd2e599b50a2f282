/*
 * A highlight overlay inflated from widget_height_light_find. Tapping image_know stores the
 * preference isHightLoghtFind as true and posts EventMessage code 25 with "2" on RxBus. The root
 * and linearTwo get empty listeners, so taps on them are consumed here. The other guide views in
 * this package post the same code with "1" and "4".
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.RxBus;

public class HightLightFindView extends LinearLayout {
    private ParentView view;
    private LinearLayout linear_a;
    private TextView tvA;
    private ImageView imageKnow;
    private LinearLayout linearA;
    private LinearLayout linearHot;

    public HightLightFindView(Context context) {
        this(context, null);
    }

    public HightLightFindView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HightLightFindView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }


    private void init(Context context, AttributeSet attrs, int defStyle) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_height_light_find, this);
        // linear_a is looked up into both linear_a and linearA, so both fields refer to the same
        // view.
        linear_a = findViewById(R.id.linear_a);
        tvA = findViewById(R.id.tv_a);
        imageKnow = findViewById(R.id.image_know);
        tvA = findViewById(R.id.tv_a);
        linearA = findViewById(R.id.linear_a);
        linearHot = findViewById(R.id.linear_hot);
        viewHotMore = findViewById(R.id.view_hot_more);
        linearTwo =findViewById(R.id.linear_two);
        viewHealthCourseMore = findViewById(R.id.view_health_course_more);
        imgMenuFour = findViewById(R.id.img_menu_four);
        tvMenuFour = findViewById(R.id.tv_menu_four);
        initListener();
    }


    boolean isFirst;
    private LinearLayout linearTwo;
    private ChoicenessTitleView viewHotMore;
    private ChoicenessTitleView viewHealthCourseMore;
    private ImageView imgMenuFour;
    private TextView tvMenuFour;

    private void initListener() {
        setOnClickListener(v -> {
        });
        imageKnow.setOnClickListener(v -> {
            // Each tap writes the same value and posts another event. Repeated taps are not
            // filtered.
            isFirst = false;
            PreferenceUtil.getInstance();
            PreferenceUtil.putBooleanObject("isHightLoghtFind", Boolean.valueOf(true));
            RxBus.getInstance().post(new EventMessage(25, "2", "", ""));
        });
        linearTwo.setOnClickListener(v -> {

        });
    }
}
