/*
 * Binds a MemberView2 to BasePresenter and adds no behavior of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.MemberView2;
import com.tellelia.base.presenter.BasePresenter;

public class MineHelpPresenter extends BasePresenter<MemberView2> {
}
