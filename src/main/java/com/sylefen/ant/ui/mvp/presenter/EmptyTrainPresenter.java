package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.TrainMarkerViewR;
import com.tellelia.lib.mvp.BasePresenter;

public class EmptyTrainPresenter extends BasePresenter<TrainMarkerViewR> {
}
