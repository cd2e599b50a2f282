package com.utils;

import android.content.Context;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Map;

/** Web pages inside the app: their settings, the HTML for article bodies, the session cookies. */
public class WebViewUtils {

    public static void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    /** Wraps an HTML fragment into a page whose images and text fit the screen's width. */
    public static String getHtmlData(String body) {
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;} *{word-wrap:break-word;}</style>"
                + "</head>";
        return "<html>" + head + "<body>" + body + "</body></html>";
    }

    /** The host of url, e.g. "webapp.example" for "https://webapp.example/a?b=1". */
    public static String getDomain(String url) {
        return Uri.parse(url).getHost();
    }

    /** Hands the app's session (the "session" preferences) to the web view as cookies of url. */
    public static void syncCookie(Context context, String url) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        Map<String, ?> session = context.getSharedPreferences("session", Context.MODE_PRIVATE).getAll();
        for (Map.Entry<String, ?> entry : session.entrySet()) {
            cookieManager.setCookie(url, entry.getKey() + "=" + entry.getValue());
        }
        cookieManager.flush();
    }

    public static void clearCookie(Context context) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
    }
}
