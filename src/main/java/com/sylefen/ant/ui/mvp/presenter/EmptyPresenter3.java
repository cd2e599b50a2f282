/*
 * Adds nothing to the base presenter for its detail view.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.DetailMarkerView;
import com.tellelia.base.presenter.BasePresenter;

public class EmptyPresenter3 extends BasePresenter<DetailMarkerView> {


}
