/*
 * Changes the password through an Rx call that runs on the IO scheduler and delivers results on
 * the Android main thread, so the subscriber can touch the view directly. Each result's message is
 * toasted. An ok result then calls showLoading, and any other result calls hideLoading. A stream
 * error toasts the exception message and also hides loading.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.view.LoadingStateView;
import com.tellelia.utils.ToastUtil;
import com.utils.NetEngine;
import com.utils.RES;
import com.utils.SB;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class PasswordPresenter extends com.tellelia.base.presenter.BasePresenter<LoadingStateView> {

    public void setPassword(String oldPassword, String newPassword) {
       addSubscription(NetEngine.getService().setPsw(oldPassword,newPassword)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new SB(view.getContext()) {
                  public void handleResult(RES mRes) {
                      if (mRes.isOk()){
                          ToastUtil.showToast(view.getContext(),mRes.getMsg());
                          view.showLoading();
                          return;
                      }
                      ToastUtil.showToast(view.getContext(),mRes.getMsg());
                      view.hideLoading();
                  }

                  @Override
                  public void next(Object object) {
                      // The element is cast to RES, so an element of another type throws
                      // ClassCastException.
                      handleResult((RES) object);
                  }

                  @Override
                  public void onCompleted() {

                  }

                  @Override
                  public void onError(Throwable e) {
                      ToastUtil.showToast(view.getContext(),e.getMessage());
                      view.hideLoading();
                  }
              }));
    }
}
