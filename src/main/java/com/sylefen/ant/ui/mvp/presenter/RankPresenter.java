/*
 * Binds an IntegralView to the base presenter, adding no behaviour of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.IntegralView;
import com.tellelia.base.presenter.BasePresenter;

public class RankPresenter extends BasePresenter<IntegralView> {

}
