/*
 * Binds an InviteView to the shared base presenter and adds no behaviour of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.InviteView;
import com.tellelia.base.presenter.BasePresenter;

public class ActivityPresenter extends BasePresenter<InviteView> {

}
