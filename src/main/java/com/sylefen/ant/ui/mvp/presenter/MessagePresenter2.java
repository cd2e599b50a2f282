/*
 * Reads the count of new messages through the shared NetEngine service, and marks messages of one
 * type as read through a direct OkHttp GET. The count goes to showMsgCount only while the view
 * still has a context. The mark-read reply's status and info text are handed to showMessage
 * unchanged.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.NewMsgCount;
import com.sylefen.ant.ui.mvp.view.MessageCountView;
import com.tellelia.common.callback.OnAcceptDataListener;
import com.tellelia.base.presenter.BasePresenter;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 总的消息模块
 *
 */
public class MessagePresenter2 extends BasePresenter<MessageCountView> {

    public void loadNewMsgCount() {
        requestData(NetEngine.getService().getNewMsgCount(), new OnAcceptDataListener() {
            @Override
            public boolean onAcceptData(Object data, String msg, int code) {
                NewMsgCount newMsgCount = (NewMsgCount) data;
                // The count is shown only when getContext() is non-null; view itself must already
                // be non-null here.
                if (view.getContext() != null) {
                    view.showMsgCount(newMsgCount);

                }
                return false;
            }
        });
    }

    public void markMessagesRead(String type) {
        OkHttpUtils
                .get()
                .url("https://api.service.example/User/Message/set_read")
                .addParams("type", type)
                .build()
                .execute(new StringCallback() {
                    // Every failure, timeout or otherwise, shows the same net_error toast.
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        if (view != null) {
                            view.toast(R.string.net_error);
                        }
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(response);
                            // Both keys are required: getString throws JSONException if status or
                            // info is missing, and the catch only logs, so the view then gets no
                            // call.
                            String status = jsonObject.getString("status");
                            String message = jsonObject.getString("info");
                            if (view != null) {
                                view.showMessage(status, message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
