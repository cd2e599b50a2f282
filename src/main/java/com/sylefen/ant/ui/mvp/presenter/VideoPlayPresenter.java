package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.PwdMarkerView;
import com.tellelia.base.presenter.BasePresenter;

/**
 * Presenter of VideoPlayActivity, which only plays the video; adds nothing beyond BasePresenter.
 */
public class VideoPlayPresenter extends BasePresenter<PwdMarkerView> {
}
