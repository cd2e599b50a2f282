/*
 * Ties a PosterView to the list presenter base; its page load is empty, so loading a page sends no
 * request.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.PosterView;
import com.tellelia.base.presenter.ListPresenter;

public class SettingsPresenter extends ListPresenter<PosterView> {

    @Override
    public void loadPage() {

    }
}
