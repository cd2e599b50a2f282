package com.tellelia.base.ui;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.ui.adapter.AdapterCallback;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.tellelia.widget.irecyclerview.OnLoadMoreListener;
import com.tellelia.widget.irecyclerview.OnRefreshListener;

/**
 * The list of the list screens and fragments with its optional pull-to-refresh layout: both
 * show and allow refreshing together.
 */
final class ListViews {

    private ListViews() {
    }

    /** Puts the adapter on the list (a vertical one unless the layout set another) and wires refresh and load-more to the host. */
    static <H extends AdapterCallback & OnRefreshListener & OnLoadMoreListener> void attach(
            Context context, IRecyclerView list, SwipeRefreshLayout refreshLayout, ActivityDelegate adapter, H host) {
        adapter.setCallback(host);
        if (list.getLayoutManager() == null) {
            list.setLayoutManager(new LinearLayoutManager(context));
        }
        list.setIAdapter(adapter.getRecyclerAdapter());
        list.setOnRefreshListener(host);
        list.setOnLoadMoreListener(host);
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(host::onRefresh);
        }
    }

    static void setRefreshing(IRecyclerView list, SwipeRefreshLayout refreshLayout, boolean refreshing) {
        list.setRefreshing(refreshing);
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(refreshing);
        }
    }

    static void setRefreshEnabled(IRecyclerView list, SwipeRefreshLayout refreshLayout, boolean enabled) {
        list.setRefreshEnabled(enabled);
        if (refreshLayout != null) {
            refreshLayout.setEnabled(enabled);
        }
    }
}
