/*
 * Shows the presenter's paged list in a fragment, on top of BaseFragment's creation order. During
 * onCreateView, the abstract finders bind the views and give the content container that status
 * views appear in. onInitView then sets up the recycler view, refresh layout, footer and adapter,
 * and hands them to ListViews with this fragment as the refresh and load-more listener.
 * onViewCreated shows the refresh indicator and asks the presenter for the first page. The
 * presenter answers through onDataLoaded or onLoadError, which read its page field to choose
 * between replacing and appending, and show status view 0 (none), 2 (empty) or 4 (failed).
 */
package com.tellelia.base.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.common.mvp.BaseListPresenter;
import com.tellelia.ui.adapter.AdapterCallback;
import com.tellelia.ui.adapter.OnItemClickListener;
import com.tellelia.ui.common.PermissionView;
import com.tellelia.utils.permission.PermissionCallback;
import com.tellelia.utils.permission.PermissionListener;
import com.tellelia.widget.footer.LoadMoreFooterView;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.tellelia.widget.irecyclerview.OnLoadMoreListener;
import com.tellelia.widget.irecyclerview.OnRefreshListener;

import java.util.List;

/**
 * A fragment showing the paged list of its presenter. The view hooks put the adapter of
 * createAdapter on the recycler view of findRecyclerView and wire pull-to-refresh and load-more;
 * the first page is loaded once the view is created.
 */
public abstract class BaseListFragment<P extends BaseListPresenter> extends BaseFragment<P>
        implements PermissionView, AdapterCallback, OnItemClickListener, OnRefreshListener, OnLoadMoreListener {
    protected IRecyclerView iRecyclerView;
    protected SwipeRefreshLayout refreshLayout;
    /**
     * Set by casting the recycler's load-more footer in onInitView, so that footer must be a
     * LoadMoreFooterView or view creation throws.
     */
    protected LoadMoreFooterView footerView;
    public ActivityDelegate adapter;

    protected abstract void bindViews(View view);

    protected abstract void unbindViews();

    protected abstract SwipeRefreshLayout findRefreshLayout(View rootView);

    protected abstract IRecyclerView findRecyclerView(View rootView);

    protected abstract ViewGroup findContentContainer(View rootView);

    /**
     * The chain ends in provideAdapter's null, so a subclass must return an adapter from one of
     * these: onDataLoaded and onLoadError call adapter.getData.
     */
    public ActivityDelegate createAdapter() {
        return getAdapter();
    }

    public ActivityDelegate getAdapter() {
        return provideAdapter();
    }

    public ActivityDelegate provideAdapter() {
        return null;
    }

    /**
     * Each name hands on to the next, so a fragment may override getRequestParam or any link
     * before it.
     */
    public Object getRequestParams() {
        return getParams();
    }

    public Object getParams() {
        return getRequestParam();
    }

    public Object getRequestParam() {
        return null;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        iRecyclerView.setLoadMoreEnabled(enabled);
    }

    public void setHasMore(boolean more) {
        setLoadMoreEnabled(more);
    }

    public void setLoadMoreVisible(boolean visible) {
        setLoadMoreEnabled(visible);
    }

    public void setRefreshEnabled(boolean enabled) {
        ListViews.setRefreshEnabled(iRecyclerView, refreshLayout, enabled);
    }

    public void hideRefresh() {
        setRefreshing(false);
    }

    @Override
    public void onItemClick(int position, Object item, View view) {
    }

    /** Asks for the permissions; the listener hears only a grant. */
    @Override
    public void checkPer(Activity activity, PermissionListener listener, String... permissions) {
        // Wraps the listener in a PermissionCallback whose onDenied does nothing, then calls the
        // callback overload.
        checkPer(activity, new PermissionCallback() {
            @Override
            public void onGranted() {
                listener.onGranted();
            }

            @Override
            public void onDenied() {
            }
        }, permissions);
    }

    @Override
    protected void initButterKnife(View view) {
        bindViews(view);
    }

    @Override
    protected void destroyButterKnife() {
        unbindViews();
    }

    @Override
    protected ViewGroup getBodyView(View view) {
        return findContentContainer(view);
    }

    @Override
    protected void onInitView(View view, Bundle savedInstanceState) {
        iRecyclerView = findRecyclerView(view);
        refreshLayout = findRefreshLayout(view);
        footerView = (LoadMoreFooterView) iRecyclerView.getLoadMoreFooterView();
        adapter = createAdapter();
        ListViews.attach(getContext(), iRecyclerView, refreshLayout, adapter, this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned, so the presenter is attached and the list is wired
        // before the first page is asked for.
        setRefreshing(true);
        presenter.refresh();
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }

    public void onDataLoaded(Object data, boolean more) {
        // Page 1 replaces the rows and a later page is appended, so two pages of 10 leave 20 rows.
        if (presenter.page == 1) {
            adapter.setData((List) data);
        } else {
            adapter.addData((List) data);
        }
        // Turns load-more off once the presenter reports that no further page follows.
        iRecyclerView.setLoadMoreEnabled(more);
        // Status 2 shows the empty view only when no row is left, and 0 clears an earlier loading
        // or failure view; an empty later page after 10 rows gives 0.
        showStatusView(adapter.getData().isEmpty() ? 2 : 0, null, null, null);
        if (adapter.getData().isEmpty()) {
            onLoadEmpty();
        }
    }

    public void setRefreshing(boolean refreshing) {
        ListViews.setRefreshing(iRecyclerView, refreshLayout, refreshing);
    }

    public void onLoadError(String tips) {
        // A failure while rows are shown keeps them and shows no status view; on an empty list,
        // clicking the failure view shows the indicator and reloads from the first page.
        if (adapter.getData().isEmpty()) {
            showStatusView(4, tips, null, v -> {
                setRefreshing(true);
                presenter.refresh();
            });
        }
    }

    /** Shows the status view of id (0: none) with this picture and text in the content container. */
    public void showStatusView(int id, String msg, Drawable drawable, View.OnClickListener onClickListener) {
        onError(id, msg, drawable, onClickListener);
    }

    /** The loading status view. */
    public void showLoading(int id, String msg, View.OnClickListener onClickListener) {
        showStatusView(id, msg, null, onClickListener);
    }
}
