/*
 * Drives an agent info screen. It loads the share URL list, share levels, manager login state,
 * agent data and a pending application count, each through its own asynchronous request whose
 * callback updates the view if it is still attached. login builds an OkHttpUtils client over the
 * NetEngine client and hands it to the view along with the result. changePassword chains a
 * NetEngine service request with a share-level reload. The agent endpoint returns a
 * status-and-data wrapper that is parsed in two steps.
 */
package com.sylefen.ant.ui.administration.agent;

import com.google.gson.Gson;
import com.sylefen.ant.ui.mvp.model.Daili;
import com.sylefen.ant.ui.mvp.model.LevelInfo;
import com.sylefen.ant.ui.mvp.model.MYNCLogin;
import com.sylefen.ant.ui.mvp.model.MYNCLoginInfo;
import com.sylefen.ant.ui.mvp.model.ShareUrListlInfo;
import com.sylefen.ant.ui.mvp.view.AgentInfoView;
import com.tellelia.base.presenter.ListPresenter;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareUrlPresenter extends ListPresenter<AgentInfoView> {
    @Override
    public void loadData() {
        HashMap<String,String> params = new HashMap<>();
        // The list request always asks for Id 1 and does not use the ListPresenter page, so there
        // is only one page.
        params.put("Id","1");
        OkHttpUtils.get().url("http://en.shop.example/ServiceAPI/usercenter/" +"Manager.aspx?action=shareurlget").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure asks the view to reload rather than showing an error.
                if(view != null) view.reloadData();
            }

            @Override
            public void onResponse(String response, int id) {
                ShareUrListlInfo shareUrlInfo = new Gson().fromJson(
                        response, ShareUrListlInfo.class);
                if (shareUrlInfo == null) {
                    if(view == null) return;
                    view.setLoadMoreEnabled(false);
                } else {
                    if(view != null) view.showShareUrl(shareUrlInfo);
                    // A non-empty list disables load-more because nothing further is fetched. An
                    // empty or missing list leaves the current load-more state as it was.
                    if (shareUrlInfo != null && shareUrlInfo.lists != null
                            && shareUrlInfo.lists.size() > 0) {
                        if(view == null) return;
                        view.setLoadMoreEnabled(false);
                     }
                }
            }
        });
    }
    // 获取分享等级
    public void loadShareLevel(String filter){
        // Requests level definitions for Brand_ID 6. Failures are ignored, and a null parse leaves
        // the view unchanged.
        HashMap<String,String> params = new HashMap<>();
        String url = "http://en.shop.example/ServiceAPI/usercenter/" +"Manager.aspx?action=shareurl_getlevel";
        params.put("Brand_ID","6");
        OkHttpUtils.get().url(url).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                LevelInfo li = new Gson().fromJson(response, LevelInfo.class);
                if (li == null) {
                    return;
                }
                  if(view != null) view.showLevel(li);
            }
        });
    }

    public void checkManagerLogin(String token, final OkHttpUtils client){
        // Failures are silent and a null parse is not passed on, so the view only hears about a
        // usable login-state response.
        OkHttpUtils.get().url("http://en.shop.example/ServiceAPI/usercenter/" + "Manager.aspx?action=checkmanagerlogin").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                MYNCLoginInfo loginInfo = new Gson().fromJson(response, MYNCLoginInfo.class);
                if (view != null) {
                    if (loginInfo != null) view.showLoginInfo(loginInfo);
                }
            }
        });
    }

    public void login(final String userN, final String pwd){
        // The client wraps the NetEngine client and is captured by the callback, so the view
        // receives it together with the login result. The request itself goes through the static
        // OkHttpUtils.post builder.
        final OkHttpUtils client = new OkHttpUtils(NetEngine.getClient());
        OkHttpUtils.post().url("http://en.shop.example/ServiceAPI/usercenter/" + "Manager.aspx?action=" +
                "login").addParams("password",pwd).addParams("UserName",userN).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if(view != null) view.clearData();
            }

            @Override
            public void onResponse(String response, int id) {
                MYNCLogin login = new Gson().fromJson(
                        response, MYNCLogin.class);
                  // On this path, unlike the failure path, even a null parse result is passed to
                  // showLoginWithClient.
                  if(view != null) view.showLoginWithClient(login,client);
            }
        });
    }

    public void loadDaili() {
        OkHttpUtils.get().url("https://api.shop.example/User/Daili/index2").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if(view != null && view != null) view.clearData();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jb = new JSONObject(response);
                    String status = jb.getString("status");
                    // A missing "info" key throws JSONException, so the view is cleared even when
                    // status is "1".
                    String info = jb.getString("info");
                    // Only status "1" leads to showAgent. Any other status, a parse failure or a
                    // network failure ends in clearData.
                    if(status.equals("1")){
                        String datas = jb.getString("datas");
                        Daili daili = new Gson().fromJson(datas, Daili.class);
                           if(view != null) view.showAgent(daili);
                    }else {
                           if(view != null) view.clearData();
                       }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(view != null) view.clearData();
                }

            }

        });
    }

    public void changePassword(String pwd){

        // The password change goes through the base presenter's request helper, and then the share
        // levels are reloaded.
        request(NetEngine.getService().changePsw(pwd));
        loadShareLevel(pwd);
    }

    // 加载申请数量
    public void loadApplyCount(){
        OkHttpUtils.get().url("http://en.shop.example/ServiceAPI/usercenter/" + "Manager.aspx?action=customerapplygetqty").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if(view != null) view.reloadData();
            }

            @Override
            public void onResponse(String response, int id) {
                // The count is the integer "items" of the reply. A missing or non-numeric value
                // only prints the trace and leaves the view's count as it was.
                if(response != null){
                    try {
                        int items = new JSONObject(response).getInt("items");
                        if(view != null) view.showAgentCount(items);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

}
