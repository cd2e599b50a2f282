/*
 * Binds a CourseListMarkerView to the base presenter and adds no behaviour of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.CourseListMarkerView;
import com.tellelia.base.presenter.BasePresenter;

public class PlaceholderPresenter5 extends BasePresenter<CourseListMarkerView> {

}
