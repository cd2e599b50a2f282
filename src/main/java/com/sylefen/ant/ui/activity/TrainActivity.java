/*
 * Shows an ad header plus two sections filled from one Train response: its zhuanlan entries go to
 * trainColum and its kecheng entries go to trainCourse. initThings requests the data once and
 * subscribes to EventMessage on RxBus, so that an event with text "1" requests it again; the
 * subscription is handed to addRxBus. The click listeners only navigate: two entry points open
 * TrainColumActivity and one opens TrainCourseActivity.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.model.Ad;
import com.sylefen.ant.ui.mvp.model.Train;
import com.sylefen.ant.ui.mvp.presenter.TrainPresenter;
import com.sylefen.ant.ui.mvp.view.TrainView;
import com.sylefen.ant.ui.widget.TrainColumView;
import com.sylefen.ant.ui.widget.TrainCourseView;
import com.sylefen.ant.ui.widget.header.HeaderTrainImg;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.baseview.BaseFramLayout;

import java.util.ArrayList;
import java.util.List;

public class TrainActivity extends BaseMvpActivity implements TrainView {

    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.lay_body)
    BaseFramLayout layBody;
    @BindView(R.id.viewPager)
    HeaderTrainImg adViewpager;
    @BindView(R.id.train_colum)
    TrainColumView trainColum;
    @BindView(R.id.train_course)
    TrainCourseView trainCourse;
    @BindView(R.id.linear_more_colum)
    LinearLayout linearMoreColum;
    @BindView(R.id.linear_more)
    LinearLayout linearMore;

    /**
     * Holds the kecheng list from the most recent showTrain call.
     */
    private List<Train.KechengBean> courseList;

    /**
     * createPresenter returns this instance, so the casts of presenter to TrainPresenter hold.
     */
    public TrainPresenter newPresenter() {
        return new TrainPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_train;
    }

    @Override
    public void showTrain(Train train) {
        courseList = train.kecheng;
        trainColum.setColumData(train.zhuanlan);
        trainCourse.setData(train.kecheng);
    }

    @Override
    public void showTrainAds(ArrayList<Ad> list) {
        // Ads arrive through their own callback, separate from the column and course data.
        adViewpager.setAds(list);
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        /**
         * 跳转到专栏列表页面
         */
        linearMoreColum.setOnClickListener(view -> ActivityUtils.startActivity(getContext(),
                TrainColumActivity.class));
        //跳转到课程列表页面
        linearMore.setOnClickListener(view -> ActivityUtils.startActivity(getContext(), TrainCourseActivity.class));
        //跳转到专栏列表页面
        adViewpager.getLinearColumn().setOnClickListener(view ->
                ActivityUtils.startActivity(getContext(), TrainColumActivity.class));
    }


    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);
        ((TrainPresenter) presenter).loadTrain();

        // An exception thrown while handling an event goes to the error consumer, which prints it
        // and ends the subscription, so later "1" events no longer reload.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if ("1".equals(eventMessage.text)) {
                // 收到类型为 "1" 的事件时重新加载
                ((TrainPresenter) presenter).loadTrain();
            }
        }, Throwable::printStackTrace));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (trainColum != null) {
            trainColum = null;
        }
        if (trainCourse != null) {
            trainCourse = null;
        }
        finish();
        System.gc();
    }
}
