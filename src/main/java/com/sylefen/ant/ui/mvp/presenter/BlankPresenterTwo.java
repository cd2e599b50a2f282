/*
 * Ties a BasePresenter to GalleryView and adds no behaviour of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.tellelia.base.presenter.BasePresenter;

import com.sylefen.ant.ui.mvp.view.GalleryView;

public class BlankPresenterTwo extends BasePresenter<GalleryView> {
}
