/*
 * Each page load fetches the discussion list with no arguments, so the current page number is
 * never sent.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.HomeView;
import com.tellelia.base.presenter.ListPresenter;
import com.utils.NetEngine;

public class DiscussPresenter extends ListPresenter<HomeView> {
    @Override
    public void loadPage() {
        loadList(NetEngine.getService().getDiscuss());
    }
}
