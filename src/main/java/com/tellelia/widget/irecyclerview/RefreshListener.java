package com.tellelia.widget.irecyclerview;

/**
 * The list screens' name for the pull-to-refresh callback; it is handed to
 * IRecyclerView.setOnRefreshListener like OnRefreshListener.
 */
public interface RefreshListener extends OnRefreshListener {
}
