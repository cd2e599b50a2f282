package com.tellelia.widget.irecyclerview;

/**
 * Called when the user pulls an IRecyclerView down past its refresh header and lets go.
 */
public interface OnRefreshListener {
    void onRefresh();
}
