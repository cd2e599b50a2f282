package com.tellelia.common.mvp;

import com.tellelia.base.mvp.ListContract;

/**
 * The view of a list presenter, as the list fragments and their screens name it.
 */
public interface BaseView extends ListContract {
}
