/*
 * A GridView that measures to the full height of its rows, so it can sit inside another scrolling
 * parent and show every item without scrolling itself.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
/**设置不滚动**/
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // The height spec uses AT_MOST with Integer.MAX_VALUE >> 2, the largest size a MeasureSpec
        // can hold. The grid is therefore measured as tall as all its rows need, while the width
        // spec passes through unchanged.
        super.onMeasure(widthMeasureSpec, expandSpec);

    }
}
