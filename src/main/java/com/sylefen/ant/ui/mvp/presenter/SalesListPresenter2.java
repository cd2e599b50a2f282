/*
 * Loads the sales list page by page from the manager service, optionally narrowed by a filter
 * string taken from the view. Replies are decoded with Gson into MeScannedInfo. Unfiltered results
 * feed the paged list through showList. Filtered results go to showScannedList and stop paging at
 * once.
 */
package com.sylefen.ant.ui.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sylefen.ant.ui.mvp.model.MeScannedInfo;
import com.sylefen.ant.ui.mvp.view.ScannedListView;
import com.tellelia.base.mvp.PagedPresenter;
import com.tellelia.utils.PreferenceUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

public class SalesListPresenter2 extends PagedPresenter<ScannedListView> {

    /**
     * Set on each loadData call and read again inside the response callback to choose the display
     * path.
     */
    String filter;


    @Override
    public void loadData() {
        filter = (String) view.getRequestParams();
        // A null filter becomes "", so the filters parameter is always sent.
        if(TextUtils.isEmpty(filter)){
            filter = "";
        }

        HashMap<String,String> parms = new HashMap<>();
        parms.put("page",page + "");
        parms.put("rows","10");
        parms.put("filters",filter);
        String baseURL= PreferenceUtil.getBaseUrl(view.getContext());
        OkHttpUtils.get().url(baseURL+"Manager.aspx?action=saleslistto")
                .params(parms)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                    // pageFailed runs before the view check, so the paged state is updated even
                    // when the view is gone.
                    pageFailed();
                    if (view == null) return;
                    view.setLoading(false);
                    view.hideRefresh();
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                MeScannedInfo info = gson.fromJson(response, MeScannedInfo.class);
                // Exactly 10 rows marks a full page. Unfiltered, showList with true allows another
                // request; filtered results always end paging because they are shown in one call.
                if(info != null && info.lists != null && info.lists.size() == 10){
                    if(!TextUtils.isEmpty(filter)) {
                        if (view == null) return;
                        view.showScannedList(info.lists);
                        view.setHasMore(false);
                    }else {
                        if (view == null) return;
                        view.showList(info.lists,true);
                    }
                }else if(info != null && info.lists != null && info.lists.size() < 10){
                    if(!TextUtils.isEmpty(filter)) {
                        if (view == null) return;
                        view.showScannedList(info.lists);
                        view.setHasMore(false);
                    }else {
                        if (view == null) return;
                        view.showList(info.lists,false);
                    }
                } else {

                        // A null reply or a null list ends paging and returns early, so the
                        // setRefreshing call at the end is skipped.
                        if (view == null) return;
                        view.setHasMore(false);
                        view.setLoading(false);
                        view.hideRefresh();
                        return;

                }
                view.setLoading(false);
                view.setRefreshing(false);
            }
        });
    }
}
