/*
 * Ties an OrderDetailView to the list presenter base; its page load is empty, so loading a page
 * sends no request.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.OrderDetailView;
import com.tellelia.base.presenter.ListPresenter;

public class AddressPresenter extends ListPresenter<OrderDetailView> {

    @Override
    public void loadPage() {

    }
}
