package com.tellelia.base.ui;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.mvp.ListContract;
import com.tellelia.common.mvp.BaseListPresenter;
import com.tellelia.ui.adapter.AdapterCallback;
import com.tellelia.ui.adapter.OnItemClickListener;
import com.tellelia.widget.footer.LoadMoreFooterView;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.tellelia.widget.irecyclerview.OnLoadMoreListener;
import com.tellelia.widget.irecyclerview.OnRefreshListener;

import java.util.List;

/**
 * A screen showing the paged list of its presenter. initThings puts the adapter of createAdapter
 * on the recycler view of getRecyclerView (after the header hook), wires pull-to-refresh and
 * load-more, and the first page is loaded once the screen is created. Each hook has the several
 * names the screens override it by; each name hands on to the next. The list's parameter is
 * getRequestParams (getParams is Context's own on Android 12 and later).
 */
public abstract class BaseListActivity<P extends BaseListPresenter> extends BaseActivity<P>
        implements ListContract, AdapterCallback, OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    protected IRecyclerView iRecyclerView;
    protected IRecyclerView _IRecyclerView;
    protected SwipeRefreshLayout refreshLayout;
    protected LoadMoreFooterView loadMoreFooterView;
    public ActivityDelegate adapter;

    protected abstract IRecyclerView getRecyclerView();

    protected abstract SwipeRefreshLayout getRefreshLayout();

    public ActivityDelegate createAdapter() {
        return getAdapter();
    }

    public ActivityDelegate getAdapter() {
        return provideAdapter();
    }

    public ActivityDelegate provideAdapter() {
        return createDelegate();
    }

    public ActivityDelegate createDelegate() {
        return provideDelegate();
    }

    public ActivityDelegate provideDelegate() {
        return null;
    }

    protected void initHeader() {
        setupHeader();
    }

    protected void setupHeader() {
        addHeaderView();
    }

    protected void addHeaderView() {
        addHeader();
    }

    protected void addHeader() {
    }

    /** Adds footer views to the list (run once the recycler view is set). */
    protected void addFooter() {
    }

    @Override
    public Object getRequestParams() {
        return getRequestParam();
    }

    public Object getRequestParam() {
        return null;
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        iRecyclerView.setLoadMoreEnabled(enabled);
    }

    @Override
    public void setHasMore(boolean more) {
        setLoadMoreEnabled(more);
    }

    @Override
    public void setLoadMoreVisible(boolean visible) {
        setLoadMoreEnabled(visible);
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        ListViews.setRefreshEnabled(iRecyclerView, refreshLayout, enabled);
    }

    @Override
    public void hideRefresh() {
        setRefreshing(false);
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        iRecyclerView = getRecyclerView();
        _IRecyclerView = iRecyclerView;
        refreshLayout = getRefreshLayout();
        loadMoreFooterView = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        initHeader();
        addFooter();
        adapter = createAdapter();
        ListViews.attach(this, iRecyclerView, refreshLayout, adapter, this);
        // Items the screen puts in the adapter itself (a search's results) lift the empty view too.
        adapter.getRecyclerAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (!adapter.getData().isEmpty()) {
                    onError(0, null);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen whose initThings skips the base one has no list set up: it loads nothing here.
        if (iRecyclerView != null) {
            startRefresh();
        }
    }

    /** Shows the refresh indicator and loads the first page. */
    public void startRefresh() {
        setRefreshing(true);
        presenter.refresh();
    }

    @Override
    public void onRefresh() {
        onPageReset();
        presenter.refresh();
    }

    /** Told when the list goes back to its first page. */
    protected void onPageReset() {
    }

    /** Told when the first page was loaded (or failed to load). */
    public void onRefreshDone(boolean success) {
    }

    /** Told when a further page was loaded (or failed to load). */
    public void onLoadMoreDone(boolean success) {
    }

    /** Told when no more pages follow. */
    public void onNoMoreData() {
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }

    @Override
    public void onDataLoaded(Object data, boolean more) {
        setItems((List) data, more);
    }

    /** Shows a loaded page: the first replaces the list, a later one is appended. */
    public void setItems(List items, boolean more) {
        if (presenter.page == 1) {
            adapter.setData(items);
            onRefreshDone(true);
        } else {
            adapter.addData(items);
            onLoadMoreDone(true);
        }
        iRecyclerView.setLoadMoreEnabled(more);
        if (!more) {
            onNoMoreData();
        }
        // A list that shows a header (a lesson's article above its comments) is not empty to the user.
        onError(adapter.getData().isEmpty() && iRecyclerView.getHeaderContainer().getChildCount() == 0 ? 2 : 0, null);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        ListViews.setRefreshing(iRecyclerView, refreshLayout, refreshing);
    }

    @Override
    public void onLoadError(String tips) {
        if (presenter.page == 1) {
            onRefreshDone(false);
        } else {
            onLoadMoreDone(false);
        }
        if (adapter.getData().isEmpty()) {
            onError(4, tips, v -> startRefresh());
        }
    }
}
