/*
 * Binds a StatisticsView to the base presenter, adding no behaviour of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.StatisticsView;
import com.tellelia.base.presenter.BasePresenter;

public class FlowPresenter extends BasePresenter<StatisticsView> {

}
