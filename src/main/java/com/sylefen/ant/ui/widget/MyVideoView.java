/*
 * Holds a platform VideoView that fills the frame, added by the three-argument constructor that
 * the other two chain to, so every instance starts with that one child at index 0 and later
 * children draw on top of it.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * Frame holding a video surface; subclasses lay their controls over it.
 */
public class MyVideoView extends FrameLayout {

    public MyVideoView(Context context) {
        this(context, null);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addView(new VideoView(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
