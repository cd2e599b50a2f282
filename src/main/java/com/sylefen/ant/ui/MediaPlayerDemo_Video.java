package com.sylefen.ant.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Toast;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.Vitamio;

/**
 * Vitamio sample: plays a video on a SurfaceView, a local file ("media" 4) or a stream ("media"
 * 5). As in the other samples, the path is to be filled in by whoever runs the demo; while it is
 * empty a hint is shown.
 */
public class MediaPlayerDemo_Video extends Activity implements SurfaceHolder.Callback {

    private static final int LOCAL_VIDEO = 4;
    private MediaPlayer mediaPlayer;
    private int media;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        Vitamio.isInitialized(getApplicationContext());
        media = getIntent().getIntExtra("media", LOCAL_VIDEO);
        SurfaceView surfaceView = new SurfaceView(this);
        setContentView(surfaceView);
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        String path = "";
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(this, "Please edit MediaPlayerDemo_Video Activity, and set the path variable to your "
                    + (media == LOCAL_VIDEO ? "media file path." : "video stream url."), Toast.LENGTH_LONG).show();
            return;
        }
        try {
            mediaPlayer = new MediaPlayer(this, true);
            mediaPlayer.setDataSource(path);
            mediaPlayer.setSurface(holder.getSurface());
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
