package com.tellelia.http;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.base.ui.BaseActivity;
import com.tellelia.ui.adapter.AdapterCallback;
import com.tellelia.ui.adapter.OnItemClickListener;
import com.tellelia.widget.irecyclerview.IRecyclerView;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of the app's list adapters. It holds the items (set replaces them, add appends a page,
 * clear empties the list) and tells the list about each change. A subclass inflates its row in
 * createHolder (or onCreateViewHolder), fills it from data.get(position) in bindHolder (or
 * onBindViewHolder), and reports a click to onItemClickListener with the position and the item.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ActivityDelegate {

    public Context context;
    public ArrayList data = new ArrayList();
    public Object presenter;
    public OnItemClickListener onItemClickListener;
    public OnItemClickListener listener;
    protected AdapterCallback callback;
    private RecyclerView recyclerView;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public BaseRecyclerAdapter(Context context, Object presenter) {
        this(context);
        this.presenter = presenter;
    }

    /** Starts with the given items. */
    public BaseRecyclerAdapter(Context context, List data) {
        this(context);
        this.data = new ArrayList(data);
    }

    public Context getContext() {
        return context;
    }

    /** The screen the list is on (the adapter must be made with an Activity). */
    public Activity getActivity() {
        return (Activity) context;
    }

    /** The screen the list is on as the view its extra presenters attach to (made with a base-library Activity). */
    public BaseActivity getInteract() {
        return (BaseActivity) context;
    }

    /**
     * Inflates the view of a row; subclasses that do not override onCreateViewHolder override this
     * or one of the other names the adapters give the same hook (each hands on to the next).
     */
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public ItemViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    public ItemViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    public ItemViewHolder inflateHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ItemViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createViewH(parent, viewType);
    }

    public ItemViewHolder createViewH(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException(getClass().getName() + " names no row layout");
    }

    /** Fills a row from its item (the other names of the hook hand on like createHolder's). */
    public void bindHolder(ItemViewHolder holder, int position) {
        bindItem(holder, position);
    }

    public void bindItem(ItemViewHolder holder, int position) {
        bindItemHolder(holder, position);
    }

    public void bindItemHolder(ItemViewHolder holder, int position) {
        bindViewHolder(holder, position);
    }

    public void bindViewHolder(ItemViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    public void bindItemViewHolder(ItemViewHolder holder, int position) {
        onBindItemViewHolder(holder, position);
    }

    public void onBindItemViewHolder(ItemViewHolder holder, int position) {
        bindViewH(holder, position);
    }

    public void bindViewH(ItemViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        onBindViewHolder((ItemViewHolder) holder, position);
    }

    public void onBindViewHolder(ItemViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RecyclerView.Adapter getRecyclerAdapter() {
        return this;
    }

    @Override
    public void setCallback(AdapterCallback callback) {
        this.callback = callback;
        // The list screen is the callback; its onItemClick hears the taps on the rows.
        if (callback instanceof OnItemClickListener) {
            setOnItemClickListener((OnItemClickListener) callback);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        this.listener = onItemClickListener;
    }

    @Override
    public void setData(List data) {
        this.data = data == null ? new ArrayList() : new ArrayList(data);
        notifyDataSetChanged();
    }

    @Override
    public void addData(List data) {
        if (data != null) {
            this.data.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public ArrayList getData() {
        return data;
    }

    @Override
    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void addItem(Object item) {
        data.add(item);
        notifyItemInserted(data.size() - 1);
    }

    public void removeItem(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    /** The items under the other names the adapters read them by. */
    public ArrayList getDataList() {
        return data;
    }

    public ArrayList getList() {
        return data;
    }

    public void setItems(ArrayList items) {
        setData(items);
    }

    /** Redraws all rows. */
    public void refresh() {
        notifyDataSetChanged();
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /** The adapter whose item notifications reach the list (the list's wrapper shifts them by its header rows). */
    public RecyclerView.Adapter getAdapter() {
        return this;
    }

    public RecyclerView.Adapter getWrapperAdapter() {
        return getAdapter();
    }

    /** Scrolls the list this adapter is attached to so that the row at position shows. */
    public void scrollToPosition(int position) {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(recyclerView instanceof IRecyclerView ? position + 2 : position);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }
}
