/*
 * Drives a profile screen. It loads the user info the view shows, sends a code to setBandWx, saves
 * edited fields in two ways and requests an unbind. Most calls go through the inherited request
 * helper with a callback that forwards the server message to the view. saveModifiedInfo instead
 * subscribes to the RxJava observable itself: work runs on the io scheduler, results arrive on the
 * main thread, and the subscription is handed to addSubscription. The unbind result clears the
 * view's cache only when the message text matches exactly.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.NeedUserInfo;
import com.sylefen.ant.ui.mvp.view.NeedInfoView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.common.net.ResponseCallback;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.DialogUtil;
import com.utils.NetEngine;
import com.utils.RES;
import com.utils.SB;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindWxPresenter extends BasePresenter<NeedInfoView> {

    public void loadUserInfo() {
        // An empty string is passed to getNeedUserInfo, and the data is cast to NeedUserInfo, so
        // this service call must deliver that type.
        request(NetEngine.getService().getNeedUserInfo(""), (data, msg, code) -> {
            view.showNeedInfo((NeedUserInfo) data);
            return false;
        });
    }

    public void bindWx(String code) {
        request(NetEngine.getService().setBandWx(code), new ResponseCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                // The server message is shown whatever it says; the bind outcome is not checked
                // here.
                view.showTip(msg);
                return false;
            }

        });
    }

    public void saveInfo(HashMap<String, String> params) {
        request(NetEngine.getService().setInfo(params), new ResponseCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                // The message is both toasted and passed with its code to showProgress, so the
                // view decides what the code means.
                ToastUtil.showToast(view.getContext(), msg);
                view.showProgress(msg,code);
                return false;
            }
        });
    }

    public void saveModifiedInfo(HashMap<String, String> params,String tip) {
        // Unlike saveInfo, this subscribes directly, so the loading dialog and the status check
        // are handled in the subscriber below.
        Subscription subscription = NetEngine
                .getService()
                .setInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SB(view.getContext()) {
                    public void onResult(RES res) {
                        // res.info is shown on every response, while the success toast and
                        // showMessage(tip) follow only for status 1; for example, status 0 shows
                        // just the info.
                        view.show(res.info);
                        if (res.status == 1) {
                            ToastUtil.showToast(view.getContext(), R.string.modify_success);
                            view.showMessage(tip);
                        }

                    }

                    @Override
                    public void next(Object o) {
                        // The emitted object is cast to RES and passed to onResult; an object of
                        // another type would throw ClassCastException.
                        onResult((RES) o);
                    }

                    @Override
                    public void onCompleted() {
                        // The loading dialog is dismissed on both completion and error, so it
                        // closes whichever way the stream ends.
                        DialogUtil.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.dismissLoading();
                        // After dismissing, the SB error handling still runs.
                        super.onError(e);
                    }
                });
        addSubscription(subscription);
    }

    public void unbindWx() {
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                // This is an exact text comparison with the server message, so any other wording
                // leaves the cache in place.
                if (msg.equals("解除绑定")) {
                    view.clearCache();
                }
                return false;
            }
        };
        request(NetEngine.getService().getUnbindWX(), callback);
    }

}
