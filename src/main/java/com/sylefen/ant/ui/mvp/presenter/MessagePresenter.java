/*
 * Binds a FeedbackView to the base presenter, adding no behaviour of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.FeedbackView;
import com.tellelia.base.presenter.BasePresenter;

public class MessagePresenter extends BasePresenter<FeedbackView> {

}
