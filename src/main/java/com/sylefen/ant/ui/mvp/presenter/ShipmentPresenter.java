/*
 * Binds BasePresenter to a FavoriteView and adds no members of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.FavoriteView;
import com.tellelia.base.presenter.BasePresenter;

public class ShipmentPresenter extends BasePresenter<FavoriteView> {
}
