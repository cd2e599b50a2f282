package com.tellelia.base.delegate;

import android.support.v7.widget.RecyclerView;

import com.tellelia.ui.adapter.AdapterCallback;

import java.util.List;

/** What a list screen needs of its adapter: the list's items and the RecyclerView adapter. */
public interface ActivityDelegate {

    RecyclerView.Adapter getRecyclerAdapter();

    void setCallback(AdapterCallback callback);

    /** Replaces the items (the first page). */
    void setData(List data);

    /** Appends a further page. */
    void addData(List data);

    List getData();

    void clear();

    int getItemCount();
}
