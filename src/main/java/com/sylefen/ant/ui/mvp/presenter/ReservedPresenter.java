/*
 * Adds nothing to the base presenter for its check-in view.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.CheckInMarkerView;
import com.tellelia.base.presenter.BasePresenter;

public class ReservedPresenter extends BasePresenter<CheckInMarkerView> {

}
