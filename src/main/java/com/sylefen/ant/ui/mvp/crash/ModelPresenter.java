/*
 * Binds a LoginMarkerView to BasePresenter and adds nothing of its own.
 */
package com.sylefen.ant.ui.mvp.crash;

import com.sylefen.ant.ui.mvp.view.LoginMarkerView;
import com.tellelia.base.presenter.BasePresenter;

public class ModelPresenter extends BasePresenter<LoginMarkerView> {
    public ModelPresenter() {
    }


}
