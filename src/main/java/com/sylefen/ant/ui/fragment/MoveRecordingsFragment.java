/*
 * Lists MoveRecordingsF entries loaded by RevokeRecordPresenter and reacts to three RxBus codes.
 * Code 2047 forwards a revoke request to the presenter using the event's position, text and extra.
 * Code 2048 marks a row as state "5" with yichang_rescind "1", and code 2051 marks it as state
 * "6". getParams always returns an empty string.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.MoveRecordingsFAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.model.MoveRecordingsF;
import com.sylefen.ant.ui.mvp.presenter.RevokeRecordPresenter;
import com.sylefen.ant.ui.mvp.view.ChatView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

public class MoveRecordingsFragment extends BaseListFragment<RevokeRecordPresenter> implements ChatView {

    private String id = new String();

    private static MoveRecordingsFragment instance;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        presenter.loadData();


        addSubscription(RxBus.getInstance().toObservable(EventMessage.class).doOnNext(eventMessage -> {
            // The event's text is the referer order id, extra is the type, and data is the row
            // position. All three go to presenter.revoke unchanged.
            if (eventMessage.code == 2047) {
                String referer_order_id = eventMessage.text;
                String type = eventMessage.extra;
                int position = (int) eventMessage.data;
                presenter.revoke(position, referer_order_id, type);
            } else if (eventMessage.code == 2048) {
                // data must be an Integer within the current list; otherwise the cast or get
                // throws.
                int target = (int) eventMessage.data;
                MoveRecordingsF moveRecordingsF = (MoveRecordingsF) adapter.getData().get(target);
                moveRecordingsF.state = "5";
                moveRecordingsF.state_msg = "已完成";
                // Beyond the state change, this code also sets yichang_rescind to "1"; code 2051
                // below does not.
                moveRecordingsF.yichang_rescind = "1";
                adapter.getRecyclerAdapter().notifyItemChanged(target);
            } else if (eventMessage.code == 2051) {
                int target = (int) eventMessage.data;
                MoveRecordingsF moveRecordingsF = (MoveRecordingsF) adapter.getData().get(target);
                moveRecordingsF.state = "6";
                moveRecordingsF.state_msg = "撤销中";
                adapter.getRecyclerAdapter().notifyItemChanged(target);
            }
        }).subscribe());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_move_recordings_f;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onItemClick(int position, Object data, View view) {

    }

    @Override
    public Object getParams() {
        return id;
    }

    @Override
    public BasePresenter providePresenter() {
        return createPresenter();
    }

    public RevokeRecordPresenter createPresenter() {
        return new RevokeRecordPresenter();
    }

    @Override
    public ActivityDelegate provideAdapter() {
        return createAdapter();
    }

    /**
     * Holds the same adapter object that createAdapter returns.
     */
    private MoveRecordingsFAdapter adapter15;

    public BaseRecyclerAdapter createAdapter() {
        adapter15 = new MoveRecordingsFAdapter(getContext(), presenter);
        return adapter15;
    }

}
