/*
 * Declares a presenter typed to ServiceView with no members of its own, so everything it does
 * comes from BasePresenter.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.ServiceView;
import com.tellelia.base.presenter.BasePresenter;

public class ShipperPresenter extends BasePresenter<ServiceView> {
}
