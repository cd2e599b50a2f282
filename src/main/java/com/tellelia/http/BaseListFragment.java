/*
 * A base fragment that wires a pull-to-refresh, load-more list to a ListPresenter. initView finds
 * the views, builds the adapter and registers this fragment as the listener for refresh, load-more
 * and adapter callbacks. Results come back through onDataLoaded, which fills the adapter and then
 * lets updateFooter choose the footer state. An empty result is turned into onError(2, null). Load
 * errors clear the list and show a lazily created empty view, whose adapter observer keeps the
 * list and the empty view showing one at a time. The loadingMore and refreshing flags stop a
 * refresh and a load-more from starting during each other's call.
 */
package com.tellelia.http;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.sylefen.ant.R;
import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.mvp.IListView;
import com.tellelia.base.presenter.ListPresenter;
import com.tellelia.base.ui.BaseFragment;
import com.tellelia.ui.adapter.AdapterCallback;
import com.tellelia.utils.EmptyViewUtil;
import com.tellelia.widget.footer.LoadMoreFooterView;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.tellelia.widget.irecyclerview.OnLoadMoreListener;
import com.tellelia.widget.irecyclerview.OnRefreshListener;
import com.tellelia.widget.temptyview.TEmptyView;

import java.util.ArrayList;

/**
 * 类描述：带有观察者模式的基类
 */

public abstract class BaseListFragment<P extends ListPresenter> extends BaseFragment<P> implements IListView, AdapterCallback, OnLoadMoreListener, OnRefreshListener {

    public ActivityDelegate adapter;
    @Nullable
    public IRecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public LoadMoreFooterView footerView;
    boolean loadingMore = false;
    boolean refreshing = false;
    private TEmptyView emptyView;

    protected abstract SwipeRefreshLayout findRefreshLayout(View v);

    protected abstract IRecyclerView findRecyclerView(View v);

    public abstract ActivityDelegate createAdapter();

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        recyclerView = findRecyclerView(view);
        refreshLayout = findRefreshLayout(view);
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimaryDark);
            // The swipe gesture calls presenter.refresh directly, so it skips onRefresh's flags
            // and footer reset.
            refreshLayout.setOnRefreshListener(() -> presenter.refresh());
        }

        // These hooks run before createAdapter, so overrides must not use the adapter field.
        initData();
        initListeners();
        // recyclerView is dereferenced here and below, so findRecyclerView must return a view.
        footerView = (LoadMoreFooterView) recyclerView.getLoadMoreFooterView();
        adapter = createAdapter();
        // A new view and adapter: the empty view and its observer are made again on the next error.
        emptyView = null;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setIAdapter(adapter.getRecyclerAdapter());
        recyclerView.setOnRefreshListener(this);
        recyclerView.setOnLoadMoreListener(this);
        adapter.setCallback(this);
        com.framework.core.Config.setEnabled(false);

    }

    protected void initData() {
    }

    @Override
    public void onDataLoaded(Object data,boolean more) {
        ArrayList arrays = (ArrayList) data;
        if (presenter.page==1)
        adapter.setData(arrays);
        else adapter.addData(arrays);
        updateFooter(more);
    }

    @Override
    public void updateFooter(boolean more) {
        if (footerView != null) {
            if (adapter.getData()!=null&&adapter.getData().size()>0) {
                footerView.setStatus(more?LoadMoreFooterView.Status.GONE:LoadMoreFooterView.Status.THE_END);
            } else {
                footerView.setStatus(LoadMoreFooterView.Status.GONE);
                onError(2, null);
            }
        }
    }



    @Override
    public void setRefreshing(final boolean refreshing) {

        if (recyclerView != null) {
            recyclerView.post(() -> recyclerView.setRefreshing(refreshing));
        }
        if (refreshLayout != null) {
            refreshLayout.post(() -> refreshLayout.setRefreshing(refreshing));
        }
    }

    @Override
    public void onLoadError(String tips) {
        // Clearing first means the visibility check at the end of showEmptyView sees the cleared
        // data.
        adapter.clear();
        showEmptyView(tips);
    }

    /**
     * The empty view is added to the recycler view's parent only on the first call and reused
     * afterwards. Each call replaces its retry action. A null or empty tips string hides the
     * button.
     */
    public void showEmptyView(String tips) {
        boolean made = this.emptyView == null;
        if (made) {
            this.emptyView = EmptyViewUtil.addEmptyViewToParent((View) recyclerView);
        }
        final TEmptyView emptyView = this.emptyView;
        emptyView.setShowButton(!TextUtils.isEmpty(tips));
        // Retry shows the list again, starts the refresh spinner and asks the presenter for page
        // data.
        emptyView.setAction(view1 -> {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            setRefreshing(true);
            presenter.refresh();

        });
        // A fresh observer is built on every call but registered only once. Otherwise it is used
        // just for the immediate check below.
        RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {

            @Override
            public void onChanged() {
                super.onChanged();
                if (BaseListFragment.this.adapter.getData().size() > 0) {
                    recyclerView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
            }
        };
        // From onLoadError, a missing adapter already fails at adapter.clear, so this check only
        // matters when showEmptyView is called directly.
        if (adapter == null)
            throw new RuntimeException("This RecyclerView has no adapter, you must call setAdapter first!");
        // One observer for the one empty view: it is registered when the view is made.
        if (made)
            adapter.getRecyclerAdapter().registerAdapterDataObserver(mDataObserver);
        // Sets visibility now instead of waiting for the next adapter change.
        mDataObserver.onChanged();
    }

    public void initListeners() {
    }

    @Override
    public void onLoadMore() {
        // The flag is set only for this call, so an onRefresh arriving within it skips the
        // refresh.
        loadingMore = true;
        if (!refreshing && footerView != null) {
            // Load-more needs no refresh in progress, a footer that allows loading, and at least
            // one item.
            if (footerView.canLoadMore() && adapter.getItemCount() > 0) {
                footerView.setStatus(LoadMoreFooterView.Status.LOADING);
                presenter.loadMore();
            }
        }
        loadingMore = false;
    }

    @Override
    public void onRefresh() {
        // If loadingMore is set, refreshing stays true and onLoadMore stays blocked until a later
        // onRefresh runs to completion.
        refreshing = true;

        if (!loadingMore) {
            presenter.refresh();
            if (footerView != null) {
                // Clears any LOADING or THE_END state left from the previous data.
                footerView.setStatus(LoadMoreFooterView.Status.GONE);
            }
            refreshing = false;
        }
    }


}
