package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.TrainMarkerView;
import com.tellelia.common.mvp.BasePresenter;

public class GenericPresenter extends BasePresenter<TrainMarkerView> {
}
