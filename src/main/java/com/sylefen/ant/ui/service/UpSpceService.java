package com.sylefen.ant.ui.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.sylefen.ant.ui.mvp.model.ImageSign;
import com.sylefen.ant.ui.widget.ormliteentity.DatabaseManager;
import com.sylefen.ant.ui.widget.ormliteentity.SpecialColumnUp;
import com.tellelia.utils.RandomUtils;
import com.tellelia.utils.ImageFileUtil;
import com.tellelia.utils.convert.FormParams;
import com.utils.OrmUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class UpSpceService extends Service {


    /**
     * Overwritten by every upload with the key prefix the server signed, before folder and file
     * name are appended.
     */
    private String keyPrefix;

    private void uploadFile(final String path, ImageSign imageSign, final SpecialColumnUp lesson) {
        keyPrefix = imageSign.key;
        final String folder = "android/" + RandomUtils.randomString(1) + "/";
        // The key becomes prefix + "android/" + RandomUtils.randomString(1) + "/" + file name, so
        // prefix "p/" and "a.jpg" yield "p/android/<r>/a.jpg".
        imageSign.key = keyPrefix + folder + ImageFileUtil.getFileName(path);
        final StringBuilder uploaded = new StringBuilder();
        // The signature object, now carrying the final key, is flattened into form fields sent
        // alongside the file.
        HashMap<String, String> params = FormParams.toParams(imageSign);
        OkHttpUtils.post()
                .url(imageSign.host)
                .addFile("file", ImageFileUtil.getFileName(path), new File(path))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception eqp, int id) {
                        //上传失败
                        lesson.type = "0";
                        OrmUtils.getLiteOrm().update(lesson);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // uploaded is local to this upload, so it holds one entry and lastResult
                        // is folder plus file name with the trailing comma cut, relative to
                        // keyPrefix.
                        uploaded.append(folder).append(ImageFileUtil.getFileName(path)).append(",");
                        String lastResult = uploaded.substring(0, uploaded.length() - 1);
                        //除了image其他都需要单独上传
                        if(lesson.affix.startsWith("http://")){
                            submitLesson(lesson,lesson.column_id,lesson.title,lesson.subtitle,lastResult,lesson.affix_type,String.valueOf(lesson.status),"0",lesson.content,lesson.affix);
                        }else{
                            // The image result rides along as the affix argument so the final
                            // submit can send both.
                            requestSignedUrlWithAffix("video", lesson.affix, lastResult, lesson);
                        }
                    }
                });

    }

    private void uploadFileWithAffix(final String path, ImageSign imageSign,String affix, final SpecialColumnUp lesson) {
        final StringBuilder uploaded = new StringBuilder();
        keyPrefix = imageSign.key;
        final String folder = "android/" + RandomUtils.randomString(1) + "/";
        imageSign.key = keyPrefix + folder + ImageFileUtil.getFileName(path);
        HashMap<String, String> params = FormParams.toParams(imageSign);
        OkHttpUtils.post()
                .url(imageSign.host)
                .addFile("file", ImageFileUtil.getFileName(path), new File(path))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception eqp, int id) {
                        //上传失败
                        lesson.type = "0";
                        OrmUtils.getLiteOrm().update(lesson);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        uploaded.append(folder).append(ImageFileUtil.getFileName(path)).append(",");
                        String lastResult = uploaded.substring(0, uploaded.length() - 1);
                        // Here the parameter named affix holds the earlier image result and
                        // lastResult holds the affix upload result; they are submitted as image
                        // and affix respectively, with is_read "0".
                        submitLesson(lesson,lesson.column_id,lesson.title,lesson.subtitle,affix,lesson.affix_type,String.valueOf(lesson.status),"0",lesson.content,lastResult);
                    }
                });
    }


    /**
     * 上传等待上传的内容
     */
    public void uploadPendingItems(){
        // Rows with type "0" are waiting to upload.
        List<SpecialColumnUp> list = DatabaseManager.getQueryByWhere(SpecialColumnUp.class, "type", new String[]{"0"});
        if (list!=null&&list.size()>0){
            for (SpecialColumnUp lesson:list){
                // Marking the row "1" before its asynchronous chain starts keeps a repeated scan
                // from picking it up again; chains for several rows run concurrently.
                lesson.type = "1";//正在上传
                OrmUtils.getLiteOrm().update(lesson);
                uploadLesson(lesson);
            }
        }
    }


    /**
     * 上传lesson
     *
     * @param lesson
     */
    public void uploadLesson(SpecialColumnUp lesson) {
        //先上传image请求
        requestSignedUrl("lesson", lesson.image, lesson);
    }

    public void submitLesson(final SpecialColumnUp lesson, String columnid, String title, String subtitle, String image, String affixtype, String status
            , String isread, String content, String affix) {
        HashMap<String, String> postsB = new HashMap<>();
        postsB.put("column_id", columnid);
        postsB.put("title", title);
        postsB.put("subtitle", subtitle);
        postsB.put("image", image);
        postsB.put("affix_type", affixtype);
        postsB.put("status", status);
        postsB.put("is_read", isread);
        postsB.put("content", content);
        postsB.put("affix", affix);
        PostFormBuilder builder1 = OkHttpUtils
                .post()
                .url("https://api.farm.example/User/Lessons");
        builder1
                .params(postsB)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception eqp, int id) {
                        //失败只能通过重传才可以
                        lesson.type = "0";
                        OrmUtils.getLiteOrm().update(lesson);

                    }

                    @Override
                    public void onResponse(String s, int i) {
                        // A body whose status is not 1 is a refusal: the row goes back to "0" like
                        // a network error, so a later start retries it.
                        boolean accepted;
                        try {
                            accepted = new JSONObject(s).getInt("status") == 1;
                        } catch (Exception ex) {
                            // A body that is not JSON or has no integer "status" also counts as
                            // refused.
                            accepted = false;
                        }
                        if (!accepted) {
                            lesson.type = "0";
                            OrmUtils.getLiteOrm().update(lesson);
                            return;
                        }
                        DatabaseManager.delete(lesson);
                        // Only rows back at "0" count here; rows still marked "1" do not, so the
                        // stop can happen while other chains are still running.
                        List<SpecialColumnUp> list = DatabaseManager.getQueryByWhere(SpecialColumnUp.class, "type", new String[]{"0"});
                        if (list==null||list.size()==0){
                            try{
                                // The service stops itself with an explicit intent; any exception
                                // from the call is ignored.
                                Intent intent = new Intent(UpSpceService.this,UpSpceService.class);
                                intent.setAction("service.upservice");
                                stopService(intent);
                            }catch (Exception e){

                            }

                        }
                    }
                });
    }

    /**
     * 获取上传签名后上传文件
     */
    public void requestSignedUrl(String type, final String path, final SpecialColumnUp lesson) {
        // Fetches a signed form for the given type; the "datas" JSON field is mapped to ImageSign,
        // and any failure, from network to a missing "datas", resets the row to "0".
        OkHttpUtils.get().url("https://api.farm.example/User/Upload/getSignedUrl")
                .addParams("type", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //失败只能通过重传才可以
                        lesson.type = "0";
                        OrmUtils.getLiteOrm().update(lesson);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            String datas = jsonObject.getString("datas");
                            Gson gson = new Gson();
                            ImageSign imageSign = gson.fromJson(datas, ImageSign.class);
                            uploadFile(path, imageSign, lesson);
                        } catch (Exception e) {
                            lesson.type = "0";
                            OrmUtils.getLiteOrm().update(lesson);
                        }
                    }
                });
    }

    /**
     * 获取上传签名后上传附件
     */
    public void requestSignedUrlWithAffix(String type, final String path, final String affix, final SpecialColumnUp lesson) {
        // Same signature request as for the image, but carries the image result forward so the
        // affix upload can submit both.
        OkHttpUtils.get().url("https://api.farm.example/User/Upload/getSignedUrl")
                .addParams("type", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //失败只能通过重传才可以
                        lesson.type = "0";
                        OrmUtils.getLiteOrm().update(lesson);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            String datas = jsonObject.getString("datas");
                            Gson gson = new Gson();
                            ImageSign imageSign = gson.fromJson(datas, ImageSign.class);
                            uploadFileWithAffix(path, imageSign,affix, lesson);
                        } catch (Exception e) {
                            lesson.type = "0";
                            OrmUtils.getLiteOrm().update(lesson);
                        }
                    }
                });
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // Each startService call lands here and rescans for pending rows.
        uploadPendingItems();
    }
}
