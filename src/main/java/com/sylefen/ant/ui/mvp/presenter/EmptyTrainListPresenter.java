/*
 * Binds an OrderMarkerView to the base presenter and adds no behavior of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.OrderMarkerView;
import com.tellelia.base.presenter.BasePresenter;

public class EmptyTrainListPresenter extends BasePresenter<OrderMarkerView> {
}
