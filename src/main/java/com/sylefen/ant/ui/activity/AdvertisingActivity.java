/*
 * Shows a screen made of a title bar, with a ProductPresenter as its presenter and no listeners of
 * its own; initThings only connects the title bar to this activity.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.ProductPresenter;
import com.sylefen.ant.ui.mvp.view.SettingView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.widget.TitleBar;

public class AdvertisingActivity extends BaseMvpActivity implements SettingView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;


    /**
     * createPresenter delegates here, so the presenter type is chosen in one place.
     */
    public ProductPresenter newPresenter() {
        return new ProductPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {

    }


    @Override
    protected void initThings(Bundle savedInstanceState) {
        titleBar.setView(this);
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_advertising;
    }
}
