package com.tellelia.base.view;

import com.tellelia.base.mvp.ListContract;

/**
 * The view of a list presenter, as the list activities' screens name it.
 */
public interface BaseListView extends ListContract {
}
