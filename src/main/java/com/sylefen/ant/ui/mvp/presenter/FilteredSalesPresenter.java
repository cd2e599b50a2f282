/*
 * Loads a paged, filtered list of sales records for a RechargeView. loadData reads six strings
 * from the view and uses the first to choose between the from and to sales endpoints. buildRules
 * turns the other five into filter rules, which are wrapped in a JSON object with an AND group.
 * That object is sent as the filters parameter, together with the inherited page counter and a
 * fixed page size of ten. Results go to showList, and an empty result shows the server's message
 * as a toast.
 */
package com.sylefen.ant.ui.mvp.presenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.sylefen.ant.ui.mvp.model.DaiLiShipper;
import com.sylefen.ant.ui.mvp.view.RechargeView;
import com.tellelia.base.presenter.RefreshPresenter;
import com.tellelia.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilteredSalesPresenter extends RefreshPresenter<RechargeView> {

    @Override
    public void loadData() {
        // The view must return a String array with at least six entries in this order: direction,
        // order number, receiver, phone, sender name and sender phone. A shorter array throws
        // ArrayIndexOutOfBoundsException here.
        String[] filterValues = (String[]) view.getRequestParams();
        String s = filterValues[0];
        String orderNum = filterValues[1];
        String receiver = filterValues[2];
        String phone = filterValues[3];
        String nl = filterValues[4];
        String sendTel = filterValues[5];
        // Only the exact string "1" selects saleslistfrom; any other value, null included, selects
        // saleslistto.
        String url = "1".equals(s)
                ? "http://k.appservice.example/ServiceAPI/usercenter/Manager.aspx?action=saleslistfrom"
                : "http://k.appservice.example/ServiceAPI/usercenter/Manager.aspx?action=saleslistto";
        // Arguments map as follows: orderNum to Code, receiver to toName, phone to toPhone, nl to
        // FromName and sendTel to FromPhone.
        List<HashMap<String, String>> list = buildRules(orderNum, receiver, phone, nl, sendTel);
        JSONObject jsonObject = new JSONObject();
        // If building the JSON fails, the request still goes out with filters left as an empty
        // string.
        String strings = "";
        try {
            // With only an order number of A1, the rules array holds one rule with field Code, op
            // cn and data A1, grouped under groupOp AND.
            strings = jsonObject.put("groupOp", "AND").put("rules", new JSONArray(list)).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.get()
                .url(url)
                .addParams("page", String.valueOf(page))
                .addParams("rows", String.valueOf(10))
                .addParams("filters", strings)
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The view may already be detached when the error arrives, so it is
                        // touched only when present; pageFailed runs either way.
                        if (view != null) {
                            view.setRefreshing(false);
                            view.showLoadFailed();
                        }
                        pageFailed();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseResponse(response, id);
                    }

                    public void parseResponse(String response, int i) {

                        // Refreshing is stopped before parsing so the spinner ends even when no
                        // rows come back.
                        view.setRefreshing(false);
                        Gson gson = new Gson();
                        DaiLiShipper code = gson.fromJson(response, DaiLiShipper.class);

                        List<DaiLiShipper.ListsBean> lists = code.lists;

                        // A missing or empty list shows the response's messages field as a toast
                        // instead of updating the list.
                        if(lists!=null&&lists.size()>0){
                            view.showList(lists,true);
                        }else{
                            ToastUtil.showToast(view.getContext(),code.messages);
                        }
                    }
                });
    }

    /**
     * Builds one contains rule for each non-empty argument, keeping the argument order.
     * TextUtils.isEmpty skips both null and empty strings, so five empty arguments yield an empty
     * rules array.
     */
    public List<HashMap<String, String>> buildRules(String code, String toName, String to, String from, String fromPhone) {
        HashMap<String, String> map;
        List<HashMap<String, String>> list = new ArrayList<>();
        if (!TextUtils.isEmpty(code)) {
            // Each rule needs a fresh map because the list keeps references; reusing one map would
            // make every entry hold the last field written.
            map = new HashMap<>();
            map.put("field", "Code");
            map.put("op", "cn");
            map.put("data", code);
            list.add(map);
        }
        if (!TextUtils.isEmpty(toName)) {
            map = new HashMap<>();
            map.put("field", "toName");
            map.put("op", "cn");
            map.put("data", toName);
            list.add(map);
        }

        if (!TextUtils.isEmpty(to)) {
            map = new HashMap<>();
            map.put("field", "toPhone");
            map.put("op", "cn");
            map.put("data", to);
            list.add(map);
        }
        if (!TextUtils.isEmpty(from)) {
            map = new HashMap<>();
            map.put("field", "FromName");
            map.put("op", "cn");
            map.put("data", from);
            list.add(map);
        }
        if (!TextUtils.isEmpty(fromPhone)) {
            map = new HashMap<>();
            map.put("field", "FromPhone");
            map.put("op", "cn");
            map.put("data", fromPhone);
            list.add(map);
        }
        return list;
    }
}
