// Stand-in for okhttputils (com.zhy:okhttputils 2.6.x) RequestCall: execute(Callback) sends through OkHttpUtils' client, cancel() stops it.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Request;

public class RequestCall {
    /** Builds the request once the callback (for upload progress) is known. */
    public interface RequestFactory {
        Request generateRequest(Callback callback);
    }

    private final RequestFactory factory;
    private Call call;

    public RequestCall(RequestFactory factory) {
        this.factory = factory;
    }

    public Call getCall() {
        return call;
    }

    public void execute(Callback callback) {
        Request request = factory.generateRequest(callback);
        call = OkHttpUtils.getInstance().getOkHttpClient().newCall(request);
        OkHttpUtils.getInstance().execute(this, callback);
    }

    public void cancel() {
        if (call != null) {
            call.cancel();
        }
    }
}
