/*
 * Lists MoveRecordingsF entries loaded by RevokeConsentPresenter and updates single rows from
 * RxBus events. Events 2049 and 2050 carry a row index in data. The handler rewrites that row's
 * state and display text, then redraws only that row. getParams always returns an empty string,
 * since id is never assigned.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.MoveRecordingsFFFragmentAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.model.MoveRecordingsF;
import com.sylefen.ant.ui.mvp.presenter.RevokeConsentPresenter;
import com.sylefen.ant.ui.mvp.view.ReviewView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

public class MoveRecordingsFFragment extends BaseListFragment<RevokeConsentPresenter> implements ReviewView {

    private String id = new String();

    private static MoveRecordingsFFragment instance;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        presenter.loadData();




         // Uses doOnNext with a bare subscribe, so unlike the other fragments no error callback is
         // supplied. The inherited adapter field gives both the data list and the recycler
         // adapter.
         addSubscription(RxBus.getInstance().toObservable(EventMessage.class).doOnNext(eventMessage -> {
             if(eventMessage.code == 2049){
                 // data must be an Integer holding a valid index into the current list; any other
                 // value throws here.
                 int target = (int) eventMessage.data;
                 MoveRecordingsF moveRecordingsF = (MoveRecordingsF) adapter.getData().get(target);
                 // Code 2049 sets state "5", and code 2050 below sets state "4", each with its
                 // matching text. Only the changed row is redrawn.
                 moveRecordingsF.state = "5";
                 moveRecordingsF.state_msg = "已完成";
                 adapter.getRecyclerAdapter().notifyItemChanged(target);
             }else if(eventMessage.code == 2050) {
                 int target = (int) eventMessage.data;
                 MoveRecordingsF moveRecordingsF = (MoveRecordingsF) adapter.getData().get(target);
                 moveRecordingsF.state = "4";
                 moveRecordingsF.state_msg = "已撤销";
                 adapter.getRecyclerAdapter().notifyItemChanged(target);
             }
         }).subscribe());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_move_recordings_fffragment;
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

    public RevokeConsentPresenter createPresenter()
    {
        return new RevokeConsentPresenter();
    }

    @Override
    public ActivityDelegate provideAdapter() {
        return createAdapter();
    }

    /**
     * The adapter receives the presenter, so rows share the fragment's presenter.
     */
    public BaseRecyclerAdapter createAdapter() {
        return new MoveRecordingsFFFragmentAdapter(getContext(), presenter);
    }

}
