/*
 * Activates a share link by sending UrlData, Bid and IsAll to the manager endpoint under the
 * stored base URL, then decodes the JSON reply into ShareUrlInfo and gives it to the view. The
 * reply reaches the view without any status check, so the view reads success or failure from
 * ShareUrlInfo itself.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.google.gson.Gson;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.ShareUrlInfo;
import com.sylefen.ant.ui.mvp.view.ShareUrlView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.PreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 分享链接 激活
 */
public class ShareUrlOpenPresenter extends BasePresenter<ShareUrlView> {


    public void openShareUrl(String UrlData,String Bid,String IsAll) {

        // The endpoint path is appended directly, so the stored base URL needs its trailing
        // separator; reading it needs an attached view.
        String url = PreferenceUtil.getBaseUrl(view.getContext());

        Map<String, String> params = new HashMap<>();
        params.put("UrlData", UrlData);
        params.put("Bid", Bid);
        params.put("IsAll", IsAll);

        OkHttpUtils.get()
                .url(url + "Manager.aspx?action=shareurlopen")
                .params(params)
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    // A failed request is told to the user.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (view != null) {
                            view.toast(R.string.net_error);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        handleResponse(response, id);
                    }

                    private void handleResponse(String response, int id) {
                        Gson gson = new Gson();

                        // Gson yields null for an empty body, which reaches showShareUrl as null.
                        // Malformed JSON throws JsonSyntaxException here.
                        ShareUrlInfo shareUrlInfo = gson.fromJson(response, ShareUrlInfo.class);
                        view.showShareUrl(shareUrlInfo);

                    }
                });

    }


}
