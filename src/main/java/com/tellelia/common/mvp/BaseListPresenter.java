package com.tellelia.common.mvp;

import com.tellelia.base.mvp.ListContract;
import com.tellelia.base.net.DataCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.common.net.HttpResponse;
import com.tellelia.common.net.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Presenter of a paged list: refresh() loads page 1, loadMore() the next page; the subclass's
 * loadData() (or loadPage()) requests the current page and hands it to loadList, which gives the
 * page to the list screen with whether more pages follow (count a page times pages so far below
 * total).
 */
public class BaseListPresenter<V> extends BasePresenter<V> {
    public int page = 1;

    /** Prepares the list for a first load (page 1) without loading. */
    public void init() {
        page = 1;
    }

    public void refresh() {
        page = 1;
        loadData();
    }

    public void loadMore() {
        page++;
        loadData();
    }

    /** The page asked for failed to load: the next loadMore asks for it again. */
    protected void pageFailed() {
        if (page > 1) page--;
    }

    public void loadData() {
        loadPage();
    }

    /** The subclass's hook that requests the current page (loadData hands on to it). */
    public void loadPage() {
    }

    protected ListContract listView() {
        return (ListContract) view;
    }

    public void loadList(Observable<? extends HttpResponse> observable) {
        loadList(observable, null, false);
    }

    /** With showLoading a loading dialog is shown until the page is in. */
    public void loadList(Observable<? extends HttpResponse> observable, boolean showLoading) {
        loadList(observable, null, showLoading);
    }

    public void loadList(Observable<? extends HttpResponse> observable, DataCallback callback) {
        loadList(observable, callback, false);
    }

    /**
     * Requests a page for the list; the answer also goes to the callback (a ResponseCallback gets
     * the whole answer, any other callback the data of a successful one).
     */
    public void loadList(Observable<? extends HttpResponse> observable, DataCallback callback, boolean showLoading) {
        send(observable, showLoading, 0, response -> {
            onPage(response);
            if (callback instanceof ResponseCallback) {
                ((ResponseCallback) callback).onResAccept(response);
            } else if (callback != null && response.isOk()) {
                callback.onAcceptData(response.getData(), response.getMsg(), response.getStatus());
            }
        }, error -> {
            listView().setRefreshing(false);
            listView().onLoadError(null);
            pageFailed();
            onNetError(error);
        });
    }

    public void loadPage(Observable<? extends HttpResponse> observable) {
        loadList(observable);
    }

    public void loadItems(Observable<? extends HttpResponse> observable) {
        loadList(observable);
    }

    public void fetchPagedList(Observable<? extends HttpResponse> observable) {
        loadList(observable);
    }

    protected void onPage(HttpResponse response) {
        listView().setRefreshing(false);
        if (response.getStatus() == HttpResponse.NOT_LOGGED_IN) {
            pageFailed();
            listView().goToLoginActivity();
            return;
        }
        if (!response.isOk()) {
            listView().onLoadError(response.getMsg());
            pageFailed();
            return;
        }
        Object data = response.getData();
        List list = data instanceof List ? (List) data : new ArrayList();
        boolean more = !list.isEmpty() && response.getCount() * page < response.total;
        listView().onDataLoaded(list, more);
    }
}
