/*
 * Binds a TrainMarkerViewR to the base presenter and adds no behavior of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.TrainMarkerViewR;
import com.tellelia.base.presenter.BasePresenter;

public class EmptyTrainPresenter extends BasePresenter<TrainMarkerViewR> {
}
