/*
 * A three-column grid of ImageItem cells backed by PicsAdapter, whose data list is kept ending
 * with one empty-path add tile of type 2. setPics and addPic keep that tile last, then size both
 * the cells and the whole view from the screen width.
 */
package com.sylefen.ant.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.sylefen.ant.R;
import com.tellelia.mvp.view.ParentView;
import com.tellelia.ui.picker.model.ImageItem;
import com.tellelia.utils.DensityUtils;

import java.util.ArrayList;

public class PicsRecyclerViewAndVideo extends RecyclerView {
    ArrayList<ImageItem> pics = new ArrayList<>();
    public String picPath = "";
    public int mode = 0;
    private PicsAdapter adapter;
    private ParentView listener;

    public PicsRecyclerViewAndVideo(Context context) {
        super(context);
        init(context, null, 0);
    }

    public PicsRecyclerViewAndVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public PicsRecyclerViewAndVideo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // Reads the first PicsRecyclerView attribute as clickPreview, true when absent, and passes
        // it to the adapter.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PicsRecyclerView);
        boolean clickPreview = a.getBoolean(0, true);

        setLayoutManager(new GridLayoutManager(context, 3));
        pics.add(pics.size(), new ImageItem("", 2));
        adapter = new PicsAdapter(getContext(), pics, clickPreview, this);
        setAdapter(adapter);

        a.recycle();
    }

    /**
     * Kept in step with the cells by the adapter's delete button, which removes the entry at the
     * deleted cell's index.
     */
    public ArrayList<String> paths = new ArrayList<>();

    /**
     * Goes through setPics, so the list handed to the adapter holds the earlier pictures, this
     * item and the trailing one.
     */
    public void addPic(ImageItem item) {
        // Copies the data and drops its last element, the add tile, so setPics can append a fresh
        // tile after item.
        ArrayList<ImageItem> items = new ArrayList<>(adapter.getData());
        if (!items.isEmpty()) {
            items.remove(items.size() - 1);
        }
        items.add(item);
        setPics(items);
    }

    public ArrayList<String> getPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (ImageItem imageItem : getPics()) {
            if (!TextUtils.isEmpty(imageItem.path) && !imageItem.path.startsWith("http://")) {
                paths.add(imageItem.path);
            }
        }
        return paths;
    }


    public ArrayList<ImageItem> getPics() {
        return adapter.getData();
    }

    public PicsAdapter getPicsAdapter() {
        return adapter;
    }

    public void setPics(ArrayList<ImageItem> pics) {
        // When the adapter holds anything, its last element is removed and a new tile is appended
        // to the incoming list; with empty adapter data the list is used without a tile.
        if (adapter.getData().size() >= 1) {
            adapter.getData().remove(adapter.getData().size() - 1);
            pics.add(pics.size(), new ImageItem("", 2));
        }
        adapter.setData(pics);

        // The layout manager is the 3-span grid set in init. Cell width: 1080px screen, 3
        // spans and 3dp = 9px give (1080 - 27) / 3 = 351px.
        int spansize = ((GridLayoutManager) getLayoutManager()).getSpanCount();
        int w = (DensityUtils.getScreenWidth(getContext()) - DensityUtils.dp2px(getContext(), 3.0F) * spansize) / spansize;
        int itemHeight = DensityUtils.px2dp(getContext(), w);
        adapter.setItemHeight(w);
        // setGridHeight gets the item count including the add tile, the span count, and the dp
        // cell size plus 3dp in pixels as row height.
        DensityUtils.setGridHeight(getContext(), adapter.getData().size(), spansize, itemHeight + DensityUtils.dp2px(getContext(), 3.0F), this);
    }

    public void setView(ParentView view) {
        this.listener = view;
    }


}
