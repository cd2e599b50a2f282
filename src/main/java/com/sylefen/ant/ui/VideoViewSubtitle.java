/*
 * Plays a fixed local video in a VideoView and shows subtitles from a separate file in a TextView.
 * Once the player is prepared, the subtitle file is attached and timed text is switched on. From
 * then on, each text cue reaches the timed-text listener and replaces the TextView's text. The
 * playback position is saved in onPause and restored in onResume, and changeLayout steps the video
 * through layout modes 0 to 3.
 */
package com.sylefen.ant.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sylefen.ant.R;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.Vitamio;
import io.vov.vitamio.widget.VideoView;

public class VideoViewSubtitle extends Activity {
  private VideoView videoView;
  private TextView subtitleView;
  /**
   * Position saved on pause. A value of 0 means there is nothing to restore, so a pause at the
   * very start is not restored.
   */
  private long lastPosition = 0;
  private String videoPath = "";
  private String subtitlePath = "";
  /**
   * Current layout mode, kept in the range 0..3 by changeLayout.
   */
  private int layoutMode=0;
  // Cycles through the four video layout modes
  public void changeLayout(View v){
    // The mode wraps after 3: from 3 the next value is 0, so four calls bring it back to where it
    // started.
    layoutMode++;
    if (layoutMode==4){
      layoutMode=0;
    }
    switch (layoutMode){
      case 0:
        layoutMode=0;
        break;
      case 1:
        layoutMode=1;
        break;
      case 2:
        layoutMode=2;
        break;
      case 3:
        layoutMode=3;
        break;
    }


    videoView.setVideoLayout(layoutMode, 0);
  }
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    Vitamio.isInitialized(getApplicationContext());
    setContentView(R.layout.subtitle2);

    videoView = (VideoView) findViewById(R.id.surface_view);
    subtitleView = (TextView) findViewById(R.id.subtitle_view);
    videoPath = "/sdcard/out.ts";
    subtitlePath = "/sdcard/out.ass";
    if (videoPath == "") {
      Toast.makeText(this, "Please edit VideoViewSubtitle Activity, " + "and set path" + " variable to your media file URL/path",
          Toast.LENGTH_LONG).show();
      return;
    } else {
      videoView.setVideoPath(videoPath);
      videoView.requestFocus();
      videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
          mediaPlayer.setPlaybackSpeed(1.0f);
          // The subtitle source is added only after preparation, and timed text is enabled right
          // after it.
          videoView.addTimedTextSource(subtitlePath);
          videoView.setTimedTextShown(true);
        }
      });

      videoView.setOnTimedTextListener(new MediaPlayer.OnTimedTextListener() {
        @Override
        public void onTimedText(String text) {
          subtitleView.setText(text);
        }

        // Bitmap subtitle updates are ignored, so only text cues appear in the TextView.
        @Override
        public void onTimedTextUpdate(byte[] pixels, int width, int height) {
        }
      });
    }
  }

  @Override
  protected void onPause() {
    // The position is captured before playback stops, so the video can resume from the same point.
    lastPosition = videoView.getCurrentPosition();
    videoView.stopPlayback();
    super.onPause();
  }

  @Override
  protected void onResume() {
    // Seeks only when a position was saved, then clears it so that a later resume without a new
    // pause does not seek again.
    if (lastPosition > 0) {
      videoView.seekTo(lastPosition);
      lastPosition = 0;
    }
    super.onResume();
    // start runs on every resume, including the first one after onCreate has set the path.
    videoView.start();
  }
}
