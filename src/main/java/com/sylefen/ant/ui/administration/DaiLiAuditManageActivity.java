/*
 * Lists agent account audits on a BaseRecyclerActivity, supplying a DaiLiAuditManageAdapter and an
 * AuditListPresenter through the base class's factory hooks. On init it sets up the title bar,
 * asks the presenter to load the list, and listens on the RxBus so that an event with code 2042
 * removes the row at the index the event carries.
 */
package com.sylefen.ant.ui.administration;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.DaiLiAuditManageAdapter;
import com.sylefen.ant.ui.administration.agent.AuditListPresenter;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.mvp.view.ReloadView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.TitleBar;

/**
 * 代理账户审核的Activity
 */
public class DaiLiAuditManageActivity extends BaseRecyclerActivity implements ReloadView {


    @BindView(R.id.title_bar)
    TitleBar titleBar;

    /**
     * Returned unchanged by getRequestParams; nothing in this class assigns it.
     */
    private String content = new String();

    @Override
    public Object getRequestParams() {
        return content;
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public ActivityDelegate provideAdapter() {
        return newAdapter();
    }

    public BaseRecyclerAdapter newAdapter() {
        return new DaiLiAuditManageAdapter(getContext());
    }

    public AuditListPresenter newPresenter() {
        return new AuditListPresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        super.initThings(savedInstanceState);
        titleBar.setView(this);

        ((AuditListPresenter) presenter).loadData();
        // The subscription is handed to addRxBus; errors in the stream are only printed.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class)
                .subscribe(eventMessage -> {
                    if (eventMessage.code == 2042) {
                        // The event's data must be a boxed Integer; any other type throws
                        // ClassCastException, and null throws NullPointerException when unboxed.
                        int index = (int) eventMessage.data;
                        adapter.removeItem(index);
                    }
                }, Throwable::printStackTrace));
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onItemClick(int position, Object data, View view) {
    }

    @Override
    public void reload() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_dai_li_audit_manage;
    }
}
