package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.WithdrawView2;
import com.tellelia.common.mvp.BasePresenter;

public class EmptyViewPresenter extends BasePresenter<WithdrawView2> {
}
