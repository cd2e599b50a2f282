/*
 * Lists items fetched by NoticePresenter for the "type" argument, which getParams returns. After
 * the first load in initView, every RxBus event with code 2058 starts another full load. Taps on
 * rows do nothing here, and the adapter receives the presenter directly.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.MReversionAdapter;
import com.sylefen.ant.ui.base.BaseListFragment;
import com.sylefen.ant.ui.mvp.presenter.NoticePresenter;
import com.sylefen.ant.ui.mvp.view.TaskView;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;

public class MReversionFragment extends BaseListFragment<NoticePresenter> implements TaskView {

    /**
     * Empty until initView reads "type". It becomes null if the arguments exist but lack that key.
     */
    private String type = new String();

    private static MReversionFragment instance;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
        }
        presenter.loadData();


        RxBus rxBus = RxBus.getInstance();
        // reload the list when event 2058 arrives
        addSubscription(rxBus.toObservable(EventMessage.class).subscribe(eventMessage -> {
            // Each 2058 event triggers its own loadData, so two events in a row start two loads.
            // Other codes are ignored.
            if (eventMessage.code == 2058) {
                presenter.loadData();
            }
        }, Throwable::printStackTrace));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mreversion;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onItemClick(int position, Object data, View view) {

    }

    @Override
    public Object getParams() {
        return type;
    }

    @Override
    public BasePresenter providePresenter() {
        return createPresenter();
    }

    public NoticePresenter createPresenter()
    {
        return new NoticePresenter();
    }

    @Override
    public ActivityDelegate provideAdapter() {
        return createAdapter();
    }

    public BaseRecyclerAdapter createAdapter() {
        // The adapter gets the same presenter the fragment uses, so rows share its state.
        return new MReversionAdapter(getContext(), presenter);
    }

}
