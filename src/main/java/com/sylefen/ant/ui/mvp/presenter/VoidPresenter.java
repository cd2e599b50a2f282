/*
 * A list presenter for TeacherDetailMarkerView whose loadData issues no request.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.TeacherDetailMarkerView;
import com.tellelia.base.presenter.ListPresenter;

public class VoidPresenter extends ListPresenter<TeacherDetailMarkerView> {
    @Override
    public void loadData() {

    }
}
