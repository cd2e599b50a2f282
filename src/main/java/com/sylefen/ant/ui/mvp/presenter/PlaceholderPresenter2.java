/*
 * A list presenter with an empty loadData, so loading fetches nothing.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.tellelia.base.presenter.ListPresenter;

public class PlaceholderPresenter2 extends ListPresenter<Object> {

    @Override
    public void loadData() {

    }

}
