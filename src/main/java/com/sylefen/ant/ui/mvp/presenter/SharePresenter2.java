/*
 * Binds a ShareView2 to BasePresenter and adds no behaviour of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.ShareView2;
import com.tellelia.base.presenter.BasePresenter;

public class SharePresenter2 extends BasePresenter<ShareView2> {
}
