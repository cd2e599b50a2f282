/*
 * Shows the user's points total and a list of point entries, loaded once when the view is created.
 * initView asks IntegraExchangePresenter for exchange data with argument 2. The presenter hands
 * the result back through showIntegral, which fills the count label and the list widget.
 */
package com.sylefen.ant.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpFragment;
import com.sylefen.ant.ui.mvp.model.MineIntegra;
import com.sylefen.ant.ui.mvp.presenter.IntegraExchangePresenter;
import com.sylefen.ant.ui.mvp.view.IntegralView2;
import com.sylefen.ant.ui.widget.MineIntegraView;
import com.tellelia.base.presenter.BasePresenter;

public class MineWeekFragment extends BaseMvpFragment implements IntegralView2 {
    @BindView(R.id.tv_count)
    TextView tvCount;

    @BindView(R.id.mine)
    MineIntegraView mine;

    private static MineWeekFragment instance;

    public IntegraExchangePresenter createPresenter() {
        return new IntegraExchangePresenter();
    }

    @Override
    public void initListener() {

    }

    /**
     * Only starts the load; no base setup or listeners are run here.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        ((IntegraExchangePresenter) presenter).loadExchange(2);

    }

    @Override
    public void showIntegral(MineIntegra data) {
        // The label is the localized prefix string followed directly by the point value, with no
        // separator added.
        tvCount.setText(getString(R.string.food_stamps_combined) + data.point);
        mine.setDatas(data.list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_integra;
    }

    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

}
