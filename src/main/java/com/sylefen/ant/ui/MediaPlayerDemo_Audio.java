package com.sylefen.ant.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.Vitamio;

/**
 * Vitamio sample: plays audio, a local file ("media" 1) or a stream ("media" 3). As in the other
 * samples, the path is to be filled in by whoever runs the demo; while it is empty a hint is shown.
 */
public class MediaPlayerDemo_Audio extends Activity {

    private static final int LOCAL_AUDIO = 1;
    private MediaPlayer mediaPlayer;
    private TextView tvState;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        Vitamio.isInitialized(getApplicationContext());
        tvState = new TextView(this);
        setContentView(tvState);
        playAudio(getIntent().getIntExtra("media", LOCAL_AUDIO));
    }

    private void playAudio(int media) {
        String path = "";
        if (TextUtils.isEmpty(path)) {
            Toast.makeText(this, "Please edit MediaPlayerDemo_Audio Activity, and set the path variable to your "
                    + (media == LOCAL_AUDIO ? "media file path." : "audio stream url."), Toast.LENGTH_LONG).show();
            return;
        }
        try {
            mediaPlayer = new MediaPlayer(this, true);
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnPreparedListener(mp -> {
                tvState.setText(path);
                mp.start();
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            tvState.setText(e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
