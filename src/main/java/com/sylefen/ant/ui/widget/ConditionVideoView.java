package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sylefen.ant.R;
import com.tellelia.utils.image.ImageLoader2;
import com.tellelia.widget.baseview.BaseLinearLayout;

/**
 * Cover of a video post with a play mark; callers open the player from getFrameLayout().
 */
public class ConditionVideoView extends BaseLinearLayout {

    private FrameLayout frameLayout;
    private ImageView imageCover;

    public ConditionVideoView(Context context) {
        this(context, null);
    }

    public ConditionVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConditionVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.widget_app_condition_video, this);
        frameLayout = findViewById(R.id.frame);
        imageCover = findViewById(R.id.image_cover);
    }

    /**
     * Shows the frame of the video at url as its cover; a null url leaves the cover empty.
     */
    public void setData(String url, Context context) {
        if (url == null) {
            imageCover.setImageDrawable(null);
            return;
        }
        ImageLoader2.loadImage(context, url, imageCover);
    }

    public FrameLayout getFrameLayout() {
        return frameLayout;
    }
}
