package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.AccountSecurityView;
import com.tellelia.base.presenter.BasePresenter;

/**
 * 此类用途：账号安全
 */
public class EmptyPresenter extends BasePresenter<AccountSecurityView> {
}
