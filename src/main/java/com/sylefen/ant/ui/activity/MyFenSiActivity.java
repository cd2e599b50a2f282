/*
 * Shows a list from MyFenSiAdapter, loaded through MyFensiPresenter. Tapping a row opens
 * TaConditionActivity with that row's user_id. getRequestParams hands the base class the query
 * string, and initThings starts the first refresh. initListeners adds nothing.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseRecyclerActivity;
import com.sylefen.ant.ui.adapter.MyFenSiAdapter;
import com.sylefen.ant.ui.mvp.presenter.MyFensiPresenter;
import com.sylefen.ant.ui.mvp.view.AgreementView;
import com.sylefen.ant.ui.mvp.model.MyFenSi;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

public class MyFenSiActivity extends BaseRecyclerActivity implements AgreementView {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Created empty and never changed here, so every list request carries an empty query.
     */
    private String      query=new String();
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_fen_si;
    }

    @Override
    public void onItemClick(int position, Object data, View v) {
        // The cast expects the adapter's items to be MyFenSi; any other item type throws
        // ClassCastException.
        MyFenSi myFensi=(MyFenSi)data;
        ActivityUtils.startActivity(getContext(),TaConditionActivity.class,new BundleBuilder().putString("user_id",myFensi.user_id).getBundle());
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
        return new MyFenSiAdapter(getContext());
    }

    public MyFensiPresenter newPresenter() {
        return new MyFensiPresenter();
    }

    @Override
    public Object getRequestParams() {
        // A single String, unlike the two-element array the advice list sends.
        return query;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Base list setup runs before refresh, and refresh runs before the title bar is
        // wired.
        super.initThings(savedInstanceState);
        ((MyFensiPresenter) presenter).refresh();
        titleBar.setView(this);

    }

    @Override
    public void initListeners() {

    }
}
