/*
 * Binds a SettingView to BasePresenter with no requests of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.SettingView;
import com.tellelia.base.presenter.BasePresenter;

public class ProductPresenter extends BasePresenter<SettingView> {


}
