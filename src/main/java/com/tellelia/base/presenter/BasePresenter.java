package com.tellelia.base.presenter;

import android.content.Context;

import com.sylefen.ant.R;
import com.tellelia.base.net.DataCallback;
import com.tellelia.common.net.HttpResponse;
import com.tellelia.common.net.ResponseCallback;
import com.tellelia.common.net.ResultCallback;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.DialogUtil;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the presenters: holds the view between attachView and detachView, and the requests it
 * started, which detachView cancels. A request runs on the io scheduler and answers on the main
 * thread: a successful answer's data goes to the callback, a failed one's message is shown (or the
 * login screen, when the login is missing), a network failure shows the network error. The
 * request methods of other names are the names the presenters call the same request by.
 */
public class BasePresenter<V> {
    public V view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        subscriptions.clear();
        view = null;
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    protected Context getContext() {
        return ((ParentView) view).getContext();
    }

    /**
     * Sends the request and hands its answer to the callback. With showLoading a loading dialog
     * (with the text textRes, when not 0) is shown until the answer is in.
     */
    public void request(Observable<? extends HttpResponse> observable, DataCallback callback, boolean showLoading, int textRes) {
        send(observable, showLoading, textRes, response -> deliver(response, callback), this::onNetError);
    }

    /**
     * Sends the request on the io scheduler; its answer or its failure is handled on the main
     * thread, after the loading dialog (shown with showLoading, with the text textRes when not 0)
     * is taken away. detachView cancels it.
     */
    protected void send(Observable<? extends HttpResponse> observable, boolean showLoading, int textRes,
                        Action1<HttpResponse> onAnswer, Action1<Throwable> onFailure) {
        if (showLoading) {
            if (textRes != 0) {
                DialogUtil.showLoadingById(getContext(), textRes);
            } else {
                DialogUtil.showLoading(getContext());
            }
        }
        addSubscription(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (showLoading) {
                        DialogUtil.dismissLoading();
                    }
                    onAnswer.call(response);
                }, error -> {
                    if (showLoading) {
                        DialogUtil.dismissLoading();
                    }
                    onFailure.call(error);
                }));
    }

    public void request(Observable<? extends HttpResponse> observable, DataCallback callback, boolean showLoading) {
        request(observable, callback, showLoading, 0);
    }

    public void request(Observable<? extends HttpResponse> observable, DataCallback callback) {
        request(observable, callback, false, 0);
    }

    public void request(Observable<? extends HttpResponse> observable, ResultCallback callback) {
        request(observable, whole(callback), false, 0);
    }

    public void request(Observable<? extends HttpResponse> observable, ResultCallback callback, boolean showLoading, int textRes) {
        request(observable, whole(callback), showLoading, textRes);
    }

    /** Sends a request whose answer no one reads: only a failed one's message is shown. */
    public void request(Observable<? extends HttpResponse> observable) {
        request(observable, (data, msg, code) -> false);
    }

    public void fetch(Observable<? extends HttpResponse> observable, DataCallback callback) {
        request(observable, callback);
    }

    public void execute(Observable<? extends HttpResponse> observable, DataCallback callback) {
        request(observable, callback);
    }

    public void requestWithLoading(Observable<? extends HttpResponse> observable, DataCallback callback, boolean showLoading) {
        request(observable, callback, showLoading, 0);
    }

    public void requestData(Observable<? extends HttpResponse> observable, DataCallback callback) {
        request(observable, callback);
    }

    public void subscribe(Observable<? extends HttpResponse> observable, DataCallback callback) {
        request(observable, callback);
    }

    public void load(Observable<? extends HttpResponse> observable, DataCallback callback) {
        request(observable, callback);
    }

    public void requestResponse(Observable<? extends HttpResponse> observable, DataCallback callback) {
        request(observable, callback);
    }

    public void loadData(Observable<? extends HttpResponse> observable, DataCallback callback) {
        request(observable, callback);
    }

    public void fetchData(Observable<? extends HttpResponse> observable, DataCallback callback) {
        request(observable, callback);
    }

    public void subscribe(Observable<? extends HttpResponse> observable, DataCallback callback, boolean showLoading) {
        request(observable, callback, showLoading, 0);
    }

    public void subscribe(Subscription subscription) {
        addSubscription(subscription);
    }

    /** A ResponseCallback that hands the whole answer to a ResultCallback. */
    protected static ResponseCallback whole(ResultCallback callback) {
        return new ResponseCallback() {
            @Override
            public boolean onResAccept(HttpResponse response) {
                return callback.onResAccept(response);
            }
        };
    }

    /** Shows the loading status view on the screen. */
    public void showLoading() {
        ((ParentView) view).setLoading(true);
    }

    protected void deliver(HttpResponse response, DataCallback callback) {
        if (response.getStatus() == HttpResponse.NOT_LOGGED_IN) {
            ((ParentView) view).goToLoginActivity();
        }
        if (callback instanceof ResponseCallback) {
            ((ResponseCallback) callback).onResAccept(response);
        } else if (response.isOk()) {
            callback.onAcceptData(response.getData(), response.getMsg(), response.getStatus());
        } else if (response.getStatus() != HttpResponse.NOT_LOGGED_IN) {
            ToastUtil.showToast(getContext(), response.getMsg());
        }
    }

    protected void onNetError(Throwable error) {
        ToastUtil.showToast(getContext(), R.string.net_error);
    }
}
