package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.OrderView2;
import com.tellelia.base.presenter.BasePresenter;

/**
 * Presenter of MoveRecordingsActivity; the two tab fragments load the records, so this one adds nothing beyond BasePresenter.
 */
public class MoveRecordingsPresenter extends BasePresenter<OrderView2> {
}
