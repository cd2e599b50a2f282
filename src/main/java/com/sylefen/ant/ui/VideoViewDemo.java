/*
 * Starts playing one fixed stream in a Vitamio VideoView as soon as the screen is created, and
 * sets normal playback speed once the player reports it is prepared.
 */
package com.sylefen.ant.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.sylefen.ant.R;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.Vitamio;
import io.vov.vitamio.widget.VideoView;

public class VideoViewDemo extends Activity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Vitamio.isInitialized(getApplicationContext());
    setContentView(R.layout.videoview);
    startPlayback();
  }

  void startPlayback() {
    EditText urlText = (EditText) findViewById(R.id.url);
    String path = "rtmp://media.example/v/stream";
    VideoView mVideoView = (VideoView) findViewById(R.id.surface_view);

    // The empty-path branch shows a toast and returns without touching the view. With the fixed
    // path assigned above, the playback branch runs.
    if (path == "") {
      Toast.makeText(this, "Please edit VideoViewDemo Activity, " + "and set path" + " variable to your media file URL/path",
          Toast.LENGTH_LONG).show();
      return;
    } else {
        mVideoView.setVideoPath(path);
        mVideoView.requestFocus();
        // The speed is set on the player handed to the prepared callback. start below is called
        // without waiting for that callback.
        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
          @Override
          public void onPrepared(MediaPlayer mediaPlayer) {
            mediaPlayer.setPlaybackSpeed(1.0f);
          }
        });
        mVideoView.start();
    }
  }
}
