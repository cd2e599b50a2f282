/*
 * Builds the show page head from an inflated layout and sizes a GridView so every hot column sits
 * in a single row. setData creates a fresh adapter, works out the pixel width from the column
 * count and fixes the grid to it; callers then read the adapter, grid, scroll view and width
 * through the getters. The search row and the close mark share one toggle: setserchShow and
 * setserchHide always set them to opposite visibility.
 */
package com.sylefen.ant.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.adapter.HotColumnAdapter;
import com.sylefen.ant.ui.mvp.model.HotColumnEntity;
import com.tellelia.utils.DensityUtils;
import com.tellelia.widget.baseview.BaseLinearLayout;

import java.util.ArrayList;

/**
 * Head of the show page: a "look up friends" row, and the hot columns in one horizontally
 * scrolling row (55dp cells, 10dp apart) with a close mark. While searching is shown the close
 * mark is hidden and the other way round.
 */
public class NewConditionHeadView extends BaseLinearLayout {

    /**
     * Cell width and gap in dp; setData turns both into pixels for the device density.
     */
    private static final int ITEM_DP = 55;
    private static final int SPACING_DP = 10;

    /**
     * The hot column adapter, which also tells which columns are chosen.
     */
    public static class ColumnAdapter extends HotColumnAdapter {

        public ColumnAdapter(Context context) {
            super(context);
        }

        /**
         * Collects the items whose chose field equals "1", in list order; a null item list gives
         * an empty list, never null.
         */
        public ArrayList<HotColumnEntity> getSelected() {
            ArrayList<HotColumnEntity> selected = new ArrayList<>();
            if (getItems() == null) {
                return selected;
            }
            for (HotColumnEntity entity : getItems()) {
                if ("1".equals(entity.chose)) {
                    selected.add(entity);
                }
            }
            return selected;
        }
    }

    private LinearLayout looklinear;
    private LinearLayout llClose;
    private HorizontalScrollView hsllview;
    private GridView gridview;
    /**
     * Null until setData runs, and zgridviewWidth stays 0 until then.
     */
    private ColumnAdapter adapter;
    private int zgridviewWidth;

    public NewConditionHeadView(Context context) {
        this(context, null);
    }

    public NewConditionHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewConditionHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.widget_app_new_condition_head, this);
        looklinear = findViewById(R.id.linear_look);
        llClose = findViewById(R.id.ll_close);
        hsllview = findViewById(R.id.hsl_view);
        gridview = findViewById(R.id.grid_view);
        ((TextView) findViewById(R.id.tv_look)).setText(R.string.lookup);
    }

    /**
     * Lays the columns out in one row as wide as they need.
     */
    public void setData(Context context, ArrayList<HotColumnEntity> columns) {
        // A new adapter is made on each call, so choices held by the previous adapter are not
        // carried over.
        adapter = new ColumnAdapter(context);
        adapter.setItems(columns);
        int itemWidth = DensityUtils.dpToPx(context, ITEM_DP);
        int spacing = DensityUtils.dpToPx(context, SPACING_DP);
        int count = columns.size();
        // Each cell is charged one gap, so the row is count times (cell + gap): with 3 columns at
        // density 2, that is 3 × (110 + 20) = 390 px, one gap wider than the cells and inner gaps
        // need.
        zgridviewWidth = count * (itemWidth + spacing);
        gridview.setLayoutParams(new android.widget.FrameLayout.LayoutParams(zgridviewWidth,
                android.widget.FrameLayout.LayoutParams.WRAP_CONTENT));
        gridview.setColumnWidth(itemWidth);
        gridview.setHorizontalSpacing(spacing);
        // An empty list gives count 0, so at least one column is kept while the width stays 0.
        gridview.setNumColumns(Math.max(count, 1));
        gridview.setAdapter(adapter);
    }

    public GridView getGridview() {
        return gridview;
    }

    public ColumnAdapter getAdapter() {
        return adapter;
    }

    public HorizontalScrollView getHsllview() {
        return hsllview;
    }

    public int getZgridviewWidth() {
        return zgridviewWidth;
    }

    public LinearLayout getLooklinear() {
        return looklinear;
    }

    public LinearLayout getLlClose() {
        return llClose;
    }

    public void setserchShow() {
        looklinear.setVisibility(VISIBLE);
        llClose.setVisibility(GONE);
    }

    public void setserchHide() {
        looklinear.setVisibility(GONE);
        llClose.setVisibility(VISIBLE);
    }
}
