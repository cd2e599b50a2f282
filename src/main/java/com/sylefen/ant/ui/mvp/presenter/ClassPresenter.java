/*
 * Binds a WalletView to the base presenter, adding no behaviour of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.WalletView;
import com.tellelia.base.presenter.BasePresenter;

public class ClassPresenter extends BasePresenter<WalletView> {

}
