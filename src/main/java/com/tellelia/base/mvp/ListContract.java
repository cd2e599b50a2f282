package com.tellelia.base.mvp;

import com.tellelia.mvp.view.ParentView;

import java.util.List;

/**
 * A screen that shows a paged list: a list presenter hands it each loaded page, with whether more
 * pages follow, and the failure of a load.
 */
public interface ListContract extends ParentView {
    /**
     * The parameter the screen's list is loaded for (not getParams: on Android 12 and later an
     * activity's getParams is Context's own). getParam, getArgs and getExtra give the same.
     */
    Object getRequestParams();

    default Object getParam() {
        return getRequestParams();
    }

    default Object getArgs() {
        return getRequestParams();
    }

    default Object getExtra() {
        return getRequestParams();
    }

    void setLoadMoreEnabled(boolean enabled);

    void setHasMore(boolean more);

    void setLoadMoreVisible(boolean visible);

    void setRefreshEnabled(boolean enabled);

    void hideRefresh();

    void onDataLoaded(Object data, boolean more);

    void setRefreshing(boolean refreshing);

    void onLoadError(String tips);

    /** Shows a loaded page of the list, with whether more pages follow. */
    default void showList(List list, boolean more) {
        onDataLoaded(list, more);
    }

    /** Ends the refresh (or load) indicator. */
    default void finishLoading() {
        setRefreshing(false);
    }

    /** Shows the empty status view. */
    default void showEmpty() {
        onError(2, null);
    }

    /** Tells the list its load failed. */
    default void showLoadFailed() {
        onLoadError(null);
    }

    default void setRefreshEnable(boolean enabled) {
        setRefreshEnabled(enabled);
    }

    default void setLoadMoreEnable(boolean enabled) {
        setLoadMoreEnabled(enabled);
    }
}
