/*
 * Adds nothing to the base presenter for its column view.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.ColumnMarkerView;
import com.tellelia.base.presenter.BasePresenter;

public class DefaultPresenter extends BasePresenter<ColumnMarkerView> {
}
