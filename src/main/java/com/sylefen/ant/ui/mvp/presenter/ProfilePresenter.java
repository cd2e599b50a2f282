/*
 * Binds BasePresenter to a ContentView and adds no members of its own.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.ContentView;
import com.tellelia.base.presenter.BasePresenter;

public class ProfilePresenter extends BasePresenter<ContentView> {
}
