/*
 * Ties a ShopView to BasePresenter and declares no members of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.ShopView;
import com.tellelia.base.presenter.BasePresenter;

public class GoodsPresenter2 extends BasePresenter<ShopView> {
}
