/*
 * Binds an AddressView2 to BasePresenter and adds no behavior of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.AddressView2;
import com.tellelia.base.presenter.BasePresenter;

public class MineFeedbackPresenter extends BasePresenter<AddressView2> {
}
