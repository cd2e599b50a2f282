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

    /** The items, under the other names the screens read them by. */
    default List getDataList() {
        return getData();
    }

    default List getItems() {
        return getData();
    }

    default List getList() {
        return getData();
    }

    default void setList(List data) {
        setData(data);
    }

    default void addItems(List data) {
        addData(data);
    }

    default void clearData() {
        clear();
    }

    /** Takes the row at position out of the list. */
    default void removeItem(int position) {
        getData().remove(position);
        notifyDataChanged();
    }

    /** Redraws all rows (after the items were changed in place). */
    default void notifyDataChanged() {
        getRecyclerAdapter().notifyDataSetChanged();
    }

    default void refreshData() {
        notifyDataChanged();
    }

    default void notifyChanged() {
        notifyDataChanged();
    }

    default void refresh() {
        notifyDataChanged();
    }

    /** Shows the rows of the page just added (the list keeps no loading state of its own). */
    default void loadComplete() {
        notifyDataChanged();
    }

    /** Puts item in place of the row at position and redraws the row. */
    default void updateItem(int position, Object item) {
        getData().set(position, item);
        refreshItem(position);
    }

    /** Redraws the row at position. */
    default void refreshItem(int position) {
        getRecyclerAdapter().notifyItemChanged(position);
    }
}
