package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.DeliveryMarkerView;
import com.tellelia.base.presenter.BasePresenter;

/**
 * Presenter of SendGoodsDetialsActivity, which sends no request of its own; adds nothing beyond BasePresenter.
 */
public class SendGoodsDetailsPresenter extends BasePresenter<DeliveryMarkerView> {
}
