/*
 * Shows the user's point total and a list of records drawn in MineIntegraView. On setup it asks
 * IntegraRecordPresenter for records with the argument 1. The presenter answers through
 * showIntegral, which fills the count label and the custom view.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpFragment;
import com.sylefen.ant.ui.mvp.model.MineIntegra;
import com.sylefen.ant.ui.mvp.presenter.IntegraRecordPresenter;
import com.sylefen.ant.ui.mvp.view.IntegralView2;
import com.sylefen.ant.ui.widget.MineIntegraView;
import com.tellelia.base.presenter.BasePresenter;

public class MineDayFragment extends BaseMvpFragment implements IntegralView2 {
    private  static MineDayFragment instance;
    @BindView(R.id.mine)
    MineIntegraView mine;
    @BindView(R.id.tv_count)
    TextView tvCount;

    @Override
    public void onLoadEmpty() {

    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        ((IntegraRecordPresenter) presenter).loadRecords(1);
    }


    @Override
    public void showIntegral(MineIntegra mineIntegra) {
        // The label is the resource string followed directly by point with no separator, so a
        // point of 25 is appended as "25".
        tvCount.setText(getString(R.string.food_stamps_combined)+mineIntegra.point);
        mine.setDatas(mineIntegra.list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_integra;
    }

    public IntegraRecordPresenter createPresenter() {
        return new IntegraRecordPresenter();
    }

    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

}
