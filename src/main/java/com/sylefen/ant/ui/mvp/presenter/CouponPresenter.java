/*
 * Binds a ProfileEditView to the base presenter, adding no behaviour of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.ProfileEditView;
import com.tellelia.base.presenter.BasePresenter;

public class CouponPresenter extends BasePresenter<ProfileEditView> {

}
