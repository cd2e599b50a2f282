/*
 * Lays children left to right and wraps to a new row when the next child would pass the right
 * padding, skipping GONE children. onMeasure measures every child, records the tallest child plus
 * PAD_V as the shared row height mHeight, and counts wraps. onLayout then places children using
 * that same mHeight for every row, so it relies on a measure pass having run first.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class HorizantalFallWaterLayout extends ViewGroup {

    /**
     * Horizontal gap added after each child and vertical gap added to the row height, both in
     * pixels.
     */
    private static final int PAD_H = 2;
    private static final int PAD_V = 2;

    public HorizantalFallWaterLayout(Context context) {
        super(context);
    }

    public HorizantalFallWaterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int mHeight;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // 如果View是隐藏状态，则跳过，避免占位
            if (child.getVisibility() != GONE) {
                int childW = child.getMeasuredWidth();
                int childH = child.getMeasuredHeight();
                // The right edge used here is the laid-out width minus right padding. This matches
                // onMeasure's wrap test when the measured width equals the full spec width.
                if (childLeft + childW > width - getPaddingRight()) { // 放不下则放到新的一行并且修改childLeft和childTop
                    childLeft = getPaddingLeft();
                    childTop += mHeight;
                }
                child.layout(childLeft, childTop, childLeft + childW, childTop
                        + childH);
                // 该行的左边后移
                childLeft += childW + PAD_H;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        sizeWidth = sizeWidth - getPaddingLeft() - getPaddingRight();
        sizeHeight = sizeHeight - getPaddingTop() - getPaddingBottom();
        int childCount = getChildCount();
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        int childMode = MeasureSpec.UNSPECIFIED; // 子View测试模式
        // In EXACTLY and UNSPECIFIED height modes, children get an unconstrained height. Only
        // AT_MOST passes the content height down as a cap.
        int childSizeHeight = 0; // 恒定模式下的子View高度

        // 如果是AT_MOST，设置子View的模式和长度
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            childMode = MeasureSpec.AT_MOST;
            childSizeHeight = sizeHeight;
        } else {
            childSizeHeight = 0;
            childMode = MeasureSpec.UNSPECIFIED;
        }
        mHeight = 0;
        int rows = 0;
        // 遍历子View，确定位置
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            // 如果隐藏则跳过
            if (child.getVisibility() == GONE) {
                continue;
            }
            // 测量子View的宽高
            child.measure(MeasureSpec.makeMeasureSpec(sizeWidth, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(
                    childSizeHeight, childMode));
            // 子View占有的宽度
            int childW = child.getMeasuredWidth();
            // Worked example with no padding and width 100: three children 40 wide and 20 tall
            // give mHeight 22. The lefts run 0, then 42, and the third would end at 124, so it
            // wraps. rows becomes 1, childTop becomes 22, and an UNSPECIFIED height measures 22 +
            // 22 + 5 = 49.
            mHeight = Math.max(mHeight,  child.getMeasuredHeight() + PAD_V);
            // 换行
            if (childLeft + childW > sizeWidth + getPaddingLeft()) {
                childLeft = getPaddingLeft();
                rows++;
            }
            // 加一个宽度，够下一个用
            childLeft += childW + PAD_H;
        }
        // onLayout steps every row down by the final mHeight, so the rows above the last are
        // counted at that height too.
        childTop += rows * mHeight;

        // 设置该容器的宽高
        // UNSPECIFIED 或 AT_MOST 且内容未超出时取内容高度，否则取原来的高度，再加 5
        setMeasuredDimension(sizeWidth + getPaddingLeft() + getPaddingRight(), (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED
                || MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST && mHeight + childTop < sizeHeight ? childTop + mHeight
                : sizeHeight) + 5);
    }
}
