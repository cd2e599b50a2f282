/*
 * Drives the home screen behind a HomeColumnView. It loads columns, ads, news counts, draw info
 * and user info through the base presenter's request helpers, and passes each result to a matching
 * view method. Daily tasks come from direct HTTP GETs and are parsed by hand from JSON into
 * IndexTaskText days that hold TaskBean entries. The whole task model is serialized into
 * preferences under its obj_id, and a later single-day fetch replaces just that day in the cached
 * copy. The static pageIndex and pageSize counters on IndexFragment are shared with the fragment:
 * each per-object fetch moves one of them, and once pageIndex reaches pageSize the combined task
 * list is requested.
 */
package com.sylefen.ant.ui.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.fragment.IndexFragment;
import com.sylefen.ant.ui.mvp.model.Ad;
import com.sylefen.ant.ui.mvp.model.Ads;
import com.sylefen.ant.ui.mvp.model.AdsTo;
import com.sylefen.ant.ui.mvp.model.AllNews;
import com.sylefen.ant.ui.mvp.model.DrawInfoEntity;
import com.sylefen.ant.ui.mvp.model.MeUserInfo;
import com.sylefen.ant.ui.mvp.model.TaskStartModel;
import com.sylefen.ant.ui.mvp.view.HomeColumnView;
import com.sylefen.ant.ui.widget.sharepreentity.IndexObjAllTaskModel;
import com.sylefen.ant.ui.widget.sharepreentity.IndexTaskText;
import com.sylefen.ant.ui.widget.sharepreentity.TaskBean;
import com.sylefen.ant.ui.widget.sharepreentity.TaskContentBean;
import com.sylefen.ant.ui.widget.sharepreentity.Task_Content;
import com.sylefen.ant.ui.widget.utils.ExistenceUtils;
import com.sylefen.ant.ui.widget.utils.OrmliteSaveUntil;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.base.net.DataCallback;
import com.tellelia.common.net.HttpResponse;
import com.tellelia.common.net.ResponseCallback;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.RxBus;
import com.utils.NetEngine;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IndexPresenter extends BasePresenter<HomeColumnView> {
    /**
     * Built with the no-argument constructor, so delayed posts run on the looper of the thread
     * that created the presenter. showAds uses it for its 5-second refresh.
     */
    private Handler handler = new Handler();
    /**
     * Holds the default push topic until loadUserInfo replaces it with one chosen from the user's
     * is_daili flag.
     */
    private String pushTopic = "need_offline";
    private static int loadCount = 0;
    private static int errorCount = 0;

    /**
     * The text may be null when parseTaskList asks for a day past the end of the parsed list. The
     * view must accept that.
     */
    private void showTask(IndexTaskText text) {
        view.showTaskText(text);
    }

    /**
     * Fetches the ad image into the app cache directory and records its URL and click target in
     * preferences. checkAdUpdate later reads those values to decide whether to download again.
     */
    private void downloadAdImage(final String ad_img, final String android_url){
        String filename = "";
        // The file name comes from a substring test on the URL, not from the response type. When a
        // URL contains both "jpg" and "gif", the later gif check wins.
        if (ad_img.contains("jpg")){
            filename = "Adversing.jpg";
        }
        if (ad_img.contains("gif")){
            filename = "Adversing.gif";
        }
        OkHttpUtils
                .get()
                .url(ad_img).build()
                .execute(new com.zhy.http.okhttp.callback.FileCallBack(view.getContext().getCacheDir().getAbsolutePath(),filename) {

                    @Override
                    public void inProgress(float progress, long total, int id)
                    {
                        super.inProgress(progress, total, id);
                    }

                    // The preferences are written only after the file has been saved. A failed
                    // download therefore leaves the previously stored ad_img and android_url in
                    // place.
                    public void onFileSaved(File file, int id) {
                        PreferenceUtil.getInstance().putString("ad_img",ad_img);
                        PreferenceUtil.getInstance().putString("android_url",android_url);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(File response, int id) {
                        onFileSaved(response,id);
                    }
                });
    }

    /**
     * Parses the response that lists every day for an object, shows the requested day, and caches
     * the whole model. The day argument is 1-based, and a null day skips the display step.
     */
    private void parseTaskList(String result, String day, Context context) {
        IndexObjAllTaskModel allTaskModel = new IndexObjAllTaskModel();
        String obj_id = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            int status = jsonObject.getInt("status");
            String info = jsonObject.getString("info");
            // A failed status, or info text that contains the login prompt string, ends parsing
            // here. Nothing is shown as a task and nothing is cached.
            if (status < 1 || info.contains(view.getContext().getString(R.string.login_first))) {
                view.showMessage(info);
                return;
            }
            JSONArray jsonArray1 = jsonObject.getJSONArray("datas");
            List<IndexTaskText> datas = new ArrayList<>();
            for (int i = 0; i < jsonArray1.length(); i++) {
                JSONObject mItem = jsonArray1.getJSONObject(i);
                String task_day = mItem.getString("task_day");
                // This is overwritten on every pass, so after the loop it holds the last day's
                // obj_id. That value becomes the cache key in saveTaskModel.
                obj_id = mItem.getString("obj_id");
                String day1 = mItem.getString("day");
                int is_daka = mItem.getInt("day");
                IndexTaskText task_info = new IndexTaskText();
                task_info.task_day = task_day;
                task_info.obj_id = obj_id;
                task_info.day = day1;
                // Task parsing has its own try so that one malformed day does not drop the days
                // around it. Such a day is still added, but flagged with nullTask.
                try {
                    JSONArray jsonArray = mItem.getJSONArray("task");
                    List tasks = new ArrayList<TaskBean>();
                    for (int j = 0; j < jsonArray.length(); j++) {
                        JSONObject taskItem = jsonArray.getJSONObject(j);
                        String task_id = taskItem.getString("task_id");
                        String plan_id = taskItem.getString("plan_id");
                        String type_id = taskItem.getString("type_id");
                        String data_ids = taskItem.getString("data_ids");
                        String name = taskItem.getString("name");
                        String type = taskItem.getString("type");
                        String settime = taskItem.getString("settime");
                        int num = taskItem.getInt("num");
                        TaskBean taskBean = new TaskBean();
                        task_id = task_id == null ? "" : task_id;
                        plan_id = plan_id == null ? "" : plan_id;
                        type_id = type_id == null ? "" : type_id;
                        data_ids = data_ids == null ? "" : data_ids;
                        name = name == null ? "" : name;
                        settime = settime == null ? "" : settime;
                        type = type == null ? "" : type;
                        taskBean.task_id = task_id;
                        taskBean.plan_id = plan_id;
                        taskBean.type_id = type_id;
                        taskBean.data_ids = data_ids;
                        taskBean.name = name;
                        taskBean.settime = settime;
                        taskBean.num = num;
                        taskBean.type = type;
                        // The shape of task_content depends on type. For "food_book" it is an
                        // array of plans, each with a zhu_key string array. For "article" it is a
                        // single object. For any other type, task_content is not read.
                        if (type.equals("food_book")) {
                            //方案
                            JSONArray jsonArray2 = taskItem.getJSONArray("task_content");
                            List<Task_Content> task_contentList = new ArrayList<>();
                            for (int k = 0; k < jsonArray2.length(); k++) {
                                JSONObject task_content = jsonArray2.getJSONObject(k);
                                String fb_id = task_content.getString("fb_id");
                                String title = task_content.getString("title");
                                String image = task_content.getString("image");

                                JSONArray zhu_key = task_content.getJSONArray("zhu_key");
                                List<String> zhus = new ArrayList<>();
                                for (int l = 0; l < zhu_key.length(); l++) {
                                    // The cast requires every zhu_key entry to be a JSON string. A
                                    // number would throw ClassCastException, which none of the
                                    // JSONException handlers here catch.
                                    String zhu = (String) zhu_key.get(l);
                                    zhus.add(zhu);
                                }
                                Task_Content task = new Task_Content();
                                fb_id = fb_id == null ? "" : fb_id;
                                title = title == null ? "" : title;
                                image = image == null ? "" : image;
                                zhus = zhus == null ? new ArrayList<>() : zhus;
                                task.fb_id = fb_id;
                                task.title = title;
                                task.image = image;
                                task.zhu_key = zhus;
                                task_contentList.add(task);
                            }
                            taskBean.task_contentt = task_contentList;
                        } else if (type.equals("article")) {
                            //文章
                            try {
                                JSONObject task_content = taskItem.getJSONObject("task_content");
                                String title = task_content.getString("title");
                                String article_id = task_content.getString("article_id");
                                String subtitle = task_content.getString("subtitle") == null ? "" : task_content.getString("subtitle");
                                String image = task_content.getString("image");
                                List images = null;
                                // The images array is optional. When it is absent, images stays
                                // null and is replaced with an empty list below.
                                try {
                                    JSONArray zhu_key = task_content.getJSONArray("images");
                                    images = new ArrayList();
                                    for (int l = 0; l < zhu_key.length(); l++) {
                                        String zhu = (String) zhu_key.get(l);
                                        images.add(zhu);
                                    }
                                } catch (JSONException e) {

                                }
                                boolean addtime = task_content.getBoolean("addtime");
                                int is_like = task_content.getInt("is_like");
                                int is_collect = task_content.getInt("is_collect");
                                String affix_type = task_content.getString("affix_type");

                                title = title == null ? "" : title;
                                article_id = article_id == null ? "" : article_id;
                                images = images == null ? new ArrayList<>() : images;
                                image = image == null ? "" : image;
                                affix_type = affix_type == null ? "" : affix_type;

                                TaskContentBean contentBean = new TaskContentBean();
                                contentBean.title = title;
                                contentBean.article_id = article_id;
                                contentBean.subtitle = subtitle;
                                contentBean.images = images;
                                contentBean.image = image;
                                contentBean.addtime = addtime;
                                contentBean.is_like = is_like;
                                contentBean.is_collect = is_collect;
                                contentBean.affix_type = affix_type;
                                taskBean.task_content = contentBean;
                            } catch (JSONException e) {
                                // the task is kept without its article content
                            }
                        }
                        // Adds through a raw-typed alias of the same list, so tasks receives each
                        // TaskBean in response order.
                        List data = tasks;
                        data.add(taskBean);
                    }
                    task_info.task = tasks;
                    datas.add(task_info);
                } catch (JSONException e) {
                    // task list missing or malformed for this day
                    task_info.nullTask = "nullTask";
                    datas.add(task_info);
                }
            }
            allTaskModel.datas = datas;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        List<IndexTaskText> datas = allTaskModel.datas;
        IndexTaskText taskText = null;
        if (day!=null){
            // The day is converted to an index by subtracting one. For example, day "3" with 5
            // parsed days shows datas.get(2), and day "6" with 5 days shows null. A non-numeric
            // day throws NumberFormatException from parseInt.
            taskText = (datas.size() >= Integer.parseInt(day)) ? datas.get(Integer.parseInt(day) - 1) : null;
            showTask(taskText);
        }
        // The context is cast to Activity, so callers must pass an Activity. The model is saved
        // only while isExistence reports false.
        if (!ExistenceUtils.isExistence((Activity) context)) {
            saveTaskModel(allTaskModel, obj_id, context);
        }
    }

    /**
     * Builds a small map from a single-task response. It always carries "info" unless the JSON
     * itself fails to parse, in which case it returns null.
     */
    private Map<String, String> parseTaskResponse(String result) {
        Map<String, String> myData = new HashMap<>();
        try {
            JSONObject jsonObject = new JSONObject(result);
            int status = jsonObject.getInt("status");
            String info = jsonObject.getString("info");

            myData.put("info", info);
            // On a failed status, or info equal to the login prompt, the map returned holds only
            // "info", and the view, if attached, shows the message.
            if (status < 1 || (view != null && info.equals(view.getContext().getString(R.string.login_first)))) {
                if (view!=null){
                    view.showMessage(info);
                }
                return myData;
            }
            // The success path adds task_day, obj_id and day as strings taken from the "datas"
            // object. A missing field goes to the catch and produces null.
            JSONObject jsonObject1 = jsonObject.getJSONObject("datas");
            String task_day = jsonObject1.getString("task_day");
            String obj_id = jsonObject1.getString("obj_id");
            String day = jsonObject1.getString("day");
            int is_daka = jsonObject1.getInt("day");

            myData.put("task_day", task_day);
            myData.put("obj_id", obj_id);
            myData.put("day", day);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
        return myData;
    }

    /**
     * Requests the ads for one slot and always reports back for that position. On a failed
     * response it passes null, so the view can clear the slot.
     */
    private void loadAds(int position) {
        requestResponse(NetEngine.getService().getAds(position), new ResponseCallback() {
            @Override
            public boolean onResAccept(HttpResponse response) {
                if (response.isOk()) {
                    view.showAdsAt(((Ads)response.getData()).ad_content,position);
                } else {
                    view.showAdsAt(null,position);
                }
                return false;
            }
        });
    }

    /**
     * Called after each per-object fetch finishes. For example, with pageSize 3, two successes
     * make pageIndex 2 and one error lowers pageSize to 2, so the check passes, the combined list
     * is requested and loading is hidden. Because the test is >=, any callback arriving after that
     * point passes it again.
     */
    private void checkTaskLoaded(){
        if (IndexFragment.pageIndex>=IndexFragment.pageSize){
            fetchTaskList();
            if (view != null) view.hideLoading();
        }
    }

    /**
     * Shows the selected columns from the response list and then stops the loading indicator.
     */
    public void loadSelectedColumn() {
        requestData(NetEngine.getService().getSelectedColumn(), new DataCallback() {
            @Override
            public boolean onAcceptData(Object result, String msg, int code) {
                List data = (List) result;
                if (view != null) {
                    view.showSelectedColumns(data);
                }
                view.showLoading(false);
                return false;
            }
        });
    }

    /**
     * Shows any ad list already held by Ad for this position at once, then refreshes it from the
     * network 5 seconds later. With nothing held, it fetches right away. Either way the loading
     * indicator is cleared immediately.
     */
    public void showAds(int position) {
        ArrayList<Ad> list = Ad.getList(position);
        if (list == null || list.size()<=0){
            loadAds(position);
        } else {
            view.showAdsAt(list,position);
            // The refresh keeps the lambda, and through it the presenter, reachable until it runs.
            // It is not removed anywhere in this class.
            handler.postDelayed(() -> {
                loadAds(position);
            }, 5000);
        }
        view.showLoading(false);
    }

    /**
     * Serializes the whole model to a string and stores it in preferences under obj_id, replacing
     * any earlier value. An IOException is printed and leaves the stored value unchanged.
     */
    public void saveTaskModel(IndexObjAllTaskModel indexObjectList, String obj_id, Context context) {
        if (ExistenceUtils.isExistence((Activity) context)) return;
        try {
            String object2Scene = OrmliteSaveUntil.SceneList2String(indexObjectList);
            PreferenceUtil.putString(obj_id, object2Scene);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the tasks of one cached day, matched by an equal day string. It then re-saves the
     * model and stops at the first match. When no day matches, or nothing is stored for obj_id,
     * the cache is left as it was.
     */
    public void updateTaskInCache(IndexTaskText text, String obj_id, Context context) {
        if (ExistenceUtils.isExistence((Activity) context)) return;
        String string = PreferenceUtil.getString2(obj_id);
        if (!string.equals("")) {
            try {
                // The stored string must deserialize to IndexObjAllTaskModel. Any other stored
                // type fails the cast with ClassCastException, which is not caught here.
                IndexObjAllTaskModel indexObjectTaskModel = (IndexObjAllTaskModel) OrmliteSaveUntil.String2SceneObject(string);
                if (indexObjectTaskModel == null || indexObjectTaskModel.datas == null) return;
                List<IndexTaskText> datas = indexObjectTaskModel.datas;
                for (IndexTaskText data : datas) {
                    // text.day is the receiver of equals, so the incoming day must be non-null.
                    // Days in the cache with a null day simply never match.
                    if (text.day.equals(data.day)) {
                        data.setTask(text.getTask());
                        saveTaskModel(indexObjectTaskModel, obj_id, context);
                        break;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Asks the server to start the task for obj_id. The task is fetched only when the reply's info
     * equals the mission-enabled string, and every other reply is ignored.
     */
    public void startTask(final String obj_id, final Context context) {
        String url = "https://api.tasks.example/User/Task/start?obj_id=" + obj_id;
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null && view!=null) {
                    // Gson maps the reply onto TaskStartModel, and only its info field is compared
                    // here.
                    if (new Gson().fromJson(response, TaskStartModel.class).info.equals(view.getContext().getString(R.string.mission_enabled))) {
                        fetchTask(obj_id, context);
                        view.showLoading(false);
                    }
                }
            }
        });
    }

    /**
     * Fetches every day for obj_id and hands the body to parseTaskList, which shows the given
     * 1-based day and caches the model. The loading indicator is cleared whenever a view is
     * attached, even if parsing was skipped.
     */
    public void fetchAllTasks(final String obj_id, final String day, final Context context) {
        String url = "https://api.tasks.example/User/Task/all?obj_id=" + obj_id;
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                // This returns before the Activity cast and the parsing, so nothing touches the
                // view once it is gone.
                if (view == null) return;
                if (!ExistenceUtils.isExistence((Activity) context)) {
                    parseTaskList(response, day, context);
                }
                view.showLoading(false);
            }
        });
    }

    /**
     * Returns false for a missing path and also when File construction throws. For example, a null
     * path raises NullPointerException, which is caught here.
     */
    public boolean fileExists(String strFile) {
        try {
            File f = new File(strFile);
            if (!f.exists()) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }
    /**
     * Passes the draw info to the view only when the result is non-null.
     */
    public void loadDrawInfo(){
        requestData(NetEngine.getService().getDrawInfo(), new DataCallback() {
            @Override
            public boolean onAcceptData(Object result, String msg, int code) {
                DrawInfoEntity data = (DrawInfoEntity) result;
                if (data!=null){
                    view.showDrawInfo(data);
                }
                return false;
            }
        });
    }

    /**
     * Shows the ad list together with its ad_state as a title. A failed response shows null ads
     * with an empty title.
     */
    public void loadAdWithState(int index){
        requestResponse(NetEngine.getService().getAds(index), new ResponseCallback() {
            @Override
            public boolean onResAccept(HttpResponse response) {
                ArrayList<Ad> ads =null;
                String title = "";
                if (response.isOk()) {
                   Ads data = (Ads) response.getData();
                   ads = data.ad_content;
                   title = data.ad_state;
                }
                view.showAdsWithTitle(ads,title);
                return false;
            }
        });
    }

    /**
     * Reports a click for the object. The response is not read.
     */
    public void countClick(String object_id){
        request(NetEngine.getService().clickCount(object_id));
    }

    /**
     * Fetches one object's current task. This is one of the fetches counted by
     * IndexFragment.pageIndex and pageSize.
     */
    public void fetchTask(String obj_id, Context context) {
        String url = "https://api.tasks.example/User/Task?obj_id=" + obj_id;
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed request lowers the expected total instead of raising the done count.
                // The remaining fetches can then still meet the target in checkTaskLoaded.
                IndexFragment.pageSize--;
                checkTaskLoaded();
            }

            @Override
            public void onResponse(String response, int id) {
                // Progress is counted before parsing. A reply whose map comes back null therefore
                // still counts, but it returns before checkTaskLoaded runs.
                IndexFragment.pageIndex++;
                Map<String, String> stringMap = parseTaskResponse(response);
                if (stringMap == null || view == null) return;
                view.showResults(stringMap);
                // The same body is parsed twice: once into the summary map for showResults, and
                // once into a full task day that goes to the cache and the error callback.
                parseSingleTask(response, context);
                checkTaskLoaded();
            }
        });
    }

    /**
     * Fetches the task summary without an obj_id. The parsed map, which can be null when parsing
     * fails, is passed straight to showParams.
     */
    public void fetchTaskList() {
        String url = "https://api.tasks.example/User/Task";
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                Map<String, String> stringMap = parseTaskResponse(response);
                if (view == null) return;
                view.showParams(stringMap);
            }
        });
    }

    /**
     * Records the ad_state flag and downloads a new ad image when needed. Only the exact string
     * "1" stores "1"; any other value, including null, stores "0".
     */
    public void checkAdUpdate(int position){
        requestResponse(NetEngine.getService().getAdsTo(position), new ResponseCallback() {
            @Override
            public boolean onResAccept(HttpResponse response) {
                if (response.isOk()){
                    AdsTo adsTo = (AdsTo) response.getData();
                    if ("1".equals(adsTo.ad_state)){
                        PreferenceUtil.getInstance().putString("ad_state","1");
                    } else {
                        PreferenceUtil.getInstance().putString("ad_state","0");
                    }
                    String image = PreferenceUtil.getInstance().getString2("ad_img");
                    String path = "";

                    // The expected file name is chosen from the extension substring in the stored
                    // URL, with jpg checked first, as in downloadAdImage.
                    if (image.contains("jpg")){
                        path = Environment.getExternalStorageDirectory()+"/Adversing.jpg";
                    } else if (image.contains("gif")){
                        path = Environment.getExternalStorageDirectory()+"/Adversing.gif";
                    }
                    // A download starts when the file is missing, no URL is stored, or the stored
                    // URL differs from the first ad's image. This relies on ad_content having at
                    // least one entry, because get(0) runs in both the condition and the body.
                    if (!fileExists(path) || TextUtils.isEmpty(image) || !image.equals(adsTo.ad_content.get(0).img)){
                        String ad_img = adsTo.ad_content.get(0).img;
                        String android_url = adsTo.ad_content.get(0).android_url;
                        downloadAdImage(ad_img, android_url);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Parses a single-day task response, replaces that day in the cached model, and reports obj_id
     * and day to the view.
     */
    public void parseSingleTask(String result, Context context) {
        IndexTaskText task_info = null;
        String obj_id = null;
        String day = null;
        try {
            JSONObject jsonObject = new JSONObject(result);
            int status = jsonObject.getInt("status");
            String info = jsonObject.getString("info");
            // Unlike parseTaskList, this reads the login prompt through the given context. A
            // failed status returns here, before both the cache update and showError.
            if (status < 1 || info.contains(context.getString(R.string.login_first))) {
                view.showMessage(info);
                return;
            }
            JSONObject jsonObject1 = jsonObject.getJSONObject("datas");
            task_info = new IndexTaskText();
            String task_day = jsonObject1.getString("task_day");
            obj_id = jsonObject1.getString("obj_id");
            day = jsonObject1.getString("day");
            jsonObject1.getInt("day");
            task_info.task_day = task_day;
            task_info.obj_id = obj_id;
            task_info.day = day;
            // An article whose task_content or required fields are missing has no local catch
            // here. The JSONException therefore reaches this catch, and the whole day becomes
            // nullTask, discarding the tasks already parsed for it.
            try {
                JSONArray jsonArray = jsonObject1.getJSONArray("task");
                List tasks = new ArrayList<TaskBean>();
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject taskItem = jsonArray.getJSONObject(j);
                    String task_id = taskItem.getString("task_id");
                    String plan_id = taskItem.getString("plan_id");
                    String type_id = taskItem.getString("type_id");
                    String data_ids = taskItem.getString("data_ids");
                    String name = taskItem.getString("name");
                    String type = taskItem.getString("type");
                    String settime = taskItem.getString("settime");
                    // This parser also reads is_daka for each task and stores it on the bean.
                    int is_daka = taskItem.getInt("is_daka");
                    int num = taskItem.getInt("num");
                    TaskBean taskBean = new TaskBean();
                    task_id = task_id == null ? "" : task_id;
                    plan_id = plan_id == null ? "" : plan_id;
                    type_id = type_id == null ? "" : type_id;
                    data_ids = data_ids == null ? "" : data_ids;
                    name = name == null ? "" : name;
                    settime = settime == null ? "" : settime;
                    name = name == null ? "" : name;
                    settime = settime == null ? "" : settime;
                    type = type == null ? "" : type;
                    taskBean.task_id = task_id;
                    taskBean.plan_id = plan_id;
                    taskBean.type_id = type_id;
                    taskBean.data_ids = data_ids;
                    taskBean.name = name;
                    taskBean.settime = settime;
                    taskBean.num = num;
                    taskBean.type = type;
                    taskBean.is_daka = is_daka;
                    if (type.equals("food_book")) {
                        //方案
                        JSONArray jsonArray2 = taskItem.getJSONArray("task_content");
                        List<Task_Content> task_contentList = new ArrayList<>();
                        for (int k = 0; k < jsonArray2.length(); k++) {
                            JSONObject task_content = jsonArray2.getJSONObject(k);
                            String fb_id = task_content.getString("fb_id");
                            String title = task_content.getString("title");
                            String image = task_content.getString("image");

                            JSONArray zhu_key = task_content.getJSONArray("zhu_key");
                            List<String> zhus = new ArrayList<>();
                            for (int l = 0; l < zhu_key.length(); l++) {
                                String zhu = (String) zhu_key.get(l);
                                zhus.add(zhu);
                            }
                            Task_Content task = new Task_Content();
                            fb_id = fb_id == null ? "" : fb_id;
                            title = title == null ? "" : title;
                            image = image == null ? "" : image;
                            task.fb_id = fb_id;
                            task.title = title;
                            task.image = image;
                            task.zhu_key = zhus;
                            task_contentList.add(task);
                        }
                        taskBean.task_contentt = task_contentList;
                    } else if (type.equals("article")) {
                        //文章
                        JSONObject task_content = taskItem.getJSONObject("task_content");
                        String title = task_content.getString("title");
                        String article_id = task_content.getString("article_id");
                        String subtitle = task_content.getString("subtitle");
                        String image = task_content.getString("image");
                        List images = null;
                        // The images list may remain null, and unlike parseTaskList it is not
                        // replaced with an empty list before being stored on the bean.
                        try{
                            JSONArray zhu_key = task_content.getJSONArray("images");
                            images = new ArrayList();
                            for (int l = 0; l < zhu_key.length(); l++) {
                                String zhu = (String) zhu_key.get(l);
                                images.add(zhu);
                            }
                        }catch (JSONException e){

                        }
                        boolean addtime = task_content.getBoolean("addtime");
                        int is_like = task_content.getInt("is_like");
                        int is_collect = task_content.getInt("is_collect");

                        title = title == null ? "" : title;
                        article_id = article_id == null ? "" : article_id;
                        subtitle = subtitle == null ? "" : subtitle;
                        image = image == null ? "" : image;

                        TaskContentBean contentBean = new TaskContentBean();
                        contentBean.title = title;
                        contentBean.article_id = article_id;
                        contentBean.subtitle = subtitle;
                        contentBean.images = images;
                        contentBean.image = image;
                        contentBean.addtime = addtime;
                        contentBean.is_like = is_like;
                        contentBean.is_collect = is_collect;
                        taskBean.task_content = contentBean;
                    }
                    List data = tasks;
                    data.add(taskBean);
                }
                task_info.task = tasks;
            } catch (JSONException e) {
                // task list missing or malformed
                task_info.nullTask = "nullTask";
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // task_info is non-null once "datas" has been read, including days marked nullTask. Such a
        // day overwrites the cached day's tasks with whatever getTask returns for it.
        if (task_info != null) {
            if (!ExistenceUtils.isExistence((Activity) context)) {
                Log.e("替换","---"+obj_id);
                updateTaskInCache(task_info, obj_id, context);
            }
        }
        // This runs on success as well as on failure. If the outer parse failed early, obj_id and
        // day may still be null when passed to showError.
        if (!ExistenceUtils.isExistence((Activity) context)) {
            view.showError(obj_id,day);
        }
    }

    /**
     * Publishes notification counts on RxBus and updates the notice area. The event carries code
     * 18 and an array ordered as: twitter count, twitter avatar URL, system message count,
     * activity count.
     */
    public void loadNews() {
        requestData(NetEngine.getService().getAllNews(), new DataCallback() {
            @Override
            public boolean onAcceptData(Object result, String msg, int code) {
                AllNews data = (AllNews) result;
                String to_number = data.twitter_num.num;
                String headUrl = data.twitter_num.user_avatar;
                String user_maessage_number = data.xitong_num.num;
                String activity_number = data.activity_num.num;
                String[] s_mag = new String[]{to_number, headUrl, user_maessage_number, activity_number};
                RxBus.getInstance().post(new EventMessage(18, s_mag));
                // Only the system message count and zhibo_url go to the view directly. The other
                // values reach listeners only through the RxBus event.
                view.showNotice(user_maessage_number, data.zhibo_url);
                view.showLoading(false);
                return false;
            }
        });
    }

    /**
     * Like loadAds, but a successful response goes to showAdsPage. A failure still clears the slot
     * through showAdsAt, and loading is hidden in both cases.
     */
    public void showAdList(int position){
        requestResponse(NetEngine.getService().getAds(position), new ResponseCallback() {
            @Override
            public boolean onResAccept(HttpResponse response) {
                if (response.isOk()) {
                    view.showAdsPage(((Ads)response.getData()).ad_content,position);
                } else {
                    view.showAdsAt(null,position);
                }
                view.showLoading(false);
                return false;
            }
        });
    }

    /**
     * The synchronized keyword covers only issuing the request. The callback below runs later,
     * outside this method's lock.
     */
    public synchronized void loadUserInfo() {
        requestData(NetEngine.getService().getMeInfo(), new DataCallback() {
            @Override
            public boolean onAcceptData(Object result, String msg, int code) {
                MeUserInfo data = (MeUserInfo) result;
                // An is_daili of 0 chooses "need_normal", and any other value chooses
                // "need_agent". The chosen topic is kept in the field and used for the
                // subscription below.
                pushTopic = data.is_daili == 0 ? "need_normal" : "need_agent";
                PreferenceUtil.getInstance().putString("user_id", data.user_id);
                PreferenceUtil.getInstance().putIntObject("is_daili", data.is_daili);
                // The push alias is the user id with the prefix "need_", so user_id "42" registers
                // as "need_42". The id is also stored in preferences just above.
                MiPushClient.setAlias(view.getContext(), "need_" + data.user_id, null);
                MiPushClient.subscribe(view.getContext(), pushTopic, null);
                // The view receives is_sign only after the preferences and push registration above
                // have been updated.
                view.showIndex(data.is_sign);
                return false;
            }
        });
    }

}
