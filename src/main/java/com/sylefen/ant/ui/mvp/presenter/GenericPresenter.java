/*
 * Declares no members; it only binds TrainMarkerView to BasePresenter.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.TrainMarkerView;
import com.tellelia.base.presenter.BasePresenter;

public class GenericPresenter extends BasePresenter<TrainMarkerView> {
}
