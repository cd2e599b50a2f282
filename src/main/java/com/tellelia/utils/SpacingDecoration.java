/*
 * Adds a fixed gap below RecyclerView items after a number of leading positions.
 */
package com.tellelia.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    private int skipCount=0;

    public SpacingDecoration(int spacing, int skipCount) {
        this.spacing = spacing;
        this.skipCount=skipCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Positions 0 through skipCount inclusive get no gap. With skipCount 0, the first item has
        // none and every later item gets spacing below it. A view with no adapter position (-1)
        // also gets none.
        if(parent.getChildAdapterPosition(view) <= skipCount) {
            return;
        }
        outRect.bottom = spacing;

    }
}
