/*
 * Plays the video at videoPath on the layout's SurfaceView and writes the subtitle lines from
 * subtitlePath into subtitle_view. Playback is tied to the surface: surfaceCreated builds and
 * prepares a new player, the prepared callback starts it and attaches the subtitle file, and
 * surfaceDestroyed releases it. Each time the surface is created again, a fresh player starts the
 * video from the beginning.
 */
package com.sylefen.ant.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.TextView;
import android.widget.Toast;

import com.sylefen.ant.R;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.Vitamio;

/**
 * Vitamio sample: plays a fixed local video on a SurfaceView with an external subtitle file, as
 * VideoViewSubtitle does with a VideoView. The subtitle text is drawn into a TextView under the
 * video.
 */
public class MediaPlayerSubtitle extends Activity implements SurfaceHolder.Callback {
    private MediaPlayer mediaPlayer;
    private TextView subtitleView;
    private String videoPath = "/sdcard/out.ts";
    private String subtitlePath = "/sdcard/out.srt";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Vitamio.isInitialized(getApplicationContext());
        setContentView(R.layout.subtitle1);
        subtitleView = (TextView) findViewById(R.id.subtitle_view);
        ((SurfaceView) findViewById(R.id.surface)).getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Built here rather than in onCreate because setSurface needs the surface, which
            // exists only once this callback fires.
            mediaPlayer = new MediaPlayer(this, true);
            mediaPlayer.setDataSource(videoPath);
            mediaPlayer.setSurface(holder.getSurface());
            // The subtitle source can be added only once the player is prepared.
            mediaPlayer.setOnPreparedListener(mp -> {
                mp.start();
                mp.addTimedTextSource(subtitlePath);
                mp.setTimedTextShown(true);
            });
            mediaPlayer.setOnTimedTextListener(new MediaPlayer.OnTimedTextListener() {
                @Override
                public void onTimedText(String text) {
                    // Each text cue replaces the previous one in the TextView; bitmap subtitle
                    // frames, which arrive through onTimedTextUpdate, are not drawn.
                    subtitleView.setText(text);
                }

                @Override
                public void onTimedTextUpdate(byte[] pixels, int width, int height) {
                }
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // If the constructor fails, mediaPlayer stays null; if a later step fails, the
            // unprepared player stays set and is still released in surfaceDestroyed.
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
