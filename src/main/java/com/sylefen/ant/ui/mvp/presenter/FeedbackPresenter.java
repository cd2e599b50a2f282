/*
 * Binds a HelpView to BasePresenter without adding any requests of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.HelpView;
import com.tellelia.base.presenter.BasePresenter;

public class FeedbackPresenter extends BasePresenter<HelpView> {

}
