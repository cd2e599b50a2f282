/*
 * Lists the comments for one quiz below a header that shows the quiz itself. initThings reads
 * quiz_id and zhuanti_id from the extras and asks QuizPresenter2 to load the quiz. showQuiz fills
 * the header and only then calls the presenter's refresh. New comments reach the adapter two ways:
 * an RxBus EventMessage with code 2028, or a result for request code 1234 whose extras are turned
 * into a TrainCourseComment. The exit button opens CourseNoteEditActivity with the quiz id and
 * type "4".
 */
package com.sylefen.ant.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.TrainCourseCommentAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.model.CourseQuizInfo;
import com.sylefen.ant.ui.mvp.model.TrainCourseComment;
import com.sylefen.ant.ui.mvp.presenter.QuizPresenter2;
import com.sylefen.ant.ui.mvp.view.CourseQuizView;
import com.sylefen.ant.ui.widget.TrainCommentHeader;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.tellelia.widget.shapview.RectButton;

public class TrainCourseCommentActivity extends BaseRecyclerActivity  implements CourseQuizView{
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.exit_view)
    RectButton exitView;
    /**
     * Starts as an empty string and is replaced by the "quiz_id" extra, which is null if the key
     * is absent. It serves as the request params and is passed to the note editor.
     */
    private String quizId = new String();
    private TrainCommentHeader header;
    /**
     * Set in provideDelegate. The RxBus handler and onActivityResult call addComment on it, so
     * both need provideDelegate to have run first.
     */
    private TrainCourseCommentAdapter adapter;
    private String zhuantiId;

    @Override
    public void showQuiz(CourseQuizInfo quizInfo) {
        // header is created in initHeader; this callback relies on that having happened before the
        // quiz info arrives.
        header.setData(quizInfo);
        ((QuizPresenter2) presenter).refresh();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_train_course_comment;
    }

    @Override
    protected void initHeader() {
        super.initHeader();
        // The header is added to the recycler once, here; showQuiz later fills it with data.
        header = new TrainCommentHeader(getContext());
        iRecyclerView.addHeaderView(header);
    }

    @Override
    public BaseRecyclerAdapter provideDelegate() {
        adapter = new TrainCourseCommentAdapter(getContext());
        return adapter;
    }

    @Override
    public QuizPresenter2 createPresenter() {
        return new QuizPresenter2();
    }

    @Override
    public Object getRequestParams() {
        return quizId;
    }

    @Override
    public void initListeners() {
        exitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // quizId is read when the button is clicked, so the editor gets the value taken
                // from the extras, not the initial empty string.
                ActivityUtils.startActivity(getContext(), CourseNoteEditActivity.class, new BundleBuilder().putString("quiz_id",  quizId).putString("type","4").getBundle());
            }
        });
    }

    @Override
    public void onItemClick(int position, Object item, View view) {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        // The result is set to OK up front, before any user action, and set again in onStop.
        setResult(RESULT_OK);
        Bundle extras = getIntent().getExtras();
        // Without extras, quizId stays an empty string and that value still goes to loadQuizInfo.
        if (extras != null) {
            quizId = extras.getString("quiz_id");
            zhuantiId = extras.getString("zhuanti_id");
        }
        ((QuizPresenter2) presenter).loadQuizInfo(quizId);
        // Only events with code 2028 are handled. Their data is cast to TrainCourseComment. Stream
        // errors are only printed.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(notice -> {
            if (notice.code== 2028){
                TrainCourseComment comment= (TrainCourseComment) notice.data;
                // This path adds the comment and then calls refresh; the result path below only
                // calls addComment.
                adapter.addComment(comment);
                adapter.refresh();
            }
        },Throwable::printStackTrace));
    }

       @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both RESULT_OK and request code 1234 are required; any other result is ignored.
        if (resultCode == RESULT_OK && requestCode == 1234){
            Bundle extras = data.getExtras();
            if (extras!=null){
                String addtime = extras.getString("addtime");
                String user_avatar = extras.getString("user_avatar");
                String name = extras.getString("name");
                String user_level = extras.getString("user_level");
                String images = extras.getString("images");
                String answer = extras.getString("answer");
                // The constructor's argument order (addtime, answer, avatar, name, images, level)
                // differs from the order in which the extras are read above.
                TrainCourseComment search = new TrainCourseComment(addtime, answer, user_avatar, name,images, user_level);
                adapter.addComment(search);
            }
        }
    }

    @Override
    protected void onStop() {
        // The result is set before super.onStop runs.
        setResult(RESULT_OK);
        super.onStop();
    }
}
