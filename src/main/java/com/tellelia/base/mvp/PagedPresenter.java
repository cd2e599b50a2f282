package com.tellelia.base.mvp;

import com.tellelia.base.presenter.ListPresenter;

/**
 * A list presenter whose subclass loads the current page in loadData().
 */
public abstract class PagedPresenter<V> extends ListPresenter<V> {
    @Override
    public abstract void loadData();
}
