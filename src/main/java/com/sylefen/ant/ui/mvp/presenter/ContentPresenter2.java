package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.TicketView;
import com.tellelia.common.mvp.BasePresenter;

public class ContentPresenter2 extends BasePresenter<TicketView> {
}
