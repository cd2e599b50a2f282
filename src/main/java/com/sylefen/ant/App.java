/*
 * Acts as the application object: its initApp sets up the shared singletons and third-party SDKs,
 * and it keeps AppStateManager refreshed afterwards. initApp stores the instance and creates the
 * shared MessageHandler. It hands NetEngine's client to OkHttpUtils and derives API.urlStart. It
 * then registers Xiaomi push, ZXing, the Baidu map SDK (BD09LL coordinates), the WeChat API and a
 * receiver for screen and system-dialog broadcasts. AppStateManager is initialised and updated
 * once during startup, then updated again on every activity resume and configuration change. The
 * static fields (instance, sHandler, wxapi, login, refresh) are the state other classes reach
 * through App.
 */
package com.sylefen.ant;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.sylefen.ant.ui.manager.AppStateManager;
import com.sylefen.ant.ui.mvp.model.AudioSaveNews;
import com.sylefen.ant.ui.receiver.AudioStopReceiver;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.utils.NetEngine;
import com.welralia.API;
import com.utils.WechatShareUtil;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;
import com.xiaomi.mipush.sdk.MiPushClient;
import com.zhy.http.okhttp.OkHttpUtils;

public class App extends BaseApp {
    public static final String TAG = "com.sylefen.ant";
    private static App instance;

    public AudioSaveNews audioSaveNews;

    private static MessageHandler sHandler;
    private String versionName;

    public static final String APP_CHANNEL = "DEBUG";

    /**
     * Xiaomi push credentials; they are passed to MiPushClient.registerPush in initApp.
     */
    public static final String APP_ID = "YOUR_MIPUSH_APP_ID";
    public static final String APP_KEY = "YOUR_MIPUSH_APP_KEY";


    public static IWXAPI wxapi;

    /**
     * Process-wide flags held as static boxed Booleans, so every class reading App.login or
     * App.refresh sees the same value.
     */
    public static Boolean login = false;
    public static Boolean refresh = false;

    /**
     * Returns null until initApp has run.
     */
    public static App getInstance() {

        return instance;
    }

    @Override
    protected BaseApp getContext() {
        return this;
    }

    @Override
    protected void initApp() {
        instance = this;

        // Only one handler is created per process; a later initApp call keeps the existing
        // handler, which stays bound to the Looper of the thread that first created it.
        if (sHandler == null) {
            sHandler = new MessageHandler(getApplicationContext());
        }
        OkHttpUtils.initClient(NetEngine.getClient());
        API.urlStart = NetEngine.BASE_URL.substring(0, NetEngine.BASE_URL.length() - 1);
        //小米推送
        MiPushClient.registerPush(this, APP_ID, APP_KEY);
        ZXingLibrary.initDisplayOpinion(this);

        SDKInitializer.initialize(getApplicationContext());
        SDKInitializer.setCoordType(CoordType.BD09LL);

        // getContext() returns this application, so the WeChat API is bound to the application
        // context rather than to an activity.
        wxapi = WXAPIFactory.createWXAPI(getContext(), null);
        wxapi.registerApp(WechatShareUtil.WECHAT_APP_ID);
        //注册监听屏幕开关的广播
        AudioStopReceiver mScreenOffReceiver = new AudioStopReceiver();
        // One filter carries all three actions, so the single AudioStopReceiver gets screen-on,
        // screen-off and system-dialog-close broadcasts.
        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(Intent.ACTION_SCREEN_ON);
        mFilter.addAction(Intent.ACTION_SCREEN_OFF);
        //带home按键
        mFilter.addAction(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(mScreenOffReceiver, mFilter);

        // init must come before any getInstance() call; the update right after records the
        // starting state.
        AppStateManager.init(this);
        AppStateManager.getInstance().update();

        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {

                // The null check lets the callback run safely even if AppStateManager has not been
                // initialised.
                if (AppStateManager.getInstance() != null) {
                    AppStateManager.getInstance().update();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration changes are also pushed to AppStateManager, under the same null guard as
        // the resume callback.
        if (AppStateManager.getInstance() != null) {
            AppStateManager.getInstance().update();
        }
    }


    public static MessageHandler getHandler() {
        return sHandler;
    }


    /**
     * Created with Handler's no-argument constructor, so messages are handled on the Looper of the
     * thread that built it.
     */
    public static class MessageHandler extends Handler {
        private Context context;

        public MessageHandler(Context context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {
            // Casts obj to String, so anyone sending to this handler must put a String or null in
            // obj or a ClassCastException is thrown.
            String msg1 = (String) msg.obj;
        }

    }

    public boolean isaudio = false;
    public boolean chosesuspend = true;


}
