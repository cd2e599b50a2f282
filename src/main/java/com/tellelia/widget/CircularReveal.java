/*
 * Shows a view with a circular reveal centred at horizontal position y and half of 48dp down,
 * growing from radius zero over the given milliseconds. The view is made visible just before the
 * animation starts.
 */
package com.tellelia.widget;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.tellelia.utils.DensityUtils;

public class CircularReveal {

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static void reveal(View v, int y, int duration) {
        int coverHeight = DensityUtils.dp2px(v.getContext(), 48) / 2;//48dp 高度的一半，作为圆心纵坐标
        Point point = new Point();
        ((WindowManager) v.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(point);
        // The end radius reaches the farther screen side: y=100 on a 1080-pixel-wide display gives
        // hypot(980, coverHeight).
        Animator animator = ViewAnimationUtils.createCircularReveal(v, y, coverHeight, 0, (float) Math.hypot(Math.max(y, point.x - y), coverHeight));
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        v.setVisibility(View.VISIBLE);
        animator.start();
    }
}
