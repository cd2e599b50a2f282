/*
 * Question detail screen built on BaseRecyclerActivity that also shows live ("zhibo") messages.
 * setupHeader adds a HeaderMyQuestionContent above the list, createAdapter builds a
 * MyQuestionDetialsAdapter around the presenter, and getRequestParams supplies the quiz id and
 * type for list requests. initThings reads the extras, adjusts the title bar, subscribes to RxBus
 * integer and EventMessage events, and then asks the presenter for details. Results come back
 * through showQuestion, showLive or showLiveTip. Each of these refreshes the list and sets the
 * adapter's mode.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.MyQuestionDetialsAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.model.MyQuestionAllContent;
import com.sylefen.ant.ui.mvp.model.ZhiBo;
import com.sylefen.ant.ui.mvp.presenter.QuestionDetailsPresenter;
import com.sylefen.ant.ui.mvp.view.LiveView;
import com.sylefen.ant.ui.widget.dialog.DeleteHintsDialog;
import com.sylefen.ant.ui.widget.header.HeaderMyQuestionContent;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.tellelia.widget.shapview.RectButton;

public class MyQuestionDetialsActivity extends BaseRecyclerActivity implements LiveView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.lay_body)
    FrameLayout layBody;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.rect_commit)
    RectButton rectCommit;
    private HeaderMyQuestionContent header;
    private MyQuestionDetialsAdapter adapter;
    /**
     * Overwritten with quizId each time getRequestParams runs.
     */
    private String requestArgs = new String();
    /**
     * Defaults to "answer", but initThings replaces it with the "type" extra, possibly null,
     * whenever a bundle is present.
     */
    private String type = "answer";

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_question_detials;
    }

    @Override
    protected void setupHeader() {
        // header is created here and is used later by initListeners and the show callbacks; the
        // RxBus handler checks it for null.
        super.setupHeader();
        header = new HeaderMyQuestionContent(getContext());
        iRecyclerView.addHeaderView(header);
    }

    @Override
    public Object getRequestParams() {
        // Returns a two-element array, for example quiz id "42" with type "zhibo" gives ["42",
        // "zhibo"].
        requestArgs = quizId;
        return new String[]{requestArgs, type};
    }

    public QuestionDetailsPresenter newPresenter() {
        return new QuestionDetailsPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public ActivityDelegate createAdapter() {
        return newAdapter();
    }

    public BaseRecyclerAdapter newAdapter() {
        // The adapter is kept in a field so showQuestion, showLive and showLiveTip can switch its
        // mode.
        adapter = new MyQuestionDetialsAdapter(getContext(), (QuestionDetailsPresenter) presenter);
        return adapter;
    }

    @Override
    public void initListeners() {
        header.getimageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the header image opens DeleteHintsDialog tagged "myquest2" with this
                // quiz id.
                DeleteHintsDialog deleteHintsDialog = new DeleteHintsDialog(MyQuestionDetialsActivity.this, "myquest2", quizId);
                deleteHintsDialog.show();
            }
        });
        // type is forwarded, so a zhibo detail screen opens the commit screen in its reply mode.
        rectCommit.setOnClickListener(v -> ActivityUtils.startActivity(getContext(), MyQuestionCommitActivity.class,
                new BundleBuilder().putString("quiz_id", quizId).putString("type", type).getBundle()));
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A null or empty type reloads with "" and zhibo reloads with "zhibo". Other types such as
        // "answer" only run the base refresh here.
        if(TextUtils.isEmpty(type)){
            ((QuestionDetailsPresenter) presenter).loadQuestionDetails(quizId, "");
        }else if(type.equals("zhibo")){
            ((QuestionDetailsPresenter) presenter).loadQuestionDetails(quizId, "zhibo");
        }
    }

    private String user, quizId;
    private String userId = "";
    private String currentUserId = "";

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);

        currentUserId = PreferenceUtil.getInstance().getString2("user_id");
        // userId starts as the stored user id but is replaced by the "user_id" extra, possibly
        // null, when a bundle is present.
        userId = currentUserId;

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            quizId = bundle.getString("quiz_id");
            user = bundle.getString("user");
            type = bundle.getString("type");
            userId = bundle.getString("user_id");
            Log.e("dashkasd", quizId + "");
            // "answer" and "myquest" show the right image; "zhibo" changes the title and turns the
            // commit button into a reply button.
            if (type != null) {
                if (type.equals("answer")) {
                    titleBar.showImgRight();
                }
                if (type.equals("myquest")) {
                    titleBar.showImgRight();
                }

                if(type.equals("zhibo")){
                    titleBar.setTitle(getString(R.string.details_message));
                    rectCommit.setText(getString(R.string.reply));//回复
                }
            }
        }
        addRxBus(RxBus.getInstance().toObservable(Integer.class).subscribe(integer -> {
            if (integer == 14) {
                io.vov.vitamio.utils.Log.e("daaksdj", "QA_ANSWER");

                if (header != null) {
                    try {
                        // Adds one to the header's answer count, so "3" becomes 4. Text that does
                        // not parse, including null, falls into the catch and sets the count to 1.
                        int count = Integer.parseInt(header.getAnswer_num());
                        count = count + 1;
                        header.setCount(count);
                    } catch (Exception e) {
                        header.setCount(1);
                    }
                }

                ((QuestionDetailsPresenter) presenter).refresh();
            }

            // 2007 only refreshes the list without changing the header count.
            if (integer == 2007) {
                ((QuestionDetailsPresenter) presenter).refresh();
            }
        }));
        // 2008 and 2010 delete the answer eventMessage.data, and 2009 deletes the question.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.code == 2008 || eventMessage.code == 2010) {
                ((QuestionDetailsPresenter) presenter).deleteAnswer((String) eventMessage.data);
            } else if (eventMessage.code == 2009) {
                ((QuestionDetailsPresenter) presenter).deleteQuestion((String) eventMessage.data);
            }
        }));
        // Any type other than zhibo, including null, loads with "", unlike onRefresh, which skips
        // types that are neither empty nor zhibo.
        if(TextUtils.isEmpty(type) || !type.equals("zhibo")){
            ((QuestionDetailsPresenter) presenter).loadQuestionDetails(quizId,"");
        }else{
            ((QuestionDetailsPresenter) presenter).loadQuestionDetails(quizId,"zhibo");
        }
    }

    @Override
    public void showQuestion(MyQuestionAllContent question) {
        header.setCount(question);
        header.SetData(question.question);
        ((QuestionDetailsPresenter) presenter).refresh();

        // The question's owner gets the adapter's good mode, and everyone else gets normal mode;
        // currentUserId comes from preferences in initThings.
        if (currentUserId.equals(question.question.user_id)) {
            adapter.setModeGood();
        } else {
            adapter.setModeNormal();
        }
    }

    @Override
    public void showLive(ZhiBo live) {
        // Live messages fill the header from the ZhiBo object and lock the adapter.
        header.SetData(live);
        ((QuestionDetailsPresenter) presenter).refresh();
        adapter.setModeLocked();
    }

    @Override
    public void showLiveTip(String tip) {
        // Shows the tip, closes any loading dialog, reloads the list and returns the adapter to
        // normal mode.
        ToastUtil.showToast(getContext(), tip);
        DialogUtil.dismissLoading();
        ((QuestionDetailsPresenter) presenter).refresh();
        adapter.setModeNormal();
    }

    @Override
    public void onItemClick(int position, Object markedCommit, View view) {

    }

    /**
     * Message what 1 dismisses the loading dialog; other values only reach the default handling.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (msg.what == 1) {
                DialogUtil.dismissLoading();
            }
            super.handleMessage(msg);
        }
    };

}
