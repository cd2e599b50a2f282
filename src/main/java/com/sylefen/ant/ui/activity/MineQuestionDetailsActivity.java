/*
 * Shows one quiz question and its answers in a recycler list topped by a header view, driven by a
 * QuestionPresenter. initThings reads the quiz_id extra. That value becomes the request parameter
 * for the base list code, and the same id goes to the delete dialog and to the commit screen.
 * RxBus subscriptions registered through addRxBus turn Integer and EventMessage events into
 * presenter refreshes or deletions. refreshQuestions closes the loading dialog and then asks for a
 * fresh list.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.MineQuestionDetailsAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.model.MyQuestionAllContent;
import com.sylefen.ant.ui.mvp.presenter.QuestionPresenter;
import com.sylefen.ant.ui.mvp.view.QuestionListView;
import com.sylefen.ant.ui.widget.dialog.DeleteHintsDialog;
import com.sylefen.ant.ui.widget.header.HeaderMyQuestionContent;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.tellelia.widget.shapview.RectButton;

public class MineQuestionDetailsActivity extends BaseRecyclerActivity implements QuestionListView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.rect_commit)
    RectButton rectCommit;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    /**
     * Created in addHeader; showQuestions and initListeners both dereference it, so they depend on
     * addHeader having run before them.
     */
    private HeaderMyQuestionContent header;
    /**
     * Stays null until initThings reads the extras, and remains null when the intent has no extras
     * or no quiz_id entry; getRequestParams, the delete dialog and the commit screen all receive
     * this value.
     */
    private String quizId;
    private String user;
    private String questionType;
    private String placeholder = new String();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_question_details;
    }

    public BaseRecyclerAdapter createAdapter() {
        // The adapter gets the same presenter instance the activity drives, cast to
        // QuestionPresenter, so createPresenter must keep returning that type or this cast fails.
        return new MineQuestionDetailsAdapter(getContext(), (QuestionPresenter) presenter);
    }

    @Override
    public void showQuestions(MyQuestionAllContent allContent) {
        // The counts are taken from the whole response, while SetData receives only its question
        // part.
        header.setCount(allContent);
        header.SetData(allContent.question);
    }

    @Override
    protected void addHeader() {
        super.addHeader();
        header = new HeaderMyQuestionContent(getContext());
        iRecyclerView.addHeaderView(header);
    }

    @Override
    public Object getRequestParams() {
        return quizId;
    }

    @Override
    public void initListeners() {
        header.getimageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog gets the fixed tag "myquest2" plus quizId as read at click time, so
                // it sees whatever initThings stored.
                DeleteHintsDialog dialog = new DeleteHintsDialog(MineQuestionDetailsActivity.this,
                        "myquest2", quizId);
                dialog.show();
            }
        });

        rectCommit.setOnClickListener(v -> {
            // The commit screen receives the quiz id under quiz_id and the literal string quiz_id
            // as its type.
            ActivityUtils.startActivity(getContext(), MyQuestionCommitActivity.class, new BundleBuilder()
                    .putString("quiz_id", quizId)
                    .putString("type", "quiz_id")
                    .getBundle());
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            quizId = bundle.getString("quiz_id");
            user = bundle.getString("user");
            questionType = bundle.getString("type");
            // A type of either answer or myquest switches the title bar style once; any other
            // type, or a null one, keeps the default style.
            if (questionType != null) {
                if (questionType.equals("answer")) {
                    titleBar.switchStyle();
                }
                if (questionType.equals("myquest")) {
                    titleBar.switchStyle();
                }
            }
        }

        // Integer events 14 and 2007 each trigger a presenter refresh; every other integer is
        // ignored.
        addRxBus(RxBus.getInstance().toObservable(Integer.class).subscribe(integer -> {
            if (integer == 14) {
                ((QuestionPresenter) presenter).refresh();
            }
            if (integer == 2007) {
                ((QuestionPresenter) presenter).refresh();
            }
        }));
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            // The event text is passed straight to the presenter: codes 2008 and 2010 both go to
            // deleteAnswer, 2009 goes to deleteQuestionInfo, and any other code does nothing.
            switch (eventMessage.code) {
                case 2008:
                    ((QuestionPresenter) presenter).deleteAnswer(eventMessage.text);
                    break;
                case 2009:
                    ((QuestionPresenter) presenter).deleteQuestionInfo(eventMessage.text);
                    break;
                case 2010:
                    ((QuestionPresenter) presenter).deleteAnswer(eventMessage.text);
                    break;
                default:
                    break;
            }
        }));

        ((QuestionPresenter) presenter).init();

    }

    @Override
    public BasePresenter createPresenter() {
        // Delegating to newPresenter keeps the presenter a QuestionPresenter, which every cast in
        // this activity and its adapter requires.
        return newPresenter();
    }


    @Override
    public void onItemClick(int position, Object item, View view) {

    }

    @Override
    public ActivityDelegate getAdapter() {
        return createAdapter();
    }

    public QuestionPresenter newPresenter() {
        return new QuestionPresenter();
    }

    @Override
    public void refreshQuestions() {
        // Any loading dialog is closed first, then the presenter is asked to reload the list.
        DialogUtil.dismissLoading();
        ((QuestionPresenter) presenter).refresh();
    }
}
