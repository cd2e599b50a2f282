/*
 * Binds an ExamView to BasePresenter and adds no requests or behavior of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.ExamView;
import com.tellelia.base.presenter.BasePresenter;

public class CoursePresenter extends BasePresenter<ExamView> {

}
