package com.tellelia.base.mvp;

import com.tellelia.base.presenter.ListPresenter;

/**
 * A list presenter whose subclass loads the current page in load().
 */
public abstract class PagePresenter<V> extends ListPresenter<V> {
    @Override
    public void loadData() {
        load();
    }

    public abstract void load();
}
