/*
 * Binds a ReceiptView to BasePresenter and adds no behavior of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.ReceiptView;
import com.tellelia.base.presenter.BasePresenter;

public class MineSettingsPresenter extends BasePresenter<ReceiptView> {
}
