/*
 * Uploads local files as multipart form posts to the storage host named in a signed form from the
 * server. The batch overloads of upload reuse a sign cached in preferences until it expires. They
 * compress every file, post each one with its index, and report the uploaded names joined by
 * commas in input order once all succeed. uploadFile always fetches a fresh sign, compresses only
 * type "1", and reports a comma-terminated list after each post. The callback, result builder and
 * counters are fields set by the entry method, so a second call before the first finishes replaces
 * them for both.
 */
package com.sylefen.ant.ui.mvp.crash;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.sylefen.ant.ui.mvp.model.ImageSign;
import com.sylefen.ant.ui.mvp.view.LoginStateMarkerView;
import com.tellelia.base.net.DataCallback;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.DateUtil;
import com.tellelia.utils.ImageFileUtil;
import com.tellelia.utils.RandomUtils;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.ToastUtil;
import com.tellelia.utils.convert.FormParams;
import com.tellelia.utils.image.ImageCompressor;
import com.utils.NetEngine;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import rx.functions.Action1;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ImageUploadPresenter extends BasePresenter<LoginStateMarkerView> {

    public static String prefix = "";
    private ArrayList<String> fileList;
    private Action1<String> callback;
    /**
     * Counts successful posts in the current batch; uploadAll resets it to zero and finishUpload
     * compares it against the batch size.
     */
    private int uploaded;
    /**
     * Only the four-argument upload sets this to the file count, and it is lowered once per
     * finished post, whether it succeeded or failed.
     */
    private int remaining;
    private StringBuilder resultBuilder;
    /**
     * Holds the key from the sign as received, because sign.key is overwritten per file; each
     * object key is imageKey plus folder plus file name.
     */
    private String imageKey;
    private String bucketDir;
    String currentFileName;

    private Context context;

    /**
     * Saves the key prefix, then compresses every queued file and passes the compressed paths to
     * uploadAll; it needs an attached view for its context.
     */
    private void uploadWithSign(ImageSign sign) {
        imageKey = sign.key;
        new ImageCompressor().compress(view.getContext(), fileList, compressedPaths ->
                uploadAll(compressedPaths, sign));
    }
    /**
     * Type "1" is compressed first through a one-element list, and "2" and "3" are posted
     * unchanged; any other type posts nothing and the callback is never called.
     */
    private void dispatchByType(ImageSign sign, String type, String path) {
        if (type.equals("1")) {
            ArrayList<String> compressed = new ArrayList<>();
            compressed.add(path);
            new ImageCompressor().compress(view.getContext(), compressed, paths ->
                    uploadMedia(paths.get(0), sign));
        }
        if (type.equals("2")) {
            uploadMedia(path, sign);
        }
        if (type.equals("3")) {
            uploadMedia(path, sign);
        }
    }

    private void uploadMedia(String path, ImageSign sign) {
        imageKey = sign.key;
        // The folder is "android/", then the string RandomUtils returns for length one, then "/";
        // the response callback captures it, so the recorded folder matches the posted key.
        final String folder = "android/" + RandomUtils.randomString(1) + "/";
        currentFileName = ImageFileUtil.getFileName(path);
        try {
            if (!TextUtils.isEmpty(currentFileName)) {
                // This drops the last four characters, assuming a four-character extension:
                // "clip.mov" becomes "clip", then its md5 plus ".mov". A name shorter than four
                // characters throws here, and the original name is kept.
                String lastFile = currentFileName.substring(0, currentFileName.length() - 4);
                Log.e("--upload-", "33=: " + lastFile);

                String encoFiletName = md5(lastFile);
                currentFileName = encoFiletName + currentFileName.substring(lastFile.length());
            }
        } catch (Exception e) {
        }
        Log.e("--upload-", "11=: " + ImageFileUtil.getFileName(path));
        Log.e("--upload-", "22=: " + currentFileName);
        // The shared sign object's key is overwritten with the full object key, which is why the
        // prefix was saved in imageKey first.
        sign.key = imageKey + folder + currentFileName;
        HashMap<String, String> map = FormParams.toParams(sign);
        OkHttpUtils.post()
                .url(sign.host)
                .addFile("file", currentFileName, new File(path))
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure still notifies with whatever has been collected so far, which
                        // is an empty string if nothing has succeeded.
                        notifyCallback();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        resultBuilder.append(folder).append(currentFileName).append(",");
                        notifyCallback();
                    }
                });
    }

    private void uploadIndexed(String path, ImageSign sign, int index) {
        final String folder = "android/" + RandomUtils.randomString(1) + "/";
        sign.key = imageKey + folder + ImageFileUtil.getFileName(path);
        HashMap<String, String> map = FormParams.toParams(sign);
        OkHttpUtils.post()
                .url(sign.host)
                .addFile("file", ImageFileUtil.getFileName(path), new File(path))
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        finishUpload();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ++uploaded;
                        // Responses can arrive in any order; writing into the slot for index keeps
                        // the final list in input order, and a failed post leaves its local path
                        // in place.
                        uploadedPaths.set(index, folder + ImageFileUtil.getFileName(path));
                        finishUpload();
                    }
                });
    }

    /**
     * Holds one slot per file of the current batch, seeded with the compressed local paths and
     * replaced by folder plus name as each post succeeds.
     */
    private List<String> uploadedPaths = new ArrayList<>();
    private void finishUpload() {
        --remaining;
        // The joined list is sent only once every post has succeeded, e.g. slots "android/a/x.jpg"
        // and "android/b/y.jpg" become "android/a/x.jpg,android/b/y.jpg"; after a failure,
        // uploaded stays below the size and the toast shows if remaining then reaches zero.
        if (uploaded >= uploadedPaths.size()) {
            Log.e("upload222==", uploadedPaths.toString() + "");

            String joinedPaths = "";
            int k = 0;
            for (String path : uploadedPaths) {

                if (k == 0) {
                    joinedPaths = "" + path;
                } else {
                    joinedPaths += "," + path;
                }
                k++;
            }

            if (callback != null) {
                callback.call(joinedPaths);
            }
        } else if (remaining == 0) {
            ToastUtil.showToast(context, "上传失败");
        }
    }

    private void uploadAll(ArrayList<String> paths, ImageSign sign) {
        for(String path:paths){
            // A compressed path of "0" stops the whole batch before any post is sent.
            if(path.equals("0")){
                ToastUtil.showToast(context, "上传失败,请重试！");
                return;
            }
        }
        if(uploadedPaths.size()!=0){
            uploadedPaths.clear();
        }
        uploaded = 0;
        uploadedPaths.addAll(paths);
        Log.e("upload111==", paths.toString() + "");

        int index = 0;
        for (String path : paths) {
            uploadIndexed(path, sign, index++);
        }
    }

    private void notifyCallback() {
        if (callback != null) {
            callback.call(resultBuilder.toString());
        }
    }


    /**
     * md5不可逆加密
     */
    public String md5(String value) {
        try {
            MessageDigest md = MessageDigest.getInstance("md5");
            byte[] result = md.digest(value.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : result) {
                // Masking with 0xff turns the signed byte into a value from 0 to 255, e.g. -1
                // becomes 255 and then "ff".
                int number = b & 0xff;
                String hex = Integer.toHexString(number);
                // A value below 16 gives one hex digit, so a zero is prepended; each of the 16
                // bytes then yields two digits, 32 in all, which are uppercased on return.
                if (hex.length() == 1) {
                    sb.append("0");
                }
                sb.append(hex);
            }
            return sb.toString().toUpperCase();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Posts a single file without the preference cache: it always requests a fresh sign for
     * bucketDir, then dispatches by type; remaining is not set here.
     */
    public void uploadFile(String bucketDir, String type, String path, Action1<String> cb) {
        this.resultBuilder = new StringBuilder();
        this.callback = cb;
        requestData(NetEngine.getService().getSignedUrl(bucketDir), new DataCallback() {
            @Override
            public boolean onAcceptData(Object object, String msg, int status) {
                dispatchByType((ImageSign) object, type, path);
                Log.e("sound11", "选择了视频");
                return false;
            }
        });
    }

    private void fetchSignedUrl(String bucketDir) {
        requestData(NetEngine.getService().getSignedUrl(bucketDir), new DataCallback() {

            @Override
            public boolean onAcceptData(Object object, String msg, int status) {
                PreferenceUtil.getInstance();
                ImageSign sign = (ImageSign) object;
                // The cache holds one sign whatever the bucketDir, so later batches reuse it for
                // any bucketDir until it expires.
                PreferenceUtil.putObject("img_upload", sign);
                uploadWithSign(sign);
                return false;
            }
        });
    }

    /**
     * Follows the same flow as the four-argument overload, except that remaining, context and
     * resultBuilder keep the values they already had.
     */
    public void upload(String bucketDir, ArrayList<String> fileList) {
        this.bucketDir = bucketDir;
        this.fileList = fileList;
        this.callback = callback;
        PreferenceUtil.getInstance();
        ImageSign object = PreferenceUtil.getObject("img_upload", ImageSign.class);
        // expire is multiplied by the long 1000L, so the product is computed in long and cannot
        // overflow int; a missing or expired sign is fetched again.
        if (object == null || DateUtil.isExpired(object.expire * 1000L)) {
            fetchSignedUrl(bucketDir);
        } else {
            uploadWithSign(object);
        }
    }
    public void upload(String bucketDir, ArrayList<String> fileList,Context context, Action1<String> cb) {
        this.bucketDir = bucketDir;
        this.fileList = fileList;
        this.remaining = fileList.size();
        this.callback = cb;
        this.context=context;
        resultBuilder = new StringBuilder();
        PreferenceUtil.getInstance();
        ImageSign object = PreferenceUtil.getObject("img_upload", ImageSign.class);
        if (object == null || DateUtil.isExpired(object.expire * 1000L)) {
            fetchSignedUrl(bucketDir);
        } else {
            uploadWithSign(object);
        }
    }
}
