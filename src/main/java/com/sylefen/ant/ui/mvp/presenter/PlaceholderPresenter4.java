/*
 * Adds nothing to the base presenter for its delivery view.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.DeliveryMarkerView;
import com.tellelia.base.presenter.BasePresenter;

public class PlaceholderPresenter4 extends BasePresenter<DeliveryMarkerView> {
}
