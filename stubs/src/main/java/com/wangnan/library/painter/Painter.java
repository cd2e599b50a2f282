// Stand-in for GestureLockView's com.wangnan.library.painter.Painter: draws the points and lines of the lock.
package com.wangnan.library.painter;

import android.graphics.Canvas;
import android.graphics.Paint;

public abstract class Painter {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public abstract void drawNormalPoint(Canvas canvas, float cx, float cy, float radius);

    public abstract void drawPressPoint(Canvas canvas, float cx, float cy, float radius);

    public abstract void drawErrorPoint(Canvas canvas, float cx, float cy, float radius);

    public abstract void drawLine(Canvas canvas, float startX, float startY, float endX, float endY, boolean error);
}
