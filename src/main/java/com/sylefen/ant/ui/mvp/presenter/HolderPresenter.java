package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.StockView;
import com.tellelia.common.mvp.BasePresenter;

public class HolderPresenter extends BasePresenter<StockView> {
}
