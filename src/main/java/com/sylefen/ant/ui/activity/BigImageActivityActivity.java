/*
 * Screen built on the activity_big_image layout, with a ListPresenter from createPresenter. Setup
 * only hands the activity to the title bar, and initListeners registers nothing.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.ListPresenter;
import com.sylefen.ant.ui.mvp.view.BroadcastMarkerView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.widget.TitleBar;

public class BigImageActivityActivity extends BaseMvpActivity implements BroadcastMarkerView {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    private String imageUrl=new String();

    /**
     * createPresenter delegates here, so a new ListPresenter is built each time the base class
     * asks for one.
     */
    public ListPresenter newImagePresenter() {
        return new ListPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_big_image;
    }

    @Override
    public BasePresenter createPresenter() {
        return newImagePresenter();
    }

    @Override
    public void initListeners() {
    }

    @Override
    protected void initThings(Bundle bundle) {
        titleBar.setView(this);


    }
}
