/*
 * Ties a BasePresenter to TagView and adds no behaviour of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.TagView;
import com.tellelia.base.presenter.BasePresenter;

public class BlankPresenterThree extends BasePresenter<TagView> {
}
