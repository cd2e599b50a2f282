package com.tellelia.base.presenter;

/**
 * A list presenter whose subclass loads the current page in loadData().
 */
public abstract class RefreshPresenter<V> extends ListPresenter<V> {
    @Override
    public abstract void loadData();
}
