package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.ExchangeView;
import com.tellelia.common.mvp.BasePresenter;

public class BlankPresenter extends BasePresenter<ExchangeView> {
}
