/*
 * Draws a centred horizontal row of round dots, one per page, with the current page's dot dark
 * grey and the rest light grey. initIndicator must run first to build the dots.
 * playByStartPointToNext then repaints dots by child index, so each dot's index is its page
 * number.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.tellelia.utils.DensityUtils;

/**
 * The dots under the emoji pages: one per page, the current page's dot dark.
 */
public class EmojiIndicatorView extends LinearLayout {

    /**
     * Dot diameter in dp. It is converted to pixels on each initIndicator call, and half of it
     * becomes each side margin.
     */
    private static final int DOT_DP = 6;

    public EmojiIndicatorView(Context context) {
        this(context, null);
    }

    public EmojiIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /**
     * One dot per page, the first one current.
     */
    public void initIndicator(int count) {
        // Old dots are removed so a repeated call replaces the row rather than appending to it. A
        // count of zero or less leaves the row empty.
        removeAllViews();
        int size = DensityUtils.dpToPx(getContext(), DOT_DP);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            // With 6dp dots each side gets 3dp, so neighbouring dots sit one dot-width (6dp)
            // apart.
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            dot.setLayoutParams(params);
            dot.setBackground(dotDrawable(i == 0));
            addView(dot);
        }
    }

    /**
     * Moves the current mark from the dot of page startPosition to the dot of page nextPosition.
     */
    public void playByStartPointToNext(int startPosition, int nextPosition) {
        // Positions outside the current dots are skipped. A call before initIndicator, or with -1,
        // changes nothing.
        if (startPosition >= 0 && startPosition < getChildCount()) {
            getChildAt(startPosition).setBackground(dotDrawable(false));
        }
        if (nextPosition >= 0 && nextPosition < getChildCount()) {
            getChildAt(nextPosition).setBackground(dotDrawable(true));
        }
    }

    /**
     * Each call returns a new drawable, so recolouring one dot never affects another.
     */
    private GradientDrawable dotDrawable(boolean current) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(current ? Color.DKGRAY : Color.LTGRAY);
        return drawable;
    }
}
