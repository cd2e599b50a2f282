/*
 * Binds an ArticleView to BasePresenter and declares no members of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.ArticleView;
import com.tellelia.base.presenter.BasePresenter;

public class AgentPresenter extends BasePresenter<ArticleView> {
}
