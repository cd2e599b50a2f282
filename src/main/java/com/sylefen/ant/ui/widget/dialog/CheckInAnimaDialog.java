/*
 * Shows a check-in reward: a point value as text, and a light image that spins one full turn over
 * one second. When the spin ends, the dialog closes itself through the animation listener. Tapping
 * the frame closes it earlier. Both paths use the overridden dismiss, which clears animation on
 * the root view before closing.
 */
package com.sylefen.ant.ui.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylefen.ant.R;

public class CheckInAnimaDialog extends YDialog implements Animation.AnimationListener {

    private FrameLayout frame;
    private ImageView imageLight;
    private ImageView imageMoney;
    private TextView tvPoint;
    /**
     * Shown only when it is neither 0 nor -1. The one-argument constructor leaves it at 0, so the
     * text keeps its layout value.
     */
    int point;
    View view;
    private Animation animation;

    public CheckInAnimaDialog(Context context) {
        super(context);
        setStyle(2);
    }

    public CheckInAnimaDialog(Context context, int point) {
        super(context);
        this.point = point;
        setStyle(2);
    }

    @Override
    public void dismiss() {
        // view is assigned only in initView, so this relies on initView having run before any
        // dismiss.
        view.clearAnimation();
        super.dismiss();
    }

    @Override
    protected void initView(View view) {
        this.view = view;
        frame = view.findViewById(R.id.frame);
        imageLight = view.findViewById(R.id.image_light);
        imageMoney = view.findViewById(R.id.image_money);
        tvPoint = view.findViewById(R.id.tv_point);
        // 0 and -1 mean no points to show
        if (point != 0 && point != -1) {
            tvPoint.setText("" + point);
        }

        // The pivot is at half the view's own width and height, so the image turns in place. The
        // accelerate interpolator makes the turn speed up toward the end. With fill-after, it
        // stays at 360 degrees.
        Animation animation = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        animation.setDuration(1000);
        animation.setAnimationListener(this);
        animation.setInterpolator(new AccelerateInterpolator());

        if (animation != null) {
            imageLight.startAnimation(animation);
        }

        frame.setOnClickListener(view1 -> {
            view.clearAnimation();
            dismiss();
        });
    }

    @Override
    public int provideLayoutId() {
        return R.layout.dialog_check_in;
    }

    @Override
    public void onAnimationStart(Animation animation) {


    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The end of the single turn closes the dialog, so it stays up for about one second unless
        // tapped.
        animation.cancel();
        dismiss();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
