/*
 * Serves a lessons list for one column plus three column actions. loadLessons requests the page
 * the caller names and shows it. buyColumn3, likeColumn and collectColumn run RxJava requests on
 * io and observe them on the main thread. Their SB subclasses pass each emission as RES to
 * handleRes, which toasts res.info and then calls showMoreLoading, hideMoreLoading or
 * showMoreError respectively. There is no isOk test, so the view call follows any reply. All three
 * onCompleted overrides are empty.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.TrainColumMore;
import com.sylefen.ant.ui.mvp.view.TrainColumMoreView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ToastUtil;
import com.utils.NetEngine;
import com.utils.RES;
import com.utils.SB;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ColumnMorePresenter extends BasePresenter<TrainColumMoreView> {

    public void buyColumn3(String id) {
        // view.getContext() is read while the subscriber is built, so the view must be attached at
        // call time.
        addSubscription(NetEngine.getService().buyColumn(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SB(view.getContext()) {
            public void handleRes(RES res) {
                // The view is dereferenced with no null check, so it must still be attached when
                // the reply arrives.
                ToastUtil.showToast(view.getContext(), null, res.info);
                view.showMoreLoading();
            }

            @Override
            public void next(Object o) {
                handleRes((RES) o);
            }

            @Override
            public void onCompleted() {
            }

            // Because this override is empty and does not call super, SB's own onError never runs
            // for a failed purchase.
            @Override
            public void onError(Throwable e) {
            }
        }));
    }

    public void loadLessons(String columnId, int i) {
        // i is forwarded as the second argument of getLessons. This class is not a list presenter,
        // so the caller tracks which page to request.
        request(NetEngine.getService().getLessons(columnId, i), (data, msg, code) -> {
            view.showColumnMore((TrainColumMore) data);
            return false;
        });
    }

    public void likeColumn(String id) {
        addSubscription(NetEngine.getService().setLikes("5", id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SB(view.getContext()) {
            public void handleRes(RES res) {
                ToastUtil.showToast(view.getContext(), null, res.info);
                view.hideMoreLoading();
            }

            @Override
            public void next(Object o) {
                handleRes((RES) o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Unlike buyColumn3, errors here are passed on to SB's onError.
                super.onError(e);
            }
        }));
    }

    public void collectColumn(String id) {
        addSubscription(NetEngine.getService().setCollect("5", id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SB(view.getContext()) {
            public void handleRes(RES res) {
                ToastUtil.showToast(view.getContext(), null, res.info);
                view.showMoreError();
            }

            @Override
            public void next(Object o) {
                handleRes((RES) o);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // This also defers to SB's onError, like likeColumn.
                super.onError(e);
            }
        }));
    }

}
