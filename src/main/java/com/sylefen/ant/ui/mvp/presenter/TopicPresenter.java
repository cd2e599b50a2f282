/*
 * Binds a BalanceView to the base presenter, adding no behaviour of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.BalanceView;
import com.tellelia.base.presenter.BasePresenter;

public class TopicPresenter extends BasePresenter<BalanceView> {

}
