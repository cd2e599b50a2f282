/*
 * Fetches a page of ten customers matching a keyword from a fixed manager endpoint, decodes the
 * reply with Gson into SearchTeamInfo and shows its items. Failures get one of three toasts: no
 * network, a socket timeout or socket error, or any other error. A reply whose id is 1 counts as
 * success.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.google.gson.Gson;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.SearchTeamInfo;
import com.sylefen.ant.ui.mvp.view.SearchTeamView;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.NetworkUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.util.List;

import okhttp3.Call;

public class CustomerListPresenter3 extends BasePresenter<SearchTeamView> {


    /**
     * 获取客户列表
     */
    public void loadCustomerList(String QueryKey,String page) {
        OkHttpUtils.get()
                .url("http://k.service.example/ServiceAPI/usercenter/Manager.aspx?action=getcustomerlist")
                .addParams("page", page)//页码
                .addParams("rows", "10")//单页行数
                .addParams("QueryKey", QueryKey)//关键词
                .build()
                .execute(new com.zhy.http.okhttp.callback.StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network availability is checked first, so a socket error while offline
                        // is still reported as a network error, not a timeout.
                        if (NetworkUtils.isNetworkAvailable(view.getContext())) {
                            // SocketTimeoutException does not extend SocketException, so both are
                            // tested to cover timeouts and broken connections alike.
                            if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                                view.toast(R.string.time_out);
                            } else {
                                view.toast(R.string.load_error);
                            }
                        } else {
                            view.toast(R.string.net_error);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    private void handleResponse(String response, int id) {
                        Gson gson = new Gson();
                        SearchTeamInfo searchInfo = gson.fromJson(response, SearchTeamInfo.class);
                        // For example, id 1 with null items shows the empty state, id 1 with a
                        // list shows the list, and id 0 shows the error view.
                        if (searchInfo.id == 1) {
                            if (searchInfo.items == null) {
                                view.showEmptyState();
                                return;
                            }
                            List<SearchTeamInfo.ItemsBean> datas=searchInfo.items;
                            if (view != null) {
                                view.showTeamItems(datas);
                            }
                        } else {
                            view.showError();
                        }

                    }
                });
    }


}
