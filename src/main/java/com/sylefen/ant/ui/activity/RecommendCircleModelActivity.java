/*
 * Shell screen that shows a title bar and places a new CircleModelsFragment into lay_body. The
 * fragment gets this activity's intent extras as its arguments. The ContentPresenter2 is created
 * but not called here.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.fragment.CircleModelsFragment;
import com.sylefen.ant.ui.mvp.presenter.ContentPresenter2;
import com.sylefen.ant.ui.mvp.view.TicketView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.widget.TitleBar;

public class RecommendCircleModelActivity extends BaseMvpActivity implements TicketView {

    @BindView(R.id.title_bar)
    TitleBar _TitleBar;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_recommend_circle_model;
    }

    public ContentPresenter2 newPresenter() {
        return new ContentPresenter2();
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
        _TitleBar.setView(this);
        CircleModelsFragment fragment = new CircleModelsFragment();
        // The launching intent's extras are passed straight through, so the fragment sees the same
        // keys.
        fragment.setArguments(getIntent().getExtras());
        // Each call to initThings adds one more fragment to lay_body.
        getSupportFragmentManager().beginTransaction().add(R.id.lay_body, fragment).commit();
    }
}
