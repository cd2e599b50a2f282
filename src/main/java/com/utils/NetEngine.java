package com.utils;

import com.welralia.ApiService;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one way to its backend. The base URL is the system property "backend.url" (default
 * http://127.0.0.1:8089/). The shared client sends every request there, whatever host the code
 * names, and keeps the session cookies the backend hands out at login for all later requests.
 */
public class NetEngine {
    public static final String BASE_URL = System.getProperty("backend.url", "http://127.0.0.1:8089/");

    private static OkHttpClient client;
    private static ApiService service;

    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(new BackendRoute(HttpUrl.get(BASE_URL)))
                    .cookieJar(new SessionCookies())
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public static synchronized ApiService getService() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .client(getClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }

    /** Moves a request for any other host onto the backend, keeping its path and query. */
    private static class BackendRoute implements Interceptor {
        private final HttpUrl base;

        BackendRoute(HttpUrl base) {
            this.base = base;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            HttpUrl url = request.url();
            if (url.host().equals(base.host()) && url.port() == base.port()) {
                return chain.proceed(request);
            }
            HttpUrl routed = url.newBuilder()
                    .scheme(base.scheme())
                    .host(base.host())
                    .port(base.port())
                    .build();
            return chain.proceed(request.newBuilder().url(routed).build());
        }
    }

    /** The login session: the cookies the backend sets, sent back with every request. */
    private static class SessionCookies implements CookieJar {
        private final Map<String, Cookie> cookies = new HashMap<>();

        @Override
        public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
            for (Cookie cookie : list) {
                cookies.put(cookie.name(), cookie);
            }
        }

        @Override
        public synchronized List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> valid = new ArrayList<>();
            for (Cookie cookie : cookies.values()) {
                if (cookie.expiresAt() > System.currentTimeMillis()) {
                    valid.add(cookie);
                }
            }
            return valid;
        }
    }
}
