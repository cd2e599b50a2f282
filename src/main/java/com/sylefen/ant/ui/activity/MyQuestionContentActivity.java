/*
 * Shows one question and its answers. initThings reads "quiz_id", "user" and "type" and adjusts
 * the answer button and title bar. It subscribes to RxBus integer events so that 14 reloads the
 * question, and then loads it once. showQuestion fills the header and answer list from the
 * presenter's result. The commit button opens MyQuestionCommitActivity, and the title bar's right
 * image asks the presenter to delete the question.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.model.MyQuestionAllContent;
import com.sylefen.ant.ui.mvp.presenter.QuestionDetailPresenter;
import com.sylefen.ant.ui.mvp.view.QuestionDetailView;
import com.sylefen.ant.ui.widget.MyQuestionView;
import com.sylefen.ant.ui.widget.header.HeaderMyQuestionContent;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.shapview.RectButton;

import java.util.List;

public class MyQuestionContentActivity extends BaseMvpActivity implements QuestionDetailView {
    @BindView(R.id.title_bar)
    TitleBar _TitleBar;
    /**
     * Answer list from the latest showQuestion call; it is replaced on every reload.
     */
    List<MyQuestionAllContent.AnswerBean> answers;
    @BindView(R.id.header)
    HeaderMyQuestionContent header;
    @BindView(R.id.items)
    MyQuestionView items;
    @BindView(R.id.rect_commit)
    RectButton rectCommit;
    private String quizId, user, type = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_question_content;
    }

    public QuestionDetailPresenter newPresenter() {
        return new QuestionDetailPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        // Only quiz_id is passed, so MyQuestionCommitActivity gets no type and submits through
        // addAnswer2.
        rectCommit.setOnClickListener(v -> ActivityUtils.startActivity(getContext(), MyQuestionCommitActivity.class, new BundleBuilder().putString("quiz_id", quizId).getBundle()));
        _TitleBar.getImgRight().setOnClickListener(v -> {
            ((QuestionDetailPresenter) presenter).deleteQuestion(quizId);
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            quizId = bundle.getString("quiz_id");
            user = bundle.getString("user");
            type = bundle.getString("type");
            // Any non-null "user" extra hides the answer button, even an empty string.
            if (user != null) {
                rectCommit.setVisibility(View.GONE);
            }
            // Both "answer" and "myquest" show the title bar's right image, which initListeners
            // wires to deleteQuestion.
            if (type != null) {
                if (type.equals("answer")) {
                    _TitleBar.showImgRight();
                }
                if (type.equals("myquest")) {
                    _TitleBar.showImgRight();
                }
            }
        }
        // 14 is posted by MyQuestionCommitActivity.clearMarks after a non-market answer, so a new
        // answer reloads this question; addRxBus keeps the subscription with the activity.
        addRxBus(RxBus.getInstance().toObservable(Integer.class).subscribe(integer -> {
            if (integer == 14) {
                ((QuestionDetailPresenter) presenter).loadQuestionInfo(quizId);//重新加载
            }
        }));
        ((QuestionDetailPresenter) presenter).loadQuestionInfo(quizId);
    }

    @Override
    public void showQuestion(MyQuestionAllContent question) {
        answers = question.answer;
        header.setCount(question);
        header.SetData(question.question);
        items.setDatas(question.answer, (QuestionDetailPresenter) presenter);
        if (user != null) {
        }
    }

    @Override
    public void clearQuestion() {

    }


}
