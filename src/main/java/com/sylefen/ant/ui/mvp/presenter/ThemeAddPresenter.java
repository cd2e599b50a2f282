/*
 * Loads the circle list and publishes a new theme. addTheme builds its request from the view and
 * joins the content list with commas. It subscribes on the IO scheduler and observes on the main
 * thread, with a loading dialog shown for the whole call. The outcome is reported through the
 * view's show method.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.req.ReqThemeAdd;
import com.sylefen.ant.ui.mvp.view.CircleView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ListJoiner;
import com.tellelia.widget.DialogUtil;
import com.utils.NetEngine;
import com.utils.RES;
import com.utils.SB;

import java.util.ArrayList;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

//圈子发送
public class ThemeAddPresenter extends BasePresenter<CircleView> {

    public void loadCircles() {
        fetch(NetEngine.getService().getAllCircles(), (data, message, code) -> {
            // Raw cast: the data must be an ArrayList, or ClassCastException is thrown.
            view.showCircles((ArrayList) data);
            return false;
        });
    }

    public void addTheme() {
        ReqThemeAdd req = view.buildThemeRequest();
        // The dialog appears before subscribing and is dismissed in onCompleted or onError,
        // whichever ends the stream.
        DialogUtil.showLoadingText(view.getContext(), view.getContext().getString(R.string.publishing));
        String themeContent = ListJoiner.join(req.theme_content, ",");
        // req.id is appended to the query string as is, and the joined content goes in the request
        // body arguments.
        String url = "https://api.service.example/User/Theme?cid=" + req.id;
        addSubscription(NetEngine.getService().themeAdd(url, req.theme_name, themeContent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SB(view.getContext()) {
                    public void handleResult(RES res) {
                        // info is always shown. showEmpty (publish done) runs only when status is 1.
                        view.show(res.info);
                        //添加成功后
                        if (res.status == 1) {
                            view.showEmpty();
                        }
                    }

                    @Override
                    public void next(Object o) {
                        // Each emission is cast to RES; any other type throws ClassCastException
                        // inside next.
                        RES res = (RES) o;
                        handleResult(res);
                    }

                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtil.dismissLoading();
                        // Falls back to toString() when the throwable has no message, so the view
                        // always gets non-null text.
                        view.show(e.getMessage() != null ? e.getMessage() : e.toString());
                    }
                }));
    }
}
