/*
 * Ties a BasePresenter to FeedbackView2 and adds no behaviour of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.tellelia.base.presenter.BasePresenter;

import com.sylefen.ant.ui.mvp.view.FeedbackView2;

public class BlankPresenterOne extends BasePresenter<FeedbackView2> {

}
