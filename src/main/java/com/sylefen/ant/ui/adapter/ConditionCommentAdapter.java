/*
 * A RecyclerView adapter for the comment list. Each row inflates item_selfanswer and uses
 * ConditionDetailAdapter.VHolder. Binding only attaches a click listener, which passes the
 * position, the ConditionComment at that position and the clicked view to onItemClickListener when
 * one is set. The two RecyclerView overrides delegate to the item-level create and bind methods.
 */
package com.sylefen.ant.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylefen.ant.R;
import com.sylefen.ant.ui.mvp.model.ConditionComment;
import com.tellelia.http.BaseRecyclerAdapter;
import com.tellelia.widget.irecyclerview.ItemViewHolder;

/**
 * describe：评论列表
 */

public class ConditionCommentAdapter extends BaseRecyclerAdapter {

    public ConditionCommentAdapter(Context context) {
        super(context);
    }

    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

        // With a null parent, the root's layout_* attributes are not applied against the list.
        View view = LayoutInflater.from(context).inflate(R.layout.item_selfanswer, null);

        return new ConditionDetailAdapter.VHolder(view);
    }

    public void onBindItemViewHolder(ItemViewHolder holder, final int position) {
        if (holder != null) {
            final ConditionDetailAdapter.VHolder itemHolder = (ConditionDetailAdapter.VHolder) holder;
            // Every entry in data must be a ConditionComment, or this cast throws
            // ClassCastException.
            final ConditionComment item = (ConditionComment) data.get(position);
            itemHolder.itemView.setOnClickListener((View view) -> {
                if (onItemClickListener != null) onItemClickListener.onItemClick(position, item, view);
            });
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on the holder having come from onCreateItemViewHolder.
        onBindItemViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }
}
