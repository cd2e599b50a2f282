/*
 * Extends MyVideoView with an overlay of portrait controls (back, zoom, pause, start and end time)
 * inflated once and added on demand; showVerticalView attaches it and removes it after five
 * seconds, while removeVerticalView detaches it at once. Back and zoom taps are forwarded to an
 * optional OnVerticalClickListenr.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylefen.ant.R;

public class WrapViewView extends MyVideoView {

    /**
     * Inflated without a parent, so it belongs to no view until showVerticalView adds it; its
     * getParent() result is how attachment is tracked.
     */
    private View verticalView;
    private OnVerticalClickListenr onVerticalClickListenr;
    private ImageView ivPause;
    private TextView tvStartTime;
    private TextView tvEndTime;

    public WrapViewView(Context context) {
        this(context, null);
    }

    public WrapViewView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WrapViewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initChild();
    }


    private void initChild() {
        verticalView = View.inflate(getContext(), R.layout.layout_vertical, null);
        View ivBack = verticalView.findViewById(R.id.iv_back);
        ivPause = verticalView.findViewById(R.id.iv_pause);
        tvStartTime = verticalView.findViewById(R.id.tv_start_time);
        tvEndTime = verticalView.findViewById(R.id.tv_end_time);
        // The listener field is read at click time rather than captured, so a listener set after
        // construction still receives the taps; with none set, taps are ignored.
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onVerticalClickListenr != null) {
                    onVerticalClickListenr.onBackClick();
                }
            }
        });
        verticalView.findViewById(R.id.iv_zoom).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onVerticalClickListenr != null) {
                    onVerticalClickListenr.onZoomClick();
                }
            }


        });
        ivPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });



    }

    /**
     * Detaches the overlay from whichever view currently holds it and does nothing when it is not
     * attached.
     */
    public void removeVerticalView(){
        ViewGroup parent = (ViewGroup) verticalView.getParent();
        if (parent != null){
            parent.removeView(verticalView);
        }
    }

    /**
     * Adding is skipped while the overlay already has a parent, because adding a view that has one
     * throws IllegalStateException. The removal is posted on this view to run 5000 ms later.
     */
    public void showVerticalView() {
        if (verticalView.getParent() == null) {
            addView(verticalView);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    removeView(verticalView);
                }
            }, 5000);
        }
    }

    public void showHorizontalView() {

    }

    public void setOnVerticalClickListenr(OnVerticalClickListenr onVerticalClickListenr) {
        this.onVerticalClickListenr = onVerticalClickListenr;
    }

    public interface OnVerticalClickListenr {

        void onBackClick();

        void onZoomClick();

        void onPauseClick();


    }
}
