/*
 * Sends a share-link request built from the link data, a brand value and an "IsAll" flag, then
 * shows the parsed ShareUrlInfo on the view. A network failure produces a net_error toast instead.
 */
package com.sylefen.ant.ui.administration.agent;

import com.google.gson.Gson;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.ShareUrlInfo;
import com.sylefen.ant.ui.mvp.view.ShareUrlView;
import com.tellelia.base.presenter.BasePresenter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

public class ShareUrlOpener extends BasePresenter<ShareUrlView> {
    public void openShareUrl(String link,String scale,String type){
        HashMap<String,String> params = new HashMap<>();
        // The arguments map to query parameters: link to UrlData, scale to Bid and type to IsAll.
        params.put("UrlData",link);
        params.put("Bid",scale);
        params.put("IsAll",type);
        OkHttpUtils.get().url("http://en.shop.example/ServiceAPI/usercenter/" +"Manager.aspx?action=shareurlopen").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (view != null) {
                    view.toast(R.string.net_error);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                ShareUrlInfo SUInfo = new Gson().fromJson(response,
                        ShareUrlInfo.class);
                // The parsed result goes to the view as it is, so an empty body reaches
                // showShareUrl as null.
                view.showShareUrl(SUInfo);
            }
        });

    }
}
