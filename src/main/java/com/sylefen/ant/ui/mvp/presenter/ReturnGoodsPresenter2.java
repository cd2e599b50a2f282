/*
 * Loads send and return details for a NewsDetailView and submits goods returns in two ways.
 * postGoodsBack posts form parameters with OkHttp and parses the JSON reply itself, toasting the
 * server info and dismissing the loading dialog. setReturnGoods goes through NetEngine and posts
 * the list position on RxBus before closing the screen.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.NewDetails;
import com.sylefen.ant.ui.mvp.view.NewsDetailView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.base.net.DataCallback;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.DialogUtil;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class ReturnGoodsPresenter2 extends BasePresenter<NewsDetailView> {
    public void loadMineSendInfo(String id) {
        // request takes a lambda callback, and the data must decode to NewDetails.
        request(NetEngine.getService().getMineSendInfo2(id), (data, msg, status) -> {
            NewDetails newDetails = (NewDetails) data;
            view.showNewsDetail(newDetails);
            return false;

        });
    }

    /**
     * The Java parameter names map to differently named form fields: boxes to xiang_num, cartons
     * to he_num, remark to rmark and img to images.
     */
    public void postGoodsBack(String orderGoodsId, String type, String boxes, String cartons, String remark, String img) {
        OkHttpUtils
                .post()
                .url("https://api.service.example/User/DepotOrder/goods_back")
                .addParams("ordergoods_id", orderGoodsId)
                .addParams("type", type)
                .addParams("xiang_num", boxes)
                .addParams("he_num", cartons)
                .addParams("rmark", remark)
                .addParams("images", img)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        // A transport error shows the generic failure string and closes the
                        // loading dialog, but only while the view is attached.
                        if (view != null) {
                            ToastUtil.showToast(view.getContext(), R.string.operation_failure);
                            DialogUtil.dismissLoading();
                        }
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }
                    private void handleResponse(String response, int id) {
                        JSONObject responseJson;
                        try {
                            responseJson = new JSONObject(response);
                            // A response lacking status or info throws here and is reported as a failure.
                            String status = responseJson.getString("status");
                            String info = responseJson.getString("info");
                            // Status "1" toasts the server info, dismisses the dialog and finishes
                            // the screen; any other status toasts the info and dismisses the
                            // dialog but keeps the screen open.
                            if (status.equals("1")) {
                                if (view.getContext() != null) {
                                    ToastUtil.showToast(view.getContext(), info);
                                    DialogUtil.dismissLoading();
                                    view.finishActivity();
                                }
                            } else {
                                if (view.getContext() != null) {
                                    ToastUtil.showToast(view.getContext(), info);
                                    DialogUtil.dismissLoading();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Malformed JSON is reported with the same failure string as a
                            // transport error.
                            if (view.getContext() != null) {
                                ToastUtil.showToast(view.getContext(), R.string.operation_failure);
                                DialogUtil.dismissLoading();
                            }
                        }
                    }
                });

    }

    /**
     * The position argument is not sent to the service; it travels only in the EventMessage with
     * code 2059.
     */
    public void setReturnGoods(String detailId, String type, String boxes, String cartons, String remark, String imgs, int position) {
        subscribe(NetEngine.getService().setReturngoods(detailId, type, boxes, cartons, remark, imgs), new DataCallback() {

            @Override
            public boolean onAcceptData(Object entity, String msg, int status) {
                // The toast, the dialog dismissal and the RxBus post all happen before
                // finishActivity, so they run while the screen is still open.
                ToastUtil.showToast(view.getContext(), msg);
                DialogUtil.dismissLoading();
                RxBus.getInstance().post(new EventMessage(2059, position));

                view.finishActivity();

                return false;
            }
        });
    }

    public void loadMineBackData(String id) {
        // The back data reaches the view through updateNewsDetail, while loadMineSendInfo uses
        // showNewsDetail, so the two loads arrive through different view methods.
        request(NetEngine.getService().getMineBackData(id), (data, msg, status) -> {
            view.updateNewsDetail((NewDetails)data);
            return false;
        });
    }
}
