/*
 * Draws a filled sine wave that scrolls sideways, one pixel column per sample. onSizeChanged
 * builds wavePoints with one sample per pixel of width, covering exactly one full sine period.
 * Each onDraw draws a vertical line per sample from the wave height down to the bottom edge. It
 * then rotates the list left by pointsPerFrame and calls invalidate, so the view keeps redrawing
 * itself and the wave appears to move.
 */
package com.tellelia.widget.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WaveWaveView extends View {

    private int viewWidth, viewHeight;

    //每个像素对应的角度
    private float angularStep;
    //波纹线
    private List<Float> wavePoints, movedPoints = new ArrayList<>();
    //波纹的振幅
    private int amplitude = 20;

    //移动一帧的点数
    private int pointsPerFrame = 1;

    //画笔
    private Paint paint = new Paint();

    //消除锯齿滤镜
    private DrawFilter drawFilter;

    public WaveWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //消除锯齿
        paint.setAntiAlias(true);
        //设置画笔颜色
        paint.setColor(Color.parseColor("#ff6977"));

        //创建画布过滤器，可以消除锯齿，这边定义了成员变量，创建了画布过滤器后面的onDraw中可以直接使用
        drawFilter = new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    }

    /**
     * 绘制波浪
     */
    public void drawWave(Canvas canvas) {


        //绘制线段
        for (int i = 0; i < wavePoints.size(); i++) {
            // The wave top sits at viewHeight - y - 2 * amplitude. With amplitude 20, the top runs
            // from viewHeight - 60 at y = 20 to viewHeight - 20 at y = -20, and each column is
            // filled down to the bottom edge.
            canvas.drawLine(i, viewHeight - wavePoints.get(i) - amplitude * 2, i, viewHeight, paint);
        }


        //给移动的点数组赋值
        movedPoints.clear();
        // Moves the first pointsPerFrame samples to the end of the list, which rotates it left.
        // With 1, [a, b, c] becomes [b, c, a], so next frame each column shows its right
        // neighbour's height.
        int pointCount = 0;
        for (Iterator<Float> iterator = wavePoints.iterator(); iterator.hasNext(); ) {
            movedPoints.add(iterator.next());
            iterator.remove();
            pointCount++;
            if (pointCount == pointsPerFrame) {
                break;
            }
        }
        wavePoints.addAll(movedPoints);


        // Requesting a redraw from inside the draw pass keeps the animation running for as long as
        // the view is shown.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //消除锯齿
        canvas.setDrawFilter(drawFilter);

        //绘制波浪
        drawWave(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //获取view的宽高
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();

        // One sine period (2π) is spread across the width. For a width of 360, each pixel steps
        // about 0.01745 rad.
        angularStep = (float) (Math.PI * 2 / viewWidth);

        //计算wave点的数组
        wavePoints = new ArrayList<>();
        for (int x = 0; x < viewWidth; x++) {
            // Samples range over ±amplitude. For a width of 360, x = 90 gives sin(π/2) = 1, so y =
            // 20.
            float y = (float) (0 + amplitude * Math.sin(angularStep * x));
            wavePoints.add(y);
        }
    }
}
