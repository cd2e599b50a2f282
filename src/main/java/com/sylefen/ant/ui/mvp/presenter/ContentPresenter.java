/*
 * Binds a FooterView to BasePresenter and adds no behavior of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.FooterView;
import com.tellelia.base.presenter.BasePresenter;

public class ContentPresenter extends BasePresenter<FooterView> {
}
