// Stand-in for GestureLockView's com.wangnan.library.GestureLockView: a 3x3 pattern lock; the pattern is the string of point indices 0-8.
package com.wangnan.library;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.wangnan.library.listener.OnGestureLockListener;
import com.wangnan.library.painter.AliPayPainter;
import com.wangnan.library.painter.Painter;

import java.util.ArrayList;
import java.util.List;

public class GestureLockView extends View {

    private Painter painter = new AliPayPainter();
    private OnGestureLockListener listener;
    private final float[] centerX = new float[9];
    private final float[] centerY = new float[9];
    private float radius;
    private final List<Integer> pressed = new ArrayList<>();
    private boolean error;
    private boolean touching;
    private float touchX;
    private float touchY;
    private final Runnable clearRunnable = this::clearView;

    public GestureLockView(Context context) {
        super(context);
    }

    public GestureLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GestureLockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPainter(Painter painter) {
        this.painter = painter;
        invalidate();
    }

    public void setGestureLockListener(OnGestureLockListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the drawn pattern and any error state.
     */
    public void clearView() {
        removeCallbacks(clearRunnable);
        pressed.clear();
        error = false;
        touching = false;
        invalidate();
    }

    /**
     * Shows the drawn pattern in the error colour, then clears it after millis.
     */
    public void showErrorStatus(long millis) {
        error = true;
        touching = false;
        invalidate();
        removeCallbacks(clearRunnable);
        postDelayed(clearRunnable, millis);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float cell = Math.min(w, h) / 3f;
        float left = (w - cell * 3) / 2;
        float top = (h - cell * 3) / 2;
        radius = cell / 4;
        for (int i = 0; i < 9; i++) {
            centerX[i] = left + cell * (i % 3) + cell / 2;
            centerY[i] = top + cell * (i / 3) + cell / 2;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                clearView();
                touching = true;
                if (listener != null) {
                    listener.onStarted();
                }
                hitPoint();
                break;
            case MotionEvent.ACTION_MOVE:
                hitPoint();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                if (listener != null && !pressed.isEmpty()) {
                    listener.onComplete(pattern());
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    private void hitPoint() {
        for (int i = 0; i < 9; i++) {
            float dx = touchX - centerX[i];
            float dy = touchY - centerY[i];
            if (dx * dx + dy * dy <= radius * radius && !pressed.contains(i)) {
                pressed.add(i);
                if (listener != null) {
                    listener.onProgress(pattern());
                }
            }
        }
    }

    private String pattern() {
        StringBuilder sb = new StringBuilder();
        for (int i : pressed) {
            sb.append(i);
        }
        return sb.toString();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 1; i < pressed.size(); i++) {
            int from = pressed.get(i - 1);
            int to = pressed.get(i);
            painter.drawLine(canvas, centerX[from], centerY[from], centerX[to], centerY[to], error);
        }
        if (touching && !pressed.isEmpty()) {
            int last = pressed.get(pressed.size() - 1);
            painter.drawLine(canvas, centerX[last], centerY[last], touchX, touchY, false);
        }
        for (int i = 0; i < 9; i++) {
            if (!pressed.contains(i)) {
                painter.drawNormalPoint(canvas, centerX[i], centerY[i], radius);
            } else if (error) {
                painter.drawErrorPoint(canvas, centerX[i], centerY[i], radius);
            } else {
                painter.drawPressPoint(canvas, centerX[i], centerY[i], radius);
            }
        }
    }
}
