/*
 * Binds the inherited presenter to BroadcastMarkerView and adds nothing else.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.BroadcastMarkerView;

public class ListPresenter extends com.tellelia.base.presenter.BasePresenter<BroadcastMarkerView> {
}
