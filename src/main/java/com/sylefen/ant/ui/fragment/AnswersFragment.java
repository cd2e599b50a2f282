/*
 * Shows the question-and-answer list for a topic and opens screens to ask or read answers.
 * initView reads the topic and course ids from the arguments, starts the first load through
 * CourseQuizPresenter, and listens on RxBus for events that reload the list or change the course
 * id. The exit button opens the note editor for the current topic and course. Tapping a row opens
 * the comment screen for that quiz. Both screens start with request code 123. getInstance hands
 * out one shared fragment until that fragment is destroyed.
 */
package com.sylefen.ant.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.CourseNoteEditActivity;
import com.sylefen.ant.ui.activity.TrainCourseCommentActivity;
import com.sylefen.ant.ui.adapter.AnswersFragmentAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.model.TrainAnswers;
import com.sylefen.ant.ui.mvp.presenter.CourseQuizPresenter;
import com.sylefen.ant.ui.mvp.view.BaseMarkerView;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.tellelia.widget.shapview.RectButton;

/**
 * 专题详情问答页面
 */
public class AnswersFragment extends BaseListFragment implements BaseMarkerView {
    /**
     * getInstance hands back this one shared fragment until it is destroyed, so its topicId and
     * courseId carry over between uses.
     */
    private static AnswersFragment instance;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.exit_view)
    RectButton exitView;
    /**
     * Starts as an empty string in the constructor and is replaced in initView; it becomes null if
     * the arguments lack "zhuanti_id".
     */
    private String topicId;

    /**
     * Null until initView or a code-56 event sets it, so the note editor can receive a null course
     * id.
     */
    private String courseId;

    /**
     * Keeps the most recent adapter built by createAnswersAdapter.
     */
    private AnswersFragmentAdapter adapter2;

    public AnswersFragment() {
        topicId = new String();
    }

    /**
     * Lazy and unsynchronized, so it is meant for calls from the main thread; a second caller gets
     * the same fragment with whatever ids it already holds.
     */
    public static AnswersFragment getInstance() {
        if (instance == null) {
            instance = new AnswersFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        // Clears the shared reference only when it points at this fragment, so destroying some
        // other AnswersFragment leaves the cached one in place; the next getInstance then builds a
        // new fragment.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    public BaseRecyclerAdapter createAnswersAdapter() {
        // The adapter gets the value of topicId at this moment; a later reassignment in initView
        // does not reach an adapter built before it.
        adapter2 = new AnswersFragmentAdapter(getContext(), topicId);
        return adapter2;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // Arguments are read after super.initView and before the first load, so the presenter's
        // first request already sees these ids.
        Bundle bundle = getArguments();
        if (bundle != null) {
            topicId = bundle.getString("zhuanti_id");
            courseId = bundle.getString("course_id");
        }
        ((CourseQuizPresenter) presenter).loadData();
        // Code 2027 sets the presenter back to page 1 before loading, which reloads the list from
        // the start. Code 56 with text "1" only updates courseId and does not reload. The
        // subscription is registered through addSubscription, and errors are only printed.
        addSubscription(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            // 刷新列表
            if (eventMessage.code == 2027) {
                ((CourseQuizPresenter) presenter).page = 1;
                ((CourseQuizPresenter) presenter).loadData();
            } else if (eventMessage.code == 56) {
                // 更新课程 id
                if ("1".equals(eventMessage.text)) {
                    // The event data must be a String[] with at least five entries; only index 2,
                    // the course id, is kept.
                    String[] values = (String[]) eventMessage.data;
                    String quiz_id = values[0];
                    String zhuanti_id = values[1];
                    String courseId = values[2];
                    String lives_id = values[3];
                    String type = values[4];
                    // Updates the field, not the local variable of the same name, so the next
                    // exit-button click sends this course id.
                    this.courseId = courseId;
                }
            }
        }, Throwable::printStackTrace));
    }

    @Override
    public Object getParams() {
        // Returns the topic id: an empty string before initView, then the "zhuanti_id" argument,
        // which may be null.
        return topicId;
    }

    @Override
    public void setListeners() {
        // Casts the context to Activity, so this fragment must be hosted by an Activity. Type "3"
        // and request code 123 go to the note editor together with the current topic and course
        // ids.
        exitView.setOnClickListener(v -> ActivityUtils.startActivityForResult((Activity) getContext(), CourseNoteEditActivity.class, new BundleBuilder().putString("zhuanti_id", topicId)
                .putString("course_id", courseId)
                .putString("type", "3").getBundle(), 123));
    }

    @Override
    public ActivityDelegate createAdapter() {
        return createAnswersAdapter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_answers_fragment;
    }

    public CourseQuizPresenter createAnswersPresenter() {
        return new CourseQuizPresenter();
    }

    @Override
    public BasePresenter newPresenter() {
        return createAnswersPresenter();
    }

    @Override
    public void onItemClick(int position, Object target, View itemView) {
        // The clicked item must be a TrainAnswers; its quiz_id and the current topic id go to the
        // comment screen.
        TrainAnswers trainAnswers = (TrainAnswers) target;
        ActivityUtils.startActivityForResult((Activity) getContext(), TrainCourseCommentActivity.class, new BundleBuilder()
                .putString("quiz_id", trainAnswers.quiz_id)
                .putString("zhuanti_id", topicId).getBundle(), 123);

    }



}
