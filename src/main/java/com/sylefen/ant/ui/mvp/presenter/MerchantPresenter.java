/*
 * Presenter typed to VoucherView that declares no members of its own, so all behavior comes from
 * BasePresenter.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.VoucherView;
import com.tellelia.base.presenter.BasePresenter;

public class MerchantPresenter extends BasePresenter<VoucherView> {
}
