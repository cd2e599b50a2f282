package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.OrderView2;
import com.tellelia.common.mvp.BasePresenter;

/**
 * An empty subclass binding BasePresenter to OrderView2 with no extra behaviour.
 */
public class OrderPresenter2 extends BasePresenter<OrderView2> {
}
