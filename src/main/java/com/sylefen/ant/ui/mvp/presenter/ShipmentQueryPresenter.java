/*
 * Looks up one shipment matching five search fields for an AgentShipperView. loadShipments chooses
 * the from or to sales endpoint, turns the five strings into contains rules joined by AND, and
 * asks for page one with one row. The parsed DaiLiShipper is handed to showShipper, and a failed
 * request produces no view update.
 */
package com.sylefen.ant.ui.mvp.presenter;

import com.google.gson.Gson;
import com.sylefen.ant.ui.mvp.model.DaiLiShipper;
import com.sylefen.ant.ui.mvp.view.AgentShipperView;
import com.tellelia.base.presenter.BasePresenter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShipmentQueryPresenter extends BasePresenter<AgentShipperView> {
    public void loadShipments(String pos, String codes, String toNames, String tos, String froms, String fromPhones) {
        // Only "1" selects saleslistfrom; anything else, null included, selects saleslistto.
        String url = "1".equals(pos)
                ? "http://k.appservice.example/ServiceAPI/usercenter/Manager.aspx?action=saleslistfrom"
                : "http://k.appservice.example/ServiceAPI/usercenter/Manager.aspx?action=saleslistto";

        List<HashMap<String, String>> list = buildRules(codes, toNames, tos, froms, fromPhones);
        JSONObject jsonObject = new JSONObject();
        // A JSONException leaves filters as an empty string, and the request is still sent.
        String strings = "";
        try {
            strings = jsonObject.put("groupOp", "AND").put("rules", new JSONArray(list)).toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Page 1 with rows 1 means only the first matching record can come back.
        OkHttpUtils.get()
                .url(url)
                .addParams("page", "1")
                .addParams("rows", "1")
                .addParams("filters", strings)
                .build().execute(new StringCallback() {
            // Errors are ignored, so the view gets no signal when a lookup fails.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                parseResponse(response, id);
            }

            public void parseResponse(String response, int i) {

                Gson gson = new Gson();
                DaiLiShipper code = gson.fromJson(response, DaiLiShipper.class);
                // The parsed model goes straight to showShipper; for an empty body Gson gives
                // null.
                view.showShipper(code);
            }
        });
    }

    /**
     * Always emits exactly five rules, each with op cn, in the order Code, toName, toPhone,
     * FromName, FromPhone, even when an argument is empty or null. For example, codes A1 with the
     * rest empty gives five rules, four of them with empty data.
     */
    public List<HashMap<String, String>> buildRules(String code, String toName, String to, String from, String fromPhone) {
        HashMap<String, String> map;
        List<HashMap<String, String>> list = new ArrayList<>();
        map = new HashMap<>();
        map.put("field", "Code");
        map.put("op", "cn");
        map.put("data", code);
        list.add(map);

        map = new HashMap<>();
        map.put("field", "toName");
        map.put("op", "cn");
        map.put("data", toName);
        list.add(map);

        map = new HashMap<>();
        map.put("field", "toPhone");
        map.put("op", "cn");
        map.put("data", to);
        list.add(map);

        map = new HashMap<>();
        map.put("field", "FromName");
        map.put("op", "cn");
        map.put("data", from);
        list.add(map);


        map = new HashMap<>();
        map.put("field", "FromPhone");
        map.put("op", "cn");
        map.put("data", fromPhone);
        list.add(map);
        return list;
    }
}
