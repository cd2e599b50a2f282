/*
 * Plays video through a Surface built on a TextureView, scaling the picture to keep the video's
 * aspect ratio. Playback starts in startPlayback, reached from onSurfaceTextureAvailable or from
 * onResume when the texture is already there and no player exists. startPlayback resets state,
 * shows a toast and returns if mediaPath is empty. Otherwise it creates a player, attaches the
 * Surface and prepares it asynchronously. onPrepared then calls startVideoPlayback, which applies
 * the scaling transform and starts playing. onPause and onDestroy release the player, and
 * onSurfaceTextureDestroyed also releases the Surface, so each resume or new texture builds a
 * fresh player.
 */
package com.sylefen.ant.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.widget.Toast;

import com.sylefen.ant.R;

import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.Vitamio;

/**
 * 通过TextureView提供的Surface播放视频，并按视频比例缩放画面。
 */
@SuppressLint("NewApi")
public class MediaPlayerDemo_setSurface extends Activity implements TextureView.SurfaceTextureListener,
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    private static final String TAG = "MediaPlayerDemo";

    private int videoHeight;
    private int videoWidth;

    private MediaPlayer mediaPlayer;
    private Surface surface;
    private TextureView textureView;
    private boolean started = false;
    private boolean prepared = false;
    private String mediaPath;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        Vitamio.isInitialized(getApplicationContext());
        setContentView(R.layout.mediaplayer_3);
        textureView = (TextureView) findViewById(R.id.surface);
        // Playback waits for the texture; onSurfaceTextureAvailable is the normal start point.
        textureView.setSurfaceTextureListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
        resetState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After onPause the texture may still be available, so no new onSurfaceTextureAvailable
        // arrives; this restarts playback then, and the null check stops a second player being
        // made.
        if (mediaPlayer == null && textureView.isAvailable()) {
            startPlayback(textureView.getSurfaceTexture());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The player is released when the activity leaves the foreground, and onResume builds a
        // new one.
        releasePlayer();
        resetState();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Nulling the field makes releasePlayer safe to call repeatedly from onPause,
            // onDestroy and onSurfaceTextureDestroyed.
            mediaPlayer = null;
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer arg0, int percent) {
    }

    @Override
    public void onCompletion(MediaPlayer arg0) {
        Log.d(TAG, "onCompletion called");
    }

    @Override
    public void onPrepared(MediaPlayer mediaplayer) {
        Log.d(TAG, "onPrepared called");
        // Runs once prepareAsync has finished, so the video size is known when startVideoPlayback
        // reads it.
        prepared = true;
        if (prepared)
            startVideoPlayback();
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        startPlayback(surfaceTexture);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        // The player is released before the Surface it renders into.
        releasePlayer();
        if (surface != null) {
            surface.release();
            surface = null;
        }
        // Returning true lets TextureView release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
    }

    /**
     * Fits the video inside the view at its own ratio and centres it. With a 1080x1920 view and
     * 1280x720 video, the ratio is 720/1280 = 0.5625 and 1080*0.5625 = 607.5, truncated to 607.
     * Since 1920 > 607, the width limits: 1080x607 with offsets 0 and (1920-607)/2 = 656. videoW
     * must be non-zero, or the ratio becomes infinite or NaN.
     */
    private void updateTextureTransform(int videoW, int videoH) {
        int viewW = textureView.getWidth();
        int viewH = textureView.getHeight();
        double aspectRatio = (double) videoH / videoW;

        int newW;
        int newH;
        // Compares the view height with the height the video would need at full view width.
        if (viewH > (int) (viewW * aspectRatio)) {
            // limited by window width
            newW = viewW;
            newH = (int) (viewW * aspectRatio);
        } else {
            // limited by window height
            newH = viewH;
            newW = (int) (viewH / aspectRatio);
        }
        int xoff = (viewW - newW) / 2;
        int yoff = (viewH - newH) / 2;
        Log.v(TAG, "video=" + videoW + "x" + videoH + " view=" + viewW + "x" + viewH
                + " newView=" + newW + "x" + newH + " off=" + xoff + "," + yoff);

        Matrix txform = new Matrix();
        textureView.getTransform(txform);
        // The scale is relative to the view's own size, since TextureView stretches content to
        // fill the view by default.
        txform.setScale((float) newW / viewW, (float) newH / viewH);
        // postTranslate applies after the scale, so the offsets are in view pixels and centre the
        // scaled picture.
        txform.postTranslate(xoff, yoff);
        textureView.setTransform(txform);
    }

    @SuppressLint("NewApi")
    private void startPlayback(SurfaceTexture surfaceTexture) {
        // Clears the flags so every attempt starts unprepared.
        resetState();
        try {
            // Specify the path to your video file here
            mediaPath = "";
            if (mediaPath == "") {
                // Displays a toast if no media path is entered, remove this code if you have
                // edited the code to play a stream
                Toast.makeText(MediaPlayerDemo_setSurface.this, "Please edit MediaPlayerDemo_setSurface Activity," +
                        " and set the path variable to your media file path." +
                        " Your media file must be stored on sdcard.", Toast.LENGTH_LONG).show();
                return;
            }

            mediaPlayer = new MediaPlayer(this, true);
            mediaPlayer.setDataSource(mediaPath);
            // The Surface is made once per SurfaceTexture and is reused on later calls.
            if (surface == null) {
                surface = new Surface(surfaceTexture);
            }
            mediaPlayer.setSurface(surface);
            // prepareAsync returns at once; the player starts later from onPrepared, not here.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnPreparedListener(this);
            // While this activity has focus, the volume keys adjust the music stream.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
        } catch (Exception e) {
            // Any exception is only logged, so mediaPlayer may be left set but never prepared or
            // started.
            Log.e(TAG, "error: " + e.getMessage(), e);
        }
    }

    private void startVideoPlayback() {
        Log.v(TAG, "startVideoPlayback");
        // The player's reported size drives the scaling, so this must run after preparation.
        updateTextureTransform(mediaPlayer.getVideoWidth(), mediaPlayer.getVideoHeight());
        mediaPlayer.start();
    }

    private void resetState() {
        videoWidth = 0;
        videoHeight = 0;
        prepared = false;
        started = false;
    }

}
