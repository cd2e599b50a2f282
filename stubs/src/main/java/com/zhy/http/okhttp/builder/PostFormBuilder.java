// Stand-in for okhttputils (com.zhy:okhttputils 2.6.x) PostFormBuilder: a form post, multipart when files are added; upload progress goes to Callback.inProgress.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.CountingRequestBody;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {
    private final List<FileInput> files = new ArrayList<>();

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FileInput(name, filename, file));
        return this;
    }

    @Override
    public RequestCall build() {
        final String requestUrl = url;
        final Map<String, String> form = params;
        final List<FileInput> fileInputs = new ArrayList<>(files);
        return new RequestCall(callback -> {
            RequestBody body = buildBody(form, fileInputs);
            // Upload progress always reports id 0 here, unlike the library, which passes the
            // request's own id to inProgress.
            body = new CountingRequestBody(body, (written, total) -> OkHttpUtils.getInstance()
                    .deliver(() -> callback.inProgress(written * 1.0f / total, total, 0)));
            return new Request.Builder().url(requestUrl).post(body).build();
        });
    }

    private static RequestBody buildBody(Map<String, String> form, List<FileInput> fileInputs) {
        if (fileInputs.isEmpty()) {
            FormBody.Builder builder = new FormBody.Builder();
            if (form != null) {
                for (Map.Entry<String, String> e : form.entrySet()) {
                    builder.add(e.getKey(), e.getValue());
                }
            }
            return builder.build();
        }
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (form != null) {
            for (Map.Entry<String, String> e : form.entrySet()) {
                builder.addFormDataPart(e.getKey(), e.getValue());
            }
        }
        for (FileInput input : fileInputs) {
            String type = URLConnection.getFileNameMap().getContentTypeFor(input.filename);
            MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
            builder.addFormDataPart(input.key, input.filename, RequestBody.create(mediaType, input.file));
        }
        return builder.build();
    }

    private static class FileInput {
        final String key;
        final String filename;
        final File file;

        FileInput(String key, String filename, File file) {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }
    }
}
