/*
 * Plays a voice clip from a URL with a play/pause button, a frame animation while playing, and the
 * clip length in seconds. setData prepares a MediaPlayer and arms the button. The button toggles
 * playback using the flag field, and the completion listener resets the button when the clip ends.
 * start and stop drive only the frame animation, not the player.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;
import com.zhy.autolayout.AutoLinearLayout;

import java.io.IOException;

@SuppressWarnings("ALL")
public class ConditionSoundView extends AutoLinearLayout {

    private ImageView soundplay;
    private ImageView soundamin;
    private TextView soundtime;
    private ParentView view;
    private MediaPlayer mediaPlayer;
    /**
     * True while the clip is idle or paused, so the next tap starts playback; false while it
     * plays.
     */
    private boolean flag = true;
    /**
     * Rebuilt on every tap of the play button; start and stop act on whichever instance is
     * current.
     */
    AnimationDrawable frameAnim;

    public ConditionSoundView(Context context) {
        this(context, null);
    }

    public ConditionSoundView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConditionSoundView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }


    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.widget_condition_sound, this);
        soundplay = (ImageView) findViewById(R.id.sound_iv);
        soundamin = (ImageView) findViewById(R.id.soundamin_tv);
        soundtime = (TextView) findViewById(R.id.soundtime_tv);
        setBackgroundResource(R.drawable.bg_video_paly);
    }

    public void setData(String soundurl) {
        // Each call makes a new MediaPlayer. prepareAsync() reads the source in the background,
        // and the length is shown once the player is prepared.
        if (mediaPlayer != null) {
            // The old player is released before a new one is made, and the button and animation
            // return to their idle state.
            mediaPlayer.release();
            flag = true;
            soundplay.setImageResource(R.drawable.paly);
            stop();
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(soundurl);
            mediaPlayer.setOnPreparedListener(mp -> {
                String soundtime1;
                // Duration in milliseconds is rounded down to whole seconds: 7400 ms becomes 7 and
                // shows as "07''", and 12000 ms shows as "12''".
                int currentTime = (int) Math.floor(mp.getDuration() / 1000.0);
                if (currentTime < 10) {
                    soundtime1 = "0" + currentTime + "''";
                } else {
                    soundtime1 = "" + currentTime + "''";
                }
                soundtime.setText(soundtime1);
            });
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        soundplay.setOnClickListener(v -> {
            //通过AnimationDrawable 类来获得动画帧资源文件
            frameAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.bullet_anim);
            //使用setBackgroundDrawable()方法将动画要展示的View的背景设置为该帧动画资源
            soundamin.setBackgroundDrawable(frameAnim);

            // Starting swaps the icon to the stop image and runs the animation; an exception from
            // start is only logged, and flag stays false.
            if (flag) {
                flag = false;
                try {
                    mediaPlayer.start();
                    soundplay.setImageResource(R.drawable.palystop);
                    start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Set on each start so that the end of the clip restores the play icon, stops the
                // animation and re-arms the flag.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        soundplay.setImageResource(R.drawable.paly);
                        stop();
                        flag = true;
                    }
                });
            } else {
                flag = true;
                // The player is paused only if it is actually playing, while flag is reset either
                // way.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    stop();
                    soundplay.setImageResource(R.drawable.paly);
                }
            }
        });

    }

    protected void start() {
        //启动动画
        if (null != frameAnim && !frameAnim.isRunning()) {
            frameAnim.start();
        }
    }

    protected void stop() {
        //停止动画
        if (null != frameAnim && frameAnim.isRunning()) {
            frameAnim.stop();
        }
    }

}
