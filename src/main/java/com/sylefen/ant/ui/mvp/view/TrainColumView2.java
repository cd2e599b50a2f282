/*
 * Extends ParentView with a TrainColumDetails callback, a no-argument show/hide loading pair, and
 * a no-argument error callback.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.TrainColumDetails;
import com.tellelia.mvp.view.ParentView;

public interface TrainColumView2 extends ParentView {

    void showColumnDetails(TrainColumDetails details);

    void showColumnLoading();

    void hideColumnLoading();

    void showColumnError();

}
