/*
 * Ties a ProductView to BasePresenter and declares no members of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.ProductView;
import com.tellelia.base.presenter.BasePresenter;

public class ReportPresenter extends BasePresenter<ProductView> {
}
