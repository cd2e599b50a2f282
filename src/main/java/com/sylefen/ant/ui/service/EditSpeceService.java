package com.sylefen.ant.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.gson.Gson;
import com.sylefen.ant.ui.mvp.model.ImageSign;
import com.sylefen.ant.ui.widget.ormliteentity.DatabaseManager;
import com.sylefen.ant.ui.widget.ormliteentity.EditSpColumnUp;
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

public class EditSpeceService extends Service {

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
     * The default onStartCommand calls onStart, so every start request runs uploadPending.
     */
    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);

        uploadPending();
    }

    public void uploadPending() {
        // Rows left at "1" by an earlier process have no running upload; return them to "0" once.
        if (!staleReset) {
            // Set before the reset so the reset runs once per process; the static flag outlives
            // service instances but not the process.
            staleReset = true;
            List<EditSpColumnUp> stale = DatabaseManager.getQueryByWhere(EditSpColumnUp.class, "type", new String[]{"1"});
            if (stale != null) {
                for (EditSpColumnUp row : stale) {
                    row.type = "0";
                    OrmUtils.getLiteOrm().update(row);
                }
            }
        }
        // Queried after the reset, so rows just returned to "0" are included.
        List<EditSpColumnUp> pends = DatabaseManager.getQueryByWhere(EditSpColumnUp.class, "type", new String[]{"0"});
        // A null or empty result logs and stops without sending any request.
        if (pends == null || pends.size() <= 0) {
                Log.e("--www3333-","没有数据");
            return;
        }
        Log.e("--www222-", "" + pends.size());
        for (EditSpColumnUp pend : pends) {
            // Stored as "1" before uploadItem sends anything, so a repeated start will not upload
            // this row twice while its chain runs.
            pend.type = "1";

            OrmUtils.getLiteOrm().update(pend);
            uploadItem(pend);
        }
    }

    public void uploadItem(EditSpColumnUp editSpColumnUp) {
        if (editSpColumnUp.image.startsWith("http://")) {
            if (editSpColumnUp.affix.startsWith("http://")) {
                submitLesson(editSpColumnUp, editSpColumnUp.lesson_id, editSpColumnUp.column_id, editSpColumnUp.title, editSpColumnUp.subtitle, editSpColumnUp.image, "3", "0", editSpColumnUp.content, editSpColumnUp.affix);   //直接提交
            } else {
                // Remote cover with a local video: only the video is uploaded, and the existing
                // image URL rides along as the cover.
                requestSignWithCover("video", editSpColumnUp.affix, editSpColumnUp.image, editSpColumnUp);
            }
        } else {
            // Local image: it is uploaded first with a lesson signature, and uploadAffix then
            // decides whether the video needs uploading too.
            requestSign("lesson", editSpColumnUp.image, editSpColumnUp);
        }
    }

    /**
     * 提交课程，成功后删除本地记录
     */
    public void submitLesson(final EditSpColumnUp editSpColumnUp, String lesson_id, String column_id, String title, String subtitle, String image, String affixType, String isRead, String content, String affix) {

        // affixType and isRead are fixed in practice, because every call in this class passes "3"
        // and "0".
        HashMap<String, String> parmes = new HashMap<>();
        parmes.put("lesson_id", lesson_id);
        parmes.put("column_id", column_id);
        parmes.put("title", title);
        parmes.put("subtitle", subtitle);
        parmes.put("image", image);
        parmes.put("affix_type", affixType);
        parmes.put("is_read", isRead);
        parmes.put("content", content);
        parmes.put("affix", affix);

        OkHttpUtils
                .post()
                .url("https://server.example/User/Lessons")
                .params(parmes)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("---www8888","上传失败");
                        editSpColumnUp.type = "0";
                        OrmUtils.getLiteOrm().update(editSpColumnUp);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A body whose status is not 1 is a refusal: the row goes back to "0" like
                        // a network error, so a later start retries it.
                        boolean accepted;
                        try {
                            // A non-JSON body, or one without an integer status, throws and counts
                            // as a refusal.
                            accepted = new JSONObject(response).getInt("status") == 1;
                        } catch (Exception ex) {
                            accepted = false;
                        }
                        if (!accepted) {
                            editSpColumnUp.type = "0";
                            OrmUtils.getLiteOrm().update(editSpColumnUp);
                            return;
                        }
                        Log.e("---www9999", "上传成功");
                        // This accepted path is the only place the row is removed; no local file
                        // is deleted here.
                        DatabaseManager.delete(editSpColumnUp);   //删除这条，不上传了。
                    }
                });
    }


    /**
     * Fetches a signature of the given type, which uploadItem passes as "lesson", and hands it to
     * uploadAffix to upload the file at affixImage.
     */
    public void requestSign(String type, final String affixImage, final EditSpColumnUp editSpColumnUp) {
        OkHttpUtils.get()
                .url("https://server.example/User/Upload/getSignedUrl")
                .addParams("type", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        editSpColumnUp.type = "0";
                        OrmUtils.getLiteOrm().update(editSpColumnUp);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Bad JSON, a missing datas field, a Gson failure or an exception while
                        // starting the upload all reset the row to "0".
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String datas = jsonObject.getString("datas");
                            Gson gson = new Gson();
                            ImageSign imageSign = gson.fromJson(datas, ImageSign.class);

                            uploadAffix(affixImage, imageSign, editSpColumnUp);
                        } catch (Exception ex) {
                            editSpColumnUp.type = "0";
                            OrmUtils.getLiteOrm().update(editSpColumnUp);
                        }
                    }
                });
    }

    /**
     * Video step: the signature goes to uploadAffixWithCover together with cover, which is either
     * the row's remote image URL or the path uploadAffix just produced.
     */
    public void requestSignWithCover(final String type, String affix, final String cover, final EditSpColumnUp editSpColumnUp) {
        OkHttpUtils.get()
                .url("https://server.example/User/Upload/getSignedUrl")
                .addParams("type", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        editSpColumnUp.type = "0";
                        OrmUtils.getLiteOrm().update(editSpColumnUp);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String datas = jsonObject.getString("datas");
                            Gson gson = new Gson();
                            ImageSign imageSign = gson.fromJson(datas, ImageSign.class);
                            uploadAffixWithCover(affix, imageSign, cover, editSpColumnUp);
                        } catch (Exception ex) {
                            editSpColumnUp.type = "0";
                            OrmUtils.getLiteOrm().update(editSpColumnUp);
                        }
                    }
                });
    }

    /**
     * Shared by both upload methods and all concurrent rows; each call sets it and reads it right
     * away, so nothing depends on its value afterwards.
     */
    private String keyPrefix;

    /**
     * 上传课程图片，成功后提交课程或继续上传视频
     */
    private void uploadAffix(final String filePath, final ImageSign imageSign, final EditSpColumnUp editSpColumnUp) {

        keyPrefix = imageSign.key;
        final String folder = "android/" + RandomUtils.randomString(1) + "/";
        // The key is extended in place: with key "k/", randomString(1) giving "r" and file name
        // "c.jpg", the upload key becomes "k/android/r/c.jpg".
        imageSign.key = keyPrefix + folder + ImageFileUtil.getFileName(filePath);

        final StringBuilder imgRet = new StringBuilder();
        // The full signature, rewritten key included, becomes the form parameters posted with the
        // file to imageSign.host.
        HashMap<String, String> params = FormParams.toParams(imageSign);
        OkHttpUtils.post()
                .url(imageSign.host)
                .addFile("file", ImageFileUtil.getFileName(filePath), new File(filePath))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        editSpColumnUp.type = "0";
                        OrmUtils.getLiteOrm().update(editSpColumnUp);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        imgRet.append(folder).append(ImageFileUtil.getFileName(filePath)).append(",");
                        // Dropping the trailing comma leaves one path without the key prefix, for
                        // example "android/r/c.jpg", used as the lesson image.
                        String coverPath = imgRet.substring(0, imgRet.length() - 1);

                        // A remote affix lets the lesson be submitted now with the new cover; a
                        // local affix still needs a video signature and upload.
                        if (editSpColumnUp.affix.startsWith("http://")) {
                            submitLesson(editSpColumnUp, editSpColumnUp.lesson_id, editSpColumnUp.column_id, editSpColumnUp.title, editSpColumnUp.subtitle, coverPath, "3", "0", editSpColumnUp.content, editSpColumnUp.affix);
                        } else {
                            requestSignWithCover("video", editSpColumnUp.affix, coverPath, editSpColumnUp);
                        }
                    }

                });
    }

    /**
     * 上传课程视频，成功后提交课程
     */
    private void uploadAffixWithCover(final String filePath, final ImageSign imageSign, final String cover, final EditSpColumnUp editSpColumnUp) {

        final StringBuilder imgRet = new StringBuilder();
        // Same in-place key rewrite as uploadAffix, here naming the video file.
        keyPrefix = imageSign.key;
        final String folder = "android/" + RandomUtils.randomString(1) + "/";
        imageSign.key = keyPrefix + folder + ImageFileUtil.getFileName(filePath);

        HashMap<String, String> params = FormParams.toParams(imageSign);
        OkHttpUtils.post()
                .url(imageSign.host)
                .addFile("file", ImageFileUtil.getFileName(filePath), new File(filePath))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        editSpColumnUp.type = "0";
                        OrmUtils.getLiteOrm().update(editSpColumnUp);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // For example, folder "android/r/" and file "v.mp4" give videoPath
                        // "android/r/v.mp4".
                        imgRet.append(folder).append(ImageFileUtil.getFileName(filePath)).append(",");
                        String videoPath = imgRet.substring(0, imgRet.length() - 1);


                        // videoPath, the new video path, becomes affix. cover comes from the
                        // earlier step or from the row.
                        submitLesson(editSpColumnUp, editSpColumnUp.lesson_id, editSpColumnUp.column_id, editSpColumnUp.title, editSpColumnUp.subtitle, cover, "3", "0", editSpColumnUp.content, videoPath);
                    }

                });
    }
}
