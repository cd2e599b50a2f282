package com.tellelia.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

import com.sylefen.ant.ui.view.PicsRecyclerViewAndVideo;
import com.tellelia.ui.picker.model.ImageItem;

/**
 * Grid of picked pictures (three a row unless the layout gives a layout manager) ending in the
 * add tile. The counters belong to the screens, which keep them as they add pictures and upload
 * them.
 */
public class PicsRecyclerView extends PicsRecyclerViewAndVideo {

    public int count;
    public int fillCount;
    public int imageCount;
    public int picCount;

    public PicsRecyclerView(Context context) {
        this(context, null);
    }

    public PicsRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PicsRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (getLayoutManager() == null) {
            setLayoutManager(new GridLayoutManager(context, 3));
        }
    }

    public void addPath(ImageItem item) {
        addPic(item);
    }

    public void addImage(ImageItem item) {
        addPic(item);
    }

    public void add(ImageItem item) {
        addPic(item);
    }
}
