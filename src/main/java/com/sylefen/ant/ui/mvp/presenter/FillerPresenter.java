/*
 * Adds nothing to the base presenter for its list view.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.ListMarkerView;
import com.tellelia.base.presenter.BasePresenter;

public class FillerPresenter extends BasePresenter<ListMarkerView> {
}
