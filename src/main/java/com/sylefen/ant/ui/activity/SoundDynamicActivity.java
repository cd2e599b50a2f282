/*
 * A press on the record button starts a MediaRecorder that writes AMR narrow-band audio into a new
 * file in the external cache directory. The release stops it, measures the elapsed whole seconds,
 * and then either shows the fail message or hands the file on. The recorder, file and start time
 * are shared between the two touch events. A null recorder means nothing is recording, so the
 * release handler can return early and onDestroy can release whatever is still open.
 */
package com.sylefen.ant.ui.activity;

import android.annotation.SuppressLint;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.base.BaseMvpActivity;
import com.tellelia.base.presenter.BasePresenter;
import com.tellelia.utils.ActivityUtils;
import com.tellelia.utils.BundleBuilder;
import com.tellelia.widget.TitleBar;

import java.io.File;
import java.io.IOException;

/**
 * Records a voice post: the record button records while it is held; on release the recording goes
 * to the post editor (ReleaseConditionsActivity) as "sound" with its length in seconds as "time",
 * and the screen closes.
 */
public class SoundDynamicActivity extends BaseMvpActivity {

    private TextView tvRecord;
    private MediaRecorder recorder;
    private File soundFile;
    /**
     * Set only after start succeeds; stopRecording subtracts it from the release time to get the
     * length.
     */
    private long startTime;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_app_sound_dynamic;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initThings(Bundle savedInstanceState) {
        ((TitleBar) findViewById(R.id.title_bar)).setView(this);
        tvRecord = (TextView) findViewById(R.id.tv_record);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initListeners() {
        // Returning true consumes the gesture, so the ACTION_UP that ends the same press is
        // delivered to this listener too.
        tvRecord.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                startRecording();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                stopRecording();
            }
            return true;
        });
    }

    private void startRecording() {
        // The millisecond timestamp in the name gives each press its own file, so an earlier
        // recording is never overwritten.
        soundFile = new File(getExternalCacheDir(), "sound_" + System.currentTimeMillis() + ".amr");
        // Source, output format, encoder and output file are set in this order before prepare,
        // which is the order MediaRecorder requires.
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(soundFile.getAbsolutePath());
        try {
            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
        } catch (IOException | RuntimeException e) {
            // On failure the recorder is released and nulled, so the ACTION_UP that follows finds
            // no recorder and returns at once.
            recorder.release();
            recorder = null;
            show(getString(R.string.fail));
        }
    }

    private void stopRecording() {
        if (recorder == null) {
            return;
        }
        // Integer division truncates, so a 1999 ms hold gives 1 second and a 999 ms hold gives 0.
        long seconds = (System.currentTimeMillis() - startTime) / 1000;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop fails when nothing was recorded yet
            seconds = 0;
        }
        recorder.release();
        recorder = null;
        // Any length under one whole second is rejected, including a stop that threw. The file
        // stays in the cache, and the screen stays open for another press.
        if (seconds < 1) {
            show(getString(R.string.fail));
            return;
        }
        // The path and the length travel as strings under "sound" and "time". The finish that
        // follows means going back from the editor does not return here.
        ActivityUtils.startActivity(getContext(), ReleaseConditionsActivity.class, new BundleBuilder()
                .putString("sound", soundFile.getAbsolutePath())
                .putString("time", String.valueOf(seconds))
                .getBundle());
        finish();
    }

    @Override
    protected void onDestroy() {
        // Covers leaving the screen while the button is still held, so the microphone is not kept
        // open.
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        super.onDestroy();
    }
}
