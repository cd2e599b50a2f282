/*
 * Binds a PlainView to BasePresenter and adds no behaviour of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.PlainView;
import com.tellelia.base.presenter.BasePresenter;

public class PlainPresenter extends BasePresenter<PlainView> {
}
