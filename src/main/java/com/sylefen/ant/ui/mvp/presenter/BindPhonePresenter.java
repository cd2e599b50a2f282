/*
 * Drives the phone-binding screen through a PasswordView. bindMobile submits a phone and code,
 * sendSms requests a verification message, and saveInfo posts a map of fields. Each result
 * callback works on the shared view field inherited from BasePresenter. The binding path and the
 * save path both announce the change on RxBus with event code 48. saveInfo subscribes by hand,
 * running the call on an IO thread and observing on the main thread, while the other two methods
 * hand their calls to the base request and load helpers.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.PasswordView;
import com.tellelia.common.callback.OnAcceptDataListener;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.DialogUtil;
import com.utils.NetEngine;
import com.utils.RES;
import com.utils.SB;

import java.util.HashMap;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class BindPhonePresenter extends BasePresenter<PasswordView> {
    /**
     * 绑定手机号
     *
     * @param phone
     * @param code
     */
    public void bindMobile(String phone, String code) {

        // The trailing true is the third argument to request, and what it toggles is defined in
        // BasePresenter. The callback returns false on every path.
        request(NetEngine.getService().setBandMobile(phone,code), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int status) {
                view.showMessage(msg);
                ToastUtil.showToast(view.getContext(),msg);
                DialogUtil.dismissLoading();
                // Posts event 48 with the key "phone1" and the new number before this screen
                // closes. The anonymous class can capture phone because it is effectively final.
                RxBus.getInstance().post(new EventMessage(48,"phone1",phone));
                view.finishActivity();
                return false;
            }
        }, true);

    }
    public void saveInfo(HashMap<String, String> map, final String tag) {
        // addSubscription keeps the subscription with the presenter, so its lifetime can be tied
        // to the presenter's.
        addSubscription(NetEngine.getService()
                .setInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SB(view.getContext()) {
                    @Override
                    public void onCompleted() {
                        // The loading dialog is dismissed on both completion and error, so it
                        // cannot stay on screen after either ending.
                        DialogUtil.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.dismissLoading();
                    }



                    @Override
                    public void next(Object o) {
                        // Assumes the emitted object is an RES; any other type throws
                        // ClassCastException here.
                        RES res = (RES) o;
                        view.show(res.info);
                        // Event 48 is posted with the caller's tag before status is checked, so
                        // subscribers receive it even when status is not 1. Only status 1 shows
                        // the toast and closes the screen.
                        RxBus.getInstance().post(new EventMessage(48, tag));
                        if (res.status == 1) {
                            ToastUtil.showToast(view.getContext(), res.getMsg());
                            view.finishActivity();
                        }
                    }
                }));
    }
    /**
     * 验证短信
     *
     * @param tel
     * @param vcode
     */
    public void sendSms(String tel, String vcode) {
        load(NetEngine.getService().getSendMsg(tel, vcode), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                ToastUtil.showToast(view.getContext(), msg);
                // Clears the input after any response that reaches this callback, once msg has
                // been shown.
                view.clearInput();
                return false;
            }
        });
    }
}
