/*
 * Loads a paged customer list for a team view, runs keyword searches over the same list and
 * refreshes the summary info, all through asynchronous GETs to the manager service. loadData
 * relies on the ListPresenter page counter and the view's parameter array. Pages hold 10 rows, and
 * a full page of 10 tells the view that more can be loaded. Search results are built by hand from
 * JSON, with parseBrandLevel turning each brand label into a numeric level. Every callback checks
 * the view before using it, because the response may arrive after the view detaches.
 */
package com.sylefen.ant.ui.administration.agent;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.MYNLevelTeamInfo;
import com.sylefen.ant.ui.mvp.view.TeamLevelView;
import com.tellelia.base.presenter.ListPresenter;
import com.tellelia.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CustomerListPresenter extends ListPresenter<TeamLevelView> {
    @Override
    public void loadData() {
        // The view parameter must be a String array. Element 0 chooses the endpoint, and when it
        // is "1", element 1 supplies the BrandLevel filter. A shorter array or a parameter that is
        // not an array throws here.
        String[] put = (String[]) view.getParam();
        String url = "http://en.shop.example/ServiceAPI/usercenter/";
        HashMap<String,String> params = new HashMap<>();
        // With put = {"1", "4"}, the request goes to customergetcustomerlist with Brand_ID 6 and
        // BrandLevel 4. Any other first element uses getcustomerlist with only the paging
        // parameters.
        if (put[0].equals("1")) {
            params.put("Brand_ID", "6");
            params.put("BrandLevel", put[1]);
            url += "Manager.aspx?action=customergetcustomerlist";
        } else {
            url += "Manager.aspx?action=getcustomerlist";
        }
        // page comes from ListPresenter, so the same call serves the first load and each
        // load-more.
        params.put("page", String.valueOf(page));
        params.put("rows", "10");
        OkHttpUtils.get().url(url).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if(view != null) view.setLoadMoreEnabled(false);
                if (view != null) view.showEmptyTeam();
            }

            @Override
            public void onResponse(String response, int id) {
                MYNLevelTeamInfo meTeamInfo = new Gson().fromJson(
                        response, MYNLevelTeamInfo.class);
                // The summary is shown before the null checks, so the view may receive null here.
                if (view != null) view.showTeamSummary(meTeamInfo);
                if (meTeamInfo == null) {
                    if (view == null) return;
                    view.setLoadMoreEnabled(false);
                    // When a later page fails, only load-more is switched off; refreshTeam runs
                    // only when the first page had nothing usable.
                    if(page != 1) return;
                    view.refreshTeam();
                    return;
                }

                if (meTeamInfo.items == null) {
                    if (view == null) return;
                    view.setLoadMoreEnabled(false);
                    if(page != 1) return;
                    view.refreshTeam();
                    return;
                }
                // A page of exactly 10 items passes true to onDataLoaded, so paging continues. A
                // page of 0 to 9 items passes false, marking the last page. More than 10 items
                // falls to the else branch and only disables load-more.
                if (meTeamInfo != null
                        && meTeamInfo.items != null
                        && meTeamInfo.items.size() == 10) {
                    if(view != null) view.onDataLoaded(meTeamInfo.items,true);
                } else if (meTeamInfo != null
                        && meTeamInfo.items != null
                        && meTeamInfo.items.size() < 10) {
                    if(view != null) view.onDataLoaded(meTeamInfo.items,false);
                }else{
                    if(view != null) view.setLoadMoreEnabled(false);
                }
                // showEmptyTeam runs after every non-null item list, including full pages, so the
                // view itself decides whether the list is empty.
                if(view != null) view.showEmptyTeam();
            }
        });
    }

    /**
     * Search always asks for page 1 with 10 rows, so at most one page of matches is shown, and
     * load-more is then switched off.
     */
    public void searchCustomers(String key){
        OkHttpUtils.get().url("http://en.shop.example/ServiceAPI/usercenter/" +"Manager.aspx?action=getcustomerlist").addParams("page","1").addParams("rows","10").addParams("QueryKey",key).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if(view != null) ToastUtil.showToast(view.getContext(),view.getContext().getString(R.string.no_query));
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String items = jsonObject.getString("items");
                    // getString returns the raw text, so an empty string here means no matches. An
                    // empty JSON array "[]" is not empty text; the length check below catches it
                    // instead.
                    if(TextUtils.isEmpty(items)){
                        if(view == null) return;
                        ToastUtil.showToast(view.getContext(),view.getContext().getString(R.string.no_query));
                    }else{
                        JSONArray array = jsonObject.getJSONArray("items");
                        
                        ArrayList<MYNLevelTeamInfo.ItemsBean> datas = new ArrayList<>();
                        if(array.length() > 0){
                            for (int i = 0; i < array.length(); i++) {
                                MYNLevelTeamInfo.ItemsBean b = new MYNLevelTeamInfo.ItemsBean();
                                JSONObject j = array.getJSONObject(i);
                                // Search rows carry no brand ID, so it is set to 0. Customer_ID
                                // uses optInt and becomes 0 when missing. A missing Name, Phone or
                                // Brands throws and ends in the catch below.
                                b.Brand_ID = 0;
                                b.Customer_ID = j.optInt("Customer_ID");
                                b.Name = j.getString("Name");
                                b.Phone = j.getString("Phone");
                                String brand = j.getString("Brands");
                                b.BrandLevel = parseBrandLevel(brand);
                                datas.add(b);
                            }
                            if(view != null) {
                                view.showTeamItems(datas);
                                view.setLoadMoreEnabled(false);
                                view.setRefreshing(false);
                            }
                        }else{
                            if(view == null) return;
                            ToastUtil.showToast(view.getContext(),view.getContext().getString(R.string.no_query));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if(view != null) ToastUtil.showToast(view.getContext(),view.getContext().getString(R.string.no_query));
                }

            }
        });
    }

    /**
     * Maps each of seven exact brand labels to a level from 1 to 7. Any other text, including an
     * empty string, falls through the switch and returns 0. A null argument throws a
     * NullPointerException from the string switch.
     */
    public int parseBrandLevel(String brand){
              int brandLevel = 0;
                switch (brand) {
                    case "特约授权代理":
                        brandLevel = 7;
                        break;
                    case "一级授权代理":
                        brandLevel = 4;
                        break;
                    case "二级授权代理":
                        brandLevel = 5;
                        break;
                    case "三级授权代理":
                        brandLevel = 6;
                        break;
                    case "分公司营销总监":
                        brandLevel = 3;
                        break;
                    case "分公司董事":
                        brandLevel = 2;
                        break;
                    case "品牌合作分公司":
                        brandLevel = 1;
                        break;
                }
                return brandLevel;
    }

    /**
     * Re-requests the current page of getcustomerlist without the brand filter and passes the
     * parsed result, possibly null, to showTeamInfo. On failure it only stops the refresh
     * indicator.
     */
    public void refreshCustomerList(){
        String url = "http://en.shop.example/ServiceAPI/usercenter/";
        url += "Manager.aspx?action=getcustomerlist";
        HashMap<String,String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("rows", "10");
        OkHttpUtils.get().url(url).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (view != null) view.setRefreshing(false);
            }

            @Override
            public void onResponse(String response, int id) {
                MYNLevelTeamInfo meTeamInfo = new Gson().fromJson(
                        response, MYNLevelTeamInfo.class);
                if (view != null) view.showTeamInfo(meTeamInfo);
            }
        });
    }
}
