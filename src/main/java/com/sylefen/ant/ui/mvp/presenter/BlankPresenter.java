/*
 * Declares no members, so ExchangeView gets only what BasePresenter provides.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.ExchangeView;
import com.tellelia.base.presenter.BasePresenter;

public class BlankPresenter extends BasePresenter<ExchangeView> {
}
