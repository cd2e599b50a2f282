package com.tellelia.widget.irecyclerview;

/**
 * The list screens' name for the load-more callback; it is handed to
 * IRecyclerView.setOnLoadMoreListener like OnLoadMoreListener.
 */
public interface RecyclerLoadListener extends OnLoadMoreListener {
}
