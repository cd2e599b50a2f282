/*
 * A menu screen whose buttons each start a player activity and pass an int under the "media" key.
 * The audio and video player activities are told apart by the target class, and each launch by
 * that number. The listeners are instance fields, so they are already built when onCreate attaches
 * them.
 */
package com.sylefen.ant.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.sylefen.ant.R;

public class MediaPlayerDemo extends Activity {
    private Button localVideoButton;
    private Button surfaceButton;
    private Button streamVideoButton;
    private Button localAudioButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mediaplayer_1 must contain all four button ids, or findViewById returns null and
        // setOnClickListener throws.
        setContentView(R.layout.mediaplayer_1);
        localAudioButton = (Button) findViewById(R.id.localaudio);
        // localAudioListener is declared below onCreate but, as a field initializer, is assigned
        // during construction, before onCreate runs.
        localAudioButton.setOnClickListener(localAudioListener);
        localVideoButton = (Button) findViewById(R.id.localvideo);
        localVideoButton.setOnClickListener(localVideoListener);
        surfaceButton = (Button) findViewById(R.id.localvideo_setsurface);
        surfaceButton.setOnClickListener(surfaceListener);
        streamVideoButton = (Button) findViewById(R.id.streamvideo);
        streamVideoButton.setOnClickListener(streamVideoListener);


    }

    private View.OnClickListener localAudioListener = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            Intent intent = new Intent(getApplication(), MediaPlayerDemo_Audio.class);
            // The "media" value tells apart launches that target the same class: 1 and 3 both go
            // to MediaPlayerDemo_Audio.
            intent.putExtra("media", 1);
            startActivity(intent);
        }
    };

    private View.OnClickListener audioListener = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            Intent intent = new Intent(getApplication(), MediaPlayerDemo_Audio.class);
            intent.putExtra("media", 3);
            startActivity(intent);
        }
    };

    private View.OnClickListener localVideoListener = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            Intent intent = new Intent(MediaPlayerDemo.this, MediaPlayerDemo_Video.class);
            // 4 and 5 both open MediaPlayerDemo_Video; only this number separates a local video
            // from a stream.
            intent.putExtra("media", 4);
            startActivity(intent);
        }
    };

    private View.OnClickListener streamVideoListener = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            Intent intent = new Intent(MediaPlayerDemo.this, MediaPlayerDemo_Video.class);
            intent.putExtra("media", 5);
            startActivity(intent);
        }
    };

    private View.OnClickListener surfaceListener = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            Intent intent = new Intent(MediaPlayerDemo.this, MediaPlayerDemo_setSurface.class);
            // The surface demo gets 7, which no other listener here uses.
            intent.putExtra("media", 7);
            startActivity(intent);
        }
    };
}
