/*
 * Reads area and city lists that were cached as JSON strings in PreferenceUtil, each with its own
 * save timestamp. A cache counts as fresh only if its timestamp is positive and less than three
 * days old. Otherwise the methods return empty collections and never read the JSON. getCityData
 * also maps each City into a City2 and collects recommended cities into a separate hot list. Both
 * lists are returned in one map.
 */
package com.utils;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylefen.ant.ui.activity.sectionactivity.City2;
import com.sylefen.ant.ui.mvp.model.AreaData;
import com.sylefen.ant.ui.mvp.model.City;
import com.tellelia.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CityData {

    public interface NetGet {
        void getData();

    }

    /**
     * Returns the cached area list, or an empty list when there is no timestamp, the cache is
     * stale, or the stored string is empty.
     */
    public static ArrayList<AreaData> getAreaData(Context mContext) {
        ArrayList<AreaData> areaData = new ArrayList<>();
        long saveTime = PreferenceUtil.getInstance().getLong("saveArea_new");
        // A timestamp of 0 or less means nothing was saved, so the empty list is returned.
        if (saveTime > 0) {
            long caoTime = System.currentTimeMillis() - saveTime;
            // 3 * 24 * 60 * 60 * 1000 = 259,200,000 ms, which fits in an int. A cache saved
            // exactly three days ago already counts as stale.
            if (caoTime >= 3 * 24 * 60 * 60 * 1000) {
                return areaData;
            } else {
                Gson gs = new Gson();
                String type_area_new = PreferenceUtil.getInstance().getString2("area_new");
                if (!TextUtils.isEmpty(type_area_new)) {
                    areaData = gs.fromJson(type_area_new, new TypeToken<ArrayList<AreaData>>() {
                    }.getType());
                }
            }
        }
        return areaData;
    }
    /**
     * Reads the same "saveArea_new" timestamp and "area_new" JSON as the one-argument overload.
     */
    public static ArrayList<AreaData> getAreaData(Context mContext, String area_id) {
        ArrayList<AreaData> areaData = new ArrayList<>();
        long saveTime = PreferenceUtil.getInstance().getLong("saveArea_new");
        if (saveTime > 0) {
            long caoTime = System.currentTimeMillis() - saveTime;
            if (caoTime >= 3 * 24 * 60 * 60 * 1000) {
                return areaData;
            } else {
                Gson gs = new Gson();
                String type_area_new = PreferenceUtil.getInstance().getString2("area_new");
                if (!TextUtils.isEmpty(type_area_new)) {
                    areaData = gs.fromJson(type_area_new, new TypeToken<ArrayList<AreaData>>() {
                    }.getType());
                }
                for (AreaData bean : areaData) {
                    if (bean.getArea_id().equals(area_id) && bean.getChild() != null) {//全筛选
                        bean.getChild().size();
                    }
                }
            }
        }
        return areaData;
    }

    /**
     * Returns a map with two keys. "cityes" holds all cached cities and "hotCityes" holds the
     * recommended ones. Both keys are present even when the lists are empty.
     */
    public static HashMap<String, ArrayList<City2>> getCityData(Context mContext) {
        HashMap<String,ArrayList<City2>> hashMap = new HashMap<>();
        City2 cityBean = null;
        ArrayList<City2> mDatas = new ArrayList<>();
        List<City> dataBeans = new ArrayList<>();
        ArrayList<City2> hotData = new ArrayList<>();
        long saveTime = PreferenceUtil.getInstance().getLong("saveCity");
        if (saveTime > 0) {
            long caoTime = System.currentTimeMillis() - saveTime;
            // Unlike getAreaData, freshness is tested with <, and it uses the separate "saveCity"
            // timestamp and "citys" JSON key.
            if (caoTime < 3 * 24 * 60 * 60 * 1000) {
                Gson gs = new Gson();
                String citysStr = PreferenceUtil.getInstance().getString2("citys");
                if (!TextUtils.isEmpty(citysStr)) {
                    dataBeans = gs.fromJson(citysStr, new TypeToken<List<City>>() {
                    }.getType());
                }
                // Copies the name, title, type and id fields from each City into a new City2.
                for (City cityDataBean : dataBeans) {
                    cityBean = new City2();
                    cityBean.name = cityDataBean.city_name;
                    cityBean.title = cityDataBean.city_title;
                    cityBean.type = cityDataBean.city_t;
                    cityBean.id = cityDataBean.city_id;
                    mDatas.add(cityBean);
                    // A recommended city is the same City2 object in both lists, not a copy. For
                    // example, three cities with is_recommend "1", "0", "1" give three entries in
                    // "cityes" and two in "hotCityes".
                    if (cityDataBean.is_recommend.equals("1")) {
                        hotData.add(cityBean);
                    }
                }
            }
        }
        hashMap.put("cityes",mDatas);
        hashMap.put("hotCityes",hotData);
        return hashMap;
    }
}
