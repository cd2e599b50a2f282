package com.tellelia.base.presenter;

import com.tellelia.common.mvp.BaseListPresenter;

/**
 * The list presenter the list activities are typed with.
 */
public class ListPresenter<V> extends BaseListPresenter<V> {
}
