/*
 * Declares a presenter for a ContactView that adds nothing to BasePresenter.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.ContactView;
import com.tellelia.base.presenter.BasePresenter;

public class PlaceholderPresenter extends BasePresenter<ContactView> {
}
