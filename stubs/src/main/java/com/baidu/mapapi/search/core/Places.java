// Part of the Baidu search stand-in: the small list of places that PoiSearch and SuggestionSearch search, by keyword and city.
package com.baidu.mapapi.search.core;

import java.util.ArrayList;
import java.util.List;

public final class Places {
    /** name, city, district, address, latitude, longitude */
    private static final String[][] PLACES = {
            {"深圳湾公园", "深圳", "南山区", "南山区滨海大道", "22.5034", "113.9530"},
            {"莲花山公园", "深圳", "福田区", "福田区红荔路6030号", "22.5563", "114.0604"},
            {"深圳北站", "深圳", "龙华区", "龙华区民治街道致远中路", "22.6094", "114.0290"},
            {"南山科技园", "深圳", "南山区", "南山区科苑路", "22.5405", "113.9533"},
            {"人民公园", "临沂", "兰山区", "兰山区沂蒙路", "35.0617", "118.3502"},
            {"临沂站", "临沂", "兰山区", "兰山区站前街", "35.0905", "118.3585"},
            {"朝阳公园", "北京", "朝阳区", "朝阳区朝阳公园南路1号", "39.9407", "116.4786"},
            {"北京南站", "北京", "丰台区", "丰台区永外大街车站路12号", "39.8650", "116.3786"},
    };

    public final String name;
    public final String city;
    public final String district;
    public final String address;
    public final double latitude;
    public final double longitude;

    private Places(String[] p) {
        name = p[0];
        city = p[1];
        district = p[2];
        address = p[3];
        latitude = Double.parseDouble(p[4]);
        longitude = Double.parseDouble(p[5]);
    }

    /** The places whose name or address holds the keyword, in the city (a blank city: anywhere). */
    public static List<Places> search(String keyword, String city) {
        List<Places> found = new ArrayList<>();
        if (keyword == null || keyword.trim().isEmpty()) {
            return found;
        }
        for (String[] p : PLACES) {
            boolean inCity = city == null || city.trim().isEmpty() || city.contains(p[1]) || p[1].contains(city.trim());
            if (inCity && (p[0].contains(keyword.trim()) || p[3].contains(keyword.trim()))) {
                found.add(new Places(p));
            }
        }
        return found;
    }
}
