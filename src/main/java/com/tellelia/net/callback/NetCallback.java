/*
 * Groups the listener interfaces that plain HTTP calls report to. Each pairs a success or finish
 * call with an error call, and the download and upload listeners also get progress.
 */
package com.tellelia.net.callback;

import java.io.File;

import okhttp3.Call;

/**
 * The callbacks of the plain HTTP requests (com.welralia.API): answers, posts, downloads and
 * uploads.
 */
public interface NetCallback {
    interface ResponseListener {
        void onSuccess(String response, String tag);

        void onError(Exception e);
    }

    interface PostCallback {
        void onSuccess(String response, String tag);

        void onError(Exception e, String tag);
    }

    /**
     * Every call carries the same int id as its last argument.
     */
    interface DownloadListener {
        void onProgress(float progress, long total, int id);

        void onFinished(File file, int id);

        void onError(Call call, Exception e, int id);
    }

    interface UploadListener {
        void onSuccess(String response, String tag);

        void onError(Exception e);

        void onProgress(float progress, long total);
    }
}
