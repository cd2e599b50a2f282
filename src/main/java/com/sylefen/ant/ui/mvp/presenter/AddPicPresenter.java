package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.SplashView;
import com.tellelia.base.presenter.BasePresenter;

/**
 * Presenter of AddPicActivity; the screen saves and uploads through its own presenters, so this one adds nothing beyond BasePresenter.
 */
public class AddPicPresenter extends BasePresenter<SplashView> {
}
