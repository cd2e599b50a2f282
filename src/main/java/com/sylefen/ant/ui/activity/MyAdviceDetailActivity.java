/*
 * Shows one quiz: a MyAdviceTwoView header filled by showAdvice, a list from MyAdviceDetailAdapter
 * keyed by quizId, a MyFootView footer, and agree and disagree buttons. initThings reads "quiz_id"
 * and "position", asks for the quiz info, then refreshes the list. Each button sends state "3" or
 * "4" and records it. refreshAdvice then posts the recorded status and position as event 2054 for
 * MyAdviceActivity and closes the page.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.adapter.MyAdviceDetailAdapter;
import com.sylefen.ant.ui.mvp.presenter.MyAdvicePresenter;
import com.sylefen.ant.ui.mvp.view.AdviceView;
import com.sylefen.ant.ui.mvp.model.MyAdvice;
import com.sylefen.ant.ui.widget.MyAdviceTwoView;
import com.sylefen.ant.ui.widget.MyFootView;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;
import com.tellelia.widget.footer.LoadMoreFooterView;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.tellelia.widget.shapview.RectButton;

public class MyAdviceDetailActivity extends BaseRecyclerActivity implements AdviceView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iRecyclerView)
    IRecyclerView iRecyclerView;
    @BindView(R.id.rect_agree)
    RectButton rectAgree;
    @BindView(R.id.rect_unagree)
    RectButton rectUnagree;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.lin_hihed)
    LinearLayout linHihed;
    MyAdviceTwoView headerView;
    MyFootView footerView;
    private String quizId;
    /**
     * Stays null until a button is tapped, which keeps refreshAdvice from posting or finishing.
     */
    private String status = null;
    /**
     * The list page's row index. Bundle.getInt gives 0 when the extra is absent.
     */
    private int position;

    @Override
    protected void addFooter() {
        super.addFooter();
        footerView = new MyFootView(getContext());
        iRecyclerView.addFooterView(footerView);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_advice_detail;
    }

    @Override
    protected void addHeaderView() {
        super.addHeaderView();
        // Kept in a field because showAdvice fills it later. showAdvice needs this to have run
        // first.
        headerView = new MyAdviceTwoView(getContext());
        iRecyclerView.addHeaderView(headerView);
    }

    @Override
    public void onItemClick(int position, Object data, View v) {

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
        return new MyAdviceDetailAdapter(getContext());
    }

    public MyAdvicePresenter newPresenter() {
        return new MyAdvicePresenter();
    }

    @Override
    public Object getRequestParams() {

        // Null when no extras were passed. The refresh in initThings still runs.
        return quizId;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            quizId = bundle.getString("quiz_id");
            position=bundle.getInt("position");
            ((MyAdvicePresenter) presenter).loadMyInfo(quizId);
        }

        ((MyAdvicePresenter) presenter).refresh();
    }


    @Override
    public void showAdvice(MyAdvice myAdvice) {
        headerView.setData(myAdvice);
        // Statuses "2" and "4" show linHihed; any other status hides it, for example "3" after
        // agreeing.
        if (myAdvice.status.equals("2") || myAdvice.status.equals("4")) {
            linHihed.setVisibility(View.VISIBLE);
        } else {
            linHihed.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshAdvice() {

        // For example, agreeing on the row at position 2 posts (2054, "3", 2), and the list page
        // then sets that row's status to "3".
        if (status != null) {
            // 2054: tells the list page that this quiz's status changed
            RxBus.getInstance().post(new EventMessage(2054, status,position));

            finish();

        }
    }

    @Override
    public void initListeners() {

        rectAgree.setOnClickListener(view -> {
            ((MyAdvicePresenter) presenter).setQuizState(quizId, "3");
            // Recorded after the request call. refreshAdvice uses it whenever it runs.
            status = "3";
        });
        rectUnagree.setOnClickListener(view -> {
            ((MyAdvicePresenter) presenter).setQuizState(quizId, "4");
            status = "4";
        });

    }

    @Override
    public void onLoadMoreDone(boolean requestResultCode) {
        super.onLoadMoreDone(requestResultCode);
        // loadMoreFooterView belongs to the base class. All three overrides hide it after the base
        // handling, so this page never shows a load-more footer.
        if (null != loadMoreFooterView)
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void onNoMoreData() {
        super.onNoMoreData();
        if (null != loadMoreFooterView)
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
    }

    @Override
    public void onRefreshDone(boolean requestResultCode) {
        super.onRefreshDone(requestResultCode);
        if (null != loadMoreFooterView)
            loadMoreFooterView.setStatus(LoadMoreFooterView.Status.GONE);
    }
}
