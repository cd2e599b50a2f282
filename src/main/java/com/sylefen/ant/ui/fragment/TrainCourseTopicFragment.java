/*
 * Lists TrainCourseTopic entries loaded by TrainTopicPresenter for the "cat_id" argument, which
 * getParams returns. An RxBus event with code 58 reloads the list only when its text is "1".
 * Tapping a row opens TrainCourseNewsActivity with that topic's zhuanti_id.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.TrainCourseNewsActivity;
import com.sylefen.ant.ui.adapter.TrainCourseTopicAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.model.TrainCourseTopic;
import com.sylefen.ant.ui.mvp.presenter.TrainTopicPresenter;
import com.sylefen.ant.ui.mvp.view.TeacherListMarkerView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

public class TrainCourseTopicFragment extends BaseListFragment<TrainTopicPresenter> implements TeacherListMarkerView {

    /**
     * Empty until initView reads "cat_id". It becomes null if the arguments exist but lack that
     * key.
     */
    private String categoryId = new String();

    private static TrainCourseTopicFragment instance;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            categoryId = bundle.getString("cat_id");
        }
        presenter.loadData();

        RxBus rxBus = RxBus.getInstance();
        // reload the topics when event 58 carries "1"
        addSubscription(rxBus.toObservable(EventMessage.class).subscribe(eventMessage -> {
            // Code 58 with any text other than "1", including null, is ignored.
            if (eventMessage.code == 58) {
                String rr = eventMessage.text;
                if ("1".equals(rr)) {
                   presenter.loadData();
               }
            }
        }, Throwable::printStackTrace));

    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_train_course_topic;
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        // data must be a TrainCourseTopic; the bundle key "zhuanti_id" is the same key
        // CatalogFragment reads from its own arguments.
        TrainCourseTopic trainCourse = ((TrainCourseTopic)data);
        ActivityUtils.startActivity(getContext(), TrainCourseNewsActivity.class
                , new BundleBuilder().putString("zhuanti_id", trainCourse.zhuanti_id).getBundle());
    }

    @Override
    public Object getParams() {
        return categoryId;
    }

    @Override
    public BasePresenter providePresenter() {
        return createPresenter();
    }

    public TrainTopicPresenter createPresenter()
    {
        return new TrainTopicPresenter();
    }

    @Override
    public ActivityDelegate provideAdapter() {
        return createAdapter();
    }




    /**
     * Holds the same adapter object that createAdapter returns.
     */
    private TrainCourseTopicAdapter adapter17;

    public BaseRecyclerAdapter createAdapter() {
        // The adapter receives the fragment manager, which may be null if the fragment is not
        // attached.
        adapter17 = new TrainCourseTopicAdapter(getContext(), getFragmentManager());
        return adapter17;
    }
}
