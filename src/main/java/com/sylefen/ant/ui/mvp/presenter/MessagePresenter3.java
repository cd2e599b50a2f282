/*
 * Drives the message list of the fixed type "3" and handles opening notices, deleting messages and
 * marking messages read. Opening a notice chains into loadAllNews. loadAllNews posts RxBus event
 * 2006 when the system message count is zero or empty. Marking read calls a fixed host directly
 * and reports status and info through the view's showToken.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.AllNews;
import com.tellelia.base.net.DataCallback;
import com.tellelia.base.presenter.ListPresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import com.sylefen.ant.ui.mvp.view.TokenView;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MessagePresenter3 extends ListPresenter<TokenView> {

    @Override
    public void loadData() {
        // The message type is fixed at "3" here rather than coming from the view.
        loadList(NetEngine.getService().getMsg("3",page), true);
    }

    public void loadNoticeContent(String id) {
        // The notice id is sent with the current page. Only success matters: it triggers
        // loadAllNews.
        execute(NetEngine.getService().getNoticeContent(id,page), new DataCallback() {
            @Override
            public boolean onAcceptData(Object object, String info, int requestCode) {
                loadAllNews();
                return false;
            }
        });
    }

    public void deleteMessage(String id) {
        execute(NetEngine.getService().setDel(id), new DataCallback() {
            @Override
            public boolean onAcceptData(Object object, String info, int requestCode) {
                // After a successful delete, the view refreshes its list through refreshToken.
                view.refreshToken();
                return false;
            }
        });
    }

    public void setMessageRead(String id) {

        // The id is passed as the "type" parameter of the read endpoint.
        OkHttpUtils.get()
                .url("https://api.service.example/User/Message/set_read")
                .addParams("type", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String json, int code) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // A body without "status" or "info" throws JSONException, which is
                            // only logged.
                            String status = jsonObject.getString("status");
                            String info = jsonObject.getString("info");
                            // The view is checked first, because the reply can arrive after the
                            // view is gone.
                            if (null != view) {
                                view.showToken(status, info);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e, int requestCode) {
                        e.printStackTrace();
                        if (null != view) {
                            // Network errors become status "0" with the localized net_error
                            // message.
                            view.showToken("0", view.getContext().getString(R.string.net_error));
                        }
                    }
                });
    }

    private void loadAllNews() {
        execute(NetEngine.getService().getAllNews(), new DataCallback() {
            @Override
            public boolean onAcceptData(Object object, String info, int requestCode) {
                AllNews allNews = (AllNews) object;
                // xitong_num must not be null, or reading num throws.
                String s_num = allNews.xitong_num.num;
                // An absent, "0" or empty count posts event 2006. Any positive count, such as "5",
                // posts nothing.
                if (s_num == null || s_num.equals("0") || s_num.equals("")) {
                    RxBus.getInstance().post(new EventMessage(2006, ""));
                }
                return false;
            }
        });
    }
}
