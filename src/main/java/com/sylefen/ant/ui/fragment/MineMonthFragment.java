/*
 * Shows a points balance: initView asks IntegraBalancePresenter for the balance with argument 3,
 * and showIntegral writes the total into tvCount and passes the entry list to MineIntegraView. The
 * presenter is created through createPresenter and cast back to IntegraBalancePresenter.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpFragment;
import com.sylefen.ant.ui.mvp.model.MineIntegra;
import com.sylefen.ant.ui.mvp.presenter.IntegraBalancePresenter;
import com.sylefen.ant.ui.mvp.view.IntegralView2;
import com.sylefen.ant.ui.widget.MineIntegraView;
import com.tellelia.base.presenter.BasePresenter;

public class MineMonthFragment extends BaseMvpFragment
        implements IntegralView2 {
    @BindView(R.id.mine)
    MineIntegraView mine;
    @BindView(R.id.tv_count)
    TextView tvCount;
    private static MineMonthFragment instance;
    public MineMonthFragment() {
    }

    public IntegraBalancePresenter createMonthPresenter() {
        return new IntegraBalancePresenter();
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ((IntegraBalancePresenter) presenter).loadBalance(3);
    }

    @Override
    public void showIntegral(MineIntegra integra) {
        // The point value is appended right after the label string with no separator.
        tvCount.setText(getString(R.string.food_stamps_combined) + integra.point);
        mine.setDatas(integra.list);
    }

    @Override
    public void bindListeners() {

    }





    @Override
    public int getLayoutId() {
        return R.layout.fragment_integra;
    }

    /**
     * initView's cast depends on this returning an IntegraBalancePresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return createMonthPresenter();
    }
}
