/*
 * Drives an article screen. loadArticle fetches the details through the inherited request helper
 * and shows them. likeArticle and collectArticle send RxJava requests with "5" as their first
 * argument and subscribe with SB subclasses that are registered through addSubscription. In each
 * subclass, next casts the emission to RES and passes it to handleRes. handleRes toasts the server
 * message and calls showArticleEmpty only when isOk passes. Both completion and error close the
 * loading dialog.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.TrainColumArticleDetails;
import com.sylefen.ant.ui.mvp.view.TrainColumArticleView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.DialogUtil;
import com.utils.NetEngine;
import com.utils.RES;
import com.utils.SB;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArticlePresenter4 extends BasePresenter<TrainColumArticleView> {


    public void loadArticle(String articleId) {
        // The cast assumes getLessonsInfo yields TrainColumArticleDetails; any other payload type
        // would throw ClassCastException here.
        request(NetEngine.getService().getLessonsInfo(articleId), (data, msg, code) -> {
            view.showArticleDetails((TrainColumArticleDetails) data);
            return false;
        });
    }

    public void likeArticle(String articleId) {
        addSubscription(NetEngine.getService().setLikes("5", articleId)
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SB(view.getContext()) {
                    public void handleRes(RES res) {
                        // This check covers the case where the view detached while the request was
                        // in flight.
                        if (view == null) return;
                        if (res.isOk(view.getContext())) {
                            ToastUtil.showToast(view.getContext(), res.getMsg());
                            view.showArticleEmpty();
                        }
                    }

                    @Override
                    public void next(Object o) {
                        handleRes((RES) o);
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
                    }
                }));

    }

    public void collectArticle(String articleId) {
        // This follows the same flow as likeArticle but calls setCollect, and a successful result
        // also ends in showArticleEmpty.
        addSubscription(NetEngine.getService().setCollect("5", articleId).subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SB(view.getContext()) {
                    public void handleRes(RES res) {
                        if (view == null) return;
                        if (res.isOk(view.getContext())) {
                            ToastUtil.showToast(view.getContext(), res.getMsg());
                            view.showArticleEmpty();
                        }
                    }

                    @Override
                    public void next(Object o) {
                        handleRes((RES) o);
                    }

                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.dismissLoading();
                    }
                }));
    }

}
