/*
 * Extends ParentView with a TrainColumMore callback, a no-argument show/hide loading pair, and a
 * no-argument error callback.
 */
package com.sylefen.ant.ui.mvp.view;

import com.sylefen.ant.ui.mvp.model.TrainColumMore;
import com.tellelia.mvp.view.ParentView;

public interface TrainColumMoreView extends ParentView {

    void showColumnMore(TrainColumMore columnMore);

    void showMoreLoading();

    void hideMoreLoading();

    void showMoreError();

}
