/*
 * Binds a BannerView2 to BasePresenter and adds no behavior of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.BannerView2;
import com.tellelia.base.presenter.BasePresenter;

public class MineDetailPresenter extends BasePresenter<BannerView2> {
}
