/*
 * Declares no members; it only binds StockView to BasePresenter.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.StockView;
import com.tellelia.base.presenter.BasePresenter;

public class HolderPresenter extends BasePresenter<StockView> {
}
