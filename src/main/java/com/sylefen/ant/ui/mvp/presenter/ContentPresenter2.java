/*
 * Declares no members; it only binds TicketView to BasePresenter.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.TicketView;
import com.tellelia.base.presenter.BasePresenter;

public class ContentPresenter2 extends BasePresenter<TicketView> {
}
