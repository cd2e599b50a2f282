package com.tellelia.base.mvp;

import com.tellelia.mvp.view.ParentView;

/**
 * A screen that shows a paged list: a list presenter hands it each loaded page, with whether more
 * pages follow, and the failure of a load.
 */
public interface ListContract extends ParentView {
    /** The parameter the screen's list is loaded for (getParam, getArgs and getExtra give the same). */
    Object getParams();

    Object getParam();

    Object getArgs();

    Object getExtra();

    void setLoadMoreEnabled(boolean enabled);

    void setHasMore(boolean more);

    void setLoadMoreVisible(boolean visible);

    void setRefreshEnabled(boolean enabled);

    void hideRefresh();

    void onDataLoaded(Object data, boolean more);

    void setRefreshing(boolean refreshing);

    void onLoadError(String tips);
}
