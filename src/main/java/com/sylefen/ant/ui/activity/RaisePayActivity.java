/*
 * Screen with two image buttons and a title bar, whose start-up ties the title bar to this
 * activity and keeps the order id passed in the launching intent. The presenter it supplies is a
 * BlankPresenterFour, and no listeners are attached to either button.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;
import android.widget.ImageButton;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.BlankPresenterFour;
import com.sylefen.ant.ui.mvp.view.ProductView2;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.widget.TitleBar;

public class RaisePayActivity extends BaseMvpActivity implements ProductView2 {

    @BindView(R.id.btn_alipay)
    ImageButton btnAlipay;
    @BindView(R.id.btn_wx)
    ImageButton btnWx;
    @BindView(R.id.title_bar)
    TitleBar _TitleBar;

    private String orderId;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_raise_pay;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        _TitleBar.setView(this);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            // orderId stays null when the intent carries no extras or has no "id" entry.
            orderId = b.getString("id");
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return createPayPresenter();
    }

    public BlankPresenterFour createPayPresenter() {
        return new BlankPresenterFour();
    }

    @Override
    public void initListeners() {

    }
}
