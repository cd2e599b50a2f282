package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.CourseListMarkerView;
import com.tellelia.base.presenter.BasePresenter;

/**
 * Presenter of TrainCourseBigBossFragment; the tabs load their own lists, so this one adds nothing beyond BasePresenter.
 */
public class BigBossCoursePresenter extends BasePresenter<CourseListMarkerView> {
}
