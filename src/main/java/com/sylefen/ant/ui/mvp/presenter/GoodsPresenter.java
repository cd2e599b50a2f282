/*
 * Binds BasePresenter to a ProfileView and adds no members of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.ProfileView;
import com.tellelia.base.presenter.BasePresenter;

public class GoodsPresenter extends BasePresenter<ProfileView> {
}
