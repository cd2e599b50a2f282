/*
 * Runs the home screen: a header holding ads, selected columns, a Q&A entry and a task strip for
 * one of four plans, fed by an IndexPresenter whose results come back through the view callbacks
 * this class implements. onInitView and onRefresh send the same batch of requests, and an RxBus
 * subscription updates task state, the notice badge, the guide overlay and the location flag. Task
 * data for the selected plan and day is read from a serialized cache in PreferenceUtil keyed by
 * plan id, and is fetched from the presenter only when that cache lacks it. City handling stores
 * an id and a name in preferences and posts event 3003, falling back to a fixed default city when
 * location permission is denied or no fix arrives within ten seconds. One instance is held in a
 * static field until its own onDestroy runs.
 */
package com.sylefen.ant.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welralia.API;
import com.sylefen.ant.App;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.ManageToActivity;
import com.sylefen.ant.ui.activity.MaterialActivity;
import com.sylefen.ant.ui.activity.MessageReversionActivity;
import com.sylefen.ant.ui.activity.MyQuestionAndAnswerActivity;
import com.sylefen.ant.ui.activity.TrainCourseActivity;
import com.sylefen.ant.ui.activity.sectionactivity.City2;
import com.sylefen.ant.ui.base.BaseMvpFragment;
import com.sylefen.ant.ui.mvp.crash.CityUploadPresenter;
import com.sylefen.ant.ui.mvp.model.Ad;
import com.sylefen.ant.ui.mvp.model.AreaData;
import com.sylefen.ant.ui.mvp.model.DrawInfoEntity;
import com.sylefen.ant.ui.mvp.model.IndexCityData;
import com.sylefen.ant.ui.mvp.model.SelectedColumnEntity;
import com.sylefen.ant.ui.mvp.model.UserInfo;
import com.sylefen.ant.ui.mvp.presenter.IndexPresenter;
import com.sylefen.ant.ui.mvp.view.HomeColumnView;
import com.sylefen.ant.ui.mvp.view.LoginMarkerView;
import com.sylefen.ant.ui.mvp.view.UserInfoView2;
import com.sylefen.ant.ui.widget.HightLightGuideView;
import com.sylefen.ant.ui.widget.IndexFavorableClick;
import com.sylefen.ant.ui.widget.dialog.SignRewardDialog;
import com.sylefen.ant.ui.widget.header.HeaderIndex;
import com.sylefen.ant.ui.widget.sharepreentity.IndexObjAllTaskModel;
import com.sylefen.ant.ui.widget.sharepreentity.IndexTaskText;
import com.sylefen.ant.ui.widget.sharepreentity.TaskBean;
import com.sylefen.ant.ui.widget.sharepreentity.TimeClockEntity;
import com.sylefen.ant.ui.widget.utils.OrmliteSaveUntil;
import com.sylefen.ant.ui.windowsbase.TrackerService;
import com.tellelia.mvp.view.listener.LockListener;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.NetworkUtils;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.RouterUtil;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.utils.ViewClickHelper;
import com.tellelia.utils.permission.PermissionCallback;
import com.tellelia.widget.sheet.ConfirmDialog2;
import com.tellelia.net.callback.NetCallback;
import com.utils.CityData;
import com.utils.WebviewActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The header calls back into this class through setCallBack(this), so taps on its plan and day
 * strips arrive in CLickOtherView, and the unlock action arrives in opEnLocked.
 */
public class IndexFragment extends BaseMvpFragment
        implements SwipeRefreshLayout.OnRefreshListener, HomeColumnView, LoginMarkerView, UserInfoView2,
        IndexFavorableClick, LockListener, NetCallback.ResponseListener {

    /**
     * These are keyed by plan ids "1" to "4": showResults writes the task_day/day pair for the
     * obj_id it receives, and CLickOtherView reads the pair for the tapped position. Being static,
     * they keep their values after this fragment instance is destroyed.
     */
    public static String taskDay1 = "";//用于任务条数据
    public static String dayId1 = "";

    public static String taskDay2 = "";
    public static String dayId2 = "";

    public static String taskDay3 = "";
    public static String dayId3 = "";

    public static String taskDay4 = "";
    public static String dayId4 = "";
    /**
     * Written by getInstance and cleared by onDestroy.
     */
    private static IndexFragment instance;
    @BindView(R.id.header)
    HeaderIndex header;
    @BindView(R.id.tv_name)
    ImageView tvName;
    /**
     * Written only by showParams, which sets them together with selectedObjId and selectedDay.
     */
    public String objId = "";
    public String dayId = "";//第几天
    /**
     * selectedObjId is the PreferenceUtil key of the cached task model, and selectedDay is a
     * 1-based index into that model's datas, so "1" selects datas.get(0).
     */
    private String selectedObjId = "1";
    private String selectedDay = "1";
    @BindView(R.id.image_msg)
    ImageView imageMsg;
    @BindView(R.id.img_direction)
    ImageView imgDirection;
    @BindView(R.id.image_sign)
    ImageView imageSign;
    @BindView(R.id.lay_title)
    LinearLayout layTitle;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.hightLight)
    HightLightGuideView hightLight;
    @BindView(R.id.hiddentv)
    TextView hiddentv;
    private String sortType = "new";
    private ArrayList<City2> cities;
    private ArrayList<AreaData> areas;
    private SwipeRefreshLayout refreshLayout;

    /**
     * onRefresh resets both to these starting values.
     */
    public static int pageSize = 4;
    public static int pageIndex;
    /**
     * Written on the RxBus subscriber when event 43 arrives and read by the background thread in
     * requestLocation; volatile makes that write visible to the other thread.
     */
    private volatile boolean locationReceived = false;
    /**
     * Holds the preference "isFirstLoadView"; while it is false the highlight guide is made
     * visible.
     */
    boolean firstLoad = false;

    private SignRewardDialog signDialog;

    private CityUploadPresenter cityPresenter;
    private String questionUrl;

    /**
     * showError stores the error message for plan 1 to 4 in the matching field.
     */
    private String typeValue1 = null;
    private String typeValue2 = null;
    private String typeValue3 = null;
    private String typeValue4 = null;
    private boolean loaded = false;

    /**
     * Every call returns the same instance until it is destroyed; the first call creates it.
     */
    public static IndexFragment getInstance() {
        if (instance == null) {
            instance = new IndexFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is cleared only when it still points at this object, so destroying a
        // separately created instance leaves the held one in place.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * Both parameters are ignored; every call reloads the whole home screen through
     * requestIndexData and the task bar of each of the four plans.
     */
    private void loadTasks(String objId, String day) {
        requestIndexData();
        for (int i = 1; i <= 4; i++) ((IndexPresenter) presenter).fetchTask(String.valueOf(i), getContext());
    }

    /**
     * The id, name and time are all written before event 3003 is posted, so any listener that
     * reads these preferences on that event sees the new city.
     */
    private void saveCityAndNotify(String cityId, String cityName) {
        PreferenceUtil.getInstance().putString("cityId", cityId);
        PreferenceUtil.getInstance().putString("cityName", cityName);
        PreferenceUtil.getInstance().putLong("cityupdate", Long.valueOf(System.currentTimeMillis()));
        RxBus.getInstance().post(3003);
    }

    private void initRefreshLayout(View rootView) {
        // Looked up from the root view even though swipeRefresh is bound; showLoading uses this
        // field, so it stays null if the layout lacks the view.
        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swipe_refresh);
        if (refreshLayout != null) {
            refreshLayout.setColorSchemeResources(R.color.colorAccent,
                    R.color.colorPrimaryDark,
                    R.color.colorAccent);
            // With this fragment as the listener, a pull gesture runs onRefresh.
            refreshLayout.setOnRefreshListener(this);
        }
    }

    private void handleAdClick() {
        // This is a one-shot flag: the stored android_url is opened once and the flag is reset to
        // false, so later views do not open it again.
        boolean isadclick = PreferenceUtil.getBooleanOrFalse("imgAdversClick");
        if (isadclick) {
            openAdUrl(PreferenceUtil.getString2("android_url"), "1");
            PreferenceUtil.putBooleanObject("imgAdversClick", false);
        }
    }


    /**
     * The requests are only started here; their results arrive later through this class's show
     * callbacks. The numeric arguments are passed to the presenter as they are.
     */
    private void requestIndexData() {
        ((IndexPresenter) presenter).loadDrawInfo();
        ((IndexPresenter) presenter).loadNews();
        ((IndexPresenter) presenter).loadUserInfo();
        ((IndexPresenter) presenter).showAds(1);
        ((IndexPresenter) presenter).loadSelectedColumn();
        ((IndexPresenter) presenter).showAdList(33);
        ((IndexPresenter) presenter).loadAdWithState(69);
        ((IndexPresenter) presenter).checkAdUpdate(68);
    }

    private void checkNetwork() {
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            // The confirm action opens the system Wi-Fi settings; nothing is shown when the
            // network is available.
            new ConfirmDialog2(getContext(), getString(R.string.is_to_set_up), getString(R.string.to_set_up), (view, dialog) -> {
                Intent mIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(mIntent);
            }, true);
        }
    }

    private void requestLocation() {
        // The permission check takes a callback: when it is granted, the app waits for a location
        // event, and when it is denied, the default city is used at once.
        checkPerWithListener(getActivity(), new PermissionCallback() {
            @Override
            public void onGranted() {
                // The wait runs on its own thread so the ten-second sleep does not block the UI
                // thread.
                new Thread(() -> {
                    try {
                        Thread.sleep(10000);
                        // locationReceived is read from the background thread after the sleep. It
                        // is set when MainActivity posts event 43 for a fix.
                        if (!locationReceived) {
                            Activity activity = getActivity();
                            // After the wait the fragment may no longer be attached, in which case
                            // getActivity returns null and the fallback is skipped.
                            if (activity != null) {
                                // The fallback runs on the UI thread, the same thread as the
                                // onDenied path.
                                activity.runOnUiThread(() -> saveCityAndNotify("566", activity.getString(R.string.shijiazhuang_city)));
                            }
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }).start();
            }

            @Override
            public void onDenied() {
                saveCityAndNotify("566", getString(R.string.shijiazhuang_city));
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private void loadCities() {
        new Thread(() -> {
            // The city list is read off the UI thread from the "cityes" entry of CityData's
            // result.
            cities = CityData.getCityData(getContext()).get("cityes");
            if (cities != null && cities.size() > 0) {
                // Whichever of loadCities or loadAreas finds both lists non-empty calls
                // requestLocation; until then this one stops.
                if (areas != null && areas.size() > 0) {
                    getActivity().runOnUiThread(this::requestLocation);
                }
            }
        }).start();
    }

    /**
     * If no areas are stored, they are requested from the network with the tag "getArea".
     * onSuccess stores the reply and calls loadAreas again only when the stored reply yields
     * areas, so a reply that stores nothing usable does not repeat the request.
     */
    private void loadAreas() {
        new Thread(() -> {
            areas = CityData.getAreaData(getContext());
            if (areas != null && areas.size() > 0) {
                // Areas are present but cities are not yet loaded, so the location request is left
                // to loadCities.
                if (cities == null || cities.size() <= 0) {
                    return;
                }
                getActivity().runOnUiThread(this::requestLocation);
            } else {
                // The network request is posted to the UI thread; its reply reaches onSuccess with
                // the tag "getArea".
                getActivity().runOnUiThread(() -> API.getNeedArea(getContext(), IndexFragment.this, "getArea"));
            }
        }).start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    protected void onInitView(View rootView, Bundle savedInstanceState) {
        // The refresh layout is wired before loadTasks, since presenter callbacks may call
        // showLoading, which uses refreshLayout.
        initRefreshLayout(rootView);
        header.setCallBack(this);
        //检查网络连接，如果网络未打开就提醒去设置网络
        checkNetwork();
        //加载首页数据
        loadTasks(selectedObjId, selectedDay);
        // A false value means the guide has not yet been dismissed; event 25 with text "1" hides
        // it later.
        firstLoad = PreferenceUtil.getInstance().getBooleanOrFalse("isFirstLoadView");
        if (!firstLoad) {
            if (hightLight != null) {
                hightLight.setVisibility(View.VISIBLE);
            }
        }
        handleAdClick();
        // The subscription is handed to the base fragment through addSubscription. Each case
        // reacts to one event code posted on RxBus.
        addSubscription(RxBus.getInstance().
                toObservable(EventMessage.class)
                .subscribe(message -> {
                    switch (message.code) {
                        case 3:
                        case 17:
                            // An event 3 or 17 with empty text is ignored; otherwise the header
                            // adapter's upload dialog is dismissed if one exists.
                            if (TextUtils.isEmpty(message.text)) {
                                return;
                            }
                            if (header.getmAdapter() != null && header.getmAdapter().getUploadDialog() != null)
                                header.getmAdapter().getUploadDialog().dismiss();
                            break;
                        case 2006:
                            if (hiddentv == null) return;
                            hiddentv.setVisibility(View.GONE);
                            break;
                        case 2058:
                            if (hiddentv == null) return;
                            hiddentv.setVisibility(View.GONE);
                            break;
                        case 43:
                            // Records that a location event arrived, so the ten-second fallback in
                            // requestLocation does not replace it with the default city.
                            locationReceived = true;
                            break;
                        case 25:
                            String showtype = message.text;
                            if ("1".equals(showtype) && hightLight != null) {
                                hightLight.setVisibility(View.GONE);
                            }
                            break;
                        case 2012:
                            String task_id = message.text;
                            // Marks a task as done: the cached model of the selected plan is
                            // searched in the entry whose day equals selectedDay, and the first
                            // task with a matching task_id gets is_daka 1. The model is then saved
                            // back and shown again. A day entry with a null day ends handling of
                            // the whole event.
                            IndexObjAllTaskModel indexObjAllTaskModel = getCachedTaskModel();
                            if (indexObjAllTaskModel != null && indexObjAllTaskModel.datas != null) {
                                for (IndexTaskText indexTaskText : indexObjAllTaskModel.datas) {
                                    if (indexTaskText.day == null) return;
                                    if (indexTaskText.day.equals(selectedDay)) {
                                        for (TaskBean bean : indexTaskText.task) {
                                            if (bean.task_id != null && bean.task_id.equals(task_id)) {
                                                bean.setIs_daka(1);
                                                ((IndexPresenter) presenter).saveTaskModel(indexObjAllTaskModel, selectedObjId, getContext());
                                                // selectedDay is 1-based, so a selectedDay of "3"
                                                // shows datas.get(2).
                                                showTaskText(indexObjAllTaskModel.datas.get(Integer.parseInt(selectedDay) - 1));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        case 2013:
                            // Same search as event 2012, but it stores the new set time from
                            // message.extra and then calls onTaskUpdate with the plan, day, task
                            // and time.
                            String task_id_s = message.text;
                            String time = message.extra;
                            IndexObjAllTaskModel indexObjAllTask = getCachedTaskModel();
                            if (indexObjAllTask != null && indexObjAllTask.datas != null) {
                                for (IndexTaskText indexTaskText : indexObjAllTask.datas) {
                                    if (indexTaskText.day == null) return;
                                    if (indexTaskText.day.equals(selectedDay)) {
                                        for (TaskBean bean : indexTaskText.task) {
                                            if (bean.task_id != null && bean.task_id.equals(task_id_s)) {
                                                bean.setSettime(time);
                                                ((IndexPresenter) presenter).saveTaskModel(indexObjAllTask, selectedObjId, getContext());
                                                showTaskText(indexObjAllTask.datas.get(Integer.parseInt(selectedDay) - 1));
                                                onTaskUpdate(selectedObjId, selectedDay, task_id_s, time);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        case 2016:
                            // Redraws the strip from the cached model and then forwards the
                            // TimeClockEntity carried in message.data to onTaskUpdate; a null or
                            // empty selectedDay skips only the redraw.
                            IndexObjAllTaskModel cachedModel = getCachedTaskModel();
                            if (cachedModel != null && cachedModel.datas != null && !TextUtils.isEmpty(selectedDay)) {
                                showTaskText(cachedModel.datas.get(Integer.parseInt(selectedDay) - 1));
                            }
                            TimeClockEntity e = (TimeClockEntity) message.data;
                            onTaskUpdate(e.getObj_id(), e.getDay(), e.getTask_id(), e.getSettime());
                            break;
                    }
                }));
    }


    /**
     * 根据问答状态设置问答入口
     *
     * @param userInfo
     */
    @Override
    public void showDrawInfo(DrawInfoEntity userInfo) {
        // The lay2 click listener is set here rather than in bindClickListeners because its target
        // depends on the state: "0" opens the native Q&A screen, "2" opens a web view, and any
        // other state leaves the previous listener in place.
        questionState = userInfo.state;
        questionUrl = userInfo.android_url;
        if (questionState.equals("0")) {
            header.getTypesView().getLay2().setOnClickListener(v -> {
                //首页-问答动态访问
                ((IndexPresenter) presenter).countClick("2");
                ActivityUtils.startActivity(getContext(), MyQuestionAndAnswerActivity.class);
            });
        } else if (questionState.equals("2")) {
            header.getTypesView().getLay2().setOnClickListener(v -> {
                //打开问答
                String from = "" + ((!TextUtils.isEmpty(questionUrl)) ? questionUrl : questionDefaultUrl);
                //首页-问答动态访问
                ((IndexPresenter) presenter).countClick("2");
                ActivityUtils.startActivity(getContext(), WebviewActivity.class, new BundleBuilder()
                        .putString("from", from)
                        .putString("title", "问答")
                        .getBundle());
            });
        }
    }

    @Override
    public void showUserInfo(UserInfo userInfo) {

    }

    @Override
    public void showResults(Map<String, String> results) {
        if (results != null) {
            String task_day = results.get("task_day");
            // A missing day or obj_id becomes "", so the switch below matches no plan and only the
            // adapter receives the values.
            String day = (results.get("day") != null) ? results.get("day") : "";
            String obj_id = (results.get("obj_id") != null) ? results.get("obj_id") : "";
            String info = results.get("info");
            // Replies whose info is the accomplished, unopened or login-first text leave both the
            // adapter and the per-plan cache unchanged.
            if (info.equals(getString(R.string.mission_accomplished))) {
                return;
            }
            if (info.equals(getString(R.string.task_unopened))) {
                return;
            }
            if (info.equals(getString(R.string.login_first))) {
                return;
            }
            // The adapter is updated before the static cache. An obj_id outside "1" to "4" reaches
            // the adapter only.
            header.getIndexTaskAdapter().setDayValues(obj_id, task_day, day);
            //缓存各任务的任务条数据
            switch (obj_id) {
                case "1":
                    taskDay1 = task_day;
                    dayId1 = day;
                    break;
                case "2":
                    taskDay2 = task_day;
                    dayId2 = day;
                    break;
                case "3":
                    taskDay3 = task_day;
                    dayId3 = day;
                    break;
                case "4":
                    taskDay4 = task_day;
                    dayId4 = day;
                    break;
            }
        }
    }

    @Override
    public void showLoading(boolean pullToRefresh) {
        // pullToRefresh drives the spinner directly, so false hides it.
        refreshLayout.setRefreshing(pullToRefresh);
    }

    /**
     * 显示任务条内容
     *
     * @param taskText
     */
    @Override
    public void showTaskText(IndexTaskText taskText) {
        // A null task text returns before anything is posted, so the header is never cleared here.
        if (taskText == null) {
            return;
        }
        // Callers include presenter callbacks and CLickOtherView, so the header update is posted
        // to the UI thread; header is checked for null inside the posted block.
        getActivity().runOnUiThread(() -> {
            if (taskText != null) {
                if (header == null) {
                    return;
                }
                header.setMission(taskText);
            } else {
                if (header == null) {
                    return;
                }
                header.setMission(null);
            }
        });
    }

    @Override
    public void showError(String objId, String message) {
        // Only plan ids "1" to "4" are kept; any other id is ignored.
        switch (objId) {
            case "1":
                typeValue1 = message;
                break;
            case "2":
                typeValue2 = message;
                break;
            case "3":
                typeValue3 = message;
                break;
            case "4":
                typeValue4 = message;
                break;
        }

    }

    @Override
    public void onError(Exception e) {
    }

    @Override
    public void showMessage(String msg) {
        // The accomplished text is silent. The unopened text shows an empty task text in the
        // header. Any message containing the login-first text is silent. Every other message is
        // shown as a toast; the mission-enabled text also marks the selected plan as current
        // first.
        if (msg.equals(getString(R.string.mission_accomplished))) {
            return;
        }
        if (msg.equals(getString(R.string.task_unopened))) {
            IndexTaskText taskText = new IndexTaskText();
            if (header != null) {
                header.setMission(taskText);
            }
        } else {
            // This check uses contains, while the other checks use equals, so a longer message
            // that includes the login-first text is also suppressed.
            if (msg.contains(getString(R.string.login_first))) {
                return;
            }
            if (msg.equals(getString(R.string.mission_enabled))) {
                header.setNowTask(selectedObjId, true);
            }
            // The toast is posted to the UI thread because presenter callbacks may arrive from
            // another thread.
            getActivity().runOnUiThread(() -> ToastUtil.showToast(getContext(), msg));
        }
    }

    @Override
    public void bindClickListeners() {
        imageMsg.setOnClickListener(v -> {
            ActivityUtils.startActivity(getContext(), MessageReversionActivity.class);
        });
        // When online, the sign dialog opens and the icon switches to the signed drawable;
        // onResume and showIndex set it back from the stored is_sign value.
        imageSign.setOnClickListener(v -> {
            if (NetworkUtils.isNetworkAvailable(getContext())) {
                signDialog = new SignRewardDialog(getContext());
                signDialog.show();
                imageSign.setImageDrawable(getResources().getDrawable(R.drawable.ic_signin_gray_click));
            } else {
                ToastUtil.showToast(getContext(), getString(R.string.net_connection_error));
            }
        });

        // lay2 is not wired here; showDrawInfo sets it once the Q&A state is known.
        header.getTypesView().getLay1().setOnClickListener(v -> {
            ((IndexPresenter) presenter).countClick("1");
            // The click is counted at once, but the activity starts through
            // ViewClickHelper.delayClick.
            new ViewClickHelper().delayClick(v, s -> {
                ActivityUtils.startActivity(getContext(), MaterialActivity.class);
            });
        });

        header.getTypesView().getLay3().setOnClickListener(v -> {
            ((IndexPresenter) presenter).countClick("3");
            new ViewClickHelper().delayClick(v, s -> {
                //经营管理
                ActivityUtils.startActivity((Activity) getContext(), ManageToActivity.class);
            });
        });
        header.getTypesView().getLay4().setOnClickListener(v -> {
            ((IndexPresenter) presenter).countClick("4");
            new ViewClickHelper().delayClick(v, s -> {
                ActivityUtils.startActivity(getContext(), TrainCourseActivity.class);
            });
        });
    }

    @Override
    public void showNotice(String code, String msg) {
        // A null, "0" or empty code hides the notice view; any other code shows it.
        if ((code == null) || code.equals("0") || code.equals("")) {
            if (hiddentv == null) return;
            hiddentv.setVisibility(View.GONE);
        } else {
            if (hiddentv == null) return;
            hiddentv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAdsAt(ArrayList<Ad> ads, int at) {
        header.setAds(ads, at);
    }

    @Override
    public void showAdsWithTitle(ArrayList<Ad> ads, String title) {
        header.setStatusAds(ads, title);
    }

    @Override
    public void showAdsPage(ArrayList<Ad> ads, int at) {
        header.setAdsGood(ads, at);
    }

    @Override
    public void showSelectedColumns(List<SelectedColumnEntity> mSelectedColumns) {
        if (header != null) {
            header.setSelectyedColumn(mSelectedColumns);
        }
    }


    @Override
    public void showParams(Map<String, String> result) {
        // Values are read without a null check on result or info, so the presenter must supply a
        // map that has "info".
        String task_day = result.get("task_day");
        String obj_id = (result.get("obj_id") != null) ? result.get("obj_id") : "";
        String day = (result.get("day") != null) ? result.get("day") : "";
        String info = result.get("info");
        // The test passes for any info that is the accomplished or unopened text, or that differs
        // from the login-first text; only the login-first text, when it is distinct from the other
        // two, is filtered out.
        if (info.equals(getString(R.string.mission_accomplished)) || info.equals(getString(R.string.task_unopened))
                || !info.equals(getString(R.string.login_first))) {
            // The public objId/dayId and the selected pair are set together, so later cache
            // lookups and RxBus task events use this plan and day.
            objId = obj_id;
            dayId = day;
            selectedObjId = obj_id;
            selectedDay = day;
            header.setNowTask(obj_id, true);
            header.getNoUserView().getRecyclerView().setDatas(task_day, day);
        }
    }

    @Override
    public BasePresenter createPresenter() {
        // createPresenter goes through createIndexPresenter, so overriding that method changes the
        // presenter the base class receives.
        return createIndexPresenter();
    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void onSuccess(String result, String msg) {
        // msg is the request tag passed to API: "getArea" for areas; any other non-empty tag is
        // treated as city data.
        if (TextUtils.isEmpty(msg)) return;
        // Parsing and preference writes run off the UI thread; loadAreas and loadCities then start
        // their own threads.
        new Thread(() -> {
            if (msg.equals("getArea")) {
                try {
                    JSONObject object = new JSONObject(result);
                    // Only the "datas" member of the reply is stored, with a timestamp under
                    // "saveArea_new".
                    String datas = object.optString("datas");
                    PreferenceUtil.getInstance().putString("area_new", datas);
                    PreferenceUtil.getInstance().putLong("saveArea_new", Long.valueOf(System.currentTimeMillis()));
                    ArrayList<AreaData> stored = CityData.getAreaData(getContext());
                    // loadAreas runs again only if the stored reply now yields areas, which
                    // prevents a repeated "getArea" request when the reply holds nothing usable.
                    if (stored != null && stored.size() > 0) {
                        loadAreas();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The whole reply is stored as is under "citys", with its timestamp, before
                // loadCities reads the city list.
                PreferenceUtil.getInstance().putString("citys", result);
                PreferenceUtil.getInstance().putLong("saveCity", Long.valueOf(System.currentTimeMillis()));
                loadCities();
            }
        }).start();

    }

    public IndexPresenter createIndexPresenter() {
        return new IndexPresenter();
    }

    /**
     * Called after a task's set time changes, from events 2013 and 2016; it does nothing here.
     */
    public void onTaskUpdate(String obj_id, String day, String taskId, String newtime) {

    }

    @Override
    public void CLickOtherView(int position, String optional) {
        // In the "objId" branch, position is the plan number from 1 to 4, and the plan's day pair
        // comes from the static cache filled by showResults. Any other position gives empty
        // values, which leads to the plan being started.
        if (optional.equals("objId")) {
            switch (position) {
                case 1:
                    currentTaskDay = taskDay1;
                    currentDayId = dayId1;
                    break;
                case 2:
                    currentTaskDay = taskDay2;
                    currentDayId = dayId2;
                    break;
                case 3:
                    currentTaskDay = taskDay3;
                    currentDayId = dayId3;
                    break;
                case 4:
                    currentTaskDay = taskDay4;
                    currentDayId = dayId4;
                    break;
                default:
                    currentTaskDay = "";
                    currentDayId = "";
                    break;
            }
            if (String.valueOf(position) == null) {
                return;
            }
            // The selected day becomes the plan's cached day, so a later "dayId" tap or RxBus task
            // event refers to this plan.
            selectedObjId = String.valueOf(position);
            selectedDay = currentDayId;
            // This read is used only in the else branch below; an empty string means nothing is
            // cached for the plan.
            String cache = PreferenceUtil.getString2(selectedObjId);
            // An object with no cached day has its mission cleared, and its day strip is filled
            // with empty values; the plan is not open yet, so it is started.
            if (TextUtils.isEmpty(currentDayId)) {
                if (header == null) return;
                getActivity().runOnUiThread(() -> {
                    header.setMission(null);
                });
                getActivity().runOnUiThread(() -> header.getNoUserView().getRecyclerView().setDatas(currentTaskDay, currentDayId));
                opEnLocked();
            } else {
                IndexObjAllTaskModel model = null;
                if (!cache.equals("")) {
                    try {
                        model = (IndexObjAllTaskModel) OrmliteSaveUntil.String2SceneObject(cache);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                if (model != null && model.datas != null) {
                    // currentDayId must be numeric here. For example, a day of "5" with 7 cached
                    // entries shows datas.get(4). A day beyond the list size shows nothing and
                    // fetches nothing, because a model exists.
                    int day = Integer.parseInt(currentDayId);
                    if (day > 0 && day <= model.datas.size()) {
                        IndexTaskText taskText = model.datas.get(day - 1);
                        showTaskText(taskText);
                    }
                } else {
                    ((IndexPresenter) presenter).fetchAllTasks(selectedObjId, currentDayId, getContext());
                }
                if (header == null) return;
                // The day strip is filled in both cases, with the plan's task_day and current day.
                getActivity().runOnUiThread(() -> header.getNoUserView().getRecyclerView().setDatas(currentTaskDay, currentDayId));
            }
        } else if (optional.equals("dayId")) {
            // In the "dayId" branch, position is the tapped 1-based day. A negative value is
            // ignored, while 0 passes this check but fails the range test below and is fetched.
            if (position < 0) {
                return;
            }
            if (String.valueOf(position) == null) {
                return;
            }
            selectedDay = String.valueOf(position);
            // currentDayId still refers to the plan last picked, and onRefresh clears it, so until
            // a plan is picked again a day tap only clears the mission.
            if (TextUtils.isEmpty(currentDayId)) {
                if (header == null) return;
                getActivity().runOnUiThread(() -> {
                    header.setMission(null);
                });
            } else {
                String cache = PreferenceUtil.getString2(selectedObjId);
                IndexObjAllTaskModel model = null;
                if (!cache.equals("")) {

                    try {
                        model = (IndexObjAllTaskModel) OrmliteSaveUntil.String2SceneObject(cache);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    if (model != null && model.datas != null) {
                        // For example, a tap on day 2 with cached entries shows datas.get(1) and
                        // returns. A missing cache, a failed read or an out-of-range day falls
                        // through to fetchAllTasks.
                        if (position > 0 && position <= model.datas.size()) {
                            IndexTaskText taskText = model.datas.get(position - 1);
                            showTaskText(taskText);
                            return;
                        }
                    }
                }
                ((IndexPresenter) presenter).fetchAllTasks(selectedObjId, selectedDay, getContext());
            }
        }
    }

    //获取本地缓存的模型
    public IndexObjAllTaskModel getCachedTaskModel() {
        // The key is selectedObjId, so the model belongs to the plan last picked. A missing entry
        // or a failed deserialization returns null, which callers treat as having no cache.
        String cache = PreferenceUtil.getString2(selectedObjId);
        if (!cache.equals("")) {
            try {
                IndexObjAllTaskModel model = (IndexObjAllTaskModel) OrmliteSaveUntil.String2SceneObject(cache);
                return model;
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public void openAdUrl(String url, String index) {
        //按路由打开链接
        if (TextUtils.isEmpty(url)) {
            return;
        }
        RouterUtil.openRoute(getContext(), url);
    }


    @Override
    public void showIndex(int res) {
        // 1 shows the signed icon. Any other value also resets the stored is_sign to 0, so
        // onResume then shows the unsigned icon.
        if (res == 1) {
            imageSign.setImageResource(R.drawable.ic_signin_gray_click);
        } else {
            PreferenceUtil.getInstance().putIntObject("is_sign", 0);
            imageSign.setImageResource(R.drawable.ic_signin_gray_normal);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3004 is the request code for the city picker; a cancelled result or another code is
        // ignored.
        if (requestCode == 3004) {
            if (resultCode == Activity.RESULT_OK) {
                String city = data.getStringExtra("city");
                // The upload presenter is created once, on first use, attached to this view and
                // registered through addInteract.
                if (cityPresenter == null) {
                    cityPresenter = new CityUploadPresenter();
                    cityPresenter.attachView(this);
                    addInteract(cityPresenter);
                }
                // Only the city name is sent. The reply supplies the city's id and name, which
                // saveCityAndNotify stores and announces.
                cityPresenter.uploadCityData2("", city, "", "", "", (o, message1, status) -> {
                    IndexCityData indexCityData = (IndexCityData) o;
                    // city_id is turned into a string by the concatenation before it is stored.
                    saveCityAndNotify(indexCityData.city_id + "", indexCityData.city_name);
                    //该城市县没有服务
                    if (indexCityData.not_exist == 1) {
                        ToastUtil.showToast(getContext(), indexCityData.not_exist_msg);
                    }
                    return false;
                });

            }
        }
    }

    @Override
    public void onRefresh() {
        pageSize = 4;
        pageIndex = 0;
        // Clearing the current day pair means a day tap before the next plan tap only clears the
        // mission.
        currentDayId = "";
        currentTaskDay = "";
        //加载首页数据
        loadTasks(selectedObjId, selectedDay);
        firstLoad = PreferenceUtil.getInstance().getBooleanOrFalse("isFirstLoadView");
        if (!firstLoad) {
            if (hightLight != null) {
                hightLight.setVisibility(View.VISIBLE);
            }
            // When the guide is still pending, it is shown again and event 27 with text "1" is
            // posted.
            RxBus.getInstance().post(new EventMessage(27, "1", "", ""));
        }
    }

    String questionState = "0";
    /**
     * Used as the web view target when showDrawInfo receives state "2" with no android_url.
     */
    String questionDefaultUrl = "https://api.service.example/H5/answer/index.html?isCloseN=0";
    /**
     * These hold the task_day/day pair of the plan last picked in CLickOtherView.
     */
    String currentTaskDay = "";
    String currentDayId = "";

    @Override
    public void onResume() {
        super.onResume();
        // The tracker service receives an update command only when the app's audio flag is set and
        // a player exists.
        if (App.getInstance().isaudio) {
            if (App.getInstance().audioSaveNews != null) {
                if (App.getInstance().audioSaveNews.audioplayer != null) {
                    getContext().startService(new Intent(getContext(), TrackerService.class).putExtra(TrackerService.COMMAND, TrackerService.COMMAND_UPDATE));
                }
            }
        }
        // The sign icon is restored from the stored is_sign each time the fragment resumes,
        // overriding the drawable set when the sign dialog opened.
        if (PreferenceUtil.getInstance().getInt2("is_sign") == 1) {
            imageSign.setImageResource(R.drawable.ic_signin_gray_click);
        } else {
            imageSign.setImageResource(R.drawable.ic_signin_gray_normal);
        }
    }

    @Override
    public void opEnLocked() {
        ((IndexPresenter) presenter).startTask(selectedObjId, getContext());
    }
}
