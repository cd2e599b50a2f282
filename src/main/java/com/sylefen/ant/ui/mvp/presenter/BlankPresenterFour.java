/*
 * Ties a BasePresenter to ProductView2 and adds no behaviour of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.ProductView2;
import com.tellelia.base.presenter.BasePresenter;

public class BlankPresenterFour extends BasePresenter<ProductView2> {
}
