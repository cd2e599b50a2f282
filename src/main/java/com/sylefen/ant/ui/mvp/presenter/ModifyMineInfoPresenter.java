package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.ShareView2;
import com.tellelia.base.presenter.BasePresenter;

/**
 * Presenter of ModifyMineInfoActivity, which sends no request of its own; adds nothing beyond BasePresenter.
 */
public class ModifyMineInfoPresenter extends BasePresenter<ShareView2> {
}
