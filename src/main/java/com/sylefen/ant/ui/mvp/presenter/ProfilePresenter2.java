/*
 * Binds a CartView to the base presenter, adding no behaviour of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.CartView;
import com.tellelia.base.presenter.BasePresenter;

public class ProfilePresenter2 extends BasePresenter<CartView> {

}
