/*
 * Drives a paged condition list. loadData requests the current page and, unless a news request is
 * already running, starts one on a new thread, with refreshEnabled as the guard. Each other method
 * fires one request, for attributes, delete, follow, forward counts, like, background image or the
 * all-news counts, and hands the result to the view. Follow results and the all-news counts are
 * also posted on RxBus. sendForwardCount skips the shared service, calls a fixed endpoint through
 * OkHttpUtils and parses the JSON itself.
 */
package com.sylefen.ant.ui.mvp.presenter;

import android.text.TextUtils;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.AllNews;
import com.sylefen.ant.ui.mvp.model.ConditionBgImage;
import com.sylefen.ant.ui.mvp.model.ModifyAttributes;
import com.sylefen.ant.ui.mvp.model.News;
import com.sylefen.ant.ui.mvp.view.ConditionEditView;
import com.tellelia.base.net.DataCallback;
import com.tellelia.common.net.HttpResponse;
import com.tellelia.common.net.ResponseCallback;
import com.tellelia.base.mvp.PagedPresenter;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ConditionManagePresenter extends PagedPresenter<ConditionEditView> {

    /**
     * Guard shared by loadData, the loadNews callback and onNetError; it is written from the
     * thread started in loadData as well as from those callbacks.
     */
    private boolean refreshEnabled = true; //为true时才会再次加载消息

    @Override
    public void loadData() {
        // With no view attached, loadData does nothing, neither the list request nor the news
        // request.
        if (view != null) {
            // The params must be a String[] with at least three items in the order uid, collectid,
            // type; any other object throws ClassCastException, and a shorter array throws
            // ArrayIndexOutOfBoundsException.
            String[] params = (String[]) view.getRequestParams();
            String uid = params[0];
            String collectid = params[1];
            String type = params[2];
            // Besides feeding the paged list, the response callback passes res.geturl() to the
            // view as an image URL.
            loadList(NetEngine.getService().getConditionTwo(page, uid, "", collectid, type), new ResponseCallback() {
                @Override
                public boolean onResAccept(HttpResponse res) {
                    view.showImageUrl(res.geturl());
                    return false;
                }
            });
            // Only one news request runs at a time. The flag is cleared here and set back to true
            // in loadNews's data callback, or in onNetError when the request fails, so a later
            // load fetches news again.
            if (refreshEnabled) {
                refreshEnabled = false;
                // The fetch for news is called from this new thread, not from the caller's thread.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        loadNews();
                    }
                }.start();
            }
        }
    }


    public void loadSwitch() {
        fetch(NetEngine.getService().getSwitch(), new DataCallback() {

            @Override
            public boolean onAcceptData(Object data, String message, int code) {
                view.showAttributes((ModifyAttributes) data);
                return false;
            }
        });
    }

    /**
     * The caller's index is captured and handed back through showIndex once the delete request
     * answers, and only if a view is still attached.
     */
    public void deleteCondition(String twitter_id, int index) {
        fetch(NetEngine.getService().deteleCondition(twitter_id), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String message,int code) {
                if (view != null) {
                    ToastUtil.showToast(view.getContext(), message);
                    view.showIndex(index);
                }
                return false;
            }
        });
    }

    public void loadNews() {
        fetch(NetEngine.getService().getNews(), new DataCallback() {

            @Override
            public boolean onAcceptData(Object data, String message, int code) {
                // The guard is re-armed before the view is updated, so the next loadData may fetch
                // news again.
                refreshEnabled = true;
                view.showNews((News) data);
                return false;
            }
        });
    }

    @Override
    protected void onNetError(Throwable error) {
        // A failed request re-arms the guard in loadData too.
        refreshEnabled = true;
        // The override covers every failed request of this presenter, not only news, and any of
        // them re-arms the guard before the base handling runs.
        super.onNetError(error);
    }

    /**
     * 关注或者取消关注
     * @param uid
     * @param targetUid
     */
    public void addAttention(final int uid, final String targetUid) {
        // The server message goes to a toast, to view.showMessage and to postFocusEvent, all
        // skipped when the view is gone.
        fetch(NetEngine.getService().addAttention(uid, targetUid), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String message, int code) {
                if (view != null) {
                    ToastUtil.showToast(view.getContext(), message);
                    view.showMessage(message);
                    postFocusEvent(message);
                }
                return false;
            }
        });
    }
    /**
     * 获取转发量
     * @param id
     */
    public void loadForwardCount(String id) {
        // The server message text itself becomes the title; the returned data is ignored.
        fetch(NetEngine.getService().getZhuanFaNum(id), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String message, int code) {
                view.showTitle(message);
                return false;
            }
        });
    }
    /**
     * 点赞
     * @param twitter_id
     */
    public void like(String twitter_id, ResponseCallback callback) {
        // The caller supplies the callback, so this presenter does not update the view after a
        // like.
        request(NetEngine.getService().getConditionLike(twitter_id), callback);
    }

    /**
     * 发送转发量
     * @param id
     */

    public void sendForwardCount(String id, final int index, final String praise) {
        // With no view attached, no request is sent. A network error is ignored, and the view is
        // not told.
        if (view != null){
            OkHttpUtils.get()
                    .url("https://api.service.example/User/Twitter/zhuanfa_num")
                    .addParams("twitter_id", id)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    handleResponse(response, id);
                }

                private void handleResponse(String response, int id) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getInt throws JSONException if status is missing or not numeric; the
                        // catch below prints it and the view gets no update.
                        int status = jsonObject.getInt("status");
                        if (status == 1) {
                            String count;
                            // New count from praise: "5" gives "6", null or "" gives "1", and text
                            // that does not parse, such as "1.2k", is kept as is. "2147483647"
                            // overflows to "-2147483648".
                            if (!TextUtils.isEmpty(praise)) {
                                try {
                                    count = String.valueOf(Integer.parseInt(praise) + 1);
                                } catch (Exception e) {
                                    if (TextUtils.isEmpty(praise) || praise.equals("0")) {
                                        count = "1";
                                    } else {
                                        count = praise;
                                    }
                                }
                            } else {
                                count = "1";
                            }
                            // count is already a String, so String.valueOf returns it unchanged;
                            // true marks the forward as counted.
                            view.showItem(index, String.valueOf(count), true);
                        }else {
                            // When status is not 1, the row gets the unchanged praise value and
                            // false.
                            view.showItem(index,praise,false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 获取背景图
     * @param app_id
     */
    public void loadBgImage(String app_id) {
        // The request takes no arguments, so app_id has no effect on what is fetched.
        fetch(NetEngine.getService().getBgImage(), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String message, int code) {
                ConditionBgImage model = (ConditionBgImage) data;
                view.showBgImage(model);
                return false;
            }
        });
    }

    public void loadAllNews() {
        fetch(NetEngine.getService().getAllNews(), new DataCallback() {
            @Override
            public boolean onAcceptData(Object data, String message, int code) {
                AllNews model = (AllNews) data;
                // A null twitter_num, xitong_num or activity_num throws NullPointerException here,
                // before anything is posted or shown.
                String twitter_url = model.twitter_num.num;
                String avatar_url = model.twitter_num.user_avatar;
                String description_url = model.xitong_num.num;
                String activity_url = model.activity_num.num;
                // Event 18 carries the four strings by position: 0 twitter count, 1 twitter
                // avatar, 2 xitong count, 3 activity count. Subscribers read them by index, so
                // this order must be kept.
                String[] message_data = new String[4];
                message_data[0] = twitter_url;
                message_data[1] = avatar_url;
                message_data[2] = description_url;
                message_data[3] = activity_url;
                RxBus.getInstance().post(new EventMessage(18,message_data));
                view.showDescription(description_url);
                // Ends the view's refresh state only after the counts have been posted and shown.
                view.setRefreshing(false);
                return false;
            }
        });
    }

    //客户端广播，2021: 取消关注，2020: 关注成功
    public void postFocusEvent(String message) {
        // Same matching as the detail screen, but skipped when no view is attached, so a late
        // reply after detach posts no event.
        if (view != null) {
            if (message.equals(view.getContext().getString(R.string.cancel_attention))) {
                RxBus.getInstance().post(new EventMessage(2021, ""));
            }
            if (message.equals(view.getContext().getString(R.string.focus_success))) {
                RxBus.getInstance().post(new EventMessage(2020, ""));
            }
        }
    }

}
