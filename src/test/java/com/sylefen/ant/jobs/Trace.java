package com.sylefen.ant.jobs;

import java.lang.reflect.Field;

import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** Scratch: prints each request and answer (jobs2 debugging only). */
public class Trace {
    public static void on() {
        try {
            Class<?> ne = Class.forName("com.utils.NetEngine");
            OkHttpClient c = (OkHttpClient) ne.getMethod("getClient").invoke(null);
            OkHttpClient t = c.newBuilder().addInterceptor(chain -> {
                Response r = chain.proceed(chain.request());
                String body = r.peekBody(600).string();
                System.out.println("HTTP " + chain.request().method() + " " + chain.request().url().encodedPath() + "?" + chain.request().url().encodedQuery()
                        + (chain.request().body() instanceof okhttp3.FormBody ? " form" + form((okhttp3.FormBody) chain.request().body()) : "") + " -> " + body.replace('\n', ' '));
                return r;
            }).build();
            Field f = ne.getDeclaredField("client");
            f.setAccessible(true);
            f.set(null, t);
            Field s = ne.getDeclaredField("service");
            s.setAccessible(true);
            s.set(null, null);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String form(okhttp3.FormBody b) {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < b.size(); i++) sb.append(b.name(i)).append('=').append(b.value(i)).append(' ');
        return sb.append('}').toString();
    }

    public static void dump(android.view.View v, String indent) {
        String id = "";
        try { id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : ""; } catch (Exception e) { }
        String t = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + id + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight() + t
            + (v instanceof android.support.v7.widget.RecyclerView && ((android.support.v7.widget.RecyclerView) v).getAdapter() != null ? " items=" + ((android.support.v7.widget.RecyclerView) v).getAdapter().getItemCount() : ""));
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
