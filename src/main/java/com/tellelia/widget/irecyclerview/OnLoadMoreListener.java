package com.tellelia.widget.irecyclerview;

/**
 * Called when an IRecyclerView comes to rest with its last row on screen.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
