/*
 * Fetches cloud goods for a GoodsView and posts depot applications. loadCloudGoods goes through
 * the base request helper and passes the HasGoods result to showGoods. applyForDepot sends a form
 * post directly and turns the JSON reply into a status and info pair for showResult.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.sylefen.ant.ui.mvp.model.HasGoods;
import com.sylefen.ant.ui.mvp.view.GoodsView;
import com.tellelia.base.net.DataCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CloudGoodsPresenter extends BasePresenter<GoodsView> {
    public void loadCloudGoods() {
        request(NetEngine.getService().getCloudGoods(), new DataCallback() {
            @Override
            public boolean onAcceptData(Object obj, String msg, int code) {
                // Casts the result, so the service call must yield a HasGoods.
                HasGoods hasGoods = (HasGoods) obj;
                view.showGoods(hasGoods);
                return false;
            }
        });
    }

    /**
     * tel is sent as apply_mark. Transport errors are reported to the view.
     */
    public void applyForDepot(String goods, String tel) {
        OkHttpUtils.post().url("https://api.backend.example/User/Depot/apply")
                .addParams("goods", goods)
                .addParams("apply_mark", tel)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Reports an empty status with the exception message, the same form the view gets
                // when the reply cannot be parsed.
                view.showResult("", e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // A reply missing status or info throws JSONException, which is printed
                    // and reported to the view.
                    JSONObject persons = new JSONObject(response);
                    String status = persons.getString("status");
                    String info = persons.getString("info");
                    // Both values are passed on as strings; the view decides what a given status
                    // means.
                    view.showResult(status, info);
                } catch (JSONException e) {
                    e.printStackTrace();
                    view.showResult("", e.getMessage());
                }
            }
        });
    }
}
