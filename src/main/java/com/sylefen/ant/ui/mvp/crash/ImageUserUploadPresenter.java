/*
 * Uploads a user's images as multipart form posts to the storage host in a signed form. It reuses
 * the sign cached under "img_upload" until that expires, or else fetches one for bucket "user" and
 * caches it. Files are compressed first, then each is posted under imageKey plus a random folder
 * and its file name. upload resets the counters and builder before any request.
 */
package com.sylefen.ant.ui.mvp.crash;

import android.util.Log;

import com.sylefen.ant.ui.mvp.model.ImageSign;
import com.sylefen.ant.ui.mvp.view.LoginStateMarkerView;
import com.tellelia.base.net.DataCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.DateUtil;
import com.tellelia.utils.ImageFileUtil;
import com.tellelia.utils.RandomUtils;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.convert.FormParams;
import com.tellelia.utils.image.ImageCompressor;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import rx.functions.Action1;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class ImageUserUploadPresenter extends BasePresenter<LoginStateMarkerView> {

    public static String prefix = "";
    private ArrayList<String> files;
    private Action1<String> callback;
    private int done;
    private int total;
    private StringBuilder resultBuilder;
    private String imageKey;
    private String ownerId;


    /**
     * 上传图片
     */
    private void uploadFile(String path, ImageSign sign) {
        final String folder = "android/" + RandomUtils.randomString(1) + "/";
        // sign.key is overwritten for each file, so every key is built from the prefix saved in
        // imageKey.
        sign.key = imageKey + folder + ImageFileUtil.getFileName(path);
        HashMap<String, String> file_r = FormParams.toParams(sign);
        OkHttpUtils.post()
                .url(sign.host)
                .addFile("file", ImageFileUtil.getFileName(path), new File(path))
                .params(file_r)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure lowers total instead of counting toward done; e.g. three files
                        // with one failure finish at done 2, total 2.
                        --total;
                        notifyIfDone();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ++done;
                        // Entries are added in completion order with a trailing comma, e.g.
                        // "android/a/x.jpg,android/b/y.jpg,".
                        resultBuilder.append(folder).append(ImageFileUtil.getFileName(path)).append(",");
                        notifyIfDone();
                    }
                });
    }

    private void uploadAll(ArrayList<String> paths, ImageSign sign) {
        for (String path : paths) {
            uploadFile(path, sign);
        }
    }

    private void notifyIfDone() {
        // Successes plus failures never exceed the file count, so done >= total holds only after
        // the last post finishes, and the callback runs once; if every post fails, total falls to
        // 0 and the callback receives an empty string.
        if (done >= total && callback != null) {
            callback.call(resultBuilder.toString());
        }
    }


    private void fetchSignedUrl() {
        requestData(NetEngine.getService().getSignedUrl("user"), new DataCallback() {
            @Override
            public boolean onAcceptData(Object object, String msg, int status) {
                PreferenceUtil.getInstance();
                ImageSign sign = (ImageSign) object;
                PreferenceUtil.putObject("img_upload", sign);
                uploadWithSign(sign);

                return false;
            }
        });
    }

    private void uploadWithSign(ImageSign sign) {
        imageKey = sign.key;
        Log.e("imageKey", "imageKey:" + imageKey);
        new ImageCompressor().compress(view.getContext(), files, paths ->
                uploadAll(paths, sign));
    }

    public void upload(String userId, ArrayList<String> files, Action1<String> cb) {
        this.ownerId = userId;
        this.files = files;
        this.total = files.size();
        this.done = 0;
        this.callback = cb;
        resultBuilder = new StringBuilder();
        PreferenceUtil.getInstance();
        ImageSign object = PreferenceUtil.getObject("img_upload", ImageSign.class);
        // A missing or expired cached sign triggers fetchSignedUrl, which caches the new one;
        // otherwise compression starts at once with the cached sign.
        if (object == null || DateUtil.isExpired(object.expire * 1000L)) {
            fetchSignedUrl();
        } else {
            uploadWithSign(object);
        }

    }

}
