/*
 * Declares no members; it only binds WithdrawView2 to BasePresenter.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.WithdrawView2;
import com.tellelia.base.presenter.BasePresenter;

public class EmptyViewPresenter extends BasePresenter<WithdrawView2> {
}
