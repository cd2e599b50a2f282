package com.tellelia.mvp.view;

import com.tellelia.base.mvp.ListContract;

/**
 * The view of a paged presenter.
 */
public interface PageView extends ListContract {
}
