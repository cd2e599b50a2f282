/*
 * Draws an index column and maps touches onto it. init fills in the letters, and onDraw gives each
 * letter an equal slice of the height. onTouchEvent turns the finger's y into a slice index,
 * updating the selection, the tip view and the listener when it changes. Until init is called the
 * letter array is empty, so nothing is drawn and touches go to the default handling.
 */
package com.tellelia.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * Index bar of the letters A to Z and #, drawn top to bottom. Touching or sliding over a letter
 * reports it to the listener and shows it in the tip view until the finger lifts.
 */
public class SideBar extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private String[] letters = new String[0];
    /**
     * -1 means no letter is held. It is reset by init and on each lift or cancel.
     */
    private int selected = -1;
    private TextView tipView;
    private OnSelectedListener onSelectedListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 12 scaled pixels, so the letters follow the user's font size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Sets up the letters to show.
     */
    public void init() {
        letters = LETTERS;
        selected = -1;
        invalidate();
    }

    public void setTipView(TextView tipView) {
        this.tipView = tipView;
        // The tip starts hidden and shows only while a letter is held.
        tipView.setVisibility(GONE);
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (letters.length == 0) {
            return;
        }
        // With 27 letters and a height of 540 px, each slice is 20 px. The baseline sits half of
        // ascent plus descent below the slice centre, so each glyph is centred vertically in its
        // slice.
        float cell = (float) getHeight() / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == selected ? Color.RED : Color.GRAY);
            canvas.drawText(letters[i], getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.length == 0 || getHeight() == 0) {
            return super.onTouchEvent(event);
        }
        // A y of 105 in a 540 px view gives 105 / 540 * 27 = 5.25, so index 5, "F". The clamp
        // keeps drags above or below the view on the first or last letter.
        int index = (int) (event.getY() / getHeight() * letters.length);
        index = Math.max(0, Math.min(letters.length - 1, index));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The tip, the listener and the redraw update only when the finger enters a new
                // slice, not on every move event.
                if (index != selected) {
                    selected = index;
                    if (tipView != null) {
                        tipView.setText(letters[index]);
                        tipView.setVisibility(VISIBLE);
                    }
                    if (onSelectedListener != null) {
                        onSelectedListener.onSelected(index, letters[index]);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selected = -1;
                if (tipView != null) {
                    tipView.setVisibility(GONE);
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnSelectedListener {
        void onSelected(int index, String letter);
    }
}
