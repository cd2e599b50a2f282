/*
 * Inflates a loading layout into this LinearLayout and exposes its wave view and empty-state image
 * through getters; callers configure both children themselves.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.widget.wave.WaveWaveView;

public class WaveLoadingView extends LinearLayout {

    private ParentView view;
    private ImageView tEmptyImageIcon;
    private WaveWaveView wavewave;

    public WaveLoadingView(Context context) {
        this(context, null);
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Keeps the context as a ParentView only when it implements that interface, leaving the
        // field null otherwise.
        if (context instanceof ParentView) {
            view = (ParentView) context;
        }
        // The children are looked up only after inflation attaches them to this view; before it,
        // findViewById would return null.
        inflate(context, R.layout.widget_wave_loading, this);

        wavewave = findViewById(R.id.wavewave);
        tEmptyImageIcon = findViewById(R.id.t_emptyImageIcon);

    }

    public WaveWaveView getWavewave() {
        return wavewave;
    }

    public ImageView gettEmptyImageIcon() {
        return tEmptyImageIcon;
    }
}
