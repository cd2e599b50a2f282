// Stand-in for the ycj VideoPlayModule's ManualPlayer: no decoder, so it only keeps the uri and a clock-driven play position (duration unknown, 0).
package chuangyuan.ycj.videolibrary.video;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import chuangyuan.ycj.videolibrary.listener.VideoInfoListener;
import chuangyuan.ycj.videolibrary.widget.VideoPlayerView;

public class ManualPlayer {
    private VideoInfoListener videoInfoListener;
    private String uri;
    /** Position in ms when playback last paused or was set. */
    private long position;
    /** elapsedRealtime when playback (re)started, or -1 while not playing. */
    private long playingSince = -1;
    private boolean started;

    public ManualPlayer(Activity activity, VideoPlayerView playerView) {
    }

    public void setPlayUri(String uri) {
        this.uri = uri;
    }

    /** Where playback starts, in ms. */
    public void setPosition(long position) {
        this.position = position;
        if (playingSince >= 0) {
            playingSince = SystemClock.elapsedRealtime();
        }
    }

    public void setVideoInfoListener(VideoInfoListener videoInfoListener) {
        this.videoInfoListener = videoInfoListener;
    }

    public void startPlayer() {
        started = true;
        play();
        // As the player it stands for, it tells of the start once ready, after this call returns (callers set the listener after it).
        new Handler(Looper.getMainLooper()).post(() -> {
            if (videoInfoListener != null && started) {
                videoInfoListener.onPlayStart();
            }
        });
    }

    public long getCurrentPosition() {
        return playingSince < 0 ? position : position + SystemClock.elapsedRealtime() - playingSince;
    }

    public long getDuration() {
        return 0;
    }

    public void onResume() {
        if (started) {
            play();
        }
    }

    public void onPause() {
        if (playingSince >= 0) {
            position = getCurrentPosition();
            playingSince = -1;
            if (videoInfoListener != null) {
                videoInfoListener.isPlaying(false);
            }
        }
    }

    public void onDestroy() {
        onPause();
        started = false;
    }

    /** True: there is no full screen to leave, so the caller may go back. */
    public boolean onBackPressed() {
        return true;
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    private void play() {
        if (playingSince < 0) {
            playingSince = SystemClock.elapsedRealtime();
            if (videoInfoListener != null) {
                videoInfoListener.isPlaying(true);
            }
        }
    }
}
