/*
 * Header for the training screen combining an ad pager, a column row and a course row. init
 * inflates header_train_imgs, finds the three views and makes the course row open
 * TrainCourseActivity; the column and course rows are also handed out through getters for the host
 * to fill or restyle. setAds feeds the pager afterwards.
 */
package com.sylefen.ant.ui.widget.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.TrainCourseActivity;
import com.sylefen.ant.ui.mvp.model.Ad;
import com.sylefen.ant.ui.widget.common.AdsViewPager;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.ToastUtil;

import java.util.ArrayList;

public class HeaderTrainImg extends LinearLayout {
    private ParentView view;
    private LinearLayout linearColumn;
    private LinearLayout linearCourse;
    private AdsViewPager adsViewPager;

    public HeaderTrainImg(Context context) {
        this(context, null);
    }

    public HeaderTrainImg(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderTrainImg(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) view = (ParentView) context;
        inflate(context, R.layout.header_train_imgs, this);
        linearColumn = (LinearLayout) findViewById(R.id.linear_column);
        linearCourse = findViewById(R.id.linear_course);
        adsViewPager = findViewById(R.id.ad_viewpager);
        linearCourse.setOnClickListener(v -> {
            ActivityUtils.startActivity(getContext(),TrainCourseActivity.class);
        });
    }

    public LinearLayout getLinearColumn() {
        return linearColumn;
    }

    public LinearLayout getLinearCourse() {
        return linearCourse;
    }

    public void setAds(ArrayList<Ad> ads) {
        // The ads list goes to the pager with the fixed "1" argument; each call also installs a
        // new click listener, replacing the previous one, that shows a fixed toast.
        adsViewPager.setData(ads,"1");
        adsViewPager.setOnClickListener(view -> ToastUtil.showToast(getContext(),"点击"));
    }
}
