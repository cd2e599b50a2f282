/*
 * Loads an audit list page by page with OkHttpUtils from the base URL stored in preferences, ten
 * rows per request. The JSON reply is parsed with Gson. Up to ten items are shown, and more pages
 * are allowed only when exactly ten arrive. A network error or an unusable reply shows the failure
 * state.
 */
package com.sylefen.ant.ui.mvp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.sylefen.ant.ui.mvp.model.DaiLiAuditManage;
import com.sylefen.ant.ui.mvp.view.ReloadView;
import com.tellelia.base.mvp.PagedPresenter;
import com.tellelia.utils.PreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

public class DaiLiAuditPresenter extends PagedPresenter<ReloadView> {

    @Override
    public void loadData() {
        // Reads the base URL through view.getContext(), so a view must be attached when loadData
        // is called.
        String debugUrl = PreferenceUtil.getBaseUrl(view.getContext());
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        // The fixed size of 10 must match the size checks in handleResponse, which decide whether
        // another page exists.
        params.put("rows", "10");
        OkHttpUtils
                .get()
                .url(debugUrl + "Manager.aspx?action=customerapplylist")
                .params(params)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.showLoadFailed();
                // Only the network error path calls pageFailed; a bad reply in handleResponse
                // shows failure but does not call it.
                pageFailed();
            }

            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            protected void handleResponse(String response, int id) {

                Log.e("----","response="+response);
                // Gson throws JsonSyntaxException on malformed JSON, and nothing here catches it.
                DaiLiAuditManage auditList = new Gson().fromJson(response, DaiLiAuditManage.class);
                // The two tests together mean items is non-null with at most 10 entries. For
                // example, 10 items are shown with more pages allowed, and 7 are shown with none.
                // A null result, null items or 11 or more items fall to the failure branch.
                if ((auditList != null && auditList.items != null && auditList.items.size() == 10)
                        || (auditList != null && auditList.items != null && auditList.items.size() < 10)) {
                    view.showList(auditList.items, auditList.items.size() == 10);
                    view.setRefreshing(false);
                } else {
                    view.showLoadFailed();
                    view.setLoadMoreEnabled(false);
                }
            }
        });
    }
}
