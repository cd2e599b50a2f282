/*
 * A list screen built on BaseRecyclerActivity: getAdapter supplies a new DaiLiAuditManageAdapter,
 * getRequestParams the data string and createPresenter a DaiLiAuditPresenter. initThings runs the
 * base setup, attaches the title bar and calls loadData once. It also subscribes to RxBus, so that
 * an event with code 2042 removes the adapter row at the position it carries.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.DaiLiAuditManageAdapter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.presenter.DaiLiAuditPresenter;
import com.sylefen.ant.ui.mvp.view.ReloadView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;

public class DaiLiAuditManageActivity extends BaseRecyclerActivity  implements ReloadView{
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Starts empty and is returned as is by getRequestParams.
     */
    private String data=new String();


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_dai_li_audit_manage;
    }

    @Override
    public Object getRequestParams() {
        return data;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public ActivityDelegate getAdapter() {
        return createAdapter();
    }

    public BaseRecyclerAdapter createAdapter() {
        return new DaiLiAuditManageAdapter(getContext());
    }

    @Override
    public void onItemClick(int i, Object o, View view) {

    }

    @Override
    public void reload() {

    }
    public DaiLiAuditPresenter newPresenter(){
        return new DaiLiAuditPresenter();
    }

    @Override
    public void initListeners() {

    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);
        ((DaiLiAuditPresenter) presenter).loadData();
        // The subscription is handed to addRxBus; errors in the stream are only printed.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe(eventMessage -> {
            if (eventMessage.code==2042){

                // A 2042 event must carry an Integer position, since data is cast to int before
                // removeItem.
                int position=(int) eventMessage.data;
                adapter.removeItem(position);
            }
        }, Throwable::printStackTrace));
    }
}
