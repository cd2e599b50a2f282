/*
 * Requests a share URL for an id and a brand level from the manager endpoint under the stored base
 * URL, parses the JSON reply into ItemDataInfo and gives it to the view. A network failure,
 * malformed JSON or a null parse result each end in showItemError, so the view gets exactly one of
 * its two callbacks per request.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sylefen.ant.ui.mvp.model.ItemDataInfo;
import com.sylefen.ant.ui.mvp.view.ItemDataView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.PreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class BrandLevelPresenter extends BasePresenter<ItemDataView> {


    public void createShareUrl(String id,String BrandLevel) {
        // The endpoint path is appended directly, so the stored base URL needs its trailing
        // separator; reading it through the view's context needs an attached view.
        String URL = PreferenceUtil.getBaseUrl(view.getContext());
        Map<String, String> params = new HashMap<>();
        params.put("Id", id);
        params.put("BrandLevel", BrandLevel);

        OkHttpUtils.get()
                .url(URL + "Manager.aspx?action=shareurlcreatelevel")
                .params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        view.showItemError();
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        handleResponse(response, id);
                    }

                    private void handleResponse(String response, int id) {
                        Gson gson = new Gson();
                        ItemDataInfo dataInfo;
                        try {
                            dataInfo = gson.fromJson(response, ItemDataInfo.class);
                        } catch (JsonSyntaxException e) {
                            view.showItemError();
                            return;
                        }
                        // Gson yields null for an empty body, which is reported as an error rather
                        // than passed on.
                        if (dataInfo != null) {
                            view.showItemData(dataInfo);
                        } else {
                            view.showItemError();
                        }
                    }
                });
    }
}
