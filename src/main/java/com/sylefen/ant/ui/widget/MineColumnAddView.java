/*
 * Shows a lesson's attachment: setType chooses whether the sound row or the video cover is
 * visible. The sound row plays the URL from setSoundData when the play mark is tapped. Playback
 * runs over mediaPlayer and preparing: the first tap creates and prepares a player asynchronously,
 * later taps pause or resume it, and the frame animation and play icon follow. setSoundData
 * discards any player, so the next tap starts again from the new URL.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.io.IOException;

/**
 * The attachment of a column lesson being written: nothing for a text lesson (type "1"), a sound
 * player for an audio lesson ("2"), the video's cover for a video lesson ("3").
 */
public class MineColumnAddView extends BaseLinearLayout {

    private LinearLayout linearSound;
    private ImageView imagePlay;
    private ImageView imageAnim;
    private TextView tvTime;
    private ImageView imageVideo;
    private MediaPlayer mediaPlayer;
    private AnimationDrawable frameAnim;
    private String soundUrl;
    /**
     * True only between prepareAsync and the prepared or error callback. Taps in that window are
     * ignored.
     */
    private boolean preparing;

    public MineColumnAddView(Context context) {
        this(context, null);
    }

    public MineColumnAddView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MineColumnAddView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.widget_app_column_add, this);
        linearSound = findViewById(R.id.linear_sound);
        imagePlay = findViewById(R.id.image_play);
        imageAnim = findViewById(R.id.image_anim);
        tvTime = findViewById(R.id.tv_time);
        imageVideo = findViewById(R.id.image_video);
        imagePlay.setOnClickListener(v -> togglePlay());
    }

    public void setType(String type) {
        // Any type other than "2" or "3", including "1" and null, hides both the sound row and the
        // video cover.
        linearSound.setVisibility("2".equals(type) ? View.VISIBLE : View.GONE);
        imageVideo.setVisibility("3".equals(type) ? View.VISIBLE : View.GONE);
    }

    /**
     * The recorded sound and when it was made; it plays on a tap of the play mark.
     */
    public void setSoundData(String url, String addTime) {
        // Releasing the old player makes the next tap build a new one for the new URL instead of
        // replaying the old sound.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        preparing = false;
        soundUrl = url;
        tvTime.setText(addTime);
        imagePlay.setImageResource(R.drawable.paly);
    }

    public void setVideoData(Context context, String videoUrl) {
        ImageLoader2.loadImage(context, videoUrl, imageVideo);
    }

    public AnimationDrawable getFrameAnim() {
        return frameAnim;
    }

    public MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    private void togglePlay() {
        // A playing sound is paused, not released, so the next tap resumes it through startPlay.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            frameAnim.stop();
            imagePlay.setImageResource(R.drawable.paly);
            return;
        }
        // Taps during preparation return early, so a second player is never created for the same
        // load.
        if (preparing) {
            return;
        }
        if (mediaPlayer == null) {
            if (soundUrl == null) {
                return;
            }
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(soundUrl);
            } catch (IOException e) {
                // If the source is rejected, the new player is released and the view is ready for
                // another tap.
                e.printStackTrace();
                mediaPlayer.release();
                mediaPlayer = null;
                return;
            }
            mediaPlayer.setOnCompletionListener(mp -> {
                frameAnim.stop();
                imagePlay.setImageResource(R.drawable.paly);
            });
            // An error during preparation drops the player so the next tap retries, and returning
            // true keeps the completion callback from firing. An error after preparation returns
            // false and keeps the player.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                if (!preparing) {
                    return false;
                }
                preparing = false;
                mp.release();
                mediaPlayer = null;
                return true;
            });
            mediaPlayer.setOnPreparedListener(mp -> {
                preparing = false;
                // Left for the next tap when the screen was left while the sound loaded.
                if (getWindowVisibility() == VISIBLE) {
                    startPlay();
                }
            });
            // preparing is set before prepareAsync, so the prepared and error callbacks always
            // find it true.
            preparing = true;
            mediaPlayer.prepareAsync();
            return;
        }
        startPlay();
    }

    private void startPlay() {
        // A new animation drawable is fetched on every start, and the pause and completion
        // handlers stop the one started last. getFrameAnim returns null until the first start.
        frameAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.bullet_anim);
        imageAnim.setBackground(frameAnim);
        // A player that was paused continues from where it stopped.
        mediaPlayer.start();
        frameAnim.start();
        imagePlay.setImageResource(R.drawable.palystop);
    }
}
