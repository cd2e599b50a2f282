/*
 * Binds a RankView to the base presenter, adding no behaviour of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.RankView;
import com.tellelia.base.presenter.BasePresenter;

public class OrderPresenter extends BasePresenter<RankView> {

}
