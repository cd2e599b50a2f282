/*
 * Binds a RechargeView2 to BasePresenter with no requests of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.RechargeView2;
import com.tellelia.base.presenter.BasePresenter;

public class OrderPresenter3 extends BasePresenter<RechargeView2>{

}
