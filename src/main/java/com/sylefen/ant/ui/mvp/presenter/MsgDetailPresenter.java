/*
 * Loads one message's content and deletes a set of messages, each with its own RxJava subscription
 * passed to addSubscription. loadMsgContent reports its state through view.onError codes: 1 when
 * offline, 3 on subscribe, 0 after success and 4 on a failed result or error. Codes 1 and 4 carry
 * a retry action that calls loadMsgContent again with the same id. deleteMsgs shows the server or
 * error message and clears the view's messages on success. selectMsg has an empty body.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.Msg;
import com.sylefen.ant.ui.mvp.view.MsgView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.NetworkUtils;
import com.utils.NetEngine;
import com.utils.RES;
import com.utils.SB;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MsgDetailPresenter extends BasePresenter<MsgView> {
    public void selectMsg(String id) {

    }

    public void loadMsgContent(String id) {
        // The network check comes before subscribing, so an offline call makes no request, and the
        // retry action repeats this check too.
        if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
            view.onError(1, view -> loadMsgContent(id));
            return;
        }
        Subscription subscription = NetEngine
                .getService()
                .getMsgContent(id)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> view.onError(3, null))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SB(view.getContext()) {
                    public void onResult(RES<Msg> res) {
                        // On success the message is shown first and code 0 sent after it; a result
                        // that fails isOk becomes code 4 with a retry.
                        if (res.isOk(view.getContext())) {
                            view.showMsg(res.datas);
                            view.onError(0, null);
                        } else {
                            view.onError(4, view -> loadMsgContent(id));
                        }

                    }

                    @Override
                    public void next(Object o) {
                        onResult((RES) o);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors bypass the SB handler and become code 4 with the same retry as a
                        // failed result.
                        view.onError(4, view -> loadMsgContent(id));
                    }
                });

        addSubscription(subscription);
    }


    public void deleteMsgs(String ids) {
        // Unlike loadMsgContent, there is no network pre-check, so an offline failure arrives in
        // onError below.
        Subscription subscription = NetEngine
                .getService()
                .delMsgs(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SB(view.getContext()) {


                    public void onResult(RES res) {
                        // info is shown for every result, and clearMsg runs only when isOk passes.
                        view.show(res.info);
                        if (res.isOk(view.getContext())) {
                            view.clearMsg();
                        }

                    }

                    @Override
                    public void next(Object o) {
                        onResult((RES) o);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    // Errors are reported to the view with their message.
                    @Override
                    public void onError(Throwable e) {
                        view.show(e.getMessage());
                    }
                });

        addSubscription(subscription);
    }
}
