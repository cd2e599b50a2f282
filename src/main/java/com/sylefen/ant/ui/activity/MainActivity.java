/*
 * Hosts the app's main tabbed screen. It wires a bottom menu and a fragment container, creates two
 * presenters by hand, and reacts to app-wide RxBus EventMessage codes that update badges,
 * status-bar tint, upload mode and the ids passed to the release page. In initThings the menu must
 * be found before initFirstLoadView and the event handlers use it, and the location presenter must
 * exist before initTracking and the location callback call it. Media picked or captured elsewhere
 * comes back through onActivityResult, which either opens ReleaseConditionsActivity with the paths
 * or uploads them and applies them as a background. A second back press within 1.5 seconds ends
 * the app.
 */
package com.sylefen.ant.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.location.BDLocation;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sylefen.ant.App;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.activity.sectionactivity.City2;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.crash.ImageUserUploadPresenter;
import com.sylefen.ant.ui.mvp.crash.NewsPresenter;
import com.sylefen.ant.ui.mvp.model.AreaData;
import com.sylefen.ant.ui.mvp.view.LoginStateMarkerView;
import com.sylefen.ant.ui.mvp.view.SearchHistoryMarkerView;
import com.sylefen.ant.ui.widget.common.MainMenu;
import com.sylefen.ant.ui.windowsbase.TrackerService;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.mvp.view.BaseView;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.ImagePicker;
import com.tellelia.utils.PreferenceUtil;
import com.tellelia.utils.RxBus;
import com.tellelia.utils.ToastUtil;
import com.tellelia.utils.permission.PermissionCallback;
import com.tellelia.widget.DialogUtil;
import com.utils.BaiduLocation;
import com.utils.CityData;

import io.vov.vitamio.Vitamio;

import rx.functions.Action1;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseMvpActivity implements LoginStateMarkerView, SearchHistoryMarkerView, BaseView.Listener {
    /**
     * Static handle set once initThings reaches it; it keeps pointing at the last activity that
     * ran that setup.
     */
    public static MainActivity instance;
    /**
     * Static and shared across instances. It is true for 1500 ms after the first back press, and a
     * second press in that window quits. It is set on the UI thread and cleared from the Timer
     * thread.
     */
    private static Boolean exitPending = false;
    /**
     * Mirrors event code 22: it is true only when the event text is "1".
     */
    public static boolean isSelected = false;
    MainMenu mainMenu;
    FrameLayout container;
    private NewsPresenter locationPresenter;
    private ImageUserUploadPresenter uploadPresenter;
    private ArrayList<City2> cities;
    private ArrayList<AreaData> areas;
    /**
     * Tab index read from the launch or new intent's "tab" extra, defaulting to 0.
     */
    private int currentTab = 0;
    /**
     * typeId and typeName hold the category id and name received with event code 15. They are
     * forwarded with picked images to the release page and reset to empty after most launches, so
     * a later pick does not reuse them.
     */
    private String typeId;
    private String typeName;
    /**
     * Set by event code 41. Once it is non-null, a camera capture is uploaded and applied as a
     * background instead of opening the release page. Nothing in this class sets it back to null.
     */
    private String uploadType;
    private String province="";
    private String uploadUrls;
    /**
     * objId and taskId come from event 2029 and are cleared by event 2030; only single-file picks
     * forward them.
     */
    private String objId="";
    private String taskId="";
    boolean isFirstLoad=false;
    boolean isHighLightFind=false;
    boolean isHighLightCondition=false;
    boolean isHighLightMine=false;
    /**
     * Result of the last picture-selector pick, replaced wholesale on each result.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Paths built from selectedMedia for the release page; the list is cleared before each pick is
     * processed.
     */
    ArrayList<String> selectedImages = new ArrayList<>();
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main_two;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Permission request is fired first. Its callbacks do nothing, so the setup below does not
        // depend on the outcome.
        requestPermissions();
        Vitamio.isInitialized(getApplicationContext());
        // When the context is not an Activity, only the new-task flag is added to the intent.
        // Every later step, including view lookup and presenter creation, is skipped.
        if(!(getContext() instanceof Activity)){
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            return;
        }
        // Menu must be found before initFirstLoadView and the event handlers, all of which call
        // into it.
        mainMenu = (MainMenu) findViewById(R.id.main_menu);
        container= (FrameLayout) findViewById(R.id.container);
        initFirstLoadView();
         setSwipeBackEnable(false);
        // Launch extras select the starting tab after the home fragment is entered; without extras
        // the home tab stays.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mainMenu.enterHomeFragment(savedInstanceState);
            currentTab = bundle.getInt("tab", 0);
            switchTab(currentTab);
        } else {
            mainMenu.enterHomeFragment(savedInstanceState);
        }
        PreferenceUtil.getInstance().putBooleanObject("isFirstIn", true);
        instance = this;
        // Created once and registered with addInteract. initTracking, the location callback and
        // event 64 all use it, so it must exist before initTracking runs.
        if (locationPresenter == null) {
            locationPresenter = new NewsPresenter();
            locationPresenter.attachView(this);
            addInteract(locationPresenter);
        }
        initTracking();
        // Subscription is registered through addRxBus. Each branch reacts to one EventMessage
        // code, and codes not listed are ignored.
        addRxBus(RxBus.getInstance().toObservable(EventMessage.class).subscribe((EventMessage event) -> {
            if (event.code == 15) {
                typeId = event.text;
                typeName = event.extra;
            }else if (event.code == 18) {
                String status = event.extra;
                // Code 18 carries four count strings in data, and a null array skips the badges. A
                // non-empty status in extra then hides the center badge, even if updateBadges just
                // showed it.
                String[]objects=(String[])event.data;
                if(objects!=null){
                    updateBadges(objects[0],objects[1],objects[2],objects[3]);
                }

                if(!TextUtils.isEmpty(status)){
                    mainMenu.getImageCount().setVisibility(View.GONE);
                }
            }else if(event.code == 22){
                if("1".equals(event.text)){
                    isSelected=true;
                }else {
                    isSelected=false;
                }
            }else if(event.code == 25 ){
                PreferenceUtil.getInstance().putBooleanObject("isCloseMw",false);
                setStatusBar();
                mainMenu.setClick(false);
                if("1".equals(event.text)||"2".equals(event.text)||"3".equals(event.text)||"4".equals(event.text)){
                    mainMenu.getLinearLayout().setBackgroundColor(Color.parseColor("#ffffff"));
                }
            }else if(event.code == 27){
                mainMenu.setClick(false);
               if("1".equals(event.text)){
                   isFirstLoad=PreferenceUtil.getInstance().getBooleanOrFalse("isFirstLoadView");
                   applyStatusBarTint(isFirstLoad);
               }else if("2".equals(event.text)){
                   isHighLightFind=PreferenceUtil.getInstance().getBooleanOrFalse("isHightLoghtFind");
                   applyStatusBarTint(isHighLightFind);
               }else if("3".equals(event.text)){
                   // This case writes the flag as true before reading it back, with a default of
                   // true.
                   PreferenceUtil.getInstance().putBooleanObject("isHightLoghtCondition",true);
                   isHighLightCondition=PreferenceUtil.getInstance().getBoolean("isHightLoghtCondition",true);
                   applyStatusBarTint(isHighLightCondition);
               }else if("4".equals(event.text)){
                   isHighLightMine=PreferenceUtil.getInstance().getBooleanOrFalse("isHightLoghtMine");
                   applyStatusBarTint(isHighLightMine);
               }
            }else if(event.code==41){
                 if(event.text!=null){
                     uploadType=event.text;
                 }
            }else if (event.code==43){
                if("1".equals(event.text)){
                    //取消百度地图请求
                    BaiduLocation.getLocationClient().stop();
                }
            }

            //传视频到发布页面
            else if (event.code==2029){
                objId = event.text;
                taskId = event.extra;
            }else if (event.code==2030){
                objId = "";
                taskId = "";
            }

            else if (event.code==64){
                // Code 64 reloads news through the same presenter that initTracking uses.
                locationPresenter.loadAllNews();
            }
        }));
        // Upload presenter handles the camera and multi-image results in onActivityResult.
        if (uploadPresenter == null) {
            uploadPresenter = new ImageUserUploadPresenter();
            uploadPresenter.attachView(this);
            addInteract(uploadPresenter);
        }
        // Location starts last, after locationPresenter exists, because its callback posts through
        // it.
        startLocation();
    }

    /**
     * An empty string leaves its badge unchanged. A positive number shows the badge with that
     * text, and zero or a negative number hides it. Non-numeric text makes parseInt throw
     * NumberFormatException. For example, "3" shows 3 on the center badge and "0" hides it.
     */
    private void updateBadges(String centerCount, String upCount, String postCount, String findCount){
        if (!TextUtils.isEmpty(centerCount)) {
            int centerCount2 = Integer.parseInt(centerCount);
            if (centerCount2 > 0) {
                mainMenu.getImageCount().setVisibility(View.VISIBLE);
                mainMenu.getImageCount().setText(centerCount);
            } else {
                mainMenu.getImageCount().setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(findCount)) {
            int findCount2 = Integer.parseInt(findCount);
            if (findCount2 > 0) {
                mainMenu.getTvFindPoint().setVisibility(View.VISIBLE);
                mainMenu.getTvFindPoint().setText("" +findCount);
            } else {
                mainMenu.getTvFindPoint().setVisibility(View.GONE);
            }
        }

    }
    /**
     * When loaded is false, the status bar (API 21 and up) and the menu bar get the same tint
     * color that initFirstLoadView uses. When loaded is true nothing changes, so the current
     * colors stay.
     */
    private void applyStatusBarTint(boolean loaded){
        if(!loaded){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((Activity) getContext()).getWindow().setStatusBarColor(Color.parseColor("#59000000"));
        }
        mainMenu.getLinearLayout().setBackgroundColor(Color.parseColor("#59000000"));
        }

    }

    /**
     * Asks for location, storage, camera and audio permissions in one request.
     */
    private void requestPermissions() {
        checkPer(this, new PermissionCallback() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied() {

            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Needs locationPresenter attached; it loads news and checks for an app update.
     */
    private void initTracking() {
        locationPresenter.loadAllNews();
        locationPresenter.checkUpdateVersion();

    }

    /**
     * Takes a single fix. The callback posts event 43 with text "1", which this activity's own
     * subscriber handles by stopping the location client. It then sends the province, city,
     * district and coordinates to the presenter; only province is kept in a field.
     */
    private void startLocation() {
        BaiduLocation.getLocation(MainActivity.this);
        BaiduLocation.setMyLocationListener(new BaiduLocation.MyLocationListener() {
            @Override
            public void myLocatin(BDLocation location) {
                province = location.getProvince();
                String city = location.getCity();
                String district = location.getDistrict();
                double longitude = location.getLongitude();
                double latitude = location.getLatitude();
                RxBus.getInstance().post(new EventMessage(43, "1", "" , ""));
                locationPresenter.postLocalPosition2(province,city,district,longitude,latitude,"");
            }
        });
    }


    /**
     * Delegates to the menu, so mainMenu must already be found in initThings.
     */
    public void switchTab(int index) {

        mainMenu.switchTab(index);
    }

    private void onDataReady() {
    }

    @RequiresApi(api = 21)
    private void initFirstLoadView(){
         isFirstLoad=PreferenceUtil.getInstance().getBooleanOrFalse("isFirstLoadView");
         if(isFirstLoad==false){
             mainMenu.getLinearLayout().setBackgroundColor(Color.parseColor("#59000000"));
             mainMenu.setClick(true);
             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                 ((Activity) getContext()).getWindow().setStatusBarColor(Color.parseColor("#59000000"));
             }
         }
    }

    /**
     * The first call shows a toast and opens a 1500 ms window. A call inside that window stops any
     * playing audio, tells TrackerService to close, finishes the activity and kills the app. For
     * example, presses 1000 ms apart quit, while presses 2000 ms apart only show the toast twice.
     */
    private void exitApp() {

        if (!exitPending) {
            exitPending = true;

            ToastUtil.showToast(getContext(), mainMenu, getString(R.string.exit_program));
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 1500);
        } else {
            // Audio is stopped and the tracker service closed only when App reports audio active
            // and holds a saved news item.
            if (App.getInstance().isaudio && App.getInstance().audioSaveNews != null) {
                App.getInstance().audioSaveNews.audioplayer.stop();

                Intent intent = new Intent(this, TrackerService.class);
                intent.putExtra(TrackerService.COMMAND, TrackerService.COMMAND_CLOSE);
                startService(intent);

            }
            finish();
            App.getInstance().killApp();
        }
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs the exit logic, and false is returned for every key.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                exitApp();
                return false;
        }
        return false;
    }

    @Override
    public void onSuccess(String data, String type) {
    }

    @Override
    public void onFailure(Exception e, String type) {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 188 is the picture-selector result.
        if (resultCode == RESULT_OK && requestCode == 188) {
            if (selectedMedia.size() != 0) {
                selectedMedia.clear();
            }
            if (selectedImages.size() != 0) {
                selectedImages.clear();
            }
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            int size = selectedMedia.size();

                 // A single file is routed by extension below and returns. Two or more files are
                 // all treated as images. Zero files fall through with an empty list, so the
                 // release page receives "[]".
                 if(size == 1){
                     String name = selectedMedia.get(0).getPath();
                     String substring = "";
                     try {
                         // The text after the last dot is compared, ignoring case. Any other
                         // extension goes out as a video. A null path throws, which shows the
                         // rechoose toast.
                         substring = name.substring(name.lastIndexOf('.') + 1);
                         if(substring.equalsIgnoreCase("jpg")||substring.equalsIgnoreCase("jpeg")||substring.equalsIgnoreCase("png")||substring.equalsIgnoreCase("gif")||substring.equalsIgnoreCase("webp")){
                             selectedImages.add(selectedMedia.get(0).getPath());
                             // Image paths are sent as ArrayList.toString text, so a single path p
                             // becomes "[p]". objId and taskId are forwarded only on this
                             // single-file path.
                             ActivityUtils.startActivity(getContext(), ReleaseConditionsActivity.class, new BundleBuilder().putString("image", selectedImages.toString())
                                     .putString("type_id", typeId).putString("name", typeName).putString("objId",objId).putString("taskid",taskId).getBundle());
                             typeId = "";
                             typeName = "";
                         }else {
                             ActivityUtils.startActivity(this, ReleaseConditionsActivity.class, new BundleBuilder().putString("videotype","2")
                                     .putString("viedeopath",selectedMedia.get(0).getPath()).putString("objId",objId).putString("taskid",taskId).getBundle());

                         }
                     }catch (Exception ex){
                         ToastUtil.showToast(this, getString(R.string.rechoose));
                         return;
                     }

                        return;
                 }else if(size > 1){
                     for (int i = 0; i < selectedMedia.size(); i++) {
                         selectedImages.add(selectedMedia.get(i).getPath());
                     }
                 }
                 // Multi-image launch: paths a and b send image "[a, b]" with the category but
                 // without objId or taskId. typeId and typeName are then reset.
                 ActivityUtils.startActivity(getContext(), ReleaseConditionsActivity.class, new BundleBuilder().putString("image", selectedImages.toString())
                         .putString("type_id", typeId).putString("name", typeName).getBundle());
                 typeId = "";
                 typeName = "";
                 return;
        } else if (resultCode == RESULT_OK && requestCode == 100) {
            if(ImagePicker.captureFile==null){
                show(getString(R.string.fail));
                return;
            }
            String currentImagePath = ImagePicker.captureFile.getAbsolutePath();
            // uploadType from event 41 decides between uploading the photo as a background and
            // opening the release page with it.
            if(uploadType!=null){
                ArrayList<String>images=new ArrayList<>();
                images.add(currentImagePath);
                uploadPresenter.upload("user", images, new Action1<String>() {
                    @Override
                    public void call(String urls) {
                        if (TextUtils.isEmpty(urls))
                            return;
                        // The callback's URL text loses its last character, so "u1,u2," becomes
                        // "u1,u2", before a loading dialog shows and setBackground sends it. Empty
                        // text does nothing.
                        uploadUrls = urls.substring(0, urls.length() - 1);
                        DialogUtil.showLoadingText(getContext(),getString(R.string.load_on));
                        locationPresenter.setBackground(uploadUrls);
                        uploadUrls = "";
                    }
                });
            }else {
                ActivityUtils.startActivity(getContext(), ReleaseConditionsActivity.class, new BundleBuilder().putString("oneImage", currentImagePath)
                        .putString("type_id", typeId).putString("name", typeName).getBundle());
            }

        } else if ((resultCode == RESULT_OK && requestCode == 1003)) {
            String currentImagePath = ImagePicker.currentImagePath;
                ActivityUtils.startActivity(getContext(), ReleaseConditionsActivity.class, new BundleBuilder().putString("oneImage", currentImagePath)
                        .putString("type_id", typeId).putString("name", typeName).getBundle());
        }

        else if (resultCode == RESULT_OK && requestCode == 111) {
            if(data!=null){
                ArrayList<String> imageList = data.getStringArrayListExtra("select_result");
                uploadPresenter.upload("user", imageList, new Action1<String>() {
                    @Override
                    public void call(String urls) {
                        if (TextUtils.isEmpty(urls))
                            return;
                        uploadUrls = urls.substring(0, urls.length() - 1);
                        DialogUtil.showLoadingText(getContext(),getString(R.string.load));
                        locationPresenter.setBackground(uploadUrls);
                        uploadUrls = "";
                    }
                });
            }else{
                ToastUtil.showToast(this, getString(R.string.failure_of_picture));
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            initData(bundle);
        }
    }

    /**
     * Switches tab, then after storage permission loads the city and area tables on a new thread
     * and returns to the UI thread for onDataReady. cities and areas are written from that
     * background thread.
     */
    private void initData(Bundle bundle) {
        currentTab = bundle.getInt("tab", 0);
        switchTab(currentTab);
        checkPer(this, () -> {
            new Thread(() -> {
                cities = (ArrayList) CityData.getCityData(getContext()).get("cityes");
                areas = CityData.getAreaData(getContext());
                runOnUiThread(() -> {
                    onDataReady();
                });
            }).start();
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

    }
}
