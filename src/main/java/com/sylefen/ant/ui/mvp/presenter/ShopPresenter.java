/*
 * Binds a TeamView to the base presenter, adding no behaviour of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.TeamView;
import com.tellelia.base.presenter.BasePresenter;

public class ShopPresenter extends BasePresenter<TeamView> {

}
