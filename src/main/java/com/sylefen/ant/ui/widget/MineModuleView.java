/*
 * Three menu cells inflated from widget_mine_module, each opening its own screen when tapped. init
 * inflates the layout and looks up the three cells before initListener runs, since the listeners
 * are attached to those views. No state is shared between the cells, and each tap builds its own
 * extras.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.MineCourseToActivity;
import com.sylefen.ant.ui.activity.MineRespondActivity;
import com.sylefen.ant.ui.activity.PersonsConditionActivity;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;

public class MineModuleView extends LinearLayout {
    /**
     * Null unless the context is a ParentView.
     */
    private ParentView view;


    private ImageView imgMenuTwo;
    private TextView tvMenuTwo;
    private FrameLayout menuTwo;
    private ImageView imgMenuOne;
    private TextView tvMenuOne;
    private FrameLayout menuOne;
    private ImageView imgMenuThree;
    private TextView tvMenuThree;
    private FrameLayout menuThree;

    public MineModuleView(Context context) {
        this(context, null);
    }

    public MineModuleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineModuleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        inflate(context, R.layout.widget_mine_module, this);

        menuTwo = (FrameLayout) findViewById(R.id.menu_two);
        menuOne = (FrameLayout) findViewById(R.id.menu_one);
        menuThree = (FrameLayout) findViewById(R.id.menu_three);

        initListener();
    }

    private void initListener() {
        // menuTwo passes type "3" to PersonsConditionActivity, while menuOne and menuThree start
        // their screens with no extras.
        menuTwo.setOnClickListener(v -> ActivityUtils.start(getContext(), PersonsConditionActivity.class, new BundleBuilder().putString("type", "3").getBundle()));
        menuOne.setOnClickListener(v -> ActivityUtils.start(getContext(), MineRespondActivity.class));
        menuThree.setOnClickListener(v -> ActivityUtils.start(getContext(), MineCourseToActivity.class));
    }
}
