/*
 * Shows a screen whose only set-up is giving its title bar a reference to the activity. The
 * presenter is a MineHelpPresenter, and no listeners are registered.
 */
package com.sylefen.ant.ui.activity;

import android.os.Bundle;

import butterknife.BindView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.MineHelpPresenter;
import com.sylefen.ant.ui.mvp.view.MemberView2;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.widget.TitleBar;

public class MineRankActivity extends BaseMvpActivity implements MemberView2 {

    @BindView(R.id.title_bar)
    TitleBar _TitleBar;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mine_rank;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // This override does not call super.initThings, so the title bar setup is the only work
        // done here.
        _TitleBar.setView(this);
    }

    public MineHelpPresenter newPresenter() {
        return new MineHelpPresenter();
    }

}
