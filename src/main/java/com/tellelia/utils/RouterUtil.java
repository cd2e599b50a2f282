/*
 * Starts an activity from a route string made of a fully qualified class name, optionally followed
 * by a "?key=value&..." query. The query is parsed by parseParams and turned into String extras by
 * parseBundle.
 */
package com.tellelia.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RouterUtil {

    public static String capitalize(final String line) {
        // For example, "main" becomes "Main". Null or empty input gives "".
        return line != null && !line.isEmpty() ? line.substring(0, 1).toUpperCase() + line.substring(1) : "";
    }

    public static void openRoute(Context context, String url) {
        try {
            Intent intent;
            if (url.contains("?")) {

                // A route with a query that contains "switch_fragment" anywhere is ignored and
                // starts nothing.
                if (url.contains("switch_fragment")) {
                    return;
                }
                intent = new Intent(context, Class.forName(stripQuery(url)));
                intent.putExtras(parseBundle(url));
            } else {
                intent = new Intent(context, Class.forName(url));
            }
            context.startActivity(intent);
        } catch (ClassNotFoundException e1) {
            e1.printStackTrace();
        }

    }

    public static String stripQuery(String url) {
        return url.contains("?") ? url.substring(0, url.indexOf("?")) : url;
    }

    /**
     * Every value is stored as a String extra, even when it looks numeric.
     */
    public static Bundle parseBundle(String url) {
        Map<String, String> params = parseParams(url);
        Iterator<String> it = params.keySet().iterator();
        Bundle bundle = new Bundle();
        while (it.hasNext()) {
            String key = it.next();
            bundle.putString(key, params.get(key));
        }
        return bundle;
    }

    public static Map<String, String> parseParams(String url) {

        // The condition amounts to url.contains("?"). Everything up to and including the first "?"
        // is dropped, and a string with no "?" is parsed whole.
        if ((url.contains("&") && url.contains("?")) || url.contains("?")) {
            url = url.substring((url.indexOf("?") + 1), url.length());
        }

        String[] arrSplit = url.split("&");
        Map<String, String> params = new HashMap<String, String>();
        for (String item : arrSplit) {
            // For example, "com.x.A?id=5&flag" yields id to "5" and flag to "". For "a=b=c" the
            // value is "b". A repeated key keeps its last value.
            String key = item.split("=")[0];
            String value = "";
            try {
                // An item with no "=" has no second piece, so indexing throws, the exception is
                // caught, and the value stays "".
                value = item.split("=")[1];

            } catch (Exception e) {

            }
            params.put(key, value);
        }

        return params;
    }

}
