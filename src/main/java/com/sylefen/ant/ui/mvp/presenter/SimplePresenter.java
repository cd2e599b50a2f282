package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.CourseNewsMarkerView;
import com.tellelia.base.presenter.BasePresenter;

/**
 * 占位符
 *
 */
public class SimplePresenter extends BasePresenter<CourseNewsMarkerView> {

}
