/*
 * Ties an InvoiceView to BasePresenter and declares no members of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.InvoiceView;
import com.tellelia.base.presenter.BasePresenter;

public class CustomerPresenter2 extends BasePresenter<InvoiceView> {
}
