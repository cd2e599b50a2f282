package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.PwdMarkerView;
import com.tellelia.base.presenter.BasePresenter;

/**
 * MVP Presenter
 */
public class PlaceholderPresenter6 extends BasePresenter<PwdMarkerView> {
}
