/*
 * Plays a video stream in a Vitamio VideoView above a three-tab pager, and switches between a
 * portrait layout and a full-screen landscape one. The stream address comes from the launching
 * intent's "url" extra. A one-minute CountDownTimer samples received bytes every second to show a
 * download rate until the player reports prepared or an error; after that, player info events
 * update the spinner and rate text. The back key, the left image and the switch icon share one
 * rule: in landscape they return to portrait. In portrait, back and the left image finish the
 * activity. The lifecycle callbacks pause, resume and release the player, the introduction
 * WebView, the timer and a rotation-setting observer.
 */
package com.sylefen.ant.ui.activity;

import android.content.ContentResolver;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.fragment.RidingIntroductionFragment;
import com.sylefen.ant.ui.fragment.RidingListFragment;
import com.sylefen.ant.ui.fragment.WallFragment;
import com.sylefen.ant.ui.mvp.model.TrainAnswers;
import com.sylefen.ant.ui.mvp.presenter.HolderPresenter;
import com.sylefen.ant.ui.mvp.presenter.WallPresenter;
import com.sylefen.ant.ui.mvp.view.StockView;
import com.sylefen.ant.ui.widget.dialog.ShareDialog;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.common.base.FragmentTabItem;
import com.tellelia.http.TabPagerAdapter;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.utils.DensityUtils;
import com.tellelia.utils.EventMessage;
import com.tellelia.utils.ListBuilder;
import com.tellelia.utils.RxBus;
import com.tellelia.widget.baseview.BaseImageView;
import com.utils.ScreenRotateUtil;
import com.wang.avi.AVLoadingIndicatorView;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.Vitamio;
import io.vov.vitamio.widget.CenterLayout;
import io.vov.vitamio.widget.VideoView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Objects;

public class RidingActivity extends BaseMvpActivity implements StockView {

    /**
     * Stream address read from the intent's "url" extra; it stays null when the intent has no
     * extras. The reload prompt uses it again, and it is passed to the introduction tab.
     */
    private String videoUrl;
    @BindView(R.id.img_left)
    BaseImageView img_left;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Kept so the RxBus subscription can refresh the wall through its presenter.
     */
    private WallFragment wallFragment;

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    @BindView(R.id.surface_view)
    VideoView mVideoView;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.load_rate)
    TextView loadRate;
    @BindView(R.id.fra)
    FrameLayout fra;
    @BindView(R.id.iv_switch)
    ImageView ivswitch;

    @BindView(R.id.linear_back)
    LinearLayout linearBack;

    @BindView(R.id.load_reload)
    TextView loadReload;

    @BindView(R.id.iv_share)
    ImageView ivShare;
    /**
     * Kept so onDestroy can release this fragment's WebView.
     */
    private RidingIntroductionFragment introFragment;

    /**
     * Created in initThings, registered in every onResume and unregistered in onDestroy.
     */
    private RotationObserver rotationObserver;

    /**
     * Ticks every 1000 ms for 60000 ms. It is cancelled when the player is prepared, on a player
     * error and in onDestroy. onFinish does nothing, so after a minute only info events change the
     * rate text.
     */
    private CountDownTimer loadTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            updateLoadRate();
            // The sample is stored after the update, so the next tick measures only the traffic
            // since this tick.
            lastTrafficKb = getTotalTrafficKb();
            lastSampleTime = System.currentTimeMillis();
        }


        @Override
        public void onFinish() {

        }
    };
    /**
     * Both start at 0. The first rate therefore divides all traffic counted so far by the whole
     * epoch-millisecond time, which in integer math usually gives 0 kb/s.
     */
    private long lastTrafficKb = 0;
    private long lastSampleTime = 0;

    private void updateLoadRate() {
        long currTraffic = getTotalTrafficKb();
        long currTime = System.currentTimeMillis();
        try {
            // Kilobytes since the last sample times 1000, divided by the elapsed milliseconds.
            // Example: 1500 kb more after 1000 ms gives 1500 kb/s, and after 500 ms gives 3000
            // kb/s. If both samples fall in the same millisecond, the division by zero throws
            // ArithmeticException and the catch shows 0kb/s.
            long rate = (currTraffic - lastTrafficKb) * 1000 / (currTime - lastSampleTime);
            // loadRate is null once unbind() has cleared the view bindings.
            if (loadRate != null)
                loadRate.setText(String.valueOf(rate) + "kb/s");
        } catch (Exception ex) {
            if (loadRate != null)
                loadRate.setText("0kb/s");
            ex.printStackTrace();
        }
    }

    /**
     * 返回总流量，单位 Kb
     */
    public long getTotalTrafficKb() {
        // The per-UID receive counter serves only as a support check: UNSUPPORTED yields 0.
        // Otherwise the result is the bytes received by the whole device, divided by 1024 with the
        // remainder dropped.
        int uid = getApplicationInfo().uid;
        if (TrafficStats.getUidRxBytes(uid) == TrafficStats.UNSUPPORTED) {
            return 0;
        } else {
            return TrafficStats.getTotalRxBytes() / 1024;
        }
    }

    /**
     * Reaches TabLayout's private "slidingTabIndicator" field (support 28) by reflection, so this depends on the support
     * library keeping that field name. Each tab gets equal weight, no padding and the given side
     * margins. For example, 30 dp at density 2.0 gives 60 px.
     */
    public void setIndicatorPadding(TabLayout tabLayout, final int leftDip, final int rightDip) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts with the system display metrics rather than this activity's resources; the int
        // cast truncates toward zero.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Sets the path on mVideoView, attaches error, completion, prepared and info listeners, then
     * calls start(). In this class it is called only from initThings. An empty string returns
     * before the player is touched.
     */
    void playVideo(String uri) {
        Log.e("TAG", uri);
        EditText uriEditText = (EditText) findViewById(R.id.url);
        if (Objects.equals(uri, "")) {
            return;
        }
        mVideoView.setVideoPath(uri);
        mVideoView.requestFocus();
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Stops the rate timer and swaps the spinner for a "click to refresh" prompt.
                // Tapping the prompt reloads the stream and calls start().
                loadTimer.cancel();
                hideLoading();
                // hideLoading has just hidden loadRate, so it is made visible again to carry the
                // error text.
                loadRate.setVisibility(View.VISIBLE);
                loadReload.setVisibility(View.VISIBLE);
                loadReload.setText(R.string.click_refresh);

                Resources resources = getResources();
                int resourceId = 0;
                if (what == MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK) {
                    resourceId = resources.getIdentifier("VideoView_error_text_invalid_progressive_playback", "string", getContext().getPackageName());
                } else {
                    resourceId = resources.getIdentifier("VideoView_error_text_unknown", "string", getContext().getPackageName());
                }
                // Error code MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK shows
                // video_cannot_play; every other code shows livebroadcast_abnormal.
                if (what == MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK) {
                    loadRate.setText(R.string.video_cannot_play);
                } else {
                    loadRate.setText(R.string.livebroadcast_abnormal);
                }
                return false;
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Completion reuses the rate text to say the broadcast is over; the spinner is not
                // touched here.
                if (loadRate != null) {
                    loadRate.setVisibility(View.VISIBLE);
                    loadRate.setText(R.string.live_broadcast_over);
                }
            }
        });
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                // Once prepared, the byte-sampling display stops, the back layout turns
                // transparent, and the spinner and rate text are hidden.
                loadTimer.cancel();
                linearBack.setBackgroundResource(R.color.transparent);
                hideLoading();
                mp.setPlaybackSpeed(1.0f);
            }
        });
        mVideoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Returns true for every info code, marking each event as handled.
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        // Buffering start pauses and shows the spinner only while playing;
                        // buffering end always calls start() and hides the spinner.
                        if (mVideoView.isPlaying()) {
                            mVideoView.pause();
                            showLoading();
                        }
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        mVideoView.start();
                        hideLoading();
                        break;
                    case MediaPlayer.MEDIA_INFO_DOWNLOAD_RATE_CHANGED:
                        // Shows the player's extra value directly as the rate, replacing any value
                        // the timer wrote.
                        loadRate.setText(extra + "kb/s" + "  ");
                        break;
                }
                return true;
            }
        });

        mVideoView.start();
    }

    public HolderPresenter newPresenter() {
        return new HolderPresenter();
    }

    /**
     * The rate text is shown and hidden together with the spinner. hideLoading therefore also
     * hides error text, which the error listener compensates for.
     */
    public void showLoading() {

        loadRate.setVisibility(View.VISIBLE);
        avi.show();
    }

    /**
     * The base class receives the HolderPresenter built by newPresenter.
     */
    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    public void hideLoading() {
        loadRate.setVisibility(View.GONE);
        avi.hide();
    }


    /**
     * Clears the introduction WebView's history and its cache including disk files, loads
     * about:blank and pauses timers. WebView.pauseTimers acts process-wide, pausing JavaScript
     * timers for every WebView in the app. onDestroy calls this only after checking that the
     * fragment and its WebView are non-null.
     */
    public void releaseWebView() {
        introFragment.getWebView().removeAllViews();
        if (introFragment.getWebView() != null) {
            introFragment.getWebView().clearHistory();
            introFragment.getWebView().clearCache(true);
            introFragment.getWebView().loadUrl("about:blank");
            introFragment.getWebView().freeMemory();
            introFragment.getWebView().pauseTimers();
        }
    }

    @Override
    public void initListeners() {
        // In landscape the left image only rotates back to portrait; in portrait it closes the
        // screen.
        img_left.setOnClickListener(view -> {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                finishActivity();
            }
        });

        // Requests the opposite of the current orientation.
        ivswitch.setOnClickListener(view -> {
            int isLandscape = getResources().getConfiguration().orientation;
            setRequestedOrientation(isLandscape == Configuration.ORIENTATION_LANDSCAPE
                    ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        });

        loadReload.setOnClickListener(view -> {
            // Reloads the stream on the existing view. The loading timer is not restarted, so rate
            // text comes only from info events.
            if (mVideoView == null) return;
            loadReload.setVisibility(View.GONE);
            mVideoView.setVideoPath(videoUrl);
            mVideoView.start();
            showLoading();
        });

        // Opens a share dialog with a fixed page link, title and text.
        ivShare.setOnClickListener(view -> {
            new ShareDialog(this,"http://api.company.example/H5/zhibo_tjxj.html","铁军行疆","在你身边,为爱远见,我们在路上!","").show();
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        // onResume and onDestroy use rotationObserver without a null check, so it is created
        // first.
        rotationObserver = new RotationObserver(new Handler());
        Vitamio.isInitialized(getApplicationContext());
        // Keeps the display awake while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        ScreenRotateUtil mOrientationUtils = ScreenRotateUtil.getInstance(this);
        // Started here and stopped in onDestroy.
        mOrientationUtils.start(this);
        Bundle bundle = getIntent().getExtras();

        // Without extras, the rate timer never starts and nothing plays. With extras but no "url"
        // key, playVideo receives null.
        if (bundle != null) {
            loadTimer.start();
            videoUrl = bundle.getString("url");
            playVideo(videoUrl);
        }

        // Posted so it runs after this method returns, by which time setupWithViewPager has
        // created the tab views it resizes.
        tabLayout.post(() -> setIndicatorPadding(tabLayout, 30, 30));
        // With three pages and a limit of 2, all three fragments stay alive from any position, so
        // the WebView and wall survive swiping.
        viewPager.setOffscreenPageLimit(2);

        introFragment = new RidingIntroductionFragment();

        wallFragment = new WallFragment();

        // List order sets the pager positions: 0 is the introduction with the stream url, 1 the
        // message wall, 2 the riding list.
        ArrayList<FragmentTabItem> items = new ListBuilder<FragmentTabItem>()
                .add(new FragmentTabItem(getString(R.string.chat),
                        introFragment, new BundleBuilder().putString("url", videoUrl).getBundle()))
                .add(new FragmentTabItem(getString(R.string.message_wall),
                        wallFragment, new BundleBuilder().getBundle()))
                .add(new FragmentTabItem(getString(R.string.ride_down),
                        new RidingListFragment(), new BundleBuilder().getBundle())).getItems();




        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), items);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);


        //留言进度刷新
        addRxBus(RxBus.getInstance()
                .toObservable(EventMessage.class)
                .subscribe(event -> {
                    // Only events with code 2027 refresh the wall, through its presenter cast to
                    // WallPresenter.
                    if (event.code == 2027) {
                        TrainAnswers answer = (TrainAnswers) event.data;
                        if (wallFragment != null) {
                            ((WallPresenter) wallFragment.presenter).refresh();
                        }
                    }
                }, Throwable::printStackTrace));
    }



    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Landscape stretches the video to fill both dimensions. Portrait sets the height to 200
        // dp and keeps the current width, which is MATCH_PARENT if landscape set it.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mVideoView != null) {
                CenterLayout.LayoutParams lp = (CenterLayout.LayoutParams) mVideoView.getLayoutParams();
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                mVideoView.setLayoutParams(lp);
            }
        } else {
            CenterLayout.LayoutParams lp = (CenterLayout.LayoutParams) mVideoView.getLayoutParams();
            lp.height = DensityUtils.dp2px(this, 200.0F);
            mVideoView.setLayoutParams(lp);
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        // Stops the orientation helper, releases the introduction WebView, cancels the rate timer
        // and unregisters the rotation observer.
        super.onDestroy();
        ScreenRotateUtil mOrientationUtils = ScreenRotateUtil.getInstance(this);
        mOrientationUtils.stop();

        if (introFragment != null) {
            if (introFragment.getWebView() != null) {
                releaseWebView();
            }
        }
        if (loadTimer != null) {
            loadTimer.cancel();
        }
        rotationObserver.unregister();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In landscape, back only returns to portrait and returns true so default handling is
        // skipped. In portrait, finishActivity runs and the event still goes on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return true;
            } else {
                finishActivity();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Set in onPause and never cleared. After the first pause, every later onResume restarts
     * playback and shows the spinner.
     */
    private boolean paused = false;

    @Override
    protected void onPause() {
        super.onPause();
        // Marks that a pause happened so onResume restarts playback.
        paused = true;
        if (mVideoView != null) {
            mVideoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers on every resume, while unregistering happens only in onDestroy.
        rotationObserver.register();
        // On the first resume paused is still false, so playback started in initThings is not
        // started again.
        if (paused && mVideoView != null) {
            mVideoView.start();
            showLoading();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_riding;
    }

    @Override
    protected void setStatusBar() {
        // Makes the status bar translucent with alpha 1, passing mVideoView as the view to offset
        // below it.
        StatusBarUtil.setTranslucentForImageView(this, 1, mVideoView);
    }

    /**
     * Watches the system ACCELEROMETER_ROTATION setting without descendant URIs. onChange only
     * calls super, so a change has no further effect here.
     */
    private class RotationObserver extends ContentObserver {
        ContentResolver mResolver;

        public RotationObserver(Handler handler) {
            super(handler);
            // Captures the activity's ContentResolver, which register and unregister share.
            mResolver = getContentResolver();
        }

        //屏幕旋转设置改变时调用
        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
        }

        public void register() {
            mResolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
        }

        public void unregister() {
            mResolver.unregisterContentObserver(this);
        }
    }
}
