/*
 * Wraps OkHttpUtils requests to the app's server behind static methods. Most endpoint methods join
 * urlStart with a path and query string, then hand the result to okHttpGet or to one of the
 * okHttpPost forms. okHttpGet passes a body to onSuccess only when it starts with [ or {, while
 * okHttpPost sends form fields. Every request's error path runs onNetError first and then the
 * caller's listener. okHttpDownloadFile and both okHttpUploadFile forms keep their call in the
 * shared fileCall so cancelCall can stop the latest one, while okHttpDownloadPic copies its file
 * into the gallery on a worker thread.
 */
package com.welralia;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.widget.dialog.DownloadProgressListener;
import com.tellelia.net.callback.NetCallback;
import com.tellelia.ui.common.model.PostParam;
import com.tellelia.utils.ImageFileUtil;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.ToastUtil;
import com.tellelia.widget.DialogUtil;
import com.tellelia.widget.sheet.ConfirmDialog2;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Has only static members; its shared state is urlStart, urlStartMYNCH and fileCall.
 */
public class API {

    /**
     * Every endpoint below except the farm login appends its path to this prefix, so it starts empty
     * and requests go to bare paths until it is assigned.
     */
    public static String urlStart = "";
    /**
     * This value already carries its action query, so LoginMaYiNongChang appends its parameters
     * with & rather than ?. It is absolute and does not depend on urlStart.
     */
    public static String urlStartMYNCH = "http://k.app-host.example/ServiceAPI/usercenter/Manager.aspx?action=login";

    /**
     * Holds the latest cancellable transfer. It is set by okHttpDownloadFile and both
     * okHttpUploadFile forms and is overwritten by each new one, so cancelCall reaches only the
     * most recent; okHttpDownloadPic and the plain GET/POST helpers never set it.
     */
    private static RequestCall fileCall;

    /**
     * 取消下载或者上传的call
     */
    public static void cancelCall() {
        // Stays null until the first download or upload starts, so calling this earlier does
        // nothing.
        if (fileCall != null) {
            fileCall.cancel();
        }
    }

    /**
     * Shared first step of every error callback in this class: it shows a toast only when the
     * exception message is exactly timeout, and does nothing for a null exception, a null message
     * or any other message.
     */
    public static void onNetError(Context context, Exception e) {
        if (e == null) {
            return;
        }
        if (e.getMessage() != null) {
            // Exact, case-sensitive match: a message such as timeout after 10s, or a
            // SocketTimeoutException text, does not trigger the toast here.
            if (e.getMessage().equals("timeout")) {
                ToastUtil.showToast(context, null, "请求超时,请检查您的网络");
            }
        }
    }

    /**
     * Issues a GET and routes the body by its first character; tag is passed back unchanged on
     * success so one listener can tell several requests apart. A null callback is allowed, in
     * which case only onNetError runs.
     */
    public static void okHttpGet(final Context context, String url, final NetCallback.ResponseListener callback,
                                 final String tag) {
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {

                    public void onError(Call call, Exception e, int id) {
                        onNetError(context, e);
                        if (callback != null) {
                            callback.onError(e);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (callback != null) {
                            // Treats text opening with [ or { as JSON, so {"code":1} reaches
                            // onSuccess, while an HTML error page or a body with a leading space
                            // or newline goes to onError.
                            if (response.startsWith("[") || response.startsWith("{")) {
                                callback.onSuccess(response, tag);
                            } else {
                                // Reports a non-JSON body with a null exception, so listeners must
                                // handle onError(null) as well as real network failures.
                                callback.onError(null);
                            }
                        }
                    }
                });
    }

    /**
     * Form POST built from an ordered list of key/value pairs. postParam and callback must both be
     * non-null, because the loop and both callbacks dereference them without checks. Unlike the
     * Map form, its error path also offers network settings and shows a timeout message.
     */
    public static void okHttpPost(final Context context, String url, final NetCallback.PostCallback callback,
                                  final String tag, ArrayList<PostParam> postParam) {
        PostFormBuilder builder = OkHttpUtils.post()
                .url(url);
        // Each PostParam becomes one form field via addParams, in list order; an empty list sends
        // a POST with no fields.
        for (PostParam param : postParam) {
            builder.addParams(param.key, param.value);
        }
        builder.build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        onNetError(context, e);
                        // Checked only after a failure: when no network is available, a confirm
                        // dialog offers to open Wi-Fi settings, started from the given context.
                        if (!NetworkUtils.isNetworkAvailable(context)) {
                            new ConfirmDialog2(context, "监测到您的网络不可用,是否去设置打开?", "去设置", (view, integer) -> {
                                context.startActivity(
                                        new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
                            }, true);
                        }
                        // Second timeout check, using a prefix match on the exception text on top
                        // of onNetError's exact match; its message comes from the string resource.
                        if (e.getMessage() != null && e.getMessage().startsWith("java.net.SocketTimeoutException")) {
                            ToastUtil.showToast(context, R.string.time_out);
                        }
                        // Runs after the dialog and toasts whichever of them fired, so the caller
                        // still learns of every failure together with its tag.
                        callback.onError(e, tag);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        callback.onSuccess(response, tag);
                    }
                });
    }

    /**
     * Form POST from a Map, whose field order follows the map's iteration order (unspecified for
     * the HashMaps built below). The callback must be non-null, and this path has neither the
     * network dialog nor the prefix timeout check.
     */
    public static void okHttpPost(final Context context, String url, final NetCallback.PostCallback callback,
                                  final String tag, Map<String, String> postParam) {
        PostFormBuilder builder = OkHttpUtils.post()
                .url(url);
        // Passes the whole map to the builder in one call instead of adding fields one by one.
        builder.params(postParam);
        builder.build()
                .execute(new StringCallback() {

                    public void onError(Call call, Exception e, int id) {
                        onNetError(context, e);
                        callback.onError(e, tag);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        callback.onSuccess(response, tag);
                    }
                });
    }

    /**
     * @param downloadPath 缓存目录下保存的文件名
     */
    public static void okHttpDownloadFile(final Context context, String url,
                                          final NetCallback.DownloadListener listener, String downloadPath) {
        // Stored in fileCall before execution so that cancelCall can abort this download while it
        // runs.
        fileCall = OkHttpUtils.get()
                .url(url)
                .build();

        // Writes into the app cache directory under downloadPath, so a second download with the
        // same name targets the same file.
        fileCall.execute(new FileCallBack(context.getCacheDir()
                .getAbsolutePath(), downloadPath) {

            @Override
            public void inProgress(float progress, long total, int id) {
                // The listener is optional; when it is null, progress, completion and errors
                // beyond onNetError go unreported.
                if (listener != null) {
                    listener.onProgress(progress, total, id);
                }
            }

            @Override
            public void onResponse(File file, int id) {
                if (listener != null) {
                    listener.onFinished(file, id);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                onNetError(context, e);
                if (listener != null) {
                    listener.onError(call, e, id);
                }
            }
        });
    }

    public static void okHttpDownloadPic(Context context, String url,
                                         final NetCallback.ResponseListener callback, DownloadProgressListener listener) {
        // Not stored in fileCall, so cancelCall cannot stop it. The cached file is named from the
        // current millisecond time plus .png, which keeps repeated saves apart.
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new FileCallBack(context.getCacheDir()
                        .getAbsolutePath(), System.currentTimeMillis() + ".png") {

                    @Override
                    public void onResponse(final File file, int id) {
                        // 把缓存的图片复制到相册目录并通知媒体库扫描
                        new Thread(() -> {
                            // The copy runs on a new thread, reading the cached download and
                            // writing it to the gallery file supplied by ImageFileUtil.
                            try (FileInputStream fis = new FileInputStream(file.getAbsolutePath())) {
                                // Uses a 1024-byte buffer, and each pass writes only the length
                                // that read returned, so the last partial chunk is not padded.
                                byte[] data = new byte[1024];
                                File path = ImageFileUtil.getImageFile(context);
                                try (FileOutputStream fos = new FileOutputStream(path)) {
                                    int length;
                                    while ((length = fis.read(data)) != -1) {
                                        fos.write(data, 0, length);
                                    }
                                }
                                // Sends a media scanner broadcast with a file URI for the new path
                                // so the gallery picks the image up.
                                context.sendBroadcast(
                                        new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                                Uri.parse("file://" + path.getAbsolutePath())));
                                // Toasts are posted to the main looper because this code runs on
                                // the worker thread, which has no looper for showing a Toast.
                                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(
                                        context.getApplicationContext(), "图片已保存到相册",
                                        Toast.LENGTH_SHORT).show());
                            } catch (IOException e) {
                                // Any failure to open, read or write ends the copy, prints the
                                // trace and posts the failure toast; a partly written gallery file
                                // stays where it is.
                                e.printStackTrace();
                                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(
                                        context.getApplicationContext(), "保存失败",
                                        Toast.LENGTH_SHORT).show());
                            }
                        }).start();
                        // This runs as soon as the copy thread starts, not after the copy
                        // finishes.
                        DialogUtil.dismissLoading();
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a download failure the loading dialog is closed here as well, so it
                        // does not stay open when onResponse never runs.
                        onNetError(context, e);
                        DialogUtil.dismissLoading();
                        ToastUtil.showToast(context.getApplicationContext(), null, "下载失败");
                    }
                });
    }

    /**
     * Single-file multipart upload that sends the file under the field name img, with its own name
     * as the part filename.
     */
    public static void okHttpUploadFile(final Context context, String url,
                                        final NetCallback.UploadListener listener, String filePath) {
        File file = new File(filePath);
        // Stored in fileCall so that cancelCall can abort the upload.
        fileCall = OkHttpUtils.post()
                .url(url)
                .addFile("img", file.getName(), file)
                .build();

        fileCall.execute(new StringCallback() {

            public void onError(Call call, Exception e, int id) {
                onNetError(context, e);
                if (listener != null) {
                    listener.onError(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    // Success carries an empty tag, because the upload methods take no tag
                    // argument.
                    listener.onSuccess(response, "");
                }
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
                // Forwards every progress tick, unlike the multi-file form, which holds back its
                // first pass.
                if (listener != null) {
                    listener.onProgress(progress, total);
                }
            }
        });
    }

    /**
     * Multi-file upload: each path becomes one multipart part, and all parts share the repeated
     * field name img[].
     */
    public static void okHttpUploadFile(final Context context, String url,
                                        final NetCallback.UploadListener listener, ArrayList<String> filePaths) {
        // Appends with &, so url must already contain a query string; for example /upload?x=1
        // becomes /upload?x=1&multi=1.
        url = url + "&multi=1";
        PostFormBuilder builder = OkHttpUtils.post()
                .url(url);
        // An empty list builds a request with no file parts, and every path is turned into a File
        // before anything is sent.
        for (String filePath : filePaths) {
            File file = new File(filePath);
            builder.addFile("img[]", file.getName(), file);
        }
        fileCall = builder.build();

        fileCall.execute(new StringCallback() {
            // Holds -1 until progress first reaches 100; after that it is 1 and forwarding is
            // switched on.
            int uploadState = -1;

            public void onError(Call call, Exception e, int id) {
                onNetError(context, e);
                if (listener != null) {
                    listener.onError(e);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                if (listener != null) {
                    listener.onSuccess(response, "");
                }
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
                // Scales the progress fraction to a whole percent by truncation, so 0.997 gives 99
                // and the value reaches 100 only when the fraction reaches 1.0.
                int value = (int) (progress * 100);
                // During the first pass progress is swallowed until it hits 100. Then uploadState
                // becomes 1, and every later tick is logged and forwarded to the listener.
                if (uploadState == -1) {
                    if (value >= 100) {
                        uploadState = 1;
                    }
                } else {
                    Log.d("API", "total:" + total);
                    Log.d("UploadImageInteract", "value:" + value);
                    Log.d("API", "id:" + id);
                    if (listener != null) {
                        listener.onProgress(progress, total);
                    }
                }
            }
        });
    }

    public static void getVersion(Context context, NetCallback.ResponseListener callback, String tag) {
        // Like most wrappers below, this joins urlStart with a fixed path and passes callback and
        // tag straight to okHttpGet.
        okHttpGet(context, urlStart + "/Api/update", callback, tag);
    }

    public static void getCircleUserInfo(Context context, NetCallback.ResponseListener callback, String id,
                                         String tag) {
        // Query values are concatenated exactly as given, with no URL encoding, so callers must
        // pass values that are already valid in a query string.
        okHttpGet(context, urlStart + "/User/user/center?id=" + id, callback, tag);
    }

    public static void getCircleDetail(Context context, NetCallback.ResponseListener callback, String id,
                                       String page, String tag) {
        // For id 5 and page 2 the request goes to urlStart + /User/Theme/show?id=5&p=2.
        okHttpGet(
                context,
                urlStart + "/User/Theme/show?id=" + id + "&p=" + page,
                callback,
                tag);

    }

    public static void login(Context context, NetCallback.PostCallback callback, String username,
                             String passwd) {
        Map<String, String> postParam = new HashMap<>();
        postParam.put("member_name", username);
        postParam.put("member_passwd", passwd);
        // The tag login?ajax=1 is only handed back to the callback; it is not part of the request
        // URL, which stays /User/Index/login.
        okHttpPost(context, urlStart + "/User/Index/login", callback, "login?ajax=1", postParam);
    }

    public static void register(Context context, NetCallback.PostCallback callback, String username,
                                String passwd, String memberType) {
        Map<String, String> postParam = new HashMap<>();
        postParam.put("member_name", username);
        postParam.put("member_passwd", passwd);
        postParam.put("member_type", memberType);
        // Uses the same callback tag as login, so a shared listener cannot tell a register reply
        // from a login reply by tag alone.
        okHttpPost(
                context,
                urlStart + "/User/Index/register",
                callback,
                "login?ajax=1",
                postParam);

    }

    public static void getSearchKey(Context context, NetCallback.ResponseListener callback, String k, String p,
                                    String tag) {
        // The search text goes into k and the page into p, both appended as given.
        okHttpGet(context, urlStart + "/Search/index?k=" + k + "&p=" + p, callback, tag);
    }

    public static void getSearchAutoKey(Context context, NetCallback.ResponseListener callback, String key,
                                        String tag) {
        okHttpGet(context, urlStart + "/Search/autoComplete?k=" + key, callback, tag);
    }

    public static void addFavorite(Context context, NetCallback.ResponseListener callback, String goodId,
                                   String cancel, String tag) {
        // Adding and cancelling a favourite share this one path; cancel is passed through as its
        // own query value.
        okHttpGet(
                context,
                urlStart + "/User/Favorite/add?goods_id=" + goodId + "&cancel=" + cancel,
                callback,
                tag);
    }

    public static void getUserFavorite(Context context, NetCallback.ResponseListener callback,
                                       String p, String tag) {
        okHttpGet(context, urlStart + "/User/Favorite/show?p=" + p, callback, tag);
    }

    public static void deleteFavorite(Context context, NetCallback.ResponseListener callback, String id,
                                      String tag) {
        okHttpGet(context, urlStart + "/User/Favorite/del?id=" + id, callback, tag);
    }

    public static void getMsgs(Context context, NetCallback.ResponseListener callback, int p, String tag) {
        // The page is an int here, unlike the String pages of most other list calls, and is turned
        // into text by string concatenation.
        okHttpGet(context, urlStart + "/User/message?p=" + p, callback, tag);
    }

    public static void getFactoryInfo(Context context, NetCallback.ResponseListener callback, String tag) {
        // Reads from /User/Store/edit, while getStoreInfo below reads /User/Agent/edit.
        okHttpGet(context, urlStart + "/User/Store/edit", callback, tag);
    }

    public static void getStoreInfo(Context context, NetCallback.ResponseListener callback, String tag) {
        // Reads the same /User/Agent/edit path that saveStoreInfo posts to.
        okHttpGet(context, urlStart + "/User/Agent/edit", callback, tag);
    }

    public static void getStoreDetail(Context context, NetCallback.ResponseListener callback, String id,
                                      String tag) {
        okHttpGet(context, urlStart + "/Store/read?id=" + id, callback, tag);
    }

    public static void getStoreInfoById(Context context, NetCallback.ResponseListener callback,
                                        String id, String tag) {
        // Same path as getStoreInfo, with an id query added.
        okHttpGet(context, urlStart + "/User/Agent/edit?id=" + id, callback, tag);
    }

    public static void saveStoreInfo(Context context, NetCallback.PostCallback callback,
                                     ArrayList<PostParam> param, String tag) {
        // Uses the list-based okHttpPost, so a failed save can raise the network-settings dialog
        // and the timeout resource toast.
        okHttpPost(context, urlStart + "/User/Agent/edit", callback, tag, param);
    }

    public static void getGoodsClass(Context context, NetCallback.ResponseListener callback,
                                     String tag) {
        // Fixed .html path with no query; the reply still has to start with [ or { to reach
        // onSuccess.
        okHttpGet(context, urlStart + "/Api/goodsclass.html", callback, tag);
    }

    public static void getstoreClass(Context context, NetCallback.ResponseListener callback,
                                     String tag) {
        okHttpGet(context, urlStart + "/Api/storeclass.html", callback, tag);
    }

    public static void getProductId(Context context, NetCallback.ResponseListener callback,
                                    String id, String tag) {
        okHttpGet(context, urlStart + "/Goods?id=" + id, callback, tag);
    }

    public static void getAgentId(Context context, NetCallback.ResponseListener callback, String gcid,
                                  String tag) {
        okHttpGet(context, urlStart + "/Agent?id=" + gcid, callback, tag);
    }

    public static void getUserGoodsList(Context context, NetCallback.ResponseListener callback,
                                        String gcid, int p, String tag) {
        // The page comes before the category in the query: p 1 with gcid 3 gives
        // /User/Goods?p=1&cid=3.
        okHttpGet(context, urlStart + "/User/Goods?p=" + p + "&cid=" + gcid, callback,
                tag);
    }

    public static void getUserGoodsId(Context context, NetCallback.ResponseListener callback,
                                      String id, String tag) {
        okHttpGet(context, urlStart + "/User/Goods?id=" + id, callback, tag);
    }

    public static void deleteUserGoodsId(Context context, NetCallback.ResponseListener callback,
                                         String id, String tag) {
        // Listing, reading and deleting goods all use /User/Goods and differ only by query key: p
        // and cid, id, or del.
        okHttpGet(context, urlStart + "/User/Goods?del=" + id, callback, tag);
    }

    /**
     * 上传生产/交易
     */
    public static void addUserGoods(Context context, NetCallback.PostCallback callback, String pics_url,
                                    String express_vip, String amount, String weight, String packing,
                                    String quality_report, String acre, String tea_age,
                                    String area_report, String area_landmark, String fee, String address,
                                    String intro, String[] goodsClass, String id, String needId,
                                    String tag) {
        // Starts empty and is then chosen by whether id is empty; id must be non-null because
        // equals is called on it.
        String url = "";
        if (id.equals("")) {
            url = urlStart + "/User/Goods";
        } else {
            url = "/User/Goods?id=" + id;
        }
        // Pads goodsClass to at least 11 entries. With 3 entries, copyOf grows the array to 11 and
        // indexes 3 to 10 are set to empty strings; with 12 entries, copyOf keeps all 12 and the
        // loop does not run.
        int filled = goodsClass.length;
        goodsClass = Arrays.copyOf(goodsClass, Math.max(filled, 11));
        for (int i = filled; i < 11; i++) {
            goodsClass[i] = "";
        }
    }

    public static void getGoodLovePage(Context context, NetCallback.ResponseListener callback, String cid, int p,
                                       String tag) {
        // The cid parameter is sent under the key sid, not cid.
        okHttpGet(
                context,
                urlStart + "/Goods/show?p=" + p + "&sid=" + cid,
                callback,
                tag);
    }

    public static void getGoodLove(Context context, NetCallback.ResponseListener callback, String cid,
                                   String tag) {
        // Same listing path, with sort fixed to hot and no page.
        okHttpGet(context, urlStart + "/Goods/show?sid=" + cid + "&sort=hot", callback, tag);
    }

    public static void getGoodsList(Context context, NetCallback.ResponseListener callback, String keyword,
                                    String sort, String cid, int p, String tag, String special) {
        // Empty arguments still produce their keys; for example an empty keyword gives k= with no
        // value.
        okHttpGet(
                context,
                urlStart + "/Goods/show?p=" + p + "&cid=" + cid + "&k=" + keyword + "&sort=" + sort
                        + "&special=" + special,
                callback,
                tag);
    }

    public static void getCircleList(Context context, NetCallback.ResponseListener callback, String p,
                                     String tag) {
        // Fetches the user's own circle list, paged by the String p.
        okHttpGet(context, urlStart + "/User/Circle/myCircle?p=" + p, callback, tag);
    }

    public static void evaluateCircle(Context context, NetCallback.PostCallback callback,
                                      String id, String replyContent, String tag) {
        Map<String, String> postParam = new HashMap<>();
        postParam.put("reply_content", replyContent);
        // The target id travels in the URL, while the reply text goes in the form body under
        // reply_content.
        okHttpPost(context, urlStart + "/User/Theme/reply?id=" + id, callback, tag, postParam);
    }

    public static void evaluatePerson(Context context, NetCallback.PostCallback callback, String id,
                                      String reply, String tag) {
        Map<String, String> postParam = new HashMap<>();
        postParam.put("reply_content", reply);
        // Sends the same reply_content field as evaluateCircle, but posts to showByUid with the id
        // in the query.
        okHttpPost(
                context,
                urlStart + "/User/Theme/showByUid?id=" + id,
                callback,
                tag,
                postParam);
    }

    public static void addCircle(Context context, NetCallback.ResponseListener callback, String id, String tag) {
        okHttpGet(context, urlStart + "/User/Circle/apply?id=" + id, callback, tag);
    }

    public static void getAgent(Context context, NetCallback.ResponseListener callback, String tag, String q,
                                String cid, String store, String sort, String area, String year, String sale,
                                int p) {
        // Parameter names differ from the query keys here: q is sent as k and store as
        // is_recommend, while the rest keep their names and p comes last.
        okHttpGet(
                context,
                urlStart +
                        "/Agent?k=" +
                        q +
                        "&cid=" +
                        cid +
                        "&is_recommend=" +
                        store +
                        "&sort=" +
                        sort +
                        "&area=" +
                        area +
                        "&year=" +
                        year +
                        "&sale=" +
                        sale +
                        "&p=" +
                        p,
                callback,
                tag);
    }

    public static void getNeedArea(Context context, NetCallback.ResponseListener callback, String tag) {
        // Absolute URL that ignores urlStart, so changing urlStart does not move this request.
        okHttpGet(context, "https://api.app-host.example/User/Index/district_all", callback, tag);
    }

    public static void uploadCityId(Context context, NetCallback.PostCallback callback, String tag,
                                    Map<String, String> param) {
        // Posts the map as given to the same /api/city path that getCityes reads with GET.
        okHttpPost(context, urlStart + "/api/city", callback, tag, param);
    }

    public static void getCityes(Context context, NetCallback.ResponseListener callback, String tag) {
        okHttpGet(context, urlStart + "/api/city", callback, tag);
    }

    /**
     * @param lat 纬度
     * @param lng 经度
     */
    public static void getStoreWhitStore(Context context, NetCallback.ResponseListener callback, String sort,
                                         String cid, int p, String q, String tag, String lat, String lng,
                                         String store, String service, String sale, String year,
                                         String area, String minSum, String maxSum,
                                         String packing) {
        // Several arguments go out under other keys: store as recommend, q as special, service as
        // k, minSum as is_service, maxSum as is_retail and packing as is_friend.
        okHttpGet(
                context,
                urlStart +
                        "/Store/withGoods?p=" +
                        p +
                        "&cid=" +
                        cid +
                        "&sort=" +
                        sort +
                        "&lng=" +
                        lng +
                        "&lat=" +
                        lat +
                        "&recommend=" +
                        store +
                        "&special=" +
                        q +
                        "&k=" +
                        service +
                        "&sale=" +
                        sale +
                        "&year=" +
                        year +
                        "&area=" +
                        area +
                        "&is_service=" +
                        minSum +
                        "&is_retail=" +
                        maxSum +
                        "&is_friend=" +
                        packing,
                callback,
                tag);
    }

    /**
     * @param lat 纬度
     * @param lng 经度
     */
    public static void getStorePosition(Context context, NetCallback.ResponseListener callback, String tag,
                                        String lat, String lng) {
        // Longitude comes before latitude in the query, although the parameters are taken as lat
        // and then lng.
        okHttpGet(
                context,
                urlStart + "/store/storePosition?lng=" + lng + "&lat=" + lat,
                callback,
                tag);
    }

    /**
     * @param lat 纬度
     * @param lng 经度
     */
    public static void getShopPosition(Context context, NetCallback.ResponseListener callback, String tag,
                                       String lat, String lng) {
        // Agent counterpart of getStorePosition, with the same lng-then-lat query order.
        okHttpGet(
                context,
                urlStart + "/Agent/agentPosition?lng=" + lng + "&lat=" + lat,
                callback,
                tag);
    }

    /**
     * @param userName 用户名
     */
    public static void getPassword(Context context, NetCallback.ResponseListener callback, String tag,
                                   String contact, String userName) {
        // Username and contact both travel in the query string of a GET.
        okHttpGet(
                context,
                urlStart + "/User/Index/getPassword?username=" + userName + "&contact=" + contact,
                callback,
                tag);
    }

    /**
     * @param tel 接收验证码的手机号码
     */
    public static void smsLoginPost(Context context, NetCallback.PostCallback callback,
                                    String tel, String code, String pw, String name, String type) {
        Map<String, String> postParam = new HashMap<>();
        postParam.put("mobile", tel);
        postParam.put("code", code);
        postParam.put("member_passwd", pw);
        postParam.put("member_name", name);
        postParam.put("member_type", type);
        // Sends an empty tag, so the callback sees an empty string rather than a caller-chosen
        // tag.
        okHttpPost(
                context,
                urlStart + "/User/Mobile/login",
                callback,
                "",
                postParam);

    }

    /**
     * code 验证码, newPw 用户设置的新密码
     */
    public static void setPassword(Context context, NetCallback.PostCallback callback, String code,
                                   String newPw, String tag) {
        Map<String, String> postParam = new HashMap<>();
        postParam.put("code", code);
        postParam.put("newPw", newPw);
        // The new password goes under the field name newPw, not the member_passwd key used by
        // login and register.
        okHttpPost(context, urlStart + "/User/Index/setPassword", callback, tag, postParam);
    }

    /**
     * @param code 验证码
     */
    public static void smsLogin(Context context, NetCallback.ResponseListener callback, String tag, String mobile,
                                String name, String type, String code) {
        // GET variant of the mobile login path also used by smsLoginPost, sent without a password
        // field.
        okHttpGet(
                context,
                urlStart +
                        "/User/Mobile/login?mobile=" +
                        mobile +
                        "&member_name=" +
                        name +
                        "&code=" +
                        code +
                        "&member_type=" +
                        type,
                callback,
                tag);
    }

    public static void wechatLoginPost(Context context, NetCallback.PostCallback callback, String unionid,
                                       String member_wxinfo, String member_passwd,
                                       String member_name, String member_type, String member_wxunionid,
                                       String member_wxopenid, String tag) {
        Map<String, String> postParam = new HashMap<>();
        postParam.put("unionid", unionid);
        postParam.put("member_wxinfo", member_wxinfo);
        postParam.put("member_passwd", member_passwd);
        postParam.put("member_name", member_name);
        postParam.put("member_type", member_type);
        postParam.put("member_wxopenid", member_wxopenid);
        postParam.put("member_wxunionid", member_wxunionid);
        // Posts all seven fields together in one form body, in the map's own iteration order.
        okHttpPost(context, urlStart + "/User/Wechat/login", callback, tag, postParam);
    }

    public static void getCircleEmpty(Context context, NetCallback.ResponseListener callback, String tag) {
        // Always fetches the first page; there is no page argument.
        okHttpGet(context, urlStart + "/User/Circle/recommend?p=1", callback, tag);
    }

    public static void getAllCircle(Context context, NetCallback.ResponseListener callback, String tag) {
        okHttpGet(context, urlStart + "/User/Circle/show?p=1", callback, tag);
    }

    public static void getArea(Context context, NetCallback.ResponseListener callback, String tag) {
        okHttpGet(context, urlStart + "/area/allarea ", callback, tag);
    }

    public static void LoginMaYiNongChang(Context context, NetCallback.ResponseListener callback, String tag,
                                          String cid, String id) {
        // Credentials go in the query of urlStartMYNCH, with cid sent as UserName and id sent as
        // password.
        okHttpGet(context, urlStartMYNCH + "&UserName=" + cid + "&password=" + id, callback, tag);
    }

    public static void getCharge(Context context, NetCallback.ResponseListener callback, String type, String id,
                                 String tag) {
        // type follows id in the query, although it comes first among the parameters.
        okHttpGet(context, urlStart + "/Pay/getCharge?id=" + id + "&type=" + type, callback, tag);
    }

    public static void getStoreVisits(Context context, NetCallback.ResponseListener callback, String id,
                                      String tag) {
        okHttpGet(context, urlStart + "/Visit?id=" + id, callback, tag);
    }

}
