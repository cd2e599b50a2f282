/*
 * Seek bar that screens touches before normal seek handling: a press landing more than 20 pixels
 * right of a fixed x position is swallowed, and so are the moves that follow it until the next
 * press.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class SlideSeekbar extends AppCompatSeekBar {

    /**
     * X position in pixels that presses are measured against; with 150, a press at x=171 gives 21
     * > 20 and is swallowed, while x=170 gets through.
     */
    private int index = 150;
    private Paint textPaint;

    public SlideSeekbar(Context context) {
        super(context);
    }

    public SlideSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reset on each ACTION_DOWN and read by the ACTION_MOVE events of the same gesture.
     */
    private boolean seekAllowed = true;

    // 按下位置离 index 超过 20 像素时，忽略本次按下及随后的滑动
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        int x = (int) event.getX();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            seekAllowed = true;

            if (x - index > 20) {
                seekAllowed = false;
                //取消滑动事件
                return true;
            }

        }
        // Only moves are blocked, so up and cancel events of a swallowed gesture still reach the
        // superclass.
        if (event.getAction() == MotionEvent.ACTION_MOVE && !seekAllowed)
            return true;
        return super.dispatchTouchEvent(event);
    }


}
