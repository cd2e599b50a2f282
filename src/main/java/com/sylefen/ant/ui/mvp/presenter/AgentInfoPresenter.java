/*
 * Saves user, factory and agent details through the network service, and separately uploads the
 * names of a set of agent images, then reacts to each reply on the view. Form saves enter through
 * submitByType, which stores whether a progress dialog is wanted and routes the map to one of
 * three private save methods. Each save runs the request on the io scheduler, delivers its result
 * on the main thread and registers the subscription with the base presenter through
 * addSubscription. A successful reply sends the view back, and the loading dialog is closed both
 * on completion and on error. As a RequestListener the class also parses raw JSON replies the same
 * way.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.view.SplashView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.common.network.listener.RequestListener;
import com.tellelia.ui.common.model.ListItem;
import com.tellelia.widget.DialogUtil;
import com.utils.NetEngine;
import com.utils.RES;
import com.utils.SB;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class AgentInfoPresenter extends BasePresenter<SplashView> implements RequestListener {

    /**
     * Written by submitByType before each save; the factory and agent saves read it when
     * subscribed to decide whether to show the saving dialog, so it holds the value of the most
     * recent submitByType call.
     */
    private boolean showProgress;


    /**
     * Posts the agent form; the reply's info text is toasted whatever the status, and only status
     * 1 leaves the screen.
     */
    private void saveAgentInfo2(HashMap<String,String> params){
        addSubscription(NetEngine.getService().saveAgentInfo(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    // Runs on subscription, before the request goes out; the subscribeOn to the
                    // main thread placed after doOnSubscribe makes this lambda run on the UI
                    // thread, which showing a dialog needs.
                    if (showProgress) DialogUtil.showLoadingText(view.getContext(),view.getContext().getString(R.string.saving));

                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SB(view.getContext()) {
                    public void onResult(RES res) {
                        // The view can be detached before the reply arrives; returning here keeps
                        // the callback from touching a null view.
                        if (view == null) return;
                        view.toast(res.info);
                        // For example, status 1 toasts the message and goes back, while status 0
                        // toasts it and keeps the user on the form.
                        if(res.status == 1) view.goBack();
                    }

                    @Override
                    public void next(Object o) {
                        // The stream's raw emission is handed to onResult, so the cast relies on
                        // saveAgentInfo emitting RES objects.
                        onResult((RES) o);
                    }

                    @Override
                    public void onCompleted() {
                        // Paired with the dismissal in onError, since an Rx stream ends with
                        // either completion or error and never both; a successful save that calls
                        // goBack still closes the dialog here.
                        DialogUtil.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Keeps the inherited error handling and adds dialog dismissal, because a
                        // failed request never reaches onCompleted.
                        super.onError(e);
                        DialogUtil.dismissLoading();
                    }
                }));
    }

    /**
     * Same flow as saveAgentInfo2 but posts to saveFactoryInfo; the three save methods are
     * separate copies, so a change to one path has to be repeated in the others.
     */
    private void saveFactoryInfo2(HashMap<String,String> params){
        addSubscription(NetEngine.getService().saveFactoryInfo(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> {
                    if (showProgress) DialogUtil.showLoadingText(view.getContext(),view.getContext().getString(R.string.saving));
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SB(view.getContext()) {
                    public void onResult(RES res) {
                        if (view == null) return;
                        view.toast(res.info);
                        if(res.status == 1) view.goBack();
                    }

                    @Override
                    public void next(Object o) {
                        onResult((RES) o);
                    }

                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissLoading();
                    }
                }));
    }

    /**
     * Shows the saving dialog on every subscription without reading showProgress, and leaves the
     * success check and its message to res.isOk with the view's context; only a passing check
     * sends the view back.
     */
    private void editUserInfo2(HashMap<String,String> params){
        addSubscription(NetEngine.getService().editUserInfo(params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(() -> DialogUtil.showLoadingText(view.getContext(),view.getContext().getString(R.string.saving)))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SB(view.getContext()) {
                    public void onResult(RES res) {
                        if(view == null) return;
                        if(res.isOk(view.getContext())){
                            view.goBack();
                        }
                    }

                    @Override
                    public void next(Object o) {
                        onResult((RES) o);
                    }

                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissLoading();
                    }
                }));
    }

    /**
     * RequestListener failure callback: it only closes the loading dialog, and does nothing once
     * the view is gone.
     */
    @Override
    public void onError(Exception e, String tag) {
        if(view == null) return;

        DialogUtil.dismissLoading();
    }

    /**
     * RequestListener success callback for a raw JSON string; the Rx saves in this class do not
     * route through it.
     */
    @Override
    public void onResponse(String response, String tag) {
        if(view == null) return;

        DialogUtil.dismissLoading();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optInt yields 0 when status is missing, so such a reply still shows its info but
            // never goes back.
            int status = jsonObject.optInt("status");
            String info = jsonObject.optString("info");
            view.show(info);
            if(status == 1) view.goBack();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }




    /**
     * Sends the names of the first nine list items as separate arguments in list order; the list
     * must hold at least nine entries or get throws IndexOutOfBoundsException before any request
     * is made, and entries past index 8 are ignored.
     */
    public void saveAgentImages(ArrayList<ListItem> items){
        // Shown directly here rather than in doOnSubscribe, and regardless of showProgress.
        DialogUtil.showLoadingText(view.getContext(),view.getContext().getString(R.string.saving));
        addSubscription(NetEngine.getService().saveAgentInfoImgs(items.get(0).name,items.get(1).name,items.get(2).name,
                items.get(3).name,items.get(4).name,items.get(5).name,items.get(6).name,items.get(7).name,
                items.get(8).name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SB(view.getContext()) {
                    public void onResult(RES res) {
                        if(view == null) return;
                        if(res.isOk(view.getContext())){
                            view.goBack();
                        }
                    }

                    @Override
                    public void next(Object o) {
                        onResult((RES) o);
                    }

                    @Override
                    public void onCompleted() {
                        DialogUtil.dismissLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        DialogUtil.dismissLoading();
                    }
                }));
    }

    /**
     * Values of type outside 0 to 2 match no case: showProgress is still stored, but no request is
     * sent.
     */
    public void submitByType(HashMap<String,String> params,int type,boolean showProgress) {
        // Stored before dispatch because the save methods read this field, not a parameter, when
        // their doOnSubscribe runs.
        this.showProgress = showProgress;
        switch (type) {
            //编辑个人信息
            case 0:
                editUserInfo2(params);
                break;
            //保存工厂信息
            case 1:
                saveFactoryInfo2(params);
                break;
            //保存代理信息
            case 2:
                saveAgentInfo2(params);
                break;
        }
    }
}
