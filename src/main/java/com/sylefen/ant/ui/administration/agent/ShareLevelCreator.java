/*
 * Asks the manager service to create a share link for an id and brand level. It passes the parsed
 * ItemDataInfo to the view, or reports an item error when the request fails or Gson returns null.
 */
package com.sylefen.ant.ui.administration.agent;

import com.google.gson.Gson;
import com.sylefen.ant.ui.mvp.model.ItemDataInfo;
import com.sylefen.ant.ui.mvp.view.ItemDataView;
import com.tellelia.base.presenter.BasePresenter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

public class ShareLevelCreator extends BasePresenter<ItemDataView> {
    public void createShareLevel(String id, String scale){
        HashMap<String,String> params = new HashMap<>();
        params.put("Id",id);
        params.put("BrandLevel",scale);
        // Both values are sent as GET query parameters: id as "Id" and scale as "BrandLevel".
        OkHttpUtils.get().url("http://en.shop.example/ServiceAPI/usercenter/" +"Manager.aspx?action=shareurlcreatelevel").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.showItemError();
            }

            @Override
            public void onResponse(String response, int id) {
                ItemDataInfo SUInfo = new Gson().fromJson(response,
                        ItemDataInfo.class);
                if (SUInfo != null) {
                    view.showItemData(SUInfo);
                } else {
                    view.showItemError();
                }

            }
        });
    }
}
