package com.tellelia.http;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.tellelia.base.delegate.ActivityDelegate;
import com.tellelia.ui.adapter.AdapterCallback;
import com.tellelia.ui.adapter.OnItemClickListener;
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

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public BaseRecyclerAdapter(Context context, Object presenter) {
        this(context);
        this.presenter = presenter;
    }

    public Context getContext() {
        return context;
    }

    /** The screen the list is on (the adapter must be made with an Activity). */
    public Activity getActivity() {
        return (Activity) context;
    }

    /** Inflates the view of a row; subclasses that do not override onCreateViewHolder override this. */
    public ItemViewHolder createHolder(ViewGroup parent, int viewType) {
        throw new UnsupportedOperationException(getClass().getName() + " names no row layout");
    }

    /** Fills a row from its item. */
    public void bindHolder(ItemViewHolder holder, int position) {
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
}
