/*
 * Loads one page of customer apply records at a time, ten rows per page, using the page counter
 * kept by ListPresenter, and gives them to the ReloadView. A full page of ten enables load-more,
 * and a shorter page is delivered with load-more off. A network error makes the view reload and
 * calls pageFailed. A reply with no items makes the view reload and disables refresh.
 */
package com.sylefen.ant.ui.administration.agent;

import com.google.gson.Gson;
import com.sylefen.ant.ui.mvp.model.DaiLiAuditManage;
import com.sylefen.ant.ui.mvp.view.ReloadView;
import com.tellelia.base.presenter.ListPresenter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

public class AuditListPresenter extends ListPresenter<ReloadView> {
    @Override
    public void loadData() {
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("rows", "10");
        OkHttpUtils.get().url("http://en.service-host.example/ServiceAPI/usercenter/" + "Manager.aspx?action=customerapplylist")
                .params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                view.reload();
                pageFailed();
            }

            @Override
            public void onResponse(String response, int id) {
                onSuccess(response, id);
            }

            public void onSuccess(String response, int id) {
                DaiLiAuditManage auditList = new Gson().fromJson(response, DaiLiAuditManage.class);
                // Together the two tests accept any non-null items list of at most 10 entries; a
                // longer list falls to the else branch. Example: 7 items calls onDataLoaded(items,
                // false) and turns load-more off, while exactly 10 turns it on.
                if ((auditList != null && auditList.items != null && auditList.items.size() == 10)
                        || (auditList != null && auditList.items != null && auditList.items.size() < 10)) {
                    view.onDataLoaded(auditList.items, auditList.items.size() == 10);

                    view.setLoadMoreEnabled(auditList.items.size() == 10);
                } else {
                    view.reload();
                    view.setRefreshEnabled(false);
                }
            }
        });
    }
}
