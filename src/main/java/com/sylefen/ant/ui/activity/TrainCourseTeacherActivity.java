/*
 * Shows one teacher's details in a list header, with that teacher's topics in the list below;
 * tapping a topic opens TrainCourseNewsActivity. On start, initThings picks one id from the launch
 * extras and asks TeacherPresenter both to load the list and to load the teacher. The teacher
 * comes back through showTeacher, which fills the header view that initHeader created and added to
 * the list.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.TrainCourseTeacherAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.model.Teacher;
import com.sylefen.ant.ui.mvp.model.TrainCourseTopic;
import com.sylefen.ant.ui.mvp.presenter.TeacherPresenter;
import com.sylefen.ant.ui.mvp.view.TeacherView;
import com.sylefen.ant.ui.widget.header.HeaderTeacherInfo;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;

/**
 * 功能描述：//专题作者
 */

public class TrainCourseTeacherActivity extends BaseRecyclerActivity implements TeacherView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    private HeaderTeacherInfo headerTeacherInfo;
    /**
     * Stays empty when the activity starts without extras, because initThings then never replaces
     * it.
     */
    private String targetId = new String();

    @Override
    public void showTeacher(Teacher result) {
        headerTeacherInfo.setData(result);
    }

    @Override
    protected void initHeader() {
        super.initHeader();
        headerTeacherInfo = new HeaderTeacherInfo(getContext());
        iRecyclerView.addHeaderView(headerTeacherInfo);
    }

    private String authorId;
    private String topicId;
    @Override
    public Object getRequestParams() {
        return targetId;
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            authorId = bundle.getString("author_id");
            topicId = bundle.getString("zhuanti_id");
            // author_id wins when it is non-empty; otherwise zhuanti_id is used, even if it is
            // null. For example, author_id "" and zhuanti_id "12" give targetId "12". It is set
            // before the two presenter calls below, so both see the chosen id.
            targetId = !TextUtils.isEmpty(authorId) ? authorId : topicId;
            ((TeacherPresenter) presenter).loadData();
            ((TeacherPresenter) presenter).loadTeacher(targetId);
        }
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
        // Assumes every list item is a TrainCourseTopic; an item of another type makes this cast
        // throw ClassCastException.
        TrainCourseTopic trainCourseTopic = (TrainCourseTopic) data;
        // Only the topic's zhuanti_id goes to the next screen; no author id is passed on.
        ActivityUtils.startActivity(getContext(), TrainCourseNewsActivity.class, new BundleBuilder()
                .putString("zhuanti_id", trainCourseTopic.zhuanti_id)
                .getBundle());
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_train_course_teacher;
    }


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public ActivityDelegate createAdapter() {
        return newTeacherAdapter();
    }

    public BaseRecyclerAdapter newTeacherAdapter() {
        return new TrainCourseTeacherAdapter(getContext());
    }

    public TeacherPresenter newPresenter() {
        return new TeacherPresenter();
    }
}
