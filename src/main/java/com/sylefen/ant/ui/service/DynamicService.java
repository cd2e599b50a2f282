/*
 * Uploads locally queued posts from the DynamicUpdata table in the background. A row's type column
 * holds its state: "0" means waiting and "1" means claimed. Each start claims the waiting rows and
 * runs one chain per row: image signature, image upload, video signature, video upload, then a
 * form post carrying both uploaded paths. A failure reported along the way sets the row back to
 * "0" for a later start. Only an accepted post deletes the row and its local image file.
 */
package com.sylefen.ant.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.gson.Gson;
import com.sylefen.ant.ui.mvp.model.ImageSign;
import com.sylefen.ant.ui.widget.ormliteentity.DatabaseManager;
import com.sylefen.ant.ui.widget.ormliteentity.DynamicUpdata;
import com.tellelia.utils.ImageFileUtil;
import com.tellelia.utils.RandomUtils;
import com.tellelia.utils.convert.FormParams;
import com.utils.OrmUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * 后台上传本地暂存的动态
 */

public class DynamicService extends Service {

    /**
     * Set once per process, after rows left at "1" by an earlier process are reset.
     */
    private static boolean staleReset;

    /**
     * Returning null means the service can only be started, not bound.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();

    }


    /**
     * Every start request runs uploadPending again, even while chains from an earlier start are
     * running; rows already at "1" are skipped because only "0" rows are queried.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        uploadPending();
        return super.onStartCommand(intent, flags, startId);
    }

    public void uploadPending() {

        // Rows left at "1" by an earlier process have no running chain; return them to "0" once.
        if (!staleReset) {
            // The flag is set before the query, so the reset runs only on the first call in this
            // process; because it is static, it outlives service instances but not the process.
            staleReset = true;
            // A row still at "1" here was claimed by an earlier process whose callbacks can no
            // longer arrive, so without this reset it would never be retried.
            List<DynamicUpdata> stale
                    = DatabaseManager.getQueryByWhere(DynamicUpdata.class, "type", new String[]{"1"});
            if (stale != null) {
                for (DynamicUpdata row : stale) {
                    row.type = "0";
                    OrmUtils.getLiteOrm().update(row);
                }
            }
        }

        // Queried after the reset, so rows just returned to "0" are picked up in this same call.
        List<DynamicUpdata> pends
                = DatabaseManager.getQueryByWhere(DynamicUpdata.class, "type", new String[]{"0"});  //为0代表未上传

        if (pends == null || pends.size() <= 0) return;

        for (DynamicUpdata dynamicUpdata : pends) {
            // The row is stored as "1" before its first request goes out, so a second start cannot
            // claim and upload it again while this chain runs.
            dynamicUpdata.type = "1";
            OrmUtils.getLiteOrm().update(dynamicUpdata);
            requestImageSign(dynamicUpdata);
        }
    }



    /**
     * 获取图片上传签名，成功后上传图片
     */
    public void requestImageSign(final DynamicUpdata dynamicUpdata) {

        // Asks for a signature of type twitter; the response's datas string is parsed by Gson into
        // an ImageSign, whose key and host drive the image upload.
        OkHttpUtils.get()
                .url("https://server.example/User/Upload/getSignedUrl")
                .addParams("type","twitter")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dynamicUpdata.type = "0";
                        OrmUtils.getLiteOrm().update(dynamicUpdata);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // Non-JSON, a missing datas field, a Gson failure or an exception
                            // while starting uploadImages all land in the catch and reset the row.
                            JSONObject jsonObject = new JSONObject(response);
                            String datas = jsonObject.getString("datas");
                            Gson gson = new Gson();
                            ImageSign imageSign = gson.fromJson(datas, ImageSign.class);
                            uploadImages(dynamicUpdata, dynamicUpdata.images, imageSign);
                        } catch (Exception ex) {
                            dynamicUpdata.type = "0";
                            OrmUtils.getLiteOrm().update(dynamicUpdata);
                        }
                    }
                });
    }

    /**
     * Runs only after the image upload answers; images carries the uploaded image path forward so
     * submitTwitter can send both paths.
     */
    public void requestVideoSign(final DynamicUpdata dynamicUpdata, final String images) {

        OkHttpUtils.get()
                .url("https://server.example/User/Upload/getSignedUrl")
                .addParams("type","video")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dynamicUpdata.type = "0";
                        OrmUtils.getLiteOrm().update(dynamicUpdata);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String datas = jsonObject.getString("datas");
                            Gson gson = new Gson();
                            ImageSign imageSign = gson.fromJson(datas, ImageSign.class);

                            // The local video path comes from the row's affix field.
                            uploadVideo(dynamicUpdata, dynamicUpdata.affix, imageSign, images);
                        } catch (Exception ex) {
                            dynamicUpdata.type = "0";
                            OrmUtils.getLiteOrm().update(dynamicUpdata);
                        }
                    }
                });
    }

    /**
     * Shared by uploadImages and uploadVideo across all concurrent chains; each call sets it and
     * uses it at once, so nothing relies on its value afterwards.
     */
    private String keyPrefix;

    /**
     * 上传动态的图片，成功后获取视频上传签名
     */
    public void uploadImages(final DynamicUpdata dynamicUpdata, final String images, final ImageSign imageSign) {

        // The signature key is a prefix and is extended in place, so passing the same ImageSign
        // again would stack a second folder and file name onto it.
        keyPrefix = imageSign.key;
        final String folder = "android/" + RandomUtils.randomString(1) + "/";
        // Example: with key "k/", randomString(1) giving "r" and getFileName giving "a.jpg", the
        // upload key becomes "k/android/r/a.jpg".
        imageSign.key = keyPrefix + folder + ImageFileUtil.getFileName(images);

        final StringBuilder imgRet = new StringBuilder();
        // The whole signature, rewritten key included, becomes the form parameters posted with the
        // file to imageSign.host.
        HashMap<String, String> params = FormParams.toParams(imageSign);
        OkHttpUtils.post()
                .url(imageSign.host)
                .addFile("file", ImageFileUtil.getFileName(images), new File(images))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dynamicUpdata.type = "0";
                        OrmUtils.getLiteOrm().update(dynamicUpdata);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        //上传成功后拼出图片路径
                        imgRet.append(folder).append(ImageFileUtil.getFileName(images)).append(",");
                        // Cutting the trailing comma leaves one path without the key prefix, for
                        // example "android/r/a.jpg", which is sent later as images.
                        String imagePath = imgRet.substring(0, imgRet.length() - 1);

                        // The body is not inspected; reaching onResponse is taken as a successful
                        // upload.
                        requestVideoSign(dynamicUpdata, imagePath);
                    }

                });
    }

    /**
     * 上传动态的视频，成功后提交动态
     */
    public void uploadVideo(final DynamicUpdata dynamicUpdata, final String video, final ImageSign imageSign, final String images) {

        // Same in-place key rewrite as uploadImages, here naming the video file.
        keyPrefix = imageSign.key;
        final String folder = "android/" + RandomUtils.randomString(1) + "/";
        imageSign.key = keyPrefix + folder + ImageFileUtil.getFileName(video);

        final StringBuilder imgRet = new StringBuilder();
        HashMap<String, String> params = FormParams.toParams(imageSign);
        OkHttpUtils.post()
                .addFile("file"
                        , ImageFileUtil.getFileName(video)
                        , new File(video))
                .url(imageSign.host)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dynamicUpdata.type = "0";
                        OrmUtils.getLiteOrm().update(dynamicUpdata);
                    }

                    @Override
                    public void onResponse(String response, int id) {

                        // For example, folder "android/r/" and file "v.mp4" give videoPath
                        // "android/r/v.mp4".
                        imgRet.append(folder).append(ImageFileUtil.getFileName(video)).append(",");
                        String videoPath = imgRet.substring(0, imgRet.length() - 1);

                        submitTwitter(dynamicUpdata, images, videoPath);
                    }

                });
    }

    /**
     * 提交动态，成功后删除本地图片和记录
     */
    public void submitTwitter(final DynamicUpdata dynamicUpdata, String image, String affix) {

        // These five optional fields turn from null into empty strings before they go into the
        // form; content, position and affix_type are passed on as stored.
        if (dynamicUpdata.talk_type == null) dynamicUpdata.talk_type = "";
        if (dynamicUpdata.obj_id == null) dynamicUpdata.obj_id = "";
        if (dynamicUpdata.task_id == null) dynamicUpdata.task_id = "";
        if (dynamicUpdata.position_x == null) dynamicUpdata.position_x = "";
        if (dynamicUpdata.position_y == null) dynamicUpdata.position_y = "";

        HashMap<String, String> params = new HashMap<>();
        params.put("content", dynamicUpdata.content);
        params.put("images", image);
        params.put("talk_type", dynamicUpdata.talk_type);
        params.put("position", dynamicUpdata.position);
        params.put("position_x", dynamicUpdata.position_x);
        params.put("position_y", dynamicUpdata.position_y);
        params.put("affix", affix);
        params.put("affix_type", dynamicUpdata.affix_type);
        params.put("obj_id", dynamicUpdata.obj_id);
        params.put("task_id", dynamicUpdata.task_id);

        // Only the status field of the reply decides whether the row is finished.
        OkHttpUtils.post().url("https://server.example/User/Twitter/add").params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dynamicUpdata.type = "0";
                        OrmUtils.getLiteOrm().update(dynamicUpdata);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A body whose status is not 1 is a refusal: the row goes back to "0" like
                        // a network error, so a later start retries it.
                        boolean accepted;
                        try {
                            // A body that is not JSON, or that lacks an integer status, throws and
                            // counts as a refusal.
                            accepted = new JSONObject(response).getInt("status") == 1;
                        } catch (Exception ex) {
                            accepted = false;
                        }
                        if (!accepted) {
                            dynamicUpdata.type = "0";
                            OrmUtils.getLiteOrm().update(dynamicUpdata);
                            return;
                        }
                        Log.e("---shy555", "上传成功");
                        // The local file named by the row's images field is deleted first, then
                        // the row itself, so the post is not sent again.
                        deleteLocalFile(dynamicUpdata.images);
                        OrmUtils.getLiteOrm().delete(dynamicUpdata);
                    }
                });
    }

    /**
     * Does nothing for a null or missing path; the result of delete is ignored, so a failed delete
     * goes unnoticed.
     */
    public void deleteLocalFile(String filePath) {
        if (filePath != null) {
            File file = new File(filePath);
            if (file.exists())
                file.delete();
        }
    }
}
