/*
 * Loads a team tree and checks the manager login against a separate service, both by direct GET
 * requests. loadData expects the view's request params to be a String array with the brand level
 * at index 0 and the selected customer id at index 1. Brand_ID is always sent as "1". Gson decodes
 * the replies into MyListsTeamInfo or MYNCLoginInfo, which are passed to the TeamListView
 * according to what they contain.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.google.gson.Gson;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.sylefen.ant.ui.mvp.model.MyListsTeamInfo;
import com.sylefen.ant.ui.mvp.view.TeamListView;
import com.tellelia.base.mvp.PagedPresenter;
import com.tellelia.utils.NetworkUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketException;
import java.net.SocketTimeoutException;

import okhttp3.Call;

public class ManagerPresenter extends PagedPresenter<TeamListView> {

    @Override
    public void loadData() {
        // Throws ClassCastException if the params are not a String[], and
        // ArrayIndexOutOfBoundsException if there are fewer than two entries.
        String[] params = (String[]) this.view.getRequestParams();
        String brandLevel = params[0];
        String selectCustomerID = params[1];

        OkHttpUtils.get().url("https://k.backend.example/ServiceAPI/usercenter/Manager.aspx?action=customergettree")
                .addParams("Brand_ID", "1")
                .addParams("BrandLevel", brandLevel)
                .addParams("SelectCustomer_ID", selectCustomerID)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request ends the loading state and then shows the team error.
                if (view != null) {
                    view.setLoading(false);
                }
                if (view != null) {
                    view.showTeamError();
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // Parsing runs before the view check; Gson returns null for an empty reply and
                // throws JsonSyntaxException for malformed JSON.
                MyListsTeamInfo myListsTeamInfo = new Gson().fromJson(response, MyListsTeamInfo.class);

                if (view == null) {
                    return;
                }
                // showTeamList gets the parsed result before the null check on it, so it can
                // receive null.
                view.showTeamList(myListsTeamInfo);

                // A null result, or a result whose lists is null, ends loading and shows the empty
                // state.
                if (myListsTeamInfo == null) {
                    if (view == null) {
                        return;
                    }
                    view.setLoading(false);
                    view.showTeamEmpty();
                } else {
                    if (myListsTeamInfo.lists != null) {
                        // A non-null list reaches showList only when it has at least one entry; an
                        // empty list is not passed on.
                        if (myListsTeamInfo != null && myListsTeamInfo.lists != null && myListsTeamInfo.lists.size() > 0) {
                            view.showList(myListsTeamInfo.lists, false);
                        }

                        if (view != null) {
                            view.showTeamError();
                        }
                    } else {
                        if (view == null) {
                            return;
                        }
                        view.setLoading(false);
                        view.showTeamEmpty();
                    }
                }
            }
        });
    }

    public void checkLogin() {
        OkHttpUtils.get().url("https://k.backend.example/ServiceAPI/usercenter/Manager.aspx?action=checkmanagerlogin")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (view == null) {
                    return;
                }
                // Failures are told apart in order: no network first, then a socket timeout or
                // socket error, then anything else as a load error.
                if (!NetworkUtils.isNetworkAvailable(view.getContext())) {
                    view.toast(R.string.net_error);
                } else if (e instanceof SocketTimeoutException || e instanceof SocketException) {
                    view.toast(R.string.time_out);
                } else {
                    view.toast(R.string.load_error);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // The parsed info goes to showMyncInfo, and is null when the reply is empty.
                MYNCLoginInfo myncLoginInfo = new Gson().fromJson(response, MYNCLoginInfo.class);
                if (view != null) {
                    view.showMyncInfo(myncLoginInfo);
                }
            }
        });
    }
}
