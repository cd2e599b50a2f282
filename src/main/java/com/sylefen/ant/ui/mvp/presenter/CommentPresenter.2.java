package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.PayView;
import com.tellelia.base.mvp.BasePresenter;

/**
 * Presenter bound to a PayView; it adds nothing to BasePresenter.
 */
public class CommentPresenter extends BasePresenter<PayView> {

}
