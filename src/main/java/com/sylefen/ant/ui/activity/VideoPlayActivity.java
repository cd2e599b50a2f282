/*
 * Plays one video from a URL passed in the launch extras. A cover image and a loading spinner stay
 * up until one second after playback starts. initThings first stops any audio the App singleton is
 * still playing, then builds a ManualPlayer around the bound VideoPlayerView. The lifecycle
 * callbacks forward pause, resume and destroy to that player, and a save icon opens
 * SaveVideoDialog for the same URL.
 */
package com.sylefen.ant.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.video.ManualPlayer;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.sylefen.ant.App;
import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.sylefen.ant.ui.mvp.presenter.VideoPlayPresenter;
import com.sylefen.ant.ui.mvp.view.PwdMarkerView;
import com.sylefen.ant.ui.widget.dialog.SaveVideoDialog;
import com.sylefen.ant.ui.windowsbase.TrackerService;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.image.ImageLoader2;
import com.jaeger.library.StatusBarUtil;
import com.wang.avi.AVLoadingIndicatorView;

public class VideoPlayActivity extends BaseMvpActivity implements PwdMarkerView {
    @BindView(R.id.videoPlayerView)
    VideoPlayerView videoPlayerView;
    @BindView(R.id.iv_save)
    ImageView ivsave;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.clickrea)
    FrameLayout clickrea;
    @BindView(R.id.avi)
    AVLoadingIndicatorView avi;
    @BindView(R.id.lay_load)
    FrameLayout layload;

    /**
     * Message what 0 hides the loading overlay and stops the spinner; what 1 restarts playback and
     * needs player to be set. The Handler uses the main looper, because fields are initialized
     * while the activity is constructed on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    layload.setVisibility(View.GONE);
                    avi.hide();
                    break;
                case 1:
                    player.startPlayer();
                    break;
            }
            super.handleMessage(msg);
        }
    };
    private ManualPlayer player;
    private int currentPosition;
    private String url;

    /**
     * The listener is attached after startPlayer is called, and only onPlayStart acts on its
     * callbacks.
     */
    private void playVideo(String url) {
        player = new ManualPlayer(this, videoPlayerView);
        videoPlayerView.setVisibility(View.VISIBLE);
        player.setPlayUri(url);
        player.startPlayer();
        player.setVideoInfoListener(new VideoInfoListener() {
            @Override
            public void onPlayStart() {
                if (imgBg != null) {
                    // Hides the overlay 1000 ms after playback starts. The imgBg check skips this
                    // once the views are unbound.
                    handler.sendEmptyMessageDelayed(0, 1000);
                }
            }

            @Override
            public void onPlayEnd() {

            }

            @Override
            public void onLoadingChanged() {

            }

            @Override
            public void onPlayerError(@Nullable ExoPlaybackException e) {

            }

            @Override
            public void isPlaying(boolean playWhenReady) {

            }
        });
    }

    /**
     * 暂停音频播放
     */
    public void stopAudioService() {
        // Acts only when the App flag says audio is playing and both the saved news and its player
        // exist. Clearing both fields afterward makes a second call do nothing.
        if (App.getInstance().isaudio&&App.getInstance().audioSaveNews!=null&&App.getInstance().audioSaveNews.audioplayer!=null){
            // The tracker service receives the close command before the audio player itself is
            // stopped.
            startService(new Intent(getApplication(), TrackerService.class).putExtra(TrackerService.COMMAND, TrackerService.COMMAND_CLOSE));
            App.getInstance().audioSaveNews.audioplayer.stop();
            App.getInstance().audioSaveNews = null;
            App.getInstance().isaudio = false;
        }
    }

    public VideoPlayPresenter newPresenter() {
        return new VideoPlayPresenter();
    }

    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public void initListeners() {
        ivsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SaveVideoDialog dialog = new SaveVideoDialog(getContext(), url, "1");
                dialog.show();
            }
        });
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        Bundle bundle = getIntent().getExtras();
        // Runs before the extras check, so audio stops even when no video will be played.
        stopAudioService();
        if (bundle != null) {
            ImageLoader2.loadImage(VideoPlayActivity.this, bundle.getString("imagesurl"), imgBg);
            avi.show();
            currentPosition = bundle.getInt("current");
            // Reads from the same extras bundle as the bundle variable above.
            url = getIntent().getExtras().getString("url");
            playVideo(url);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Reapplies the fully transparent status bar over the player after a rotation or other
        // configuration change, as setStatusBar does at startup.
        StatusBarUtil.setTranslucentForImageView(this, 0, videoPlayerView);
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // player stays null when the intent had no extras, which is why each lifecycle hook checks
        // it first.
        if (player != null) {
            player.onDestroy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            player.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (player != null) {
            player.onResume();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        // Alpha 0 leaves the status bar fully transparent over videoPlayerView.
        StatusBarUtil.setTranslucentForImageView(this, 0, videoPlayerView);
    }
}
