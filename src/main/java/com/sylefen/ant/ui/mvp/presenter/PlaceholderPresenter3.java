/*
 * Presenter typed to RefundView with an empty body, so it adds nothing beyond what BasePresenter
 * provides.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.RefundView;
import com.tellelia.base.presenter.BasePresenter;

public class PlaceholderPresenter3 extends BasePresenter<RefundView> {
}
