/*
 * Adds nothing to the base presenter for its content view.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.ContentMarkerView;
import com.tellelia.base.presenter.BasePresenter;

public class SpacerPresenter extends BasePresenter<ContentMarkerView> {
}
