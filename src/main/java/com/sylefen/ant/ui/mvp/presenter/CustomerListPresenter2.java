/*
 * Fetches paged customer lists and keyword searches from the manager service over HTTP and pushes
 * the results into a TeamLevelView. loadData reads query arguments from the view and the current
 * page kept by PagedPresenter, picks one of two list actions, and decodes the JSON reply with
 * Gson. A page of exactly 10 items tells the view that more pages may follow. searchCustomers
 * always requests page 1 and builds list items by hand from the raw JSON, turning each brand label
 * into a numeric level through brandToLevel. loadCustomerInfo fetches the plain list action only
 * to hand the decoded summary to showTeamInfo.
 */
package com.sylefen.ant.ui.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.MYNLevelTeamInfo;
import com.sylefen.ant.ui.mvp.view.TeamLevelView;
import com.tellelia.base.mvp.PagedPresenter;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerListPresenter2 extends PagedPresenter<TeamLevelView> {

    @Override
    public void loadData() {
        // The base URL comes from stored preferences, so the target server is set by saved
        // settings rather than here.
        String baseURL= PreferenceUtil.getBaseUrl(view.getContext());
        // Brand_ID defaults to 1 and becomes 6 only when the base URL equals one exact address
        // string; any other URL keeps 1, even one that differs only by a trailing slash.
        String Brand_ID="1";
        if(baseURL.equals("http://en.appserver.example/ServiceAPI/usercenter/")){
            Brand_ID="6";
        }


        // The view must return a String array here, and when its first entry is "1" it must also
        // have a second entry, because QueryArgs[1] is read then.
        String[] QueryArgs=(String[])view.getRequestParams();
        String url=baseURL + "Manager.aspx?action=getcustomerlist";
        HashMap<String,String> parms = new HashMap<>();
        // A first argument of "1" switches to the customergetcustomerlist action and adds the
        // brand filters; any other value calls getcustomerlist with paging only.
        if(QueryArgs[0].equals("1")){
            parms.put("Brand_ID",Brand_ID);
            parms.put("BrandLevel",QueryArgs[1]);
            url=baseURL + "Manager.aspx?action=customergetcustomerlist";
        }

        // page is the PagedPresenter counter; with rows fixed at 10, a reply of exactly 10 items
        // is the only sign that another page may exist.
        parms.put("page",page + "");
        parms.put("rows","10");

        OkHttpUtils.get().url(url)
                .params(parms)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

                // On a network failure paging stops and the empty-state view is shown.
                if(view==null) return;
                view.setHasMore(false);
                if(view==null) return;
                view.showEmptyTeam();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("---", "onResponse: "+response);

                Gson gson=new Gson();
                // Gson returns null for an empty body, which the branch below handles;
                // showTeamSummary runs before that check, so it may receive null.
                MYNLevelTeamInfo teaminfo= gson.fromJson(response,MYNLevelTeamInfo.class);
                if(view==null) return;
                view.showTeamSummary(teaminfo);

                // With no decoded reply paging stops, and refreshTeam is called only on the first
                // page.
                if(teaminfo==null){
                    if(view==null) return;
                    view.setHasMore(false);
                    if(page==1)view.refreshTeam();
                    return;
                }
                if(teaminfo.items!=null){
                    // Exactly 10 items passes true so the view can ask for the next page; fewer
                    // passes false and marks the last page. For example, 4 items on page 3 ends
                    // paging.
                    if (teaminfo != null && teaminfo.items != null && teaminfo.items.size() == 10) {
                        if(view != null) {
                            view.showList(teaminfo.items, true);
                        }
                    }
                    else if(teaminfo != null && teaminfo.items != null && teaminfo.items.size() < 10){
                        if(view != null) {
                            view.showList(teaminfo.items, false);
                        }
                    }else {
                        // Reached only when more than 10 items arrive; paging stops and those
                        // items are not shown.
                        if(view==null) return;
                        view.setHasMore(false);
                    }

                    // showEmptyTeam runs after every non-null items list, whatever its size.
                    if(view != null) {
                        view.showEmptyTeam();
                    }
                }else {
                    if(view==null)return;
                    view.setHasMore(false);
                    if(page==1)view.refreshTeam();
                }
            }
        });

    }

    /**
     * Searches by QueryKey on page 1 with at most 10 rows, without using the paged state that
     * loadData relies on.
     */
    public void searchCustomers(String QueryKey){
        String baseUrl= PreferenceUtil.getBaseUrl(view.getContext());
        OkHttpUtils.get().url(baseUrl + "Manager.aspx?action=getcustomerlist")
                .addParams("page", "1")
                .addParams("rows", "10")
                .addParams("QueryKey", QueryKey)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if(view==null) return;
                ToastUtil.showToast(view.getContext(),view.getContext().getString(R.string.no_query));

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject obj=new JSONObject(response);
                    // getString throws JSONException when items is missing, which leads to the
                    // catch below; an empty string value shows the no-result toast instead.
                    if(TextUtils.isEmpty(obj.getString("items"))){
                        if(view==null)return;
                        ToastUtil.showToast(view.getContext(),view.getContext().getString(R.string.no_query));
                        return;
                    }
                    JSONArray items=obj.getJSONArray("items");
                    Log.e("--luo---", "jsonArray: "+items.length() );
                    ArrayList<MYNLevelTeamInfo.ItemsBean> list=new ArrayList<>();
                    if(items.length()>0){
                        for (int i = 0; i <items.length() ; i++) {
                            MYNLevelTeamInfo.ItemsBean dataBean = new MYNLevelTeamInfo.ItemsBean();
                            JSONObject object=items.getJSONObject(i);
                            // Brand_ID is fixed at 0 for search rows; the level comes from the
                            // Brands text through brandToLevel.
                            dataBean.Brand_ID=0;
                            dataBean.Name=object.getString("Name");
                            dataBean.Phone=object.getString("Phone");
                            dataBean.BrandLevel=brandToLevel(object.getString("Brands"));
                            list.add(dataBean);
                        }
                        // Search results arrive as one block, so paging and the loading indicator
                        // are turned off right after they are shown.
                        if(view!=null){
                            view.showTeamItems(list);
                            view.setHasMore(false);
                            view.setLoading(false);
                        }
                    }else{
                        Log.e("--luo---", "else: " );
                        if(view==null)return;
                        ToastUtil.showToast(view.getContext(),view.getContext().getString(R.string.no_query));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(view!=null) {
                        Log.e("--luo---", "JSONException: " );
                        ToastUtil.showToast(view.getContext(), view.getContext().getString(R.string.no_query));
                    }
                }
            }
        });

    }


    /**
     * Maps each of seven known brand labels to a level from 7 down to 1; any other label yields 0.
     * A null brandType throws NullPointerException from the string switch.
     */
    public int brandToLevel(String brandType){
        switch (brandType){
            case "特约授权代理":
                return 7;
            case "三级授权代理":
                return 6;
            case "二级授权代理":
                return 5;
            case "一级授权代理":
                return 4;
            case "分公司营销总监":
                return 3;
            case "分公司董事":
                return 2;
            case "品牌合作分公司":
                return 1;
            default:
                return 0;
        }
    }

    /**
     * Requests the current page of the plain customer list and passes the decoded summary,
     * possibly null, to showTeamInfo; the callback reads view without a null check, so the view
     * must still be attached when the reply arrives.
     */
    public void loadCustomerInfo() {
        String baseURL= PreferenceUtil.getBaseUrl(view.getContext());
        String url=baseURL + "Manager.aspx?action=getcustomerlist";

        HashMap<String,String> parms = new HashMap<>();
        parms.put("page",page + "");
        parms.put("rows","10");
        OkHttpUtils.get().url(url)
                .params(parms)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("---", "onResponse: "+response);

                Gson gson=new Gson();
                MYNLevelTeamInfo teaminfo= gson.fromJson(response,MYNLevelTeamInfo.class);

                view.showTeamInfo(teaminfo);

            }
        });
    }
}
