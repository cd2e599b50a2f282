/*
 * Adds nothing to the base presenter for its article view.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.ArticleMarkerView;
import com.tellelia.base.presenter.BasePresenter;

public class StubPresenter extends BasePresenter<ArticleMarkerView> {
}
