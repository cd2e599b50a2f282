package com.tellelia.base.mvp;

import com.tellelia.mvp.view.ParentView;

/**
 * A screen that shows a paged list: a list presenter hands it each loaded page, with whether more
 * pages follow, and the failure of a load.
 */
public interface ListContract extends ParentView {
    /** The parameter the screen's list is loaded for. */
    Object getParams();

    void onDataLoaded(Object data, boolean more);

    void setRefreshing(boolean refreshing);

    void onLoadError(String tips);
}
