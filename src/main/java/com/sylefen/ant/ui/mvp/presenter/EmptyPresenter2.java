/*
 * Binds a PrizeView to the base presenter and adds no behaviour of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.PrizeView;
import com.tellelia.base.presenter.BasePresenter;

public class EmptyPresenter2 extends BasePresenter<PrizeView> {
}
