// Stand-in for GestureLockView's com.wangnan.library.painter.AliPayPainter: rings, a filled dot when pressed, red on error.
package com.wangnan.library.painter;

import android.graphics.Canvas;
import android.graphics.Paint;

public class AliPayPainter extends Painter {

    private static final int NORMAL_COLOR = 0xFFC0C0C0;
    private static final int PRESS_COLOR = 0xFF1E8BDE;
    private static final int ERROR_COLOR = 0xFFF34B4B;

    @Override
    public void drawNormalPoint(Canvas canvas, float cx, float cy, float radius) {
        drawRing(canvas, cx, cy, radius, NORMAL_COLOR, false);
    }

    @Override
    public void drawPressPoint(Canvas canvas, float cx, float cy, float radius) {
        drawRing(canvas, cx, cy, radius, PRESS_COLOR, true);
    }

    @Override
    public void drawErrorPoint(Canvas canvas, float cx, float cy, float radius) {
        drawRing(canvas, cx, cy, radius, ERROR_COLOR, true);
    }

    @Override
    public void drawLine(Canvas canvas, float startX, float startY, float endX, float endY, boolean error) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(error ? ERROR_COLOR : PRESS_COLOR);
        canvas.drawLine(startX, startY, endX, endY, paint);
    }

    private void drawRing(Canvas canvas, float cx, float cy, float radius, int color, boolean dot) {
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        canvas.drawCircle(cx, cy, radius, paint);
        if (dot) {
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(cx, cy, radius / 3, paint);
        }
    }
}
