/*
 * Binds a ProfileMarkerView to the base presenter and adds no behavior of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.ProfileMarkerView;
import com.tellelia.base.presenter.BasePresenter;

public class EmptyListPresenter extends BasePresenter<ProfileMarkerView> {
}
