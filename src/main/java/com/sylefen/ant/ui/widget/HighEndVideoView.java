/*
 * A VideoView whose size follows the space its parent offers rather than the video's aspect ratio.
 * The key and prepared-listener overrides only delegate to VideoView.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.VideoView;

public class HighEndVideoView extends VideoView {
    public HighEndVideoView(Context context) {
        super(context);
    }

    public HighEndVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HighEndVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // getDefaultSize returns the spec size for EXACTLY and AT_MOST and 0 for UNSPECIFIED, so
        // the video can be stretched to fill the offered area.
        int Width = getDefaultSize(0, widthMeasureSpec);
        int Height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(Width, Height);
    }
    @Override
    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        super.setOnPreparedListener(l);
    }
}
